/*
 * Shows a grid of famous places in Thailand; tapping one opens Google Maps Street View at fixed
 * coordinates. onClick maps each place layout's id to a latitude, longitude pair, and
 * openStreetView sends a google.streetview intent limited to the Maps package. If that launch
 * throws, a dialog rebuilt in each onResume offers the Maps store page or closes the screen. Back
 * either starts a fresh MainActivity task or just finishes, depending on a redirect flag read from
 * AppStateFlags.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.NativeAdLoader;
import app.databinding.GridBinding;
import tracking.ActivityTracker;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppStateFlags;

public class ThaiPanoramasActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout placeLayoutOne;
    LinearLayout placeLayoutTwo;
    LinearLayout placeLayoutThree;
    LinearLayout placeLayoutFour;
    LinearLayout placeLayoutFourA;
    LinearLayout placeLayoutFive;
    LinearLayout placeLayoutSix;
    LinearLayout placeLayoutSeven;
    LinearLayout placeLayoutEight;

    LinearLayout placeLayoutNine;
    LinearLayout placeLayoutTen;
    LinearLayout placeLayoutEleven;
    LinearLayout placeLayoutTwelve;
    LinearLayout placeLayoutThirteen;
    LinearLayout placeLayoutFourteen;
    LinearLayout placeLayoutFifteen;
    LinearLayout placeLayoutSixteen;
    LinearLayout placeLayoutSeventeen;
    ImageView backButton;
    /**
     * Rebuilt by showMapsDialog on every onResume; openStreetView shows it on failure, so it
     * exists before any place can be tapped.
     */
    Dialog mapsDialog;
    boolean initialized;
    Context activityContext;
    private GridBinding binding;
    TextView marketButton;
    TextView closeDialogButton;


    /**
     * Builds the dialog offered when Maps cannot open Street View but does not show it;
     * builtDialog is the final copy that the button listeners capture.
     */
    private void showMapsDialog(Context context) {
        mapsDialog = new Dialog(context);
        final Dialog builtDialog = mapsDialog;
        Window window = mapsDialog.getWindow();
        mapsDialog.setContentView(LayoutRes.maps_missing_dialog);

        marketButton = mapsDialog.findViewById(ResourceIds.install_maps_button);
        closeDialogButton = mapsDialog.findViewById(ResourceIds.close_dialog_button);
        // Applied after setContentView so the dialog window spans the screen width and wraps its
        // height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        marketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (builtDialog != null && builtDialog.isShowing()) {
                    builtDialog.dismiss();
                }
                // Open the Google Maps page in the Play Store
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("market://details?id=com.google.android.apps.maps"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app can open the store page
                }
            }
        });

        closeDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close dismisses the dialog and leaves this screen; when the dialog is not
                // showing, the tap does nothing.
                if (builtDialog != null && builtDialog.isShowing()) {
                    builtDialog.dismiss();
                    finish();
                }
            }
        });
    }

    /**
     * Example: the first place builds
     * google.streetview:cbll=14.369234804063556,100.58766742377946. setPackage limits the intent
     * to Google Maps, so without Maps installed startActivity throws and the catch shows
     * mapsDialog.
     */
    private void openStreetView(double latitude, double longitude) {
        try {
            Uri streetViewLocation = Uri.parse("google.streetview:cbll=" + latitude + "," + longitude);
            Intent intent = new Intent(Intent.ACTION_VIEW, streetViewLocation);
            intent.setPackage("com.google.android.apps.maps");
            startActivity(intent);
        } catch (Exception e) {
            mapsDialog.show();
        }
    }

    void loadBannerAd() {
        NativeAdLoader.INSTANCE.loadNativeAd(ThaiPanoramasActivity.this, binding.adContainer, binding.adView, getString(StringRes.native_ad_unit), AppPreferences.getThaiFamousPlacesNativeAd(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The redirect check runs after super.onBackPressed. When a redirect is pending, both
        // flags are cleared and MainActivity starts; otherwise the activity finishes.
        AppStateFlags appState = new AppStateFlags();
        if (appState.isRedirectPending()) {
            appState.setRedirectRequested(false);
            appState.setRedirectPending(false);

            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK clears the whole task first, so MainActivity
            // becomes its only activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            finish();
        }
        // Runs on both paths, after the navigation calls.
        ActivityTracker.track(activityContext);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Each of the 18 registered place layouts maps to one fixed latitude, longitude pair; a
        // view with any other id is ignored.
        if (viewId == ResourceIds.place_layout_one) {
            openStreetView(14.369234804063556, 100.58766742377946);
        } else if (viewId == ResourceIds.place_layout_two) {
            openStreetView(19.9072, 99.832);
        } else if (viewId == ResourceIds.place_layout_three) {
            openStreetView(7.6332458, 99.030995);
        } else if (viewId == ResourceIds.place_layout_four) {
            openStreetView(13.7442, 100.5294);
        } else if (viewId == ResourceIds.place_layout_four_a) {
            openStreetView(9.635514577815334, 99.67178147054865);
        } else if (viewId == ResourceIds.place_layout_six) {
            openStreetView(8.192623672582053, 98.61098256441791);
        } else if (viewId == ResourceIds.place_layout_seven) {
            openStreetView(17.005557, 99.826371);
        } else if (viewId == ResourceIds.place_layout_eight) {
            openStreetView(13.7504881, 100.4912342);
        } else if (viewId == ResourceIds.place_layout_five) {
            openStreetView(19.3399745, 98.4148514);
        } else if (viewId == ResourceIds.place_layout_nine) {
            openStreetView(7.7407, 98.7784);
        } else if (viewId == ResourceIds.place_layout_ten) {
            openStreetView(8.0127, 98.8375);
        } else if (viewId == ResourceIds.place_layout_eleven) {
            openStreetView(7.7461, 98.7778);
        } else if (viewId == ResourceIds.place_layout_twelve) {
            openStreetView(14.368689748730004, 99.14380007055229);
        } else if (viewId == ResourceIds.place_layout_thirteen) {
            openStreetView(8.030411278879908, 98.82245814160032);
        } else if (viewId == ResourceIds.place_layout_fourteen) {
            openStreetView(12.5692, 99.9587);
        } else if (viewId == ResourceIds.place_layout_fifteen) {
            openStreetView(15.220615085331568, 102.493861729663);
        } else if (viewId == ResourceIds.place_layout_sixteen) {
            openStreetView(9.655616, 99.66596);
        } else if (viewId == ResourceIds.place_layout_seventeen) {
            openStreetView(10.114905158524762, 99.81393857876485);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GridBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Kept for ActivityTracker.track in onBackPressed.
        activityContext = this;
        initialized = false;
        setTitle("Thai Famous Places");
        // Each place layout is looked up here and registered below with this activity as its click
        // listener, which routes taps to onClick.
        placeLayoutOne = findViewById(ResourceIds.place_layout_one);
        placeLayoutTwo = findViewById(ResourceIds.place_layout_two);
        placeLayoutThree = findViewById(ResourceIds.place_layout_three);
        placeLayoutFour = findViewById(ResourceIds.place_layout_four);
        placeLayoutFourA = findViewById(ResourceIds.place_layout_four_a);
        placeLayoutFive = findViewById(ResourceIds.place_layout_five);
        placeLayoutSix = findViewById(ResourceIds.place_layout_six);
        placeLayoutSeven = findViewById(ResourceIds.place_layout_seven);
        placeLayoutEight = findViewById(ResourceIds.place_layout_eight);
        placeLayoutNine = findViewById(ResourceIds.place_layout_nine);
        placeLayoutTen = findViewById(ResourceIds.place_layout_ten);
        placeLayoutEleven = findViewById(ResourceIds.place_layout_eleven);
        placeLayoutTwelve = findViewById(ResourceIds.place_layout_twelve);
        placeLayoutThirteen = findViewById(ResourceIds.place_layout_thirteen);
        placeLayoutFourteen = findViewById(ResourceIds.place_layout_fourteen);
        placeLayoutFifteen = findViewById(ResourceIds.place_layout_fifteen);
        placeLayoutSixteen = findViewById(ResourceIds.place_layout_sixteen);
        placeLayoutSeventeen = findViewById(ResourceIds.place_layout_seventeen);

        backButton = findViewById(ResourceIds.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        placeLayoutOne.setOnClickListener(this);
        placeLayoutTwo.setOnClickListener(this);
        placeLayoutThree.setOnClickListener(this);
        placeLayoutFour.setOnClickListener(this);
        placeLayoutFourA.setOnClickListener(this);
        placeLayoutFive.setOnClickListener(this);
        placeLayoutSix.setOnClickListener(this);
        placeLayoutSeven.setOnClickListener(this);
        placeLayoutEight.setOnClickListener(this);
        placeLayoutEight.setOnClickListener(this);
        placeLayoutNine.setOnClickListener(this);
        placeLayoutTen.setOnClickListener(this);
        placeLayoutEleven.setOnClickListener(this);
        placeLayoutTwelve.setOnClickListener(this);
        placeLayoutThirteen.setOnClickListener(this);
        placeLayoutFourteen.setOnClickListener(this);
        placeLayoutFifteen.setOnClickListener(this);
        placeLayoutSixteen.setOnClickListener(this);
        placeLayoutSeventeen.setOnClickListener(this);

        // Native ad goes into the binding's container; the last argument is this screen's value
        // from AppPreferences.
        loadBannerAd();

        AnalyticsLogger.getInstance().logEvent(this, "ThaiPanoramaActivity", "ThaiPanoramaEvent");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Builds a new dialog on each resume, replacing the previous one, so mapsDialog is set
        // before any place can be tapped.
        showMapsDialog(this);
    }
}
