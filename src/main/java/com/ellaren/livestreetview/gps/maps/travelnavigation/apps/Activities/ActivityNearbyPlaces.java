/*
 * Lets the user pick a place category from an icon grid or type a query, then passes that query
 * and a coordinate pair to the maps package as a geo search. The coordinates come from the
 * launching intent. When both are 0 they come from a LocationHelper request instead; a progress
 * dialog shows during the request and awaitingLocation holds the search until the callback
 * arrives. Typing filters the grid through PlacesViewModel on every change, while the search key
 * and the search button run searchPlaces directly. A store dialog is rebuilt on resume and shown
 * only when starting the maps activity throws.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.resources.StringRes;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;

import ads.BannerAdManager;

import app.databinding.ContentAdBinding;

import app.timezone.ui.IconListAdapter;

import places.PlacesViewModel;
import model.Place2;

public class ActivityNearbyPlaces extends BaseActivity implements IconListAdapter.OnIconClickListener {

    /**
     * View binding for the screen, set in onCreate; setupSearch, the editor and button listeners
     * and loadBannerAd all read its views, so none of them may run before it is inflated.
     */
    private ContentAdBinding binding;
    /**
     * Created in setupSearch; it supplies the list the grid shows and receives each filter text.
     */
    private PlacesViewModel viewModel;


    /**
     * Created in onCreate with the loading message and shown only while searchPlaces waits for a
     * location.
     */
    ProgressDialog progressDialog;
    /**
     * Set to this activity in onCreate; the toasts, the finishing check in searchPlaces and the
     * banner preference read use it.
     */
    Context context;
    /**
     * Rebuilt on resume by showMarketDialog; openMap shows it when the maps activity cannot be
     * started.
     */
    Dialog dialog;
    TextView marketButton;
    TextView closeButton;

    /**
     * Both being 0.0 together means no fix yet; any other pair, even one with a single zero
     * coordinate, is used as it is.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    /**
     * True from a location request until its first non-null result, so only the callback that
     * answers a waiting search opens the map.
     */
    boolean awaitingLocation = false;


    /**
     * Builds the store dialog without showing it. "Yes" dismisses it and opens the store page for
     * the maps package, ignoring the case where no app can handle that page. "No" dismisses it and
     * finishes this screen, but only when the dialog is showing.
     */
    private void showMarketDialog(Context context) {

        dialog = new Dialog(context);
        Window window = dialog.getWindow();
        dialog.setContentView(LayoutRes.custom_dialog);


        marketButton =

                dialog.findViewById(ResourceIds.dialogYesButton);

        closeButton =

                dialog.findViewById(ResourceIds.dialogNoButton);

        // MATCH_PARENT width and WRAP_CONTENT height make the dialog span the screen and be as
        // tall as its content.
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

    /**
     * Opens the map search for key at the stored coordinates, fetching a fix first when both
     * coordinates are still 0.
     */
    private void searchPlaces(String key) {
        if (latitude == 0 && longitude == 0) {

            // Value not updated yet
            awaitingLocation = true;
            // Only showing the progress dialog is skipped when the activity is finishing; the
            // location request below still goes out.
            if (!((Activity) context).isFinishing()) {
                progressDialog.show();
            }
            LocationHelper.LocationCallback locationCallback = new LocationHelper.LocationCallback() {
                @Override
                public void onLocation(Location location) {
                    // The progress dialog closes on every callback, null or not, so a failed
                    // lookup does not leave it on screen.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Without a fix (null) the dialog ends and the search opens nothing.
                    if (location == null) return;
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    // If the callback runs again after the search has opened, the flag is false,
                    // so only the stored coordinates change; later searches then go straight to
                    // openMap.
                    if (awaitingLocation) {
                        openMap(latitude, longitude, key);
                        awaitingLocation = false;
                    }
                }
            };

            LocationHelper locationHelper = new LocationHelper();
            locationHelper.requestLocation(this, locationCallback);

        } else {
            // Value already updated
            openMap(latitude, longitude, key);
        }
    }

    /**
     * Builds a geo URI with the query escaped, so 23.5, 90.4 and "coffee shop" give
     * geo:23.5,90.4?q=coffee%20shop. setPackage limits the intent to the maps package. If no
     * activity there can handle it, startActivity throws and the catch shows the store dialog,
     * unless the activity is going away or the dialog is missing or already up.
     */
    private void openMap(double latitude, double longitude, String key) {
        try {
            Uri gmmIntentUri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + Uri.encode(key));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);

        } catch (Exception e) {
            if (!isFinishing() && !isDestroyed()) {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    private void loadBannerAd() {
        BannerAdManager.INSTANCE.loadBanner(this, binding.bannerContainer,
                AppPreferences.getNearbyPlacesScreenNativeAd(context));
    }

    private void setupSearch() {


        // ViewModelProvider scoped to this activity returns the same PlacesViewModel across
        // configuration changes, so the filtered list survives rotation.
        viewModel = new ViewModelProvider(this).get(PlacesViewModel.class);

        IconListAdapter adapter = new IconListAdapter(this);

        // Each new list from getPlaces replaces the adapter's contents; observing with this
        // activity ties the updates to its lifecycle.
        viewModel.getPlaces().observe(this, adapter::submitList);

        // Lays the icons out three to a row.
        binding.placesRecycler.setLayoutManager(
                new GridLayoutManager(this, 3)
        );

        binding.placesRecycler.setAdapter(adapter);

        binding.searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(
                    CharSequence s,
                    int start,
                    int count,
                    int after
            ) {
            }

            @Override
            public void onTextChanged(
                    CharSequence s,
                    int start,
                    int before,
                    int count
            ) {
                // Runs on every keystroke with the whole current text, not only the changed part,
                // plus this activity's resources.
                viewModel.filter(
                        s.toString(),
                        getResources()
                );
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
    }

    @Override
    public void onIconClicked(Place2 place) {
        // An icon tap uses the place name as the query, so it takes the same location path as a
        // typed search.
        searchPlaces(place.getName());
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = ContentAdBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        context = this;


        MainActivity.prepareContext(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(StringRes.loading_message));
        // Home passes its fix; 0,0 (no fix yet) makes the first search request one.
        latitude = getIntent().getDoubleExtra("mLat", 0.0);
        longitude = getIntent().getDoubleExtra("mLng", 0.0);


        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setupSearch();

        AnalyticsLogger.getInstance().logEvent(this,
                "NearByPlacesActivity", "NearByPlacesEvent");

        // Returns true only for the search action; any other editor action stays unhandled and
        // gets the default behaviour.
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Handle the search action

                    String query = binding.searchInput.getText().toString();
                    // isEmpty rejects only a query with zero characters; a query of spaces alone
                    // is still searched.
                    if (query.isEmpty()) {
                        Toast.makeText(context, getString(StringRes.empty_search_message), Toast.LENGTH_SHORT).show();
                    } else {
                        searchPlaces(query);
                    }
                    handled = true;
                }
                return handled;
            }
        });

        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String query = binding.searchInput.getText().toString();
                if (query.isEmpty()) {
                    Toast.makeText(context, getString(StringRes.empty_search_message), Toast.LENGTH_SHORT).show();
                } else {
                    searchPlaces(query);
                }
            }
        });
        // Loaded last, after binding and context are set, because it reads both.
        loadBannerAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Builds a new dialog on each resume unless one is showing, so openMap has a dialog to
        // show once the screen has resumed.
        if (dialog == null || !dialog.isShowing()) {
            showMarketDialog(this);
        }

    }


}
