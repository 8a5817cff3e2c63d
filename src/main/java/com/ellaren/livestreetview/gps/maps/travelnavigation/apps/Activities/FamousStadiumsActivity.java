/*
 * Shows a screen of nine tappable layouts, each of which opens a fixed latitude/longitude pair in
 * Street View through an intent pinned to the Google Maps package. onCreate inflates the layout,
 * starts the native ad load, wires a back button, logs an analytics event and attaches the tile
 * listeners. onResume builds a store prompt, and openStreetView shows it when the Street View
 * intent cannot start. The dialog field only becomes non-null in onResume, so that method must
 * have run before a tile tap reaches the fallback.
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

import app.databinding.StadiumsBinding;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;

public class FamousStadiumsActivity extends BaseActivity {
    Context context;
    StadiumsBinding binding;
    /**
     * Store prompt replaced on resume and shown only when opening Street View fails.
     */
    Dialog dialog;
    TextView marketButton,closeButton;


    /**
     * Inflates the market layout, finds the store and close buttons, and stretches the window to
     * full width with content height. The dialog is only built here; showing it is left to
     * openStreetView.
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
                // The prompt is dismissed before the store intent is sent, and the intent goes out
                // even when the dialog was already hidden.
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The market: URI for the Maps package resolves only if a store app is installed;
                // without one, the exception is swallowed and nothing else happens.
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
                    // Closing a visible prompt also finishes this activity; if the prompt is no
                    // longer showing, the tap has no effect.
                    dialog.dismiss();
                    finish();
                }
            }
        });
    }


    /**
     * Concatenates both doubles after cbll=, for example -37.81987751005275 and 144.98371619141798
     * become google.streetview:cbll=-37.81987751005275,144.98371619141798. Because the intent is
     * bound to the Maps package, a missing Maps app makes startActivity throw, and the catch shows
     * the store prompt instead.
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
     * Loads a native ad into the binding's container and view using the ad unit id and the
     * alternate stadiums banner preference. It needs binding, so it is called only after
     * setContentView.
     */
    public void loadAd() {
        NativeAdLoader.INSTANCE.load(
                this,
                binding.adContainer,
                binding.nativeAdView,
                getString(StringRes.native_ad_unit_id),
                AppPreferences.getFamousStadiumsScreenBannerAlt(this)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding supplies the ad views, the back button and all nine tile layouts used below,
        // so it must be set first.
        binding = DataBindingUtil.setContentView(this, LayoutRes.stadiums);
        context = this;
        loadAd();
        // The back button finishes the activity, returning to whatever screen started it.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        AnalyticsLogger.getInstance().logEvent(this,"FamousStadiumsActivity","FamousStadiumsViewEvent");
        // Each tile passes its own literal coordinate pair, and the listeners are set out of
        // tile-name order, so edit a pairing by its binding field rather than by its position in
        // this list.
        binding.sixthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(42.26594763468304,-83.74822353318278);
            }
        });
        binding.seventhLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(41.698542272723245,-86.23356195038282);
            }
        });
        binding.tenthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(-26.234622152066596,27.98319183971375);
            }
        });
        binding.eighthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(45.47856436997768,9.124538223372927);
            }
        });
        binding.ninthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(40.45268286150845,-3.6887435);
            }
        });
        binding.fifthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(-37.81987751005275,144.98371619141798);
            }
        });
        binding.firstLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(-34.91511683945293,138.5954474960866);
            }
        });
        binding.fourthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(51.529594896753544,-0.1731395381968021);
            }
        });
        binding.thirdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(32.197838638481734,76.32520417020505);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new dialog is built on resume, replacing the previous one held in the field unless
        // that one is still on screen.
        if (dialog == null || !dialog.isShowing()) {
            showMarketDialog(this);
        }
    }
}
