/*
 * Shows a menu screen whose five layout entries each open a different activity, but only after an
 * interstitial ad has been shown and closed. onCreate binds the layout, logs an analytics event,
 * sets the back image to finish the screen, and starts loading a native ad into the frame
 * container. Each entry click stores its intent in pendingIntent and passes it to launchAfterAd.
 * That method starts the activity from the ad's close callback.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.resources.StringRes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;

import ads.InterstitialAdManager;
import ads.NativeAdLoader;

import app.ads.AdCallback2;
import app.databinding.AdScrollBinding;
import app.resources.LayoutRes;

import androidx.databinding.DataBindingUtil;

public class WorldTourActivity extends BaseActivity {

    /**
     * Holds the latest menu intent; each click overwrites it before launchAfterAd reads it.
     */
    Intent pendingIntent;
    /**
     * Set to this activity in onCreate so the anonymous listeners can build intents, since inside
     * them this refers to the listener.
     */
    Context context;
    AdScrollBinding binding;

    /**
     * Starts the intent only from onAdClosed, so navigation waits for the interstitial to close.
     * The third argument is read from this screen's preferences.
     */
    void launchAfterAd(Intent intent) {
        InterstitialAdManager.INSTANCE.showInterstitial(this, new AdCallback2() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The qualified WorldTourActivity.this is needed because plain this here is the
                // AdCallback2 instance.
                WorldTourActivity.this.startActivity(intent);
            }
        }, AppPreferences.getWorldTourItemsInterstitial(WorldTourActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_world_tour);
        context = this;
        MainActivity.prepareContext(WorldTourActivity.this);
        AnalyticsLogger.getInstance().logEvent(this, "WorldTourActivity", "WorldTourEvent");
        binding.imageSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.imageSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Native ad
        NativeAdLoader.INSTANCE.loadNativeAd(this, binding.frameContainer, binding.templateAd, getString(StringRes.worldTourTitle),
                AppPreferences.getWorldTourNativeAd(this));

        binding.layoutFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingIntent = new Intent(context, FamousAirportsActivity.class);
                launchAfterAd(pendingIntent);
            }
        });

        binding.layoutSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingIntent = new Intent(context, FamousDesertsActivity.class);
                launchAfterAd(pendingIntent);
            }
        });
        binding.layoutThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingIntent = new Intent(context, FamousRiversActivity.class);
                launchAfterAd(pendingIntent);
            }
        });
        // layoutFifth opens stadiums and layoutFourth opens satellite views, so these listeners do
        // not follow position order.
        binding.layoutFifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingIntent = new Intent(context, FamousStadiumsActivity.class);
                launchAfterAd(pendingIntent);
            }
        });
        binding.layoutFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingIntent = new Intent(context, FamousSatelliteViewsActivity.class);
                launchAfterAd(pendingIntent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
