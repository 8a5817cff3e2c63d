/*
 * Lists places as LinearLayout rows, found by id in onCreate, and registers the activity itself as
 * each row's click listener. onClick matches the tapped view's id to a fixed latitude and
 * longitude and passes them to openStreetView. That method sends a street-view URI to the maps
 * package and shows the store dialog when starting the activity throws. onResume calls
 * showMarketDialog on every resume, so a dialog exists before a row can be tapped. Back either
 * finishes the screen or, with a redirect pending in AppStateFlags, clears the flags and restarts
 * MainActivity in a new task.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.resources.StringRes;

import app.databinding.NativeAdRelativeBinding;

import ads.NativeAdLoader;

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

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppStateFlags;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger;

import tracking.ActivityTracker;

public class BangladeshPanoramasActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated in onCreate; only the ad containers are read through it, while the rows are found
     * by id.
     */
    NativeAdRelativeBinding binding;
    /**
     * Replaced on each resume unless it is showing; openStreetView shows it with no null check, so
     * it relies on onResume having run.
     */
    Dialog dialog;
    TextView marketButton;
    TextView closeButton;
    Context context;
    /**
     * Row fields are assigned once in onCreate and each gets this activity as its click listener;
     * onClick tells the rows apart by view id, not by field.
     */
    LinearLayout rowTwo;
    LinearLayout rowThree;
    LinearLayout rowFour;
    LinearLayout rowFive;
    LinearLayout rowSix;
    LinearLayout rowSeven;
    LinearLayout rowEight;
    LinearLayout rowOne;
    LinearLayout rowNine;
    LinearLayout rowTen;
    LinearLayout rowEleven;
    LinearLayout rowTwelve;
    LinearLayout rowThirteen;
    LinearLayout rowFourteen;
    LinearLayout rowFifteen;
    LinearLayout rowSixteen;
    LinearLayout rowSeventeen;
    LinearLayout rowEighteen;


    /**
     * Rebuilt on every resume unless already showing, and kept hidden. "Yes" dismisses it and opens the store page for the
     * maps package. "No" finishes this screen while the dialog is showing.
     */
    private void showMarketDialog(Context context) {

        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // Each call makes a new Dialog and rebinds marketButton and closeButton to it, so their
        // listeners act on the dialog stored in the field.
        dialog = new Dialog(context);
        Window window = dialog.getWindow();
        dialog.setContentView(LayoutRes.custom_dialog);


        marketButton =

                dialog.findViewById(ResourceIds.dialogYesButton);

        closeButton =

                dialog.findViewById(ResourceIds.dialogNoButton);

        // Full screen width, content height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


        marketButton.

                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse("market://details?id=com.google.android.apps.maps"));
                        try {
                            startActivity(marketIntent);
                        } catch (ActivityNotFoundException e) {
                            // No app can open the store page
                        }
                    }
                });
        closeButton.

                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                            finish();

                        }
                    }
                });

    }

    // Function to open Google Street View
    private void openStreetView(double latitude, double longitude) {
        try {
            // Example trace: 23.7639577 and 90.3872957 give
            // google.streetview:cbll=23.7639577,90.3872957.
            Uri streetViewUri = Uri.parse("google.streetview:cbll=" + latitude + "," + longitude);
            Intent streetViewIntent = new Intent(Intent.ACTION_VIEW, streetViewUri);
            // Limited to the maps package; if nothing there resolves the URI, startActivity throws
            // and the catch shows the store dialog.
            streetViewIntent.setPackage("com.google.android.apps.maps");
            startActivity(streetViewIntent);
        } catch (Exception e) {
            // Every exception from the try, not only a missing activity, ends in this same dialog.
            dialog.show();
        }
    }


    void loadNativeAd() {
        // Needs binding from onCreate; the last argument is this screen's value from
        // AppPreferences.
        NativeAdLoader.INSTANCE.loadNativeAd(this, binding.nativeAdContainer,
                binding.nativeAdLayout, getString(StringRes.ad_id_native),
                AppPreferences.getBangladeshFamousPlacesNativeAd(this));

    }


    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the redirect check decides between restarting
        // MainActivity and finishing.
        super.onBackPressed();
        AppStateFlags appStateFlags = new AppStateFlags();
        if (appStateFlags.isRedirectPending()) {
            // Both flags are cleared before MainActivity is started.
            appStateFlags.setRedirectRequested(false);
            appStateFlags.setRedirectPending(false);
            Intent in = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK empties the current task, so MainActivity becomes its root.
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(in);
        } else {
            finish();
        }
        // Runs after either branch, using the context set in onCreate.
        ActivityTracker.track(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must come before the findViewById lookups below, which search this
        // inflated layout.
        binding = NativeAdRelativeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;


        BangladeshPanoramasActivity.this.setTitle(getString(StringRes.title_Bangladesh));


        // The ids follow several naming patterns (twelve, Eighteen, main_layout_Five, row_ten);
        // each must match the layout and the matching branch in onClick.
        rowTwelve = findViewById(ResourceIds.twelve);


        rowEighteen = findViewById(ResourceIds.Eighteen);


        rowThirteen = findViewById(ResourceIds.thirteen);


        rowFourteen = findViewById(ResourceIds.fourteen);


        rowFifteen = findViewById(ResourceIds.fifteen);


        rowSixteen = findViewById(ResourceIds.sixteen);


        rowSeventeen = findViewById(ResourceIds.seventeen);




        rowTwo = findViewById(ResourceIds.main_layout_two);


        rowThree = findViewById(ResourceIds.main_layout_three);


        rowFour = findViewById(ResourceIds.main_layout_four);


        rowFive = findViewById(ResourceIds.main_layout_Five);


        rowSix = findViewById(ResourceIds.main_layout_six);


        rowSeven = findViewById(ResourceIds.main_layout_seven);


        rowEight = findViewById(ResourceIds.main_layout_eight);


        rowOne = findViewById(ResourceIds.main_layout_one);


        rowNine = findViewById(ResourceIds.nine);


        rowTen = findViewById(ResourceIds.row_ten);


        rowEleven = findViewById(ResourceIds.main_layout_eleven);


        // The back image has its own listener, so onClick's id chain never sees it.
        ImageView backBtn = findViewById(ResourceIds.backImage);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each row found above gets the same listener here; a new row needs a lookup in onCreate,
        // a registration here and a branch in onClick.
        rowTwelve.setOnClickListener(this);
        rowThirteen.setOnClickListener(this);
        rowFourteen.setOnClickListener(this);
        rowFifteen.setOnClickListener(this);
        rowSixteen.setOnClickListener(this);
        rowSeventeen.setOnClickListener(this);
        rowEighteen.setOnClickListener(this);


        rowTwo.setOnClickListener(this);


        rowThree.setOnClickListener(this);


        rowFour.setOnClickListener(this);


        rowFive.setOnClickListener(this);


        rowSix.setOnClickListener(this);


        rowSeven.setOnClickListener(this);


        rowEight.setOnClickListener(this);


        rowOne.setOnClickListener(this);


        rowNine.setOnClickListener(this);


        rowTen.setOnClickListener(this);


        rowEleven.setOnClickListener(this);

        // Started after all listeners are registered.
        loadNativeAd();

        AnalyticsLogger.getInstance().logEvent(this, "BangladeshPanoramaActivity", "BangladeshPanoramaEvent");


    }

    @Override
    protected void onResume() {
        // The dialog built here replaces the previous one unless that one is showing.
        super.onResume();
        // Runs on every resume and replaces the previous dialog unless it is showing. The new one stays hidden until
        // openStreetView fails.
        showMarketDialog(this);

    }

    @Override
    public void onClick(View v) {
        // Compares the id with each row id in turn. The first match opens that row's pair and the
        // chain stops; an id with no branch does nothing. For example, a tap on the
        // main_layout_seven row skips the earlier branches and calls openStreetView(23.7639577,
        // 90.3872957).
        if (v.getId() == ResourceIds.twelve) {
            double lat = 23.708370683223837;
            double lng = 90.4058088652492;
            openStreetView(lat, lng);
        } else if (v.getId() == ResourceIds.thirteen) {
            double lat = 22.65790377555857;
            double lng = 89.75865128011925;
            openStreetView(lat, lng);
        } else if (v.getId() == ResourceIds.fourteen) {
            double lat = 23.6138122;
            double lng = 90.5294132;
            openStreetView(lat, lng);
        } else if (v.getId() == ResourceIds.fifteen) {
            double lat = 21.426127960268342;
            double lng = 92.0029014564572;
            openStreetView(lat, lng);
        } else if (v.getId() == ResourceIds.sixteen) {
            double lat = 25.155512137212337;
            double lng = 92.01704676392261;
            openStreetView(lat, lng);
        } else if (v.getId() == ResourceIds.seventeen) {
            double lat = 21.817754789914233;
            double lng = 90.11253968317587;
            openStreetView(lat, lng);
        } else if (v.getId() == ResourceIds.main_layout_one) {
            double lat = 21.720174045889195;
            double lng = 92.53346445889558;
            openStreetView(lat, lng);
        } else if (v.getId() == ResourceIds.main_layout_two) {
            double lat = 22.167466804941814;
            double lng = 92.2130544705522;
            openStreetView(lat, lng);
        } else if (v.getId() == ResourceIds.main_layout_three) {
            double lat = 25.031162914153356;
            double lng = 88.97685642263808;
            openStreetView(lat, lng);
        } else if (v.getId() == ResourceIds.main_layout_four) {
            double lat = 22.65553202308735;
            double lng = 92.16930592988274;
            openStreetView(lat, lng);
        } else if (v.getId() == ResourceIds.main_layout_Five) {
            double lat = 20.614901621765878;
            double lng = 92.32755439038912;
            openStreetView(lat, lng);
        } else if (v.getId() == ResourceIds.main_layout_six) {
            double lat = 23.727343727741815;
            double lng = 90.39657995889559;
            openStreetView(lat, lng);
        } else if (v.getId() == ResourceIds.main_layout_seven) {
            // Latitude and longitude are declared on one line here; they still go to
            // openStreetView in that order.
            double lat = 23.7639577; double lng = 90.3872957;
            openStreetView(lat, lng);
        } else if (v.getId() == ResourceIds.main_layout_eight) {
            double lat = 24.3147175; double lng = 91.7241669;
            openStreetView(lat, lng);
        }
        else if (v.getId() == ResourceIds.Eighteen) {
            double lat = 23.7189003; double lng = 90.3881901;
            openStreetView(lat, lng);
        }
        else if (v.getId() == ResourceIds.nine) {
            double lat = 24.362490599387204; double lng = 88.83668086050183;
            openStreetView(lat, lng);
        }
        else if (v.getId() == ResourceIds.row_ten) {
            double lat = 21.482320470002715; double lng = 91.88588282111014;
            openStreetView(lat, lng);
        }
        else if (v.getId() == ResourceIds.main_layout_eleven) {
            // Last branch; a click from any view not matched above falls through with no effect.
            double lat = 23.994702524369046; double lng = 90.04235272944779;
            openStreetView(lat, lng);
        }
    }
}
