package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.google.android.ads.nativetemplates.TemplateView;

import ads.InterstitialAdManager;
import ads.NativeAdLoader;

import app.ads.AdCallback2;

/**
 * The panoramas menu started from Home: one tile for each country's panorama screen, and two for
 * SevenWondersActivity, which shows the wonders list for the tag "Wonders" and the landmarks list
 * for any other tag. A tile opens its screen once the interstitial step is over.
 */
public class PanoramasSubActivity extends BaseActivity {

    /**
     * The screen opens from the close callback, so it waits until the interstitial (if any) is
     * dismissed.
     */
    void launchAfterAd(Intent intent) {
        InterstitialAdManager.INSTANCE.showInterstitial(this, new AdCallback2() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                PanoramasSubActivity.this.startActivity(intent);
            }
        }, AppPreferences.getStreetViewItemsInterstitial(PanoramasSubActivity.this));
    }

    private void bindTile(int viewId, Intent intent) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchAfterAd(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panoramas_sub);
        ((TextView) findViewById(R.id.top_bar_title)).setText(R.string.panoramas_sub_title);
        findViewById(R.id.top_bar_back).setOnClickListener(v -> finish());

        bindTile(R.id.american_panoramas_button, new Intent(this, AmericanPanoramasActivity.class));
        bindTile(R.id.bangladesh_panoramas_button, new Intent(this, BangladeshPanoramasActivity.class));
        bindTile(R.id.indian_panoramas_button, new Intent(this, IndianPanoramasActivity.class));
        bindTile(R.id.pakistan_panoramas_button, new Intent(this, PakistanPanoramasActivity.class));
        bindTile(R.id.thai_panoramas_button, new Intent(this, ThaiPanoramasActivity.class));
        bindTile(R.id.seven_wonders_button, new Intent(this, SevenWondersActivity.class).putExtra("activityTag", "Wonders"));
        bindTile(R.id.landmarks_button, new Intent(this, SevenWondersActivity.class).putExtra("activityTag", "Landmarks"));

        FrameLayout adContainer = findViewById(R.id.panoramas_ad_container);
        TemplateView adTemplate = findViewById(R.id.panoramas_ad_template);
        NativeAdLoader.INSTANCE.loadNativeAd(this, adContainer, adTemplate, getString(R.string.native_ad_unit), AppPreferences.getStreetViewScreenBanner(this));
    }
}
