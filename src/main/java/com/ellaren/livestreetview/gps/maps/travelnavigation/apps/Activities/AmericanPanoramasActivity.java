/*
 * Shows a fixed list of rows and opens the tapped place in the maps package's Street View.
 * onCreate wires each row to its own hard-coded latitude and longitude. openStreetView builds the
 * street-view URI; when the activity cannot be started, it shows a store dialog that onResume
 * builds once and keeps. Back either finishes the screen or, when AppStateFlags reports a pending
 * redirect, clears those flags and restarts MainActivity in a fresh task; ActivityTracker is told
 * in both cases. A native ad and an analytics event start at the end of onCreate.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.resources.StringRes;

import app.databinding.LinearListBinding;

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
import android.widget.TextView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppStateFlags;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger;

import tracking.ActivityTracker;

public class AmericanPanoramasActivity extends
        BaseActivity {

    /**
     * Inflated in onCreate before any row listener or the ad loader reads it.
     */
    private LinearListBinding binding;


    /**
     * Looked up by id after setContentView rather than through the binding.
     */
    ImageView backButton;

    /**
     * Null until the first onResume and reused after that; openStreetView calls show on it with no
     * null check, so it depends on a resume having happened.
     */
    Dialog dialog;
    TextView marketButton;
    TextView closeButton;
    /**
     * Set to this activity in onCreate and passed to ActivityTracker on back.
     */
    Context context;


    /**
     * Built on the first resume, so dialog is non-null before any row can be tapped, and
     * openStreetView's catch relies on that. "Yes" dismisses the dialog and opens the store page
     * for the maps package. "No" finishes this screen while the dialog is showing.
     */
    private void showMarketDialog(Context context) {

        dialog = new Dialog(context);
        Window window = dialog.getWindow();
        dialog.setContentView(LayoutRes.custom_dialog);


        marketButton =

                dialog.findViewById(ResourceIds.dialogYesButton);

        closeButton =

                dialog.findViewById(ResourceIds.dialogNoButton);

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
        // Concatenates the two doubles into a cbll pair, the latitude first, separated by a comma.
        // A negative longitude keeps its minus sign from Double.toString.
        try {
            Uri streetViewUri = Uri.parse("google.streetview:cbll=" + latitude + "," + longitude);
            Intent streetViewIntent = new Intent(Intent.ACTION_VIEW, streetViewUri);
            // setPackage restricts resolution to the maps package. When nothing there handles the
            // URI, startActivity throws ActivityNotFoundException, and the catch turns that into
            // the store dialog.
            streetViewIntent.setPackage("com.google.android.apps.maps");
            startActivity(streetViewIntent);
        } catch (Exception e) {
            // Any other exception raised while building or starting the intent lands here too and
            // shows the same dialog.
            dialog.show();
        }
    }

    void loadNativeAd() {
        // Passes both ad containers, the native ad id string and this screen's value from
        // AppPreferences; binding must already be inflated.
        NativeAdLoader.INSTANCE.loadNativeAd(this,
                binding.nativeAdContainer, binding.nativeAdLayout,
                getString(StringRes.ad_id_native),
                AppPreferences.getUsaFamousPlacesNativeAd(this));

    }


    @Override
    public void onBackPressed() {
        // The default back handling runs before the redirect check, whichever branch follows.
        super.onBackPressed();
        // Reads the redirect flags through a new AppStateFlags instance.
        AppStateFlags appStateFlags = new AppStateFlags();
        if (appStateFlags.isRedirectPending()) {
            // Clears both flags before redirecting, so this branch does the redirect and resets
            // the request together.
            appStateFlags.setRedirectRequested(false);
            appStateFlags.setRedirectPending(false);
            Intent in = new Intent(this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK removes the activities already in the task, so
            // MainActivity becomes the root and back from it does not return here.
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

        // setContentView receives the binding root, so the findViewById below resolves against
        // this inflated layout.
        binding = LinearListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = this;


        // Sets the activity title from a string resource.
        AmericanPanoramasActivity.this.setTitle(getString(StringRes.title_USA));




        // Each row listener keeps its own fixed pair in locals and passes it to openStreetView; a
        // view keeps only its last click listener, so the order in which rows are wired does not
        // matter.
        binding.rowTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double latitude = 36.9031342806771;
                double longitude = -111.4132057875417;
                openStreetView(latitude, longitude);

            }
        });




        backButton = findViewById(ResourceIds.backImage);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        // Coordinates are decimal degrees; the negative longitude goes into the URI unchanged.
        binding.rowOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                double latitude = 38.73305903030396;
                double longitude = -109.59251578855498;
                openStreetView(latitude, longitude);

            }
        });

        binding.rowThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                double latitude = 36.11271985673142;
                double longitude = -115.17391093547158;
                openStreetView(latitude, longitude);

            }
        });

        binding.rowFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example trace: 28.4187 and -81.5812 reach openStreetView and produce
                // google.streetview:cbll=28.4187,-81.5812.
                double latitude = 28.4187;
                double longitude = -81.5812;
                openStreetView(latitude, longitude);

            }
        });

        binding.rowSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                double latitude = 24.5505917;
                double longitude = -81.77456;
                openStreetView(latitude, longitude);

            }
        });

        binding.rowSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                double latitude = 37.8199286;
                double longitude = -122.47821218465867;
                openStreetView(latitude, longitude);

            }
        });

        binding.rowFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                double latitude = 28.357228540889274;
                double longitude = -81.59024846192803;
                openStreetView(latitude, longitude);

            }
        });

        binding.rowEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                double latitude = 36.09962044998591;
                double longitude = -112.11244990138104;
                openStreetView(latitude, longitude);

            }
        });

        binding.rowNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Precision is free; the URI carries each value exactly as Double.toString prints
                // it.
                double latitude = 43.7904;
                double longitude = -110.6818;
                openStreetView(latitude, longitude);

            }
        });


        binding.rowTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double latitude = 39.0968;
                double longitude = -120.0324;
                openStreetView(latitude, longitude);

            }
        });

        binding.rowEleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double latitude = 28.4178;
                double longitude = -81.5811;
                openStreetView(latitude, longitude);

            }
        });

        binding.rowTwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double latitude = 20.7983626;
                double longitude = -156.3319253;
                openStreetView(latitude, longitude);

            }
        });

        binding.rowFourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double latitude = 36.9980285;
                double longitude = -110.0984574;
                openStreetView(latitude, longitude);

            }
        });

        binding.rowFifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double latitude = 36.9982;
                double longitude = -110.0985;
                openStreetView(latitude, longitude);

            }
        });


        binding.rowSixteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double latitude = 41.401713163576055;
                double longitude = -124.04171498527603;
                openStreetView(latitude, longitude);

            }
        });


        binding.rowSeventeen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double latitude = 26.448;
                double longitude = -82.0221;
                openStreetView(latitude, longitude);

            }
        });
        binding.rowEighteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double latitude = 25.7826;
                double longitude = -80.1311;
                openStreetView(latitude, longitude);

            }
        });
        binding.rowThirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double latitude = 40.68873628379627;
                double longitude = -74.04429173460075;
                openStreetView(latitude, longitude);

            }
        });
        binding.rowNineteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pair is local to this listener, so editing one row's coordinates affects no
                // other row.
                double latitude =21.2815233;
                double longitude = -157.8390217;
                openStreetView(latitude, longitude);

            }
        });
        binding.rowTwenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double latitude = 21.27615462188192;
                double longitude = -157.82729846229967;
                openStreetView(latitude, longitude);

            }
        });
        binding.rowTwentyOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double latitude = 37.8651;
                double longitude = -119.5383;
                openStreetView(latitude, longitude);

            }
        });
        // Started only after every row is wired.
        loadNativeAd();

        AnalyticsLogger.getInstance().logEvent(this, "UsaPanoramaActivity", "UsaPanoramaEvent");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume only and keeps the same dialog afterwards. It stays hidden
        // until openStreetView fails.
        if (dialog == null) {
            showMarketDialog(this);
        }

    }

}
