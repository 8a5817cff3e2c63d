/*
 * Lists fixed panorama rows; tapping one opens Street View in the Google Maps app at the
 * coordinates written into onClick for that row. onCreate binds eighteen rows with this activity
 * as click listener, wires the back button, loads a native ad and logs an analytics event.
 * onResume prepares the install dialog, which openStreetView shows when the Maps app cannot take
 * the intent. The dialog's buttons either open the store page or close the dialog and leave the
 * screen.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.resources.StringRes;

import databinding.ActivityPakistanPanoramasBinding;

import ads.NativeAdLoader;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppStateFlags;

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

public class PakistanPanoramasActivity extends BaseActivity implements View.OnClickListener {
    Context context;

    /**
     * Eighteen row containers, each registered in onCreate with this activity as click listener
     * and told apart by view id in onClick.
     */
    LinearLayout panoramaRow1, panoramaRow2, panoramaRow3, panoramaRow4, panoramaRow5, panoramaRow6, panoramaRow6b, panoramaRow7, panoramaRow7b, panoramaRow8, panoramaRow9, panoramaRow10, panoramaRow11,
            panoramaRow12, panoramaRow13, panoramaRow14, panoramaRow15, panoramaRow16;
    ImageView backButton;
    /**
     * Created by showMapAppDialog on each onResume; since onResume runs before any row can be
     * tapped, openStreetView finds it set.
     */
    Dialog mapAppDialog;
    /**
     * Buttons of the current install dialog, looked up again each time the dialog is rebuilt.
     */
    TextView installMapsButton, cancelButton;

    ActivityPakistanPanoramasBinding binding;

    /**
     * Builds the install dialog without showing it; openStreetView shows it when the maps app
     * cannot take the intent. This runs on every resume unless the dialog is showing, and each
     * call replaces the previous dialog.
     */
    private void showMapAppDialog(Context context) {
        mapAppDialog = new Dialog(context);
        Window window = mapAppDialog.getWindow();
        mapAppDialog.setContentView(LayoutRes.dialog_install_maps);
        installMapsButton = mapAppDialog.findViewById(ResourceIds.tv_install);
        cancelButton = mapAppDialog.findViewById(ResourceIds.tv_cancel);
        // Stretches the dialog to full width, with its height fitting the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        installMapsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before leaving for the store page.
                if (mapAppDialog != null && mapAppDialog.isShowing()) {
                    mapAppDialog.dismiss();
                }
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                // The market URI opens the store listing of the Google Maps package; when no app
                // takes it, the exception is dropped and nothing else happens.
                marketIntent.setData(Uri.parse("market://details?id=com.google.android.apps.maps"));
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    // No app can open the store page
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog and finishes this activity, so the user leaves the list
                // as well.
                if (mapAppDialog != null && mapAppDialog.isShowing()) {
                    mapAppDialog.dismiss();
                    finish();
                }
            }
        });

    }

    /**
     * Builds a google.streetview URI with cbll set to the pair, so 33.7438889 and 73.0227778 give
     * "google.streetview:cbll=33.7438889,73.0227778", and limits the intent to the Google Maps
     * package. When that app is absent, startActivity throws and the catch shows the install
     * dialog.
     */
    private void openStreetView(double lat, double lng) {
        try {
            Uri gmmIntentUri = Uri.parse("google.streetview:cbll=" + lat + "," + lng);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception exception) {
            mapAppDialog.show();
        }
    }

    /**
     * Loads a native ad into the frame, passing its placeholder, the ad unit from strings and this
     * screen's flag from AppPreferences.
     */
    void loadBanner() {
        NativeAdLoader adLoader = NativeAdLoader.INSTANCE;
        adLoader.loadNativeAd(this, binding.nativeAdFrame, binding.nativeAdPlaceholder, getString(StringRes.native_ad_unit), AppPreferences.getPakistanFamousPlacesNativeAd(this));
    }

    /**
     * When a redirect is pending, both flags are cleared and MainActivity starts in a fresh task with
     * nothing behind it. Otherwise the activity finishes. The tracker call runs on both paths.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppStateFlags appStateFlags = new AppStateFlags();
        if (appStateFlags.isRedirectPending()) {
            appStateFlags.setRedirectRequested(false);
            appStateFlags.setRedirectPending(false);
            Intent mainIntent = new Intent(PakistanPanoramasActivity.this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
        } else {
            finish();
        }
        // Uses the context field that onCreate set to this activity.
        ActivityTracker.track(context);
    }

    /**
     * Matches the tapped view's id against the eighteen rows and opens Street View at that row's
     * pair; any other id does nothing. A leading zero, as in 074.862017, still makes a decimal
     * double literal because of the decimal point, so it equals 74.862017.
     */
    public void onClick(View v) {
        int i = v.getId();
        if (i == ResourceIds.panorama_row_1) {
            openStreetView(36.31849740, 074.862017);
        } else if (i == ResourceIds.panorama_row_2) {
            openStreetView(33.729881512089506, 073.0382601478514);
        } else if (i == ResourceIds.panorama_row_3) {
            openStreetView(35.0787888770933240, 73.93403056262598);
        } else if (i == ResourceIds.panorama_row_4) {
            openStreetView(33.7438889, 073.0227778);
        } else if (i == ResourceIds.panorama_row_5) {
            openStreetView(31.5924844846939830, 74.30947284110442);
        } else if (i == ResourceIds.panorama_row_6b) {
            openStreetView(27.3242903213309520, 68.13568430613444);
        } else if (i == ResourceIds.panorama_row_7b) {
            openStreetView(34.87827553196593, 73.69782737405824);
        } else if (i == ResourceIds.panorama_row_6) {
            openStreetView(31.58728407328870, 74.38177476665754);
        } else if (i == ResourceIds.panorama_row_7) {
            openStreetView(35.4260283675438860, 075.4562644673619);
        } else if (i == ResourceIds.panorama_row_8) {
            openStreetView(31.5896376521140200, 074.3131649969377);
        } else if (i == ResourceIds.panorama_row_9) {
            openStreetView(34.6102514, 073.5950946);
        } else if (i == ResourceIds.panorama_row_10) {
            openStreetView(35.49720705407412, 072.59523769999998);
        } else if (i == ResourceIds.panorama_row_11) {
            openStreetView(35.5674168279632110, 72.18956869657332);
        } else if (i == ResourceIds.panorama_row_12) {
            openStreetView(24.874553, 067.0398131);
        } else if (i == ResourceIds.panorama_row_13) {
            openStreetView(35.7078587, 072.6537439);
        } else if (i == ResourceIds.panorama_row_16) {
            openStreetView(34.66325269692952, 072.34535152944778);
        } else if (i == ResourceIds.panorama_row_15) {
            openStreetView(36.307134958721086, 074.8248793198037);
        } else if (i == ResourceIds.panorama_row_14) {
            openStreetView(31.587998584804, 074.31071398834338);
        }
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPakistanPanoramasBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        panoramaRow1 = findViewById(ResourceIds.panorama_row_1);
        panoramaRow2 = findViewById(ResourceIds.panorama_row_2);
        panoramaRow3 = findViewById(ResourceIds.panorama_row_3);
        panoramaRow4 = findViewById(ResourceIds.panorama_row_4);
        panoramaRow5 = findViewById(ResourceIds.panorama_row_5);
        panoramaRow6b = findViewById(ResourceIds.panorama_row_6b);
        panoramaRow7b = findViewById(ResourceIds.panorama_row_7b);

        panoramaRow6 = findViewById(ResourceIds.panorama_row_6);
        panoramaRow7 = findViewById(ResourceIds.panorama_row_7);
        panoramaRow8 = findViewById(ResourceIds.panorama_row_8);
        panoramaRow9 = findViewById(ResourceIds.panorama_row_9);
        panoramaRow10 = findViewById(ResourceIds.panorama_row_10);
        panoramaRow11 = findViewById(ResourceIds.panorama_row_11);
        panoramaRow12 = findViewById(ResourceIds.panorama_row_12);
        panoramaRow13 = findViewById(ResourceIds.panorama_row_13);
        panoramaRow14 = findViewById(ResourceIds.panorama_row_14);
        panoramaRow16 = findViewById(ResourceIds.panorama_row_16);
        panoramaRow15 = findViewById(ResourceIds.panorama_row_15);

        backButton = findViewById(ResourceIds.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Every row uses this activity's onClick; the back button keeps its own listener that just
        // finishes.
        panoramaRow1.setOnClickListener(this);
        panoramaRow2.setOnClickListener(this);
        panoramaRow3.setOnClickListener(this);
        panoramaRow4.setOnClickListener(this);
        panoramaRow5.setOnClickListener(this);
        panoramaRow6b.setOnClickListener(this);
        panoramaRow7b.setOnClickListener(this);

        panoramaRow6.setOnClickListener(this);
        panoramaRow7.setOnClickListener(this);
        panoramaRow8.setOnClickListener(this);
        panoramaRow9.setOnClickListener(this);
        panoramaRow10.setOnClickListener(this);
        panoramaRow11.setOnClickListener(this);
        panoramaRow12.setOnClickListener(this);
        panoramaRow13.setOnClickListener(this);
        panoramaRow16.setOnClickListener(this);
        panoramaRow14.setOnClickListener(this);
        panoramaRow15.setOnClickListener(this);
        loadBanner();
        // Logs a fixed event name once per onCreate.
        AnalyticsLogger.getInstance().logEvent(PakistanPanoramasActivity.this, "PakistanPanoramaActivity", "PakistanPanoramaEvent");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A dialog that is still showing is kept. Replacing the field would point the visible
        // dialog's button handlers at a new, unshown dialog, whose isShowing checks fail, so
        // neither button would close the visible one.
        if (mapAppDialog == null || !mapAppDialog.isShowing()) {
            showMapAppDialog(PakistanPanoramasActivity.this);
        }
    }
}
