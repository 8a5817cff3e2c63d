package sensor;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.level.orientation.Orientation;

import prefs.LevelPreferences;

/**
 * Turns the accelerometer's gravity into the level's pitch and roll for the way the device is
 * held, less the calibration saved for that orientation, and the magnetic field into an azimuth.
 */
public class OrientationProvider implements SensorEventListener {
    /** Share of each new accelerometer reading in the smoothed gravity, so the bubble keeps still. */
    private static final float SMOOTHING = 0.2f;

    private static OrientationProvider provider;

    private final Context context;
    private final SensorManager sensorManager;
    private OrientationListener listener;
    private boolean listening;

    private float[] gravity;
    private float[] geomagnetic;
    private final float[] rotationMatrix = new float[9];
    private final float[] angles = new float[3];

    /** The last reading before calibration; orientation is null until the first one. */
    private Orientation orientation;
    private float pitch;
    private float roll;

    private OrientationProvider(Context context) {
        this.context = context;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        LevelPreferences.init(context);
    }

    /** The provider of this application. */
    public static OrientationProvider getProvider(Activity activity) {
        if (provider == null || provider.context != activity.getApplicationContext()) {
            provider = new OrientationProvider(activity.getApplicationContext());
        }
        return provider;
    }

    /** The level needs an accelerometer; the magnetic field sensor only adds the azimuth. */
    public boolean isSupported() {
        return sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }

    public boolean isListening() {
        return listening;
    }

    public void startListening(OrientationListener orientationListener) {
        this.listener = orientationListener;
        this.gravity = null;
        this.geomagnetic = null;
        listening = sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        Sensor magneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (listening && magneticField != null) {
            sensorManager.registerListener(this, magneticField, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stopListening() {
        sensorManager.unregisterListener(this);
        listening = false;
    }

    /** Sets every orientation back to the factory calibration. */
    public void reset() {
        boolean saved = LevelPreferences.resetCalibration();
        if (listener != null) {
            listener.onStabilityChanged(saved);
        }
    }

    /** Takes the current position as level for the way the device is held. */
    public void calibrate() {
        boolean saved = orientation != null && LevelPreferences.saveCalibration(orientation, pitch, roll);
        if (listener != null) {
            listener.onCalibrationChanged(saved);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
            return;
        }
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        if (gravity == null) {
            gravity = event.values.clone();
        } else {
            for (int i = 0; i < 3; i++) {
                gravity[i] += SMOOTHING * (event.values[i] - gravity[i]);
            }
        }

        float azimuth = 0;
        if (geomagnetic != null && SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotationMatrix, angles);
            azimuth = (float) Math.toDegrees(angles[0]);
        }

        // The accelerometer reads the pull against gravity: the axis pointing up reads +g.
        float x = gravity[0];
        float y = gravity[1];
        float z = gravity[2];
        if (Math.abs(z) >= Math.max(Math.abs(x), Math.abs(y))) {
            orientation = Orientation.LANDING;
            pitch = (float) Math.toDegrees(Math.atan2(-y, z));
            roll = (float) Math.toDegrees(Math.atan2(-x, z));
        } else {
            float up;
            float right;
            if (Math.abs(y) >= Math.abs(x)) {
                orientation = y > 0 ? Orientation.TOP : Orientation.BOTTOM;
                up = Math.abs(y);
                right = y > 0 ? x : -x;
            } else {
                orientation = x > 0 ? Orientation.RIGHT : Orientation.LEFT;
                up = Math.abs(x);
                right = x > 0 ? -y : y;
            }
            // Leaning back, and turned clockwise as seen from the front, read positive.
            pitch = (float) Math.toDegrees(Math.atan2(z, up));
            roll = (float) Math.toDegrees(Math.atan2(-right, up));
        }

        if (listener != null) {
            listener.onOrientationChanged(orientation,
                    pitch - LevelPreferences.getPitchCalibration(orientation),
                    roll - LevelPreferences.getRollCalibration(orientation), azimuth);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
