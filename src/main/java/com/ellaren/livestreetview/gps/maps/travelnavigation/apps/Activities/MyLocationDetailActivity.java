/*
 * Shows a map centred on a passed-in location, or on a fresh fix when none is given, with a marker
 * there. onCreate binds the layout, loads a banner, requests the map and reads mLat and mLng.
 * onMapReady then moves the camera, builds the wait dialog if needed and attaches every map and
 * button listener, since they all use googleMap. latitude and longitude are shared state: the
 * first camera move, the my-location button and shareLocation all read them, while map taps only
 * add a separate marker. Marker taps are consumed, so they do nothing.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.resources.MenuRes;
import app.resources.ResourceIds;
import app.resources.StringRes;

import databinding.ActivityMyLocationDetailBinding;

import ads.BannerAdManager;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppStateFlags;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import tracking.ActivityTracker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;

import java.util.Objects;

public class MyLocationDetailActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener  {

    Context context;
    double latitude;
    double longitude;
    /**
     * The one tap-placed marker; each map tap removes it and adds a new one.
     */
    Marker searchMarker;
    private GoogleMap googleMap;
    SupportMapFragment mapFragment;
    ProgressDialog progressDialog;
    /**
     * Marker on the displayed location, set either in onMapReady or in the fix callback.
     */
    Marker locationMarker;
    private ActivityMyLocationDetailBinding binding;


    /**
     * Centres on one location fix and drops a marker there. This is only called from the else
     * branch of onMapReady, which is also the only place progressDialog is built, so the dismiss
     * always has a dialog to close. The fix overwrites latitude and longitude, so the my-location
     * button and sharing use it afterwards. Without a fix (null) the dialog just ends.
     */
    private void requestCurrentLocation() {
        LocationHelper.LocationCallback locationCallback = new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(Location location) {
                progressDialog.dismiss();
                if (location == null) return;
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(latitude, longitude)).zoom(17).build();
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                locationMarker = googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)));
            }
        };

        LocationHelper locationHelper = new LocationHelper();
        locationHelper.requestLocation(MyLocationDetailActivity.this, locationCallback);
    }

    /**
     * Removing the old marker first keeps at most one tap marker on the map. The new one uses hue
     * 120, and the camera jumps to it at zoom 15. latitude and longitude are left alone, so
     * sharing and the my-location button still use the original point.
     */
    private void setMapClickListener() {
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng ltLng) {
                if (searchMarker != null) {
                    searchMarker.remove();
                }
                searchMarker = googleMap.addMarker(new MarkerOptions().position(new LatLng(ltLng.latitude, ltLng.longitude))
                        .icon(BitmapDescriptorFactory.defaultMarker(120.0f)));
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(ltLng.latitude, ltLng.longitude)).zoom(15).build();
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            }
        });

    }

    /**
     * Called from onMapReady, after googleMap is set, since each handler switches its map type.
     */
    private void setMapTypeListeners() {
        binding.mapTypeNormal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        });

        binding.mapTypeTerrain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            }
        });

        binding.mapTypeHybrid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            }
        });

        binding.mapTypeSatellite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        });
    }

    /**
     * Builds a maps search link from latitude and longitude, so 33.7 and 73.0 give
     * "...query=33.7,73.0". The link goes out as plain text inside a fixed message with the app
     * name and store link. Before any extras or fix both values are 0, giving "0.0,0.0".
     */
    private void shareLocation() {

        String locationUrl = "https://www.google.com/maps/search/?api=1&query=" + latitude + "," + longitude;
        Uri share_locationUrl = Uri.parse(locationUrl);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Live Satellite View GPS Map");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi..\n Here is my current location:\n" + share_locationUrl + "\n I am sharing this location using \" " + getString(StringRes.app_name) + "\"." + "\n You can download this application from link below.\n https://play.google.com/store/apps/details?id=" + getPackageName());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true marks the click as handled, so the map skips its default marker behaviour
        // of opening the info window and centring on the marker.
        return true;
    }

    /**
     * When a redirect is pending, both flags are cleared and MainActivity starts in a fresh task, with
     * CLEAR_TASK dropping everything behind it. Otherwise the activity just finishes. The tracker
     * call runs on both paths.
     */
    public void onBackPressed() {
        super.onBackPressed();
        AppStateFlags appStateFlags = new AppStateFlags();
        if (appStateFlags.isRedirectPending()) {
            appStateFlags.setRedirectRequested(false);
            appStateFlags.setRedirectPending(false);
            Intent mainIntent = new Intent(MyLocationDetailActivity.this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
        } else {
            finish();
        }
        // Uses the context field that onCreate set to this activity.
        ActivityTracker.track(context);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyLocationDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = MyLocationDetailActivity.this;
        // The banner flag comes from this screen's AppPreferences entry.
        BannerAdManager.INSTANCE.loadBanner(this, binding.adContainer, AppPreferences.getMyLocationScreenBanner(this));


        // Turns on AppCompat's loading of vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(ResourceIds.map);
        // Throws at once if the layout has no map fragment under this id; onMapReady follows once
        // the map is ready.
        Objects.requireNonNull(mapFragment).getMapAsync(this);
        MainActivity.prepareContext(this);

        try {
            // Missing extras default to 0; when both are 0, onMapReady fetches a live fix.
            latitude = getIntent().getDoubleExtra("mLat", 0);
            longitude = getIntent().getDoubleExtra("mLng", 0);
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
        }

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                shareLocation();
            }
        });


    }

    /**
     * Inflates the main menu and, through MenuBuilder, shows item icons in the overflow. The
     * remove-ads item is hidden only when billingPref stores "purchased" as true; an absent key
     * reads as false and keeps it visible. Returning true displays the menu.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.mainMenu, menu);
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            m.setOptionalIconsVisible(true);
        }
        SharedPreferences purchasePref = getSharedPreferences("billingPref", MODE_PRIVATE);
        boolean isPurchased = purchasePref.getBoolean("purchased", false);
        if (isPurchased) {
            menu.findItem(ResourceIds.remove_ads).setVisible(false);
        }
        return true;
    }

    @Override
    public void onMapReady(GoogleMap controller) {
        googleMap = controller;
        // Zoom controls are hidden; myLocationButton covers recentring.
        googleMap.getUiSettings().setZoomControlsEnabled(false);

        // The my-location layer needs fine or coarse location. The camera, the marker, the buttons
        // and the map listeners are set up either way.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            googleMap.setMyLocationEnabled(true);

        // With ||, the map is centred whenever either value is nonzero, so latitude 0 with
        // longitude 30 still gets a camera move to zoom 17 and a hue-120 marker. Only 0,0 falls
        // through to fetching a fix.
        if (latitude != 0 || longitude != 0) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(latitude, longitude)).zoom(17)
                    .build();
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            locationMarker = googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory.defaultMarker(120.0f)));
        } else {
            // The message is the whole fetching text drawn at 1.5 times the normal size.
            progressDialog = new ProgressDialog(MyLocationDetailActivity.this);
            SpannableString spannableString = new SpannableString(getString(StringRes.fetching_location));
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
            spannableString.setSpan(relativeSizeSpan, 0, spannableString.length(), 0);
            progressDialog.show();
            progressDialog.setMessage(spannableString);
            // Non-cancelable, so only the fix callback closes it.
            progressDialog.setCancelable(false);

            requestCurrentLocation();
        }

        // Recentres on latitude and longitude at zoom 17; on the fetch path these are 0,0 until
        // the fix arrives.
        binding.myLocationButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (googleMap != null) {
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(new LatLng(latitude, longitude)).zoom(17).build();
                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                } else {
                    Toast.makeText(context, getString(StringRes.map_not_ready), Toast.LENGTH_SHORT).show();
                }
            }
        });
        setMapTypeListeners();
        // Marker taps go to onMarkerClick, which consumes them; map taps go to the handler from
        // setMapClickListener.
        googleMap.setOnMarkerClickListener(MyLocationDetailActivity.this);
        setMapClickListener();
    }
}
