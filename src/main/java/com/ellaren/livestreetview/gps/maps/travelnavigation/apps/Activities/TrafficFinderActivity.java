/*
 * Shows a Google map with the traffic layer turned on. The map is centered on coordinates passed
 * in the launching intent, or, when both are 0, on a location fetched through LocationHelper.
 * onCreate reads the extras, wires the buttons, loads a banner, logs an analytics event and
 * requests the map asynchronously. onMapReady then stores the GoogleMap in a field that the
 * map-type and center handlers check or rely on. Tapping the map replaces all markers with one at
 * the tapped point. Back either restarts MainActivity as a fresh task or finishes, depending on a
 * pending-redirect flag.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.BannerAdManager;
import app.databinding.ListItemBinding;
import app.resources.LayoutRes;
import app.resources.PickerStyleRes;
import app.resources.ResourceIds;
import tracking.ActivityTracker;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppStateFlags;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public class TrafficFinderActivity extends BaseActivity implements OnMapReadyCallback {


    /**
     * Holds the marker from the latest map tap; googleMap.clear() removes the previous one before
     * this is reassigned.
     */
    Marker trafficMarker;
    /**
     * Null until onMapReady runs, so handlers wired in onCreate must check it before use.
     */
    private GoogleMap googleMap;
    /**
     * The pair 0, 0 means "no coordinates given" in onMapReady; the location callback overwrites
     * both when it gets a fix.
     */
    double latitude, longitude;

    com.google.android.gms.maps.SupportMapFragment mapFragment;

    private ListItemBinding binding;

    Context context;
    ImageView centerButton;
    ImageView backButton;
    ImageView normalMapButton,
            terrainMapButton, satelliteMapButton, hybridMapButton;

    ProgressDialog progressDialog;
    FirebaseAnalytics firebaseAnalytics;

    /**
     * getDoubleExtra returns the 0.0 default for a missing extra, so an intent without "mLat" and
     * "mLng" leaves both at 0 and triggers the location lookup.
     */
    private void readIntentCoordinates() {
        try {
            latitude = getIntent().getDoubleExtra("mLat", 0.0);
            longitude = getIntent().getDoubleExtra("mLng", 0.0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onMapTypeButtonClick(View v) {
        showMapTypeSheet();
    }

    /**
     * The null check matters because the bottom sheet can be opened before the map has finished
     * loading.
     */
    private void onNormalMapSelected(View v) {
        if (googleMap != null) googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }

    private void onSatelliteMapSelected(View v) {
        if (googleMap != null) googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
    }

    private void onTerrainMapSelected(View v) {
        if (googleMap != null) googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
    }

    private void onHybridMapSelected(View v) {
        if (googleMap != null) googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
    }


    /**
     * Called only from onMapReady, after googleMap is assigned, so these lambdas use it without a
     * null check; binding them earlier would let a tap throw NullPointerException.
     */
    private void bindMapTypeButtons() {
        normalMapButton.setOnClickListener(v -> googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL));
        terrainMapButton.setOnClickListener(v -> googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN));
        hybridMapButton.setOnClickListener(v -> googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID));
        satelliteMapButton.setOnClickListener(v -> googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE));
    }
    private void showMapTypeSheet() {
        View sheetView =  LayoutInflater.from(this).inflate(LayoutRes.map_type_bottom_sheet, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, PickerStyleRes.bottom_sheet_dialog_theme);
        dialog.setContentView(sheetView);
        // The behavior lives on the sheet container that setContentView wraps around sheetView, so
        // this must come after setContentView, when getParent is no longer null.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) sheetView.getParent());
        // Uses the whole display height, not the window's; for example, a 2400 px tall screen
        // gives a 1200 px peek.
        behavior.setPeekHeight((int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.5)); // exactly 50%
        behavior.setHideable(true);
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        LinearLayout optionOne = sheetView.findViewById(ResourceIds.normal_option);
        LinearLayout optionTwo = sheetView.findViewById(ResourceIds.satellite_option);
        LinearLayout optionThree = sheetView.findViewById(ResourceIds.terrain_option);
        LinearLayout optionFour = sheetView.findViewById(ResourceIds.hybrid_option);

        optionOne.setOnClickListener(this::onNormalMapSelected);
        optionTwo.setOnClickListener(this::onSatelliteMapSelected);
        optionThree.setOnClickListener(this::onTerrainMapSelected);
        optionFour.setOnClickListener(this::onHybridMapSelected);

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // Because lastTime starts at 0, the first onSlide divides by roughly the current epoch
            // millis, so its speed is near zero and the first slide event can never dismiss the
            // sheet.
            long lastTime = 0;
            float lastOffset = 0;

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Hiding the sheet leaves the dialog window behind, so the dialog is dismissed
                // once the hidden state is reached.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                long now = System.currentTimeMillis();
                float dist = Math.abs(slideOffset - lastOffset);
                // Speed is offset change per millisecond. For example, moving from -0.1 to -0.3
                // with now - lastTime = 9 gives 0.2 / 10 = 0.02, which passes the 0.01 threshold;
                // since -0.3 is below -0.2, the sheet is hidden.
                float speed = dist / (now - lastTime + 1); // avoid division by 0

                // These must update on every call, even when no dismissal happens, so the next
                // speed is measured against the latest sample.
                lastOffset = slideOffset;
                lastTime = now;

                // Velocity threshold for swipe-to-dismiss
                if (slideOffset < -0.2f && speed > 0.01f) {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }

        });

        dialog.show();
    }
    public void loadBannerAd() {
        // binding.frame is the banner container from the activity's own layout, so the binding
        // must already be inflated.
        BannerAdManager.INSTANCE.loadBanner(this, binding.frame, AppPreferences.getTrafficLocatorScreenBanner(this));
    }

    @Override
    public void onBackPressed() {
        // The flags are cleared before MainActivity starts, so the redirect happens only once per
        // setRedirectPending(true).
        super.onBackPressed();
        // isRedirectPending decides between launching MainActivity and plain finishing.
        AppStateFlags appStateFlags = new AppStateFlags();
        if (appStateFlags.isRedirectPending()) {
            appStateFlags.setRedirectRequested(false);
            appStateFlags.setRedirectPending(false);
            Intent intent =
                    new Intent(TrafficFinderActivity.this,
                            MainActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the current task, leaving MainActivity as
            // its only activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            finish();
        }

        // Runs after navigation has been started, using the context saved in onCreate.
        ActivityTracker.track(context);
    }

    /**
     * Initializes the views from the layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views reached through the binding (frame, mapTypeButton) and those found by id both come
        // from this same content view, so it must be set before any lookup.
        binding= ListItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MainActivity.prepareContext(TrafficFinderActivity.this);

        context = this;

        progressDialog = new ProgressDialog(TrafficFinderActivity.this);

        setTitle("Traffic Locator");

        // The coordinates are read here so they are in place before onMapReady, which getMapAsync
        // calls back on the main thread after onCreate returns.
        readIntentCoordinates();

        centerButton = findViewById(ResourceIds.center_button);

        normalMapButton = findViewById(ResourceIds.normal_map_button);
        hybridMapButton = findViewById(ResourceIds.hybrid_map_button);
        satelliteMapButton = findViewById(ResourceIds.satellite_map_button);
        terrainMapButton = findViewById(ResourceIds.terrain_map_button);

        mapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(ResourceIds.map_fragment);
        // Registers this activity as the callback; googleMap stays null until the map is ready.
        mapFragment.getMapAsync(this);
        loadBannerAd();

        backButton = findViewById(ResourceIds.back_button);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.mapTypeButton.setOnClickListener(v-> onMapTypeButtonClick(v));

        centerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the map loads only shows a toast. Once loaded, it snaps to the
                // stored coordinates at zoom 17, closer than the 15 used elsewhere.
                if (googleMap != null) {
                    // Center the map on the selected point
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(new LatLng(latitude, longitude))
                            .zoom(17f) // Zoom level
                            .build();
                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                } else {
                    Toast.makeText(context, "Map is loading", Toast.LENGTH_SHORT).show();
                }
            }
        });
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);


        // Add custom event to track user actions
        Bundle eventBundle = new Bundle();
        // Tags the event with the screen name so opens of this screen can be counted.
        eventBundle.putString("My_Activity", "TrafficFinder_Activity");
        firebaseAnalytics.logEvent("trafficfinder_activity_event", eventBundle);
    }

    @Override
    public void onMapReady(GoogleMap MapController) {
        this.googleMap = MapController;

        // No coordinates were passed in: fetch the current location
        if (latitude ==0 && longitude==0) {
            // The callback writes the fix back into latitude and longitude, so the center button
            // later targets the fetched location instead of 0, 0.
            LocationHelper.LocationCallback callback = new LocationHelper.LocationCallback() {
                @Override
                public void onLocation(@Nullable Location location) {
                    // Traffic is shown either way. If the location is null, the camera does not move
                    // and the center button still targets 0, 0.
                    googleMap.setTrafficEnabled(true);
                    if (location == null) return;
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();

                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(new LatLng(location.getLatitude(), location.getLongitude()))
                            .zoom(15f)
                            .build();
                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }
            };

            // The camera stays at its default until the callback delivers a location.
            new LocationHelper().requestLocation(this, callback);
        } else {
            // With given coordinates, traffic is enabled at once instead of waiting for a location
            // callback.
            googleMap.setTrafficEnabled(true);

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(latitude, longitude))
                    .zoom(15f)
                    .build();

            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
        // The my-location layer is enabled only when fine or coarse location is granted, since
        // setMyLocationEnabled requires one of these permissions. The tap-to-mark listener and
        // bindMapTypeButtons are set either way.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            // The blue dot is shown but the built-in recenter button is hidden; recentering goes
            // through centerButton, which uses the stored coordinates rather than the device
            // position.
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        }
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(@NonNull LatLng latLng) {
                // CLEAR ALL MARKERS FROM GOOGLE MAPS CUZ ONLY NEED TO LAT MARKER--
                googleMap.clear();
                // CREATE NEW MARKER
                trafficMarker = googleMap.addMarker(
                        new MarkerOptions()
                                .position(
                                        new LatLng(
                                                latLng.latitude,
                                                latLng.longitude
                                        )
                                )
                                .icon(
                                        BitmapDescriptorFactory.defaultMarker(120.0f
                                        )
                                )
                );
                // SET CAMERA TO MARKER IN MAPS
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(latLng.latitude, latLng.longitude))
                        .zoom(15f)
                        .build();
                // A tap moves the camera but does not update latitude and longitude, so the center
                // button still returns to the original point.
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        });

        // CLICK BUTTONS


        bindMapTypeButtons();
    }
}
