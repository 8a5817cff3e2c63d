/*
 * Ad callback that MainActivity.onLiveCamClick passes to InterstitialAdManager; it starts
 * LiveCamMainScreenActivity from MainActivity once the interstitial is dismissed.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import android.content.Intent;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.liveCam.livecamera.LiveCamMainScreenActivity;

import app.ads.AdCallback2;

class LiveCamLaunchCallback extends AdCallback2 {
    final MainActivity mainActivity;

    LiveCamLaunchCallback(MainActivity mainActivityVar) {
        mainActivity = mainActivityVar;
    }

    @Override
    public void onAdDismissed() {
        // The base dismissal handling runs first, then the live cam screen starts.
        super.onAdDismissed();
        Intent intent = new Intent(mainActivity, LiveCamMainScreenActivity.class);
        mainActivity.startActivity(intent);
    }
}
