/*
 * Handles the Dexter result for the DorbeTix request by calling back into MainActivity.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import android.content.Intent;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.dorbeTix.DorbeTixActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Listener for the request below API 34, with the same outcome as DorbeTixPermissionListener.
 */
class DorbeTixPermissionListenerAlt implements MultiplePermissionsListener {
    final MainActivity mainActivity;

    DorbeTixPermissionListenerAlt(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continues straight to the system prompt without showing a rationale.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // The two checks are independent. A full grant opens DorbeTixActivity through
        // launchWithAdAlt, and any permanently denied permission opens the settings dialog. A
        // denial that is not permanent does neither, and the user sees no feedback.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            mainActivity.launchWithAdAlt(new Intent(mainActivity, DorbeTixActivity.class), AppPreferences.getAreaMeasurementBtnInterstitial(mainActivity));
        }
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            mainActivity.showPermissionSettingsDialog();
        }
    }
}
