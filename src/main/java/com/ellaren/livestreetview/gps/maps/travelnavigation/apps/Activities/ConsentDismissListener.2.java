package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import android.util.Log;

/**
 * Called when the consent form closes. All three outcomes (error, OBTAINED, anything else) start
 * the progress animation; only the log line differs.
 */
class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    final SplashScreenGetStart splashScreen;

    ConsentDismissListener(SplashScreenGetStart splashScreenGetStart) {
        splashScreen = splashScreenGetStart;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        if (error != null) {
            Log.d("SplashScreenTag", "onConsentFormDismissed: " + error.getMessage());
            splashScreen.startProgressAnimation();
        } else if (UserMessagingPlatform.getConsentInformation(splashScreen).getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
            Log.d("SplashScreenTag", "onConsentFormDismissed: granted all");
            splashScreen.startProgressAnimation();
        } else {
            Log.d("SplashScreenTag", "onConsentFormDismissed: denied or partially granted");
            splashScreen.startProgressAnimation();
        }
    }
}
