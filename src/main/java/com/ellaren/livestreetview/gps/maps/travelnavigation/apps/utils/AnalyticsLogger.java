/*
 * Logs to Firebase Analytics through a lazily created singleton. Both methods build a Bundle
 * holding the screen name under the standard screen_name parameter and log it through the Firebase
 * instance for the given context.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends screen events and ad clicks to Firebase Analytics, each tagged with the screen it came
 * from.
 */
public class AnalyticsLogger {

    private static AnalyticsLogger instance;

    /**
     * synchronized, so first calls from two threads still create only one instance.
     */
    public static synchronized AnalyticsLogger getInstance() {
        if (instance == null) {
            instance = new AnalyticsLogger();
        }
        return instance;
    }

    public void logEvent(Context context, String screen, String event) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen);
        FirebaseAnalytics.getInstance(context).logEvent(event, params);
    }

    public void logAdClick(Activity activity, String screen, String adType) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen);
        // Ad clicks also carry ad_type, so each click can be split by ad format as well as by
        // screen.
        params.putString("ad_type", adType);
        FirebaseAnalytics.getInstance(activity).logEvent("ad_click", params);
    }
}
