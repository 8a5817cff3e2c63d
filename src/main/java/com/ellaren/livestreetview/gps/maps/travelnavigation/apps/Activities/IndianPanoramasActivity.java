/*
 * Shows a grid of eighteen place cards; tapping one opens Street View in the Google Maps app at
 * that card's fixed coordinates. onClick matches the tapped view's id to a card and passes its
 * latitude and longitude to openStreetView. If the Maps app cannot take the intent, the install
 * dialog prepared in onResume is shown instead, offering the store page or leaving the screen. On
 * creation the activity also logs an analytics event and loads a native ad into the binding's ad
 * frame.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.resources.StringRes;

import app.databinding.AdTemplateBinding;

import ads.NativeAdLoader;

import tracking.ActivityTracker;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;

/**
 * Implements View.OnClickListener so that a single onClick serves all eighteen cards.
 */
public class IndianPanoramasActivity extends BaseActivity implements View.OnClickListener {
    /**
     * One field per card; all are bound in onCreate and share this activity as their click
     * listener.
     */
    LinearLayout card1, card2, card3, card4, card5, card6, card7, card8, card9,
            card10, card11, card12, card13, card14, card15, card16,card17,card18;
    Context context;
    ImageView backButton;
    Dialog locationDialog;
    TextView cancelButton, marketButton;

    AdTemplateBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are inflated through the binding, yet the cards and back button are looked up with
        // findViewById on the same content view.
        binding=AdTemplateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = this;
        setTitle("Indian Famous Places");

        card1 = findViewById(ResourceIds.placeCard1);
        card2 =findViewById(ResourceIds.placeCard2);
        card3 = findViewById(ResourceIds.placeCard3);
        card4 = findViewById(ResourceIds.placeCard4);
        card5 = findViewById(ResourceIds.placeCard5);
        card6 =findViewById(ResourceIds.placeCard6);
        card7 = findViewById(ResourceIds.placeCard7);
        card17=findViewById(ResourceIds.placeCard17);
        card8 = findViewById(ResourceIds.placeCard8);
        card9 =findViewById(ResourceIds.placeCard9);
        card10 = findViewById(ResourceIds.placeCard10);
        card11 = findViewById(ResourceIds.placeCard11);
        card12 = findViewById(ResourceIds.placeCard12);
        card13=findViewById(ResourceIds.placeCard13);
        card14=findViewById(ResourceIds.placeCard14);
        card15=findViewById(ResourceIds.placeCard15);
        card16=findViewById(ResourceIds.placeCard16);
        card18=findViewById(ResourceIds.placeCard18);
        backButton =findViewById(ResourceIds.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Every card routes to onClick below, which tells the cards apart by view id.
        card1.setOnClickListener(this);
        card2.setOnClickListener(this);
        card3.setOnClickListener(this);
        card4.setOnClickListener(this);
        card5.setOnClickListener(this);
        card6.setOnClickListener(this);
        card7.setOnClickListener(this);
        card8.setOnClickListener(this);
        card9.setOnClickListener(this);
        card10.setOnClickListener(this);
        card11.setOnClickListener(this);
        card12.setOnClickListener(this);
        card13.setOnClickListener(this);
        card14.setOnClickListener(this);
        card15.setOnClickListener(this);
        card16.setOnClickListener(this);
        card17.setOnClickListener(this);
        card18.setOnClickListener(this);
        AnalyticsLogger.getInstance().logEvent(this,"IndianPanoramaActivity","IndianPanoramaEvent");
        setupNativeAd();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Skips rebuilding while the dialog is on screen, so a visible dialog is not swapped for a
        // hidden one. Otherwise a fresh dialog is created each time the screen resumes.
        if (locationDialog == null || !locationDialog.isShowing()) {
            showLocationDialog(this);
        }
    }
    /**
     * Builds and wires the dialog but does not show it; openStreetView shows it when the Maps app
     * cannot be started. Market dismisses it and opens the Maps store listing, ignoring a missing
     * store app. Cancel dismisses it and closes the activity.
     */
    private void showLocationDialog(Context context) {
        locationDialog = new Dialog(context);
        Window window = locationDialog.getWindow();
        locationDialog.setContentView(LayoutRes.locationDialog);
        marketButton = locationDialog.findViewById(ResourceIds.marketButton);
        cancelButton = locationDialog.findViewById(ResourceIds.cancelButton);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        marketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (locationDialog != null && locationDialog.isShowing()) {
                    locationDialog.dismiss();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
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

                if (locationDialog != null && locationDialog.isShowing()) {
                    locationDialog.dismiss();
                    finish();
                }
            }
        });
    }
    /**
     * Builds a Street View URI from the numbers' default text form; for example, 28.524500 and
     * 77.185500 become "google.streetview:cbll=28.5245,77.1855". Because the intent is limited to
     * the Maps package, a missing Maps app makes startActivity throw, and the catch shows the
     * install dialog.
     */
    private void openStreetView(double latitude, double longitude) {
        try {
            Uri streetViewUri = Uri.parse("google.streetview:cbll=" + latitude + "," + longitude);
            // Creates an intent
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, streetViewUri);
            // Makes the Google Maps intent explicit by setting the map package
            mapIntent.setPackage("com.google.android.apps.maps");
            // Attempts to start an activity that can handle the Google Street View intent
            startActivity(mapIntent);
        } catch (Exception ignored) {
            locationDialog.show();
        }
    }
    @Override
    public void onBackPressed() {
        // Calls finish after the default back handling, then passes the context to
        // ActivityTracker.track.
        super.onBackPressed();
        finish();
        ActivityTracker.track(context);
    }
    @Override
    public void onClick(View view) {
        // Each branch sends one card's fixed coordinates to openStreetView, and an id matching no
        // card does nothing. The back button has its own listener, so its taps never reach here.
        int id = view.getId();

        if (id == ResourceIds.placeCard1) {
            openStreetView(20.026791088116894, 75.17708310734452);// Aurangabad
        } else if (id == ResourceIds.placeCard2) {
            openStreetView(26.98548291473885, 75.8513460705522);// hawa Mahal Rajasthan
        } else if (id == ResourceIds.placeCard3) {
            openStreetView(15.314474273931399, 74.31406163558233);// Hampi
        } else if (id == ResourceIds.placeCard4) {
            openStreetView(27.35062818138151, 88.60348807425778);// Kanchan
        } else if (id == ResourceIds.placeCard5) {
            openStreetView(15.542764832286137, 73.75514410537555);// Goa
        } else if (id == ResourceIds.placeCard6) {
            openStreetView(15.33412464301064, 76.45983580568934);// Hampi
        } else if (id == ResourceIds.placeCard7) {
            openStreetView(26.923894310648752, 75.8268703638052);// Jaypur
        } else if (id == ResourceIds.placeCard8) {
            openStreetView(24.57575197096466, 73.67984986616138);// Udaipur
        } else if (id == ResourceIds.placeCard9) {
            openStreetView(28.553287866984856, 77.25900022944778);// Delhi Qutub Minar
        } else if (id == ResourceIds.placeCard10) {
            openStreetView(9.919537526397418, 78.11935655214859);// Meenakshi Amman Temple, Madurai, Tamil Nadu
        } else if (id == ResourceIds.placeCard11) {
            openStreetView(12.305079392537525, 76.65510152513188);  // Mysuru Palace
        } else if (id == ResourceIds.placeCard12) {
            openStreetView(28.524500, 77.185500); // 28.524500, 77.185500 =Mausoleum, New Delhi Humayun's Tomb
        } else if (id == ResourceIds.placeCard13) {
            openStreetView(32.37154293365573, 77.24663212944778); // 32.371542 │ 77.246632  Solang Valley, Himachal Pradesh, India
        } else if (id == ResourceIds.placeCard14) {
            openStreetView(27.8754246, 95.3257928);  // Dibru Saikhowa National Park Assam India
        } else if (id == ResourceIds.placeCard15) {
            openStreetView(13.684692050814594, 79.34779230505184);  // Sri Harikota Satish Dhavan Space Center Andhra Pradesh, India
        } else if (id == ResourceIds.placeCard16) {
            openStreetView(30.728036541550495, 79.60530098834336); // Lohajung Garhwal Uttarakhand, India
        }else if (id == ResourceIds.placeCard17) {
            openStreetView(9.6437768, 76.4187909); // Ayyappa Temple Kerala
        }else if (id == ResourceIds.placeCard18) {
            openStreetView(31.104878199999995, 77.17436373254985);// Shimla Mall New Delhi Central Zone, India
        }

        }
    void setupNativeAd() {
        // Passes the ad frame, the template view, the label text and the ad setting read from
        // AppPreferences to NativeAdLoader.
        NativeAdLoader.INSTANCE.loadNativeAd(
                this,
                binding.adFrame,
                binding.adTemplate,
                getString(StringRes.nativeAdLabel),
                AppPreferences.getIndianFamousPlacesNativeAd(this)
        );
    }
}
