/*
 * Ad callback that, after the base class handles the close, calls openLanguageSelection on the
 * splash screen it was built with.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.ads.AdCallback2;

class AdClosedCallback extends AdCallback2 {
    final SplashScreenGetStart splashScreen;

    AdClosedCallback(SplashScreenGetStart splashScreenGetStart) {
        splashScreen = splashScreenGetStart;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        splashScreen.openLanguageSelection();
    }
}
