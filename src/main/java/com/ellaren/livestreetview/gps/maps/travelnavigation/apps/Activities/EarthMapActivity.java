/*
 * Shows a Google map centred on coordinates passed in the intent or, when both are zero, on a
 * device fix from LocationHelper. It also lets the user search a place by typed or spoken text,
 * drop a marker by tapping, switch the map type from a bottom sheet and share the current point.
 * The latitude and longitude fields are the shared state: intent extras and location fixes write
 * them, and the recenter button, the zero check in onMapReady and the share text read them.
 * googleMap stays null until onMapReady, so the recenter and map-type handlers check it first.
 * Geocoding runs on a worker thread and posts its result back to the main thread, where the marker
 * is placed.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.databinding.SearchLayoutBinding;
import app.resources.LayoutRes;
import app.resources.PickerStyleRes;
import app.resources.ResourceIds;
import app.resources.StringRes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.BannerAdManager;
import tracking.ActivityTracker;

public class EarthMapActivity extends BaseActivity implements
        OnMapReadyCallback, LocationListener{

    ImageView backButton;
    SupportMapFragment mapFragment;
    ProgressDialog progressDialog;
    Marker marker;
    Context activityContext;
    private SearchLayoutBinding binding;
    private GoogleMap googleMap;
    /**
     * Current point. Search results and map taps place markers but never change these two values,
     * so recenter and share keep using the last intent or device position.
     */
    double longitude,latitude;

    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * activity is started; startVoiceRecognition launches it.
     */
    private ActivityResultLauncher<Intent> speechLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= SearchLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activityContext = this;
        setTitle(getString(StringRes.earth_map_title));
        progressDialog = new ProgressDialog(EarthMapActivity.this);
        SpannableString spannableString = new SpannableString("Getting Location...");
        // The span covers the whole string, from 0 to its length, and draws the message at 1.5
        // times the normal text size.
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, spannableString.length(), 0);
        progressDialog.setMessage(spannableString);

        MainActivity.prepareContext(this);
        // Coordinates are read before registering with mapFragment, so the zero check in onMapReady sees
        // the intent values.
        readIntentCoordinates();

        backButton = findViewById(ResourceIds.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        mapFragment = (SupportMapFragment) fragmentManager.findFragmentById(ResourceIds.map_fragment);
        // onMapReady is called later on the main thread; until then googleMap is null.
        mapFragment.getMapAsync(this);

        // 🔥 Recenter the camera on the current coordinates
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // googleMap stays null until onMapReady delivers it, so taps before then only show a toast.
                if (googleMap != null) {
                    // Zoom 17 is used here and for search and tap markers, while fixes and intent
                    // coordinates use 18.
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(new LatLng(latitude, longitude))
                            .zoom(17f)
                            .build();
                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                } else {
                    Toast.makeText(activityContext, "Map is loading", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 🔥 Bottom sheet menu
        binding.icon.setOnClickListener(this::onMenuButtonClicked);

        // 🔍 Search on keyboard search action
        binding.searchInput.setOnEditorActionListener(this::onSearchAction);

        // 🎤 Speech launcher
        speechLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                this::handleSpeechResult
        );

        binding.menuIcon.setOnClickListener(this::startVoiceRecognition);

        // post queues trackScreenView behind the current main-thread work, so the banner load and
        // the analytics event run after onCreate returns.
        binding.getRoot().post(this::trackScreenView);
    }

    private void onMenuButtonClicked(View v) {
        showBottomSheet();
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Trimming makes a query of only spaces count as empty, which shows the prompt toast
            // instead of searching.
            String query = binding.searchInput.getText().toString().trim();
            if (!query.isEmpty()) {
                searchLocation(query);
            } else {
                Toast.makeText(this, getString(StringRes.enter_location_message), Toast.LENGTH_SHORT).show();
            }
            // Returning true consumes only the search action; any other action returns false so
            // the default editor handling still runs.
            return true;
        }
        return false;
    }

    private void handleSpeechResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK
                && result.getData() != null) {
            ArrayList<String> results =
                    result.getData().getStringArrayListExtra(
                            RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                // The first recognized alternative is used; it is also written into the search
                // field so the user sees what was searched.
                String voiceText = results.get(0);
                binding.searchInput.setText(voiceText);
                searchLocation(voiceText);
            }
        }
    }

    private void startVoiceRecognition(View v) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        );
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(StringRes.speech_prompt));

        try {
            speechLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(
                    this,
                    getString(StringRes.speech_not_supported),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    private void showBottomSheet() {

        View dialogView = LayoutInflater.from(this).inflate(LayoutRes.bottom_sheet_map_types, null);
        BottomSheetDialog dialog =
                new BottomSheetDialog(this, PickerStyleRes.bottom_sheet_dialog_theme);
        dialog.setContentView(dialogView);

        BottomSheetBehavior<View> behavior =
                BottomSheetBehavior.from((View) dialogView.getParent());

        // Half the screen height in pixels: a 2400 px tall display gives a peek height of 1200.
        int maxHeight = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.50);
        behavior.setPeekHeight(maxHeight);

        behavior.setHideable(true);

        // Collapsed means the sheet rests at the peek height set above.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);


        LinearLayout normalMapLayout = dialogView.findViewById(ResourceIds.normal_map_layout);
        LinearLayout satelliteMapLayout = dialogView.findViewById(ResourceIds.satellite_map_layout);
        LinearLayout terrainMapLayout = dialogView.findViewById(ResourceIds.terrain_map_layout);
        LinearLayout hybridMapLayout = dialogView.findViewById(ResourceIds.hybrid_map_layout);

        // Set click listeners for each map type
        normalMapLayout.setOnClickListener(v -> onNormalMapClicked(v));
        satelliteMapLayout.setOnClickListener(v -> onSatelliteMapClicked(v));
        terrainMapLayout.setOnClickListener(v -> onTerrainMapClicked(v));
        hybridMapLayout.setOnClickListener(v -> onHybridMapClicked(v));

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            // Drag-speed state, kept in this callback so each dialog tracks its own drag.
            private long lastTime = 0;
            private float lastOffset = 0;

            @Override
            public void onStateChanged(View bottomSheet, int newState) {

                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

                long currentTime = System.currentTimeMillis();
                // Speed is the offset change per millisecond; the +1 avoids division by zero when
                // two events share a millisecond. On the first event lastTime is 0, so the huge
                // gap makes the speed nearly zero and that event alone cannot close the sheet.
                float velocity = Math.abs(slideOffset - lastOffset)
                        / ((currentTime - lastTime) + 1);

                lastOffset = slideOffset;
                lastTime = currentTime;

                // 🔥 If user fast drag down → close
                if (slideOffset < -0.2f && velocity > 0.01f) {
                    // Hiding triggers onStateChanged with STATE_HIDDEN, which dismisses the
                    // dialog.
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });

        dialog.show();
    }

    /**
     * Missing extras default to 0.0, and onMapReady treats (0, 0) as "no coordinates". A real point at
     * exactly 0, 0 therefore triggers a location request instead.
     */
    private void readIntentCoordinates() {
        try {
            // The extras are read under the keys "mLat" and "mLng".
            latitude = getIntent().getDoubleExtra("mLat", 0.0);
            longitude = getIntent().getDoubleExtra("mLng", 0.0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void trackScreenView() {
        loadBannerAd();
        AnalyticsLogger.getInstance().logEvent(this,"EarthMapActivity","EarthMapEvent");
    }

    private void geocodeQuery(String query, Handler mainHandler) {
        // getFromLocationName blocks while it looks the name up, which is why this method runs on
        // the executor thread.
        android.location.Geocoder geocoder = new android.location.Geocoder(this);
        List<android.location.Address> addressList = null;

        try {
            // Asks for at most one match. An IOException leaves the list null, which
            // placeSearchMarker reports as "Location not found".
            addressList = geocoder.getFromLocationName(query, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The lambda can capture only an effectively final variable, and addressList is reassigned
        // above.
        final List<android.location.Address> finalAddressList = addressList;
        // Map and Toast calls must run on the main thread, so the result is posted there.
        mainHandler.post(() -> placeSearchMarker(finalAddressList, query));
    }

    private void placeSearchMarker(List<android.location.Address> addressList, String query) {
        if (addressList != null && !addressList.isEmpty()) {
            android.location.Address address = addressList.get(0);
            LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());

            if (googleMap != null) {
                // clear removes every marker, including one placed by a map tap, so only the
                // search marker remains. If the map is not ready, a found address is silently
                // dropped.
                googleMap.clear();
                googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .title(query));
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f));
            }
        } else {
            Toast.makeText(this, "Location not found", Toast.LENGTH_SHORT).show();
        }
    }

    // Normal Map Type
    private void onNormalMapClicked(View v) {
        // Each map-type handler does nothing if the sheet is used before onMapReady.
        if (googleMap != null) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }
    }

    // Satellite Map Type
    private void onSatelliteMapClicked(View v) {
        if (googleMap != null) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        }
    }

    // Terrain Map Type
    private void onTerrainMapClicked(View v) {
        if (googleMap != null) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
        }
    }

    // Hybrid Map Type
    private void onHybridMapClicked(View v) {
        if (googleMap != null) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
       // The tracker gets the context after finish has been requested.
       ActivityTracker.track(activityContext);
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null fix returns early and leaves the progress dialog as it is.
        if (location == null) {
            return;
        }

        // The dialog is closed before the camera moves, so a first fix also ends the waiting
        // state.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Stored so that recenter and share use this fix.
        latitude = location.getLatitude();
        longitude = location.getLongitude();

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(location.getLatitude(), location.getLongitude()))
                .zoom(18f)
                .build();
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    private void requestCurrentLocation() {
            // The check keeps the dialog from being shown for an activity that is already closing.
            if (!((Activity) activityContext).isFinishing()) {
                progressDialog.show();
            }
            LocationHelper.LocationCallback locationCallback = new LocationHelper.LocationCallback() {
                @Override
                public void onLocation(Location location) {

                    // Dismissed before the null check, so a timeout with no location still ends
                    // the waiting dialog.
                    if (progressDialog.isShowing()) {
                       progressDialog.dismiss();
                    }

                    // A null location comes from the timeout task when no provider had a last
                    // known fix.
                    if (location == null) {
                        return;
                    }

                    // Same update as onLocationChanged: the fix becomes the current point for
                    // recenter and share.
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();

                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(new LatLng(location.getLatitude(), location.getLongitude()))
                            .zoom(18f)
                            .build();
                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }
            };
            LocationHelper locationHelper = new LocationHelper();
            // The helper was called from the main thread here, so its listeners and timeout report
            // back on that thread.
            locationHelper.requestLocation(this, locationCallback);
        }
    private void searchLocation(String locationName) {
        // Each search gets its own single-thread executor. shutdown lets the submitted task finish
        // and then ends the thread. Two quick searches can run at once, and whichever finishes
        // last leaves its marker.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(() -> geocodeQuery(locationName, mainHandler));
        executor.shutdown();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored first so the button handlers and the location callback find a map.
        this.googleMap = googleMap;

        if (latitude == 0 && longitude == 0) {
            if (progressDialog != null && !((Activity) activityContext).isFinishing()) {
                progressDialog.show();
            }
            requestCurrentLocation();
        } else {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(latitude, longitude))
                    .zoom(18f)
                    .build();
            this.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }

        // setMyLocationEnabled requires a location permission. Without either permission the
        // method returns here, so the compass setting, tap markers, the location dot, the hybrid
        // default and the share card listener are never set up.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        this.googleMap.getUiSettings().setCompassEnabled(false);

        this.googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                googleMap.clear();
                // Hue 120 on the 0–360 hue wheel gives a green marker. A tap replaces every marker
                // but leaves latitude and longitude unchanged.
                marker = googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(latLng.latitude, latLng.longitude))
                        .icon(BitmapDescriptorFactory.defaultMarker(120.0f)));

                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(latLng.latitude, latLng.longitude))
                        .zoom(17f)
                        .build();
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        });

        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        // The location dot is shown but its button is hidden; the backIcon listener does the
        // recentering.
        this.googleMap.setMyLocationEnabled(true);
        // Hybrid is the starting type; the bottom sheet can change it afterwards.
        googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        // The share card is wired only here, after the permission check, so without permission
        // tapping it does nothing.
        binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareLocation();
            }
        });
    }

    private void shareLocation() {
        // action to perform when card is clicked

        final String gmapUrl = "https://www.google.com/maps/search/?api=1&query="+latitude+","+longitude;
        Uri uri = Uri.parse(gmapUrl);
        String shareBody = "Hi..\n Here is my current location:\n"+uri+"\n " +
                "I am sharing this location using \" "+ getString(StringRes.app_name)+"\".\n You can download this application from link below." +
                "\n https://play.google.com/store/apps/details?id="+ getPackageName();

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Live Satellite View GPS Map");
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        intent.setType("text/plain");
        // Plain ACTION_SEND with no chooser; the system resolves which app receives the text.
        startActivity(intent);
    }

    /**
     * Left empty; provider status changes are not acted on here.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    public void loadBannerAd() {
        // Loads the banner into binding.container, passing a per-screen value read from
        // AppPreferences.
        BannerAdManager.INSTANCE.loadBanner(this, binding.container, AppPreferences.getEarthMapScreenBanner(this));
    }
}
