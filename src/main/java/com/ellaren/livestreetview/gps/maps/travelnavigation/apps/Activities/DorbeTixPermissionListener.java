/*
 * Handles the Dexter result for the DorbeTix permission request that MainActivity makes on API 34
 * and above. When every permission is granted it opens DorbeTixActivity through
 * MainActivity.launchWithAdAlt, using the area-measurement interstitial flag. Otherwise it looks
 * for a permanently denied permission and, if it finds one, asks MainActivity to show its settings
 * dialog.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import android.content.Intent;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.dorbeTix.DorbeTixActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.Iterator;
import java.util.List;

class DorbeTixPermissionListener implements MultiplePermissionsListener {
    final MainActivity mainActivity;

    DorbeTixPermissionListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Skips any rationale UI and lets Dexter go straight on to the system prompt.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Intent intent = new Intent(this.mainActivity, DorbeTixActivity.class);
            this.mainActivity.launchWithAdAlt(intent, AppPreferences.getAreaMeasurementBtnInterstitial(this.mainActivity));
            // Returning here keeps a full grant from ever reaching the settings-dialog check
            // below.
            return;
        }

        // Walks the denied responses and stops at the first one marked permanently denied. If the
        // list is empty or no denial is permanent, it returns with no dialog, so a plain denial is
        // left silent.
        Iterator responses = multiplePermissionsReport.getDeniedPermissionResponses().iterator();
        do {
            if (!responses.hasNext()) {
                return;
            }
        } while (!((PermissionDeniedResponse) responses.next()).isPermanentlyDenied());

        this.mainActivity.showPermissionSettingsDialog();
    }
}
