/*
 * Shows a card screen with nine tappable layouts, each of which opens a fixed latitude/longitude
 * pair in Street View through an intent restricted to the Google Maps package. onCreate inflates
 * the layout, starts the native ad load, wires a logo back button, logs an analytics event and
 * attaches the tile listeners. onResume creates a store prompt that openStreetView shows if the
 * Street View intent fails. Because the dialog field is only set in onResume, that method must
 * have run before a tile tap can fall back to it.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.resources.StringRes;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import ads.NativeAdLoader;

import app.databinding.BaseCardBinding;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;

public class FamousRiversActivity extends BaseActivity {
    Context context;
    BaseCardBinding binding;
    /**
     * Store prompt shared by onResume, openStreetView's fallback and its own button listeners.
     */
    Dialog dialog;
    TextView marketButton,closeButton;


    /**
     * Creates the prompt from the market layout, finds its two buttons, and sizes the window to
     * match the parent's width and wrap its content height. Nothing here shows the dialog; only
     * openStreetView's failure path does.
     */
    private void showMarketDialog(Context context) {
        dialog = new Dialog(context);
        Window window = dialog.getWindow();
        dialog.setContentView(LayoutRes.dialog_market);
        marketButton = dialog.findViewById(ResourceIds.tv_market);
        closeButton = dialog.findViewById(ResourceIds.tv_close);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        marketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store intent is sent after this check whatever its outcome, so the button
                // opens the store even if the dialog had already been dismissed.
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Only an installed store app can resolve a market: URI for the Maps package id,
                // so the catch below covers devices without one and leaves the user on this
                // screen.
                intent.setData(Uri.parse("market://details?id="+"com.google.android.apps.maps"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app can open the store page
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog != null && dialog.isShowing()){
                    // Dismissing and finishing happen together, so closing a visible prompt also
                    // closes this screen; a second tap after dismissal is ignored.
                    dialog.dismiss();
                    finish();
                }
            }
        });
    }


    /**
     * Joins the two doubles with a comma after cbll=, for example 53.4651695 and -7.9285463 become
     * google.streetview:cbll=53.4651695,-7.9285463. Pinning the Maps package means startActivity
     * throws rather than picking another app, and any exception shows the prepared store prompt.
     */
    private void openStreetView(double latitude, double longitude){
        try{
            Uri gmmIntentUri = Uri.parse("google.streetview:cbll="+latitude+","+longitude);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        }catch (Exception e){
            // Google Maps cannot open Street View: offer to install it
            dialog.show();
        }

    }

    /**
     * Passes the container and native ad view from the binding, the ad unit id, and the
     * rivers-screen banner preference to the shared loader. It reads binding, so it must run after
     * setContentView.
     */
    public void loadAd() {
        NativeAdLoader.INSTANCE.load(
                this,
                binding.adContainer,
                binding.nativeAdView,
                getString(StringRes.native_ad_unit_id),
                AppPreferences.getFamousRiversScreenBanner(this)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view used by loadAd and the listeners below comes from this binding, so it must be
        // set before any of them.
        binding = DataBindingUtil.setContentView(this, LayoutRes.base_card);
        context = this;
        loadAd();
        // The logo image acts as the back control and finishes the activity.
        binding.logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        AnalyticsLogger.getInstance().logEvent(this,"FamousRiversActivity","FamousRiversEvent");
        // Each layout maps to one literal coordinate pair; the field names describe card slots
        // rather than places, so keep the pairing by binding field when editing.
        binding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(-3.6025,-60.8202783);
            }
        });
        binding.ratingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(29.719974,112.399131);
            }
        });
        binding.badgeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(40.6821978,-85.8887565);
            }
        });
        binding.actionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(53.4651695,-7.9285463);
            }
        });
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(42.37849371337053,-73.79335466762237);
            }
        });
        binding.priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(52.448543023397185,13.574651811302118);
            }
        });
        binding.detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(60.5454299,-151.2665862);
            }
        });
        binding.footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(41.56596079202665,-5.525655749421237);
            }
        });
        binding.bodyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(46.31132026015563,18.923482393825264);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen and swaps in a new dialog unless the old one is
        // still on screen, so only the latest one is ever shown.
        if (dialog == null || !dialog.isShowing()) {
            showMarketDialog(this);
        }
    }
}
