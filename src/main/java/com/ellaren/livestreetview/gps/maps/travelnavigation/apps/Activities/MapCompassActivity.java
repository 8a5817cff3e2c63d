/*
 * Shows a Google map with a compass image that turns with the device's orientation sensor, and a
 * label giving the heading in degrees with a quadrant suffix. onCreate binds the views, builds a
 * non-cancelable progress dialog, requests the map asynchronously and reads start coordinates from
 * the intent. When the map arrives, onMapReady centres it on those coordinates. When either
 * coordinate is zero, it instead asks LocationHelper for a fix while the dialog shows. Orientation
 * events only arrive between onResume and onPause, where the listener is registered and removed.
 * The map-type buttons are wired in onMapReady because their handlers call googleMap.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.resources.ResourceIds;
import app.resources.StringRes;

import databinding.ActivityMapCompassBinding;

import ads.BannerAdManager;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Objects;

public class MapCompassActivity extends BaseActivity implements OnMapReadyCallback, SensorEventListener {

    /**
     * Set to this activity in onCreate; the map-type handlers use it to resolve label colours.
     */
    Context context;

    double latitude;
    double longitude;
    /**
     * True between onResume and onPause, set alongside the sensor registration and removal.
     */
    boolean isResumed = false;
    /**
     * Heading of the latest sensor event in whole degrees, from which the label text and its
     * quadrant suffix are built.
     */
    double bearingDegrees;
    TextView degreeLabel;
    private ImageView compassImage;
    private SensorManager sensorManager;
    /**
     * Angle the next compass animation starts from; it holds the negated previous heading so each
     * turn continues where the last one stopped.
     */
    private float currentRotation = 0f;
    /**
     * As bound in onCreate, 1 is normal, 2 satellite, 3 terrain and 4 hybrid.
     */
    ImageView compassButtonMapType2, compassButtonMapType1, compassButtonMapType4, compassButtonMapType3;
    private GoogleMap googleMap;
    SupportMapFragment mapFragment;
    ImageView backButton;
    ProgressDialog progressDialog;
    ActivityMapCompassBinding binding;

    /**
     * Missing extras default to 0, and a zero in either value makes onMapReady fetch a live fix
     * instead of using them.
     */
    private void readCoordinatesFromIntent() {
        try {
            latitude = getIntent().getDoubleExtra("mLat", 0);
            longitude = getIntent().getDoubleExtra("mLng", 0);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Asks LocationHelper for one fix. A non-null fix replaces latitude and longitude and moves
     * the camera there at zoom 16. The dialog is dismissed on every callback, null included, so
     * the non-cancelable dialog shown by onMapReady always ends. Only onMapReady calls this, after
     * googleMap is assigned, so the callback can use the map.
     */
    private void requestCurrentLocation() {
        LocationHelper.LocationCallback locationCallback = new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(Location location) {
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(16).build();
                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                }
                progressDialog.dismiss();
            }
        };

        LocationHelper locationHelper = new LocationHelper();
        locationHelper.requestLocation(MapCompassActivity.this, locationCallback);
    }

    /**
     * Must run after googleMap is set. The label turns black over the normal and terrain styles
     * and white over hybrid and satellite.
     */
    private void setMapTypeListeners() {
        compassButtonMapType1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                degreeLabel.setTextColor(ContextCompat.getColor(context, android.R.color.black));
            }
        });

        compassButtonMapType3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                degreeLabel.setTextColor(ContextCompat.getColor(context, android.R.color.black));
            }
        });

        compassButtonMapType4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                degreeLabel.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            }
        });

        compassButtonMapType2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                degreeLabel.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            }
        });
    }

    /**
     * Hands this screen's banner flag from AppPreferences, with the ad container, to
     * BannerAdManager.
     */
    public void loadBanner() {
        Boolean mapCompassPage = AppPreferences.getMapCompassScreenBanner(this);
        BannerAdManager.INSTANCE.loadBanner(this, binding.adContainer, mapCompassPage);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapCompassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = MapCompassActivity.this;


        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(ResourceIds.map);
        // requireNonNull throws at once if the layout holds no SupportMapFragment under this id;
        // otherwise onMapReady is called later with the map.
        Objects.requireNonNull(mapFragment).getMapAsync(this);

        // Getting reference to iv_compass the ImageView
        compassImage = findViewById(ResourceIds.iv_compass);
        degreeLabel = findViewById(ResourceIds.tv_degree);

        // map types
        compassButtonMapType1 = findViewById(ResourceIds.iv_normal);
        compassButtonMapType4 = findViewById(ResourceIds.iv_hybrid);
        compassButtonMapType2 = findViewById(ResourceIds.iv_satellite);
        compassButtonMapType3 = findViewById(ResourceIds.iv_terrain);

        // Built here but shown only from onMapReady's fetch branch; with setCancelable(false) the
        // back key cannot close it, so only the location callback does.
        progressDialog = new ProgressDialog(MapCompassActivity.this);
        SpannableString spannableString = new SpannableString(getString(StringRes.fetching_location));
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
        // The span covers the whole message and draws it at 1.5 times the normal text size.
        spannableString.setSpan(relativeSizeSpan, 0, spannableString.length(), 0);

        progressDialog.setMessage(spannableString);
        progressDialog.setCancelable(false);

        backButton = findViewById(ResourceIds.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Getting reference to SensorManager
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        loadBanner();
        readCoordinatesFromIntent();

    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        // To stop the listener.
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;

        // TYPE_ORIENTATION reports azimuth in degrees in values[0], delivered at the normal update
        // rate.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Rounds the azimuth to whole degrees and animates the image about its centre from its last
     * angle to the negated heading, so the dial turns against the device. For example, going from
     * 30 to 45 degrees turns the image from -30 to -45.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // get the angle around the z-axis rotated
        float degree = Math.round(event.values[0]);

        // create a rotation animation (reverse turn degree degrees)
        RotateAnimation ra = new RotateAnimation(
                currentRotation,
                -degree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);


        // keep the rotated state after the animation ends
        ra.setFillAfter(true);

        // Saved so the next event's animation starts from this angle rather than jumping back to
        // zero.
        currentRotation = -degree;
        // Negating twice gives the rounded heading back as a double, so 45 becomes 45.0 and the
        // label reads "45.0° NE".
        bearingDegrees = -degree * -1.0f;
        // Quadrants are 0–90 NE, 91–180 SE, 181–270 SW and 271–360 NW. Rounding leaves only whole
        // numbers, so no value falls between them, and one outside 0–360 leaves the label
        // unchanged. For example, 135 gives "135.0° SE".
        if (bearingDegrees >= 0 && bearingDegrees <= 90) {
            // A heading of zero, negative zero included, compares equal to -0 and is shown as "0°
            // NE" rather than "0.0° NE".
            if (bearingDegrees == -0) {
                degreeLabel.setText("0\u00B0 NE");
            } else {
                degreeLabel.setText(bearingDegrees + "\u00B0 NE");
            }
        } else if (bearingDegrees >= 91 && bearingDegrees <= 180) {
            degreeLabel.setText(bearingDegrees + "\u00B0 SE");
        } else if (bearingDegrees >= 181 && bearingDegrees <= 270) {
            degreeLabel.setText(bearingDegrees + "\u00B0 SW");
        } else if (bearingDegrees >= 271 && bearingDegrees <= 360) {
            degreeLabel.setText(bearingDegrees + "\u00B0 NW");
        }
        // setFillAfter(true) keeps the image at the final angle until the next event.
        compassImage.startAnimation(ra);
    }

    @Override
    public void onMapReady(GoogleMap controller) {
        // Assigned first, because the location callback and the map-type handlers all go through
        // this field.
        googleMap = controller;

        // The my-location layer needs fine or coarse location. The camera, the map type and the
        // map-type buttons are set up either way.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }
        googleMap.getUiSettings().setCompassEnabled(true);

        // The camera is centred only when both values are nonzero; with latitude 0 and longitude
        // 30, for instance, the else branch fetches a fix instead. Both sides of the
        // non-short-circuit & are plain comparisons, so it acts like &&.
        if (latitude != 0 & longitude != 0) {
            CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(16).build();
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        } else {
            requestCurrentLocation();
            // The dialog covers the wait and is closed by the location callback.
            progressDialog.show();
        }

        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Wired only now, once googleMap exists for the handlers to use.
        setMapTypeListeners();
    }

    /**
     * Accuracy changes are ignored; only onSensorChanged drives the display.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
