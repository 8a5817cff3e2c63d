/*
 * Screen of nine tappable layouts, each of which opens Street View in the Google Maps app at a
 * fixed latitude and longitude. If that launch throws, an update dialog offers the Maps store
 * page. The dialog is built and wired in onResume but shown only from the failure path, and
 * showUpdateDialog must run before any tap so the dialog field is set. A native ad and an
 * analytics event are started when the screen is created.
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
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.AdCardsBinding;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;

import ads.NativeAdLoader;

public class FamousAirportsActivity extends BaseActivity {
    AdCardsBinding binding;
    Dialog dialog;
    Context activityContext;
    TextView updateButton, cancelButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_famous_airports);
        activityContext = this;
        // The ad request starts before any listener is attached.
        loadAds();
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        AnalyticsLogger.getInstance().logEvent(this, "FamousAirportsActivity", "FamousAirportsEvent");
        binding.layoutSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener passes its latitude first and its longitude second to
                // openStreetView.
                double losAngelesLat = 1.3545138519028315;
                double losAngelesLng = 103.98790597690056;
                openStreetView(losAngelesLat, losAngelesLng);
            }
        });
        binding.layoutFifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double tokyoLatitude = 35.54715294398185;              // Latitude for Tokyo
                double tokyoLongitude = 139.7854738086767;              // Longitude for Tokyo
                openStreetView(tokyoLatitude, tokyoLongitude);
            }
        });
        binding.layoutFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double doisLatitude = 25.25983496004487;
                double doisLongitude = 51.61433843169068;
                openStreetView(doisLatitude, doisLongitude);
            }
        });
        binding.layoutSeventh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double waco = 37.468788;
                double wagc = 126.43333;
                openStreetView(waco, wagc);
            }
        });
        binding.layoutEighth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double pragLatitude = 48.35652766910491;
                double pragLongitude = 11.789959171229812;
                openStreetView(pragLatitude, pragLongitude);
            }
        });
        binding.layoutSixth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double hongkongLatitude = 22.30718563928872;             // Latitude for Hongkong
                double hongkongLongitude = 113.91894055165112;              // Longitude for Hongkong
                openStreetView(hongkongLatitude, hongkongLongitude);
            }
        });
        binding.layoutNinth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double osakaLatitude = 35.77198017137124;
                double osakaLongitude = 140.39283668895584;
                openStreetView(osakaLatitude, osakaLongitude);
            }
        });
        binding.layoutThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double dubai = 25.253504402331842;
                double duba = 55.36631652787126;
                openStreetView(dubai,duba);
            }
        });
        binding.layoutFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double beijingLatitude = 39.510028470693946;          // Latitude for Beijing
                double beijingLongitude = 116.41081803422797;           // Longitude for Beijing
                openStreetView(beijingLatitude, beijingLongitude);
            }
        });
    }

    /**
     * Builds and wires the dialog without showing it; openStreetView calls show when the launch
     * fails. Each call replaces the previous dialog instance and its button fields.
     */
    private void showUpdateDialog(Context context) {
        dialog = new Dialog(context);
        Window window = dialog.getWindow();
        dialog.setContentView(LayoutRes.dialog_update_maps);
        // Initialize dialog UI elements
        updateButton = dialog.findViewById(ResourceIds.update_button);
        cancelButton = dialog.findViewById(ResourceIds.cancel_button);

        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants, so the dialog spans the
        // screen width and is as tall as its content.
        window.setLayout(-1, -2);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before leaving for the store, so onResume rebuilds it on
                // return.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The market: scheme opens the store page for the Maps package when a store app is
                // installed.
                intent.setData(Uri.parse("market://details?id=com.google.android.apps.maps"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app can open the store page
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes both the dialog and this screen, but only while the dialog is
                // showing.
                if (dialog != null && dialog.isShowing()) {
               dialog.dismiss();
               finish();
                }
            }
        });

    }


    // Method to open Street View for a given location (latitude, longitude)
    private void openStreetView(double latitude, double longitude) {
        try {
            // Create the Uri for Street View with the given coordinates
            Uri streetViewUri = Uri.parse("google.streetview:cbll=" + latitude + "," + longitude);

            // Create an Intent to open Google Maps with Street View mode
            Intent streetViewIntent = new Intent(Intent.ACTION_VIEW, streetViewUri);

            // Ensure that Google Maps app is used
            streetViewIntent.setPackage("com.google.android.apps.maps");

            // Start the Intent to launch Street View
            startActivity(streetViewIntent);
        }catch (Exception e){
         // Reached when the launch throws, for example when no activity in that package handles
         // the URI. onResume has already created the dialog by the time a tap can happen.
         dialog.show();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is rebuilt on every resume, including on return from the store page, unless
        // it is still on screen.
        if (dialog == null || !dialog.isShowing()) {
            showUpdateDialog(this);
        }
    }
    public void loadAds() {
        // Loads a native ad into frameContainer and templateAd, using a per-screen ad string and a
        // value from AppPreferences.
        NativeAdLoader.INSTANCE.loadNativeAd(
                this,
                binding.frameContainer,
                binding.templateAd,
                getString(StringRes.famous_airports_native_ad),
                AppPreferences.getFamousAirportsScreenBanner(this)
        );
    }
}
