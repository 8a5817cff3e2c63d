/*
 * Feeds accelerometer events through Robolectric's ShadowSensorManager into an OrientationProvider
 * and checks the Orientation, pitch and roll its listener receives. setUp adds an accelerometer,
 * gets the provider and starts listening, so every read reaches the listener at once. Readings are
 * gravity split over the axes with tangents of the wanted angles. Calibration turns a held reading
 * into level, and reset brings back the uncalibrated values.
 */
package sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.level.orientation.Orientation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The level's pitch and roll from the accelerometer, and its calibration. */
@RunWith(RobolectricTestRunner.class)
public class OrientationProviderTest {
    private final Listener listener = new Listener();
    private ShadowSensorManager sensors;
    private Sensor accelerometer;
    private OrientationProvider provider;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor is added before getProvider, whose support is then asserted.
        sensors.addSensor(accelerometer);
        provider = OrientationProvider.getProvider(activity);
        assertTrue(provider.isSupported());
        provider.startListening(listener);
    }

    @Test
    public void gravityGivesThePitchAndRollOfTheWayTheDeviceIsHeld() {
        // Flat, top edge 5 degrees down and right side 2 degrees down.
        read(-9 * tan(2), -9 * tan(5), 9);
        assertReading(Orientation.LANDING, 5, 2);

        // Upright, turned 3 degrees clockwise.
        provider.startListening(listener);
        // z = 0 and y = 9 mean the device is upright; x = -9 tan 3° (about -0.472) must give roll
        // 3, pitch 0 and TOP.
        read(-9 * tan(3), 9, 0);
        assertReading(Orientation.TOP, 0, 3);
    }

    @Test
    public void calibrateTakesThePositionAsLevelAndResetGivesBackTheFactoryReading() {
        read(-9 * tan(2), -9 * tan(5), 9);
        // The current reading becomes level, so the same reading afterwards must give 0 and 0.
        provider.calibrate();
        assertEquals(Boolean.TRUE, listener.calibrated);
        read(-9 * tan(2), -9 * tan(5), 9);
        assertReading(Orientation.LANDING, 0, 0);

        provider.reset();
        // The listener stores onStabilityChanged in reset, so this checks that the callback came
        // with true after reset.
        assertEquals(Boolean.TRUE, listener.reset);
        read(-9 * tan(2), -9 * tan(5), 9);
        assertReading(Orientation.LANDING, 5, 2);
    }

    private static float tan(double degrees) {
        return (float) Math.tan(Math.toRadians(degrees));
    }

    private void read(float x, float y, float z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{x, y, z}).build());
    }

    private void assertReading(Orientation orientation, float pitch, float roll) {
        assertEquals(orientation, listener.orientation);
        // The 0.01 tolerance absorbs float rounding in the tangents.
        assertEquals(pitch, listener.pitch, 0.01f);
        assertEquals(roll, listener.roll, 0.01f);
    }

    private static class Listener implements OrientationListener {
        Orientation orientation;
        float pitch;
        float roll;
        /**
         * These stay null until their callback runs, so comparing with TRUE fails when a callback
         * never came.
         */
        Boolean calibrated;
        Boolean reset;

        @Override
        public void onOrientationChanged(Orientation orientation, float pitch, float roll, float azimuth) {
            this.orientation = orientation;
            this.pitch = pitch;
            this.roll = roll;
        }

        @Override
        public void onCalibrationChanged(boolean calibrated) {
            this.calibrated = calibrated;
        }

        @Override
        public void onStabilityChanged(boolean stable) {
            this.reset = stable;
        }
    }
}
