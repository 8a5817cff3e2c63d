/*
 * Bridges the consent form's dismissal back to whichever splash activity showed it. The
 * constructor used decides the target: the two-argument one stores the activity and the Intent it
 * will open, while the one-argument one stores only the get-start screen and leaves the other two
 * fields null. onConsentFormDismissed tests splashScreen first, so that branch never touches
 * screen or intent, and every other path relies on both being set.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import android.content.Intent;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Called when the consent form closes, for either splash screen. For SplashScreen it opens the
 * next screen, for SplashScreenGetStart it starts the progress animation, whatever the outcome:
 * on error, full consent, or denied or partial consent. Only the log line differs.
 */
class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    final SplashScreen screen;
    final Intent intent;
    final SplashScreenGetStart splashScreen;

    ConsentDismissListener(SplashScreen screen, Intent intent) {
        this.screen = screen;
        this.intent = intent;
        this.splashScreen = null;
    }

    ConsentDismissListener(SplashScreenGetStart splashScreenGetStart) {
        this.screen = null;
        this.intent = null;
        splashScreen = splashScreenGetStart;
    }

    @Override
    public void onConsentFormDismissed(FormError consentFormError) {
        if (splashScreen != null) {
            onGetStartConsentFormDismissed(consentFormError);
            return;
        }
        if (consentFormError != null) {
            Log.d("SplashScreenTag", "onConsentFormDismissed: " + consentFormError.getMessage());
            screen.openActivity(intent);
        } else {
            // Consent status is read from the activity's ConsentInformation at the moment of
            // dismissal; OBTAINED and every other status both go on to openActivity with the
            // stored intent.
            if (UserMessagingPlatform.getConsentInformation(screen).getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                Log.d("SplashScreenTag", "onConsentFormDismissed: granted all");
                screen.openActivity(intent);
            } else {
                Log.d("SplashScreenTag", "onConsentFormDismissed: denied or partially granted");
                screen.openActivity(intent);
            }
        }
    }

    /**
     * Mirrors the branches above for the get-start screen, with startProgressAnimation as the step
     * taken in each.
     */
    private void onGetStartConsentFormDismissed(FormError error) {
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
