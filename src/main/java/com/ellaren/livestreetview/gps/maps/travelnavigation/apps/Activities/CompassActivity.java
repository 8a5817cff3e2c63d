/*
 * Shows a compass dial that turns with the device orientation sensor, the heading in degrees with
 * a quadrant label, and the coordinates passed in through intent extras. onCreate binds the views,
 * reads the coordinates, wires the map and back buttons, loads a native ad and logs an analytics
 * event. onResume registers this activity as the sensor listener and onPause unregisters it, so
 * onSensorChanged animates the dial and rewrites the heading text only while the screen is in the
 * foreground. The map button passes the same coordinates on, but only when the GPS provider is
 * enabled.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.resources.StringRes;
import app.resources.ResourceIds;

import ads.NativeAdLoader;

import app.databinding.AdCardBinding;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.google.firebase.analytics.FirebaseAnalytics;

public class CompassActivity extends BaseActivity implements SensorEventListener {
    Context activityContext;
    FirebaseAnalytics analytics;
    double latitude,longitude;
    private AdCardBinding binding;
    ImageView closeButton;
    TextView latText,lngText;
    ImageView mapButton;
    /**
     * Heading shown in the text view: the rounded sensor azimuth, recovered by negating
     * currentAzimuth.
     */
    double bearing;
    boolean resumed = false;
    /**
     * Angle in degrees where the last rotation animation ended, stored as minus the azimuth; the
     * next animation starts from here, so the dial turns from its current position instead of
     * jumping back to zero.
     */
    private float currentAzimuth = 0.0f;
    private ImageView compassImage;
    TextView directionText;
    private SensorManager sensorManager;




    /**
     * Checks only whether the GPS provider is switched on in system settings, not whether a
     * position fix exists.
     */
    private boolean isGpsEnabled() {
        return ((LocationManager)
                getSystemService(Context.LOCATION_SERVICE))
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void readCoordinates() {
        try {
            // Missing extras fall back to 0.0, which is shown as 0.00; both values are formatted
            // to two decimals with the default locale.
            latitude = getIntent().getDoubleExtra("mLat", 0.0);
            longitude = getIntent().getDoubleExtra("mLng", 0.0);
            latText.setText(getString(StringRes.latitude_label) + "  " + String.format("%.2f", latitude));
            lngText.setText(getString(StringRes.longitude_label) + "  " + String.format("%.2f", longitude));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The positive button opens the system location settings; the negative button only closes the
     * dialog.
     */
    private void showGpsDisabledDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activityContext);
        builder.setMessage(StringRes.gps_disabled_message);
        builder.setPositiveButton(StringRes.open_settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activityContext.startActivity(intent);
            }
        });

        builder.setNegativeButton(getString(StringRes.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
            }
        });
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=AdCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        MainActivity.prepareContext(this);

        setTitle(getString(StringRes.compass_title));


        activityContext = this;
        compassImage = findViewById(ResourceIds.compass_image);
        directionText = findViewById(ResourceIds.direction_text);
        latText = findViewById(ResourceIds.latitude_text);
        lngText = findViewById(ResourceIds.longitude_text);
        mapButton = findViewById(ResourceIds.map_button);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);



        readCoordinates();
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates are forwarded under the same "mLat"/"mLng" keys they arrived with;
                // with GPS off, the user is sent to the settings dialog instead.
                if (!isGpsEnabled()) {
                    showGpsDisabledDialog();
                } else {
                    Intent intent = new Intent(activityContext, MapCompassActivity.class).putExtra("mLat", latitude)
                            .putExtra("mLng", longitude);
                    startActivity(intent);
                }
            }
        });

        closeButton = findViewById(ResourceIds.back_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        NativeAdLoader.INSTANCE.loadAd(this,binding.adContainer,binding.adShimmer,getString(StringRes.native_ad_id) , AppPreferences.getCompassScreenBanner(this));
        // Firebase Analytics
        analytics = FirebaseAnalytics.getInstance(this);


        Bundle bundle = new Bundle();
        bundle.putString("My_Activity","Compass_Activity");
        analytics.logEvent("compass_activity_event",bundle);



    }


    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        // Pairs with the registration in onResume, so no sensor updates arrive while the screen is
        // paused.
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        sensorManager.registerListener(
                this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_NORMAL
        );
    }



    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] of the orientation sensor is the azimuth in degrees; rounding gives whole
        // numbers, e.g. 123.4 becomes 123.0.
        float azimuth = Math.round(event.values[0]);
        // Rotates around the image centre (0.5, 0.5 relative to itself), from the previous angle
        // to minus the azimuth, so the dial turns against the device heading.
        Animation rotateAnimate = new RotateAnimation(
                currentAzimuth,
                -azimuth,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );
        // Keeps the dial at the end angle once the animation finishes; without it the image would
        // spring back to its layout rotation.
        rotateAnimate.setFillAfter(true);
        currentAzimuth = -azimuth;
        // Double negation gives back the azimuth, e.g. currentAzimuth -123.0 gives bearing 123.0,
        // which the checks below label "123.0° SE".
        bearing = currentAzimuth * -1;

        // Rounded values are whole numbers, so the integer bounds leave no gap between bands; each
        // band covers one quarter of the circle.
        if (0 <= bearing && bearing <= 90) {
            // -0.0 compares equal to 0.0, so this matches a zero heading of either sign and prints
            // "0" rather than "0.0" or "-0.0".
            if(bearing == -0.0){
                directionText.setText( (0) + "° NE");
            }else {
                directionText.setText(bearing + "° NE");
            }
        } else if (91 <= bearing && bearing <= 180) {
            directionText.setText(bearing + "° SE");
        } else if (181 <= bearing && bearing <= 270) {
            directionText.setText(bearing + "° SW");
        } else if (271 <= bearing && bearing <= 360) {
            directionText.setText(bearing + "° NW");
        }

        compassImage.startAnimation(rotateAnimate);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
