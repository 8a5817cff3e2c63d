package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import android.content.Intent;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Opens the next screen whenever the consent form closes: on error, full consent, or denied or
 * partial consent. Only the log line differs.
 */
class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    final SplashScreen screen;
    final Intent intent;

    ConsentDismissListener(SplashScreen screen, Intent intent) {
        this.screen = screen;
        this.intent = intent;
    }

    @Override
    public void onConsentFormDismissed(FormError consentFormError) {
        // A non-null error means the form itself failed, so the consent status is not checked.
        if (consentFormError != null) {
            Log.d("SplashScreenTag", "onConsentFormDismissed: " + consentFormError.getMessage());
            screen.openActivity(intent);
        } else {
            if (UserMessagingPlatform.getConsentInformation(screen).getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                Log.d("SplashScreenTag", "onConsentFormDismissed: granted all");
                screen.openActivity(intent);
            } else {
                Log.d("SplashScreenTag", "onConsentFormDismissed: denied or partially granted");
                screen.openActivity(intent);
            }
        }
    }
}
