/*
 * Hosts a SensorFragment when the device has both an accelerometer and a magnetometer, and
 * otherwise shows a dialog saying these sensors are missing; a banner ad is loaded in either case.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import modules.streetview.app.core.shared.common.base.fragments.SensorFragment;
import modules.streetview.app.core.shared.common.base.sensors.SensorUtils;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        // Both sensors are required; lacking either one takes the dialog branch.
        if(isSensorsSupported()){
            showMapFragment();
        }
        else{
            showUnsupportedDialog();
        }

        // The banner loads unconditionally; this screen reads no purchase flag.
        final AdView adView = findViewById(R.id.adView);

        final AdRequest.Builder adBuilder = new AdRequest.Builder().setRequestAgent("android_studio:ad_template");
        final AdRequest adRequest = adBuilder.build();
        adView.loadAd(adRequest);
    }
    private void showMapFragment() {
        SensorFragment fragment = new SensorFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adds the fragment into the container with id fl.
        transaction.add(R.id.fl, fragment);
        transaction.commit();
    }
    private boolean isSensorsSupported() {
        return ((SensorUtils.hasAccelerometer(this)) && (SensorUtils.hasMagnetometer(this)));
    }

    /**
     * The dialog is not cancelable, so only the OK button, handled by UnsupportedDialogListener,
     * closes it.
     */
    private void showUnsupportedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Your device unsupported Accelerometer sensor and Magnetometer");
        builder.setPositiveButton(android.R.string.ok, new UnsupportedDialogListener(this));
        builder.create().show();
    }
}
