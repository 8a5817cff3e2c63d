/*
 * Shown on first run to ask for location access; the Allow path, once the system dialog answers,
 * and the Skip path both end in goOn. goOn shows an interstitial, and when it is dismissed
 * openNext chooses the next screen from the purchase state and the onboarding setting, then closes
 * this one.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.onboarding.OnBoardingScreenActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.PurchaseStore;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.InterstitialAdManager;

/**
 * First run only: asks for the location permission, then goes on along the first-run chain
 * (premium when not purchased, else onboarding) whether it was granted or not.
 */
public class PermissionActivity extends BaseActivity {

    private static final int LOCATION_REQUEST_CODE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        Button allowButton = findViewById(R.id.permission_allow_button);
        Button skipButton = findViewById(R.id.permission_skip_button);
        // Fine and coarse location are asked for in one system dialog under LOCATION_REQUEST_CODE,
        // which onRequestPermissionsResult matches.
        allowButton.setOnClickListener(v -> ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                LOCATION_REQUEST_CODE));
        skipButton.setOnClickListener(v -> goOn());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are not read, so a denial moves on just as a grant does.
        if (requestCode == LOCATION_REQUEST_CODE) {
            goOn();
        }
    }

    private void goOn() {
        // The next screen opens only from the dismiss callback, so it waits until the interstitial
        // has closed.
        InterstitialAdManager.INSTANCE.showInterstitial(this, new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                openNext();
            }
        }, AppPreferences.getInterstitialPermissionActive(this));
    }

    private void openNext() {
        if (!PurchaseStore.INSTANCE.isPremium(this)) {
            Intent intent = new Intent(this, PremiumActivity.class);
            // PremiumActivity reads "splash" as the sign to carry on to onboarding when it is
            // closed.
            intent.putExtra("comingFrom", "splash");
            startActivity(intent);
        } else if (AppPreferences.getIsOnboardingWithSingleScreenActive(this)) {
            startActivity(new Intent(this, OnBoardingActivity.class));
        } else {
            startActivity(new Intent(this, OnBoardingScreenActivity.class));
        }
        // Finishing here keeps Back from returning to the permission prompt.
        finish();
    }
}
