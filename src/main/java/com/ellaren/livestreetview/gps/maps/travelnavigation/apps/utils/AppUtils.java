/*
 * Answers whether the device has a connected default network.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppUtils {

    /**
     * True when there is an active network connection.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // There is no info when no default network exists; a network that is present but not yet
        // connected also gives false.
        return info != null && info.isConnected();
    }
}
