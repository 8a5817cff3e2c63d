/*
 * Shows a short Toast; it must be called on a thread with a Looper, usually the main one.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils;

import android.app.Activity;
import android.widget.Toast;

public class ConnectionUtils {

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
