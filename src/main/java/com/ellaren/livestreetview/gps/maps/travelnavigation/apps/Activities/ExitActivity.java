/*
 * Exit screen that loads a native ad with a loading-dots animation while a three-second countdown
 * runs in the headline. When the countdown ends, the headline is hidden and the two buttons and
 * the image are shown. Back presses are ignored, so the user leaves through those views: one
 * closes this screen together with the activities below it, and the other two close only this
 * screen.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.resources.StringRes;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import app.databinding.NativeAdBinding;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.LoadingDotsAnimator;

import ads.NativeAdLoader;

public class ExitActivity extends BaseActivity {
    NativeAdBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NativeAdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
       // A 3000 ms total with a 1000 ms tick interval.
       CountDownTimer  countDownTimer = new CountDownTimer(3000, 1000) { // Total 3 seconds
            @Override
            public void onTick(long millisUntilFinished) {
                long secondsRemaining = millisUntilFinished / 1000;
                // The +1 rounds up the integer division: 2990 ms left gives 2 + 1, shown as "3 S".
                String timerText = String.valueOf(secondsRemaining + 1) + " S";
                binding.headline.setText(timerText);
            }

            @Override
            public void onFinish() {
                binding.headline.setVisibility(View.GONE);
                binding.secondaryButton.setVisibility(View.VISIBLE);
                binding.callToAction.setVisibility(View.VISIBLE);
                binding.image.setVisibility(View.VISIBLE);
            }
        };

        // Start the countdown timer
        countDownTimer.start();

        // Set a click listener for the finish button
        binding.secondaryButton.setOnClickListener(view -> {
            // finishAffinity also finishes the activities below this one in the task that share
            // its affinity.
            finishAffinity();
            finish();
        });
        binding.callToAction.setOnClickListener(view -> {
            finish();
        });
        binding.image.setOnClickListener(view -> {
            finish();
        });

        setupAds();
    }
    void setupAds(){
        // Start the loading dots animation
        LoadingDotsAnimator dotsAnimator = new LoadingDotsAnimator(binding.body);
        dotsAnimator.start();

        // Load the native ad
        NativeAdLoader.INSTANCE.loadNativeAd(this,binding.adContainer,binding.adView,getString(StringRes.exit_native_ad),AppPreferences.getExitNativeAd(this));
    }
    @Override
    public void onBackPressed() {
        // Block back press
    }
}
