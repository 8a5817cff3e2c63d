/*
 * Drives the compass, speedometer and level screens under Robolectric, starting each from the
 * intent Home sends when its tile is clicked. Setup grants fine location, builds Home, gives it
 * one stationary fix and drains the started-activity queue, so each test reads only the screens it
 * starts itself. Sensor readings go through the shadow sensor manager and fixes through the shadow
 * location manager, and the main looper is then advanced so handlers and redraws run. Results are
 * read from text views, from the compass dial's animation matrix, and from gauge and level pixels
 * drawn into bitmaps.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.level.Level;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.level.SettingsActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.level.view.LevelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

/** Compass, speedometer and level, opened from Home's tiles with the GPS fix Home has. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SensorToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    /**
     * Sensors added to this shadow are the ones the tools can register for, and events sent
     * through it reach every registered listener.
     */
    private final ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
    /**
     * Home, fully built in setUp; tap() clicks its tiles to get the intents the tools are started
     * with.
     */
    private MainActivity home;

    @Before
    public void setUp() {
        // Granted before any screen is built, so the screens' location requests pass the
        // permission check.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The speedometer's task registers for GPS updates once its background step is done.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives Home a fix at speed 0; its coordinates are the ones the compass later shows and
        // passes to its map.
        shadowOf(gps).simulateLocation(fix(0));
        // One second on the main looper delivers the fix and runs Home's callbacks.
        idle(1);
        // Drains every intent started so far, so each test's next getNextStartedActivity returns
        // only what that test triggers.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    @Test
    public void compassShowsTheHeadingOfEachReadingAndItsMapOpensAtTheFix() {
        // The orientation sensor has to be added before the compass is built, or the compass has
        // no sensor to register for.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors.addSensor(orientation);
        // Built from the intent Home sends for its compass tile, so it carries Home's fix.
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class, tap(R.id.compassButton)).setup().get();
        // Coordinates are shown to two decimals after a two-space gap: 48.8584 becomes 48.86 and
        // 2.2945 becomes 2.29.
        assertEquals(app.getString(R.string.latitude_label) + "  48.86", compass.latText.getText().toString());
        assertEquals(app.getString(R.string.longitude_label) + "  2.29", compass.lngText.getText().toString());

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{123.6f, 0, 0}).build());
        // The heading is rounded to a whole degree and then printed with one decimal: 123.6 shows
        // as 124.0, which lies in the south-east sector.
        assertEquals("124.0° SE", compass.directionText.getText().toString());
        // The dial turns opposite to the heading, so a heading of 124 degrees leaves it at -124
        // degrees.
        assertEquals(-124, dialAngle(compass), 0.01);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{300.2f, 0, 0}).build());
        // 300.2 rounds down to 300.0 and falls in the north-west sector.
        assertEquals("300.0° NW", compass.directionText.getText().toString());

        compass.mapButton.performClick();
        // With GPS on, the map button starts the map screen at once, with the fix's exact
        // coordinates as the mLat and mLng extras.
        Intent map = shadowOf(app).getNextStartedActivity();
        assertEquals(MapCompassActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(48.8584, map.getDoubleExtra("mLat", 0), 1e-9);
        assertEquals(2.2945, map.getDoubleExtra("mLng", 0), 1e-9);
    }

    @Test
    public void withGpsOffTheCompassMapButtonOffersTheLocationSettings() {
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class, tap(R.id.compassButton)).setup().get();
        // GPS is switched off only after the screen is built, so it is the button's own check that
        // finds it off.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        compass.mapButton.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Advancing the looper lets the positive button's work finish before the started intent is
        // read.
        idle(1);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void speedometerShowsGpsSpeedOnBothGaugesInThePreferredUnit() {
        Intent intent = tap(R.id.speedometerButton);
        SpeedometerActivity kmh = Robolectric.buildActivity(SpeedometerActivity.class, intent).setup().get();
        // The km/h gauge drawn before any moving fix, the baseline the moved gauges are compared
        // against.
        Bitmap still = drawn(kmh.speedometerMain);
        // Unit value 2 selects mph; commit() writes it before the second screen is created and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("unit", "2").commit();
        // The same Home intent again, so only the saved unit differs from the first screen.
        SpeedometerActivity mph = Robolectric.buildActivity(SpeedometerActivity.class, intent).setup().get();

        // 20 m/s twice, each averaged with the last shown: 36 then 54 km/h, 22.4 then 33.6 mph.
        shadowOf(gps).simulateLocation(fix(20));
        idle(1);
        assertEquals("36.0", speed(kmh));
        // The value is shown rounded to a whole number: 22.4 mph reads 22.0.
        assertEquals("22.0", speed(mph));
        shadowOf(gps).simulateLocation(fix(20));
        idle(1);
        assertEquals("54.0", speed(kmh));
        // 33.6 mph rounds up to 34.0.
        assertEquals("34.0", speed(mph));

        // Both gauges are filled up to 54 of their 100 and no further.
        for (View gauge : new View[]{kmh.speedometerMain, kmh.speedometerSecond}) {
            Bitmap moved = drawn(gauge);
            // The point for 50 is at the arc's top (135 + 135 = 270 degrees) and below 54, so its
            // colour changed; the point for 58 lies past 54 and still matches the baseline.
            assertNotEquals(dialPixel(still, 50), dialPixel(moved, 50));
            assertEquals(dialPixel(still, 58), dialPixel(moved, 58));
        }
    }

    @Test
    public void speedometerStopwatchStartsPausesResumesAndResets() {
        // visible() makes the window and its views shown, which the visibility checks below rely
        // on.
        SpeedometerActivity speedometer = Robolectric.buildActivity(SpeedometerActivity.class).setup().visible().get();
        Chronometer time = speedometer.findViewById(R.id.timer);
        // The stopwatch reuses these card ids: wifi_card starts, ad_card pauses, download_card
        // resumes and upload_card resets, as the clicks below show.
        View start = speedometer.findViewById(R.id.wifi_card);
        View pause = speedometer.findViewById(R.id.ad_card);

        start.performClick();
        // Starting shows the pause control.
        assertEquals(View.VISIBLE, pause.getVisibility());
        idle(5);
        pause.performClick();
        // Three seconds pass while paused and must not be counted.
        idle(3);
        speedometer.findViewById(R.id.download_card).performClick();
        assertEquals(View.VISIBLE, pause.getVisibility());
        // After five running seconds and three paused ones the display reads five, so resuming
        // moves the base forward by the paused time.
        assertEquals("Time: 00:05", time.getText().toString());
        idle(2);
        // Two more running seconds: 5 + 2 = 7 measured from the base, the 3 paused seconds left
        // out.
        assertEquals(7, (SystemClock.elapsedRealtime() - time.getBase()) / 1000);
        speedometer.findViewById(R.id.upload_card).performClick();
        // Reset brings the display back to zero and the start control back into view.
        idle(2);
        assertEquals("Time: 00:00", time.getText().toString());
        assertEquals(View.VISIBLE, start.getVisibility());
    }

    @Test
    public void levelBubbleFollowsTheTiltAndTheMenuCalibratesAndResets() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The level listens to the accelerometer, which has to exist before the activity
        // registers.
        sensors.addSensor(accelerometer);
        Level level = Robolectric.buildActivity(Level.class, tap(R.id.levelButton)).setup().get();
        // Hooks the level's surface view to a bitmap so its frames can be inspected pixel by
        // pixel.
        Bitmap surface = surface(level);

        // Lying flat, right side 5 degrees down: the bubble rises to the left.
        tilt(accelerometer, 5);
        float tilted = bubbleOffset(surface);
        // More than 10 pixels left of centre; the exact value is kept to compare after the
        // calibration is cleared.
        assertTrue(tilted < -10);

        // The reset item opens a dialog whose neutral button calibrates to the current reading and
        // whose positive button clears the calibration, as the toast and offsets below show.
        shadowOf(level).clickMenuItem(R.id.menu_reset);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(1);
        assertEquals(app.getString(R.string.calibration_changed), ShadowToast.getTextOfLatestToast());
        tilt(accelerometer, 5);
        // Calibrated at this 5-degree tilt, the same reading now centres the bubble to within 1
        // pixel.
        assertEquals(0, bubbleOffset(surface), 1);

        shadowOf(level).clickMenuItem(R.id.menu_reset);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        tilt(accelerometer, 5);
        // Once the calibration is cleared, the same tilt gives the first offset again, to within 1
        // pixel.
        assertEquals(tilted, bubbleOffset(surface), 1);
    }

    @Test
    public void levelBeepsWhenLevelOnlyWithTheSoundSetInItsSettings() throws Exception {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        ActivityController<Level> controller = Robolectric.buildActivity(Level.class).setup();
        // soundPool is private, so reflection fetches it to get its shadow, which records each
        // resource played.
        Field field = Level.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        ShadowSoundPool sound = shadowOf((SoundPool) field.get(controller.get()));
        // A 0.1-degree tilt counts as level, yet with the sound setting at its default no beep is
        // played.
        tilt(accelerometer, 0.1f);
        assertFalse(sound.wasResourcePlayed(R.raw.level_sound));

        // The settings item starts the settings screen, built here from the intent it sent.
        shadowOf(controller.get()).clickMenuItem(R.id.menu_settings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The preference fragment is the first fragment the settings screen holds.
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().getFragments().get(0);
        ((TwoStatePreference) fragment.findPreference("level_sound_enabled")).setChecked(true);
        // Pausing and resuming the level is how the changed setting reaches it here.
        controller.pause().resume();
        // Two seconds pass before the next reading.
        idle(2);
        tilt(accelerometer, 0.1f);
        // With the setting on, the near-level reading plays the level sound.
        assertTrue(sound.wasResourcePlayed(R.raw.level_sound));

        // Clears the record so the next check sees only new plays.
        sound.clearPlayed();
        idle(2);
        tilt(accelerometer, 5);
        // At 5 degrees the device is not level, so there is no beep even with the sound on.
        assertFalse(sound.wasResourcePlayed(R.raw.level_sound));
    }

    /**
     * Clicks a Home tile and returns, taking it off the queue, the intent Home started, for
     * building the tool.
     */
    private Intent tap(int tile) {
        home.findViewById(tile).performClick();
        idle(1);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * A GPS fix at one fixed position with the given speed in metres per second; tests vary only
     * the speed.
     */
    private static Location fix(float speed) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(48.8584);
        location.setLongitude(2.2945);
        location.setSpeed(speed);
        location.setTime(1);
        return location;
    }

    /**
     * Advances the main looper's clock by this many seconds, running each task that falls due on
     * the way.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The speed readout is the wifi_text view.
     */
    private static String speed(SpeedometerActivity speedometer) {
        return ((TextView) speedometer.findViewById(R.id.wifi_text)).getText().toString();
    }

    /** The angle the compass dial is turned to, in degrees. */
    private static double dialAngle(Activity compass) {
        // The rotation the compass leaves on its dial image; it must be initialised with a size
        // before a transformation can be read.
        Animation rotation = compass.findViewById(R.id.compass_image).getAnimation();
        rotation.initialize(100, 100, 100, 100);
        Transformation transformation = new Transformation();
        // Evaluated at the animation's end, so the matrix holds the final angle.
        rotation.getTransformation(rotation.getStartTime() + rotation.getDuration(), transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        // A rotation matrix keeps the sine in MSKEW_Y and the cosine in MSCALE_X, so atan2 gives
        // the angle in (-180, 180]; a turn of -124 reads -124 and a turn of 236 would too.
        return Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    private static Bitmap drawn(View view) {
        // Draws the view at its laid-out size into an ARGB bitmap; a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The pixel of a gauge's dial (a 270-degree arc from the lower left) at this speed of 100. */
    private static int dialPixel(Bitmap gauge, float speed) {
        // With y growing downward, speed 0 sits at 135 degrees (lower left), 100 at 405 degrees
        // (lower right), and 50 at 270 degrees, straight up.
        double angle = Math.toRadians(135 + 270 * speed / 100);
        // Samples at 90% of half the width from the centre.
        float radius = gauge.getWidth() / 2f * 0.9f;
        return gauge.getPixel((int) (gauge.getWidth() / 2f + Math.cos(angle) * radius),
                (int) (gauge.getHeight() / 2f + Math.sin(angle) * radius));
    }

    /** An accelerometer reading of the device lying flat with its right side down by this angle. */
    private void tilt(Sensor accelerometer, float degrees) {
        // With 9 on z, x = -9·tan(angle) gives the stated tilt: 5 degrees gives x ≈ -0.79, and 0
        // gives a flat reading.
        float x = (float) (-9 * Math.tan(Math.toRadians(degrees)));
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{x, 0, 9}).build());
        // A second on the looper lets the reading be handled before the caller inspects the
        // surface.
        idle(1);
    }

    /** Gives the level's view a surface, as a device's window does, drawn into a bitmap. */
    private static Bitmap surface(Activity level) {
        LevelView view = level.findViewById(R.id.h_surface);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A SurfaceHolder that hands out the bitmap's canvas from lockCanvas and returns null from
        // every other method.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) -> method.getName().equals("lockCanvas") ? canvas : null);
        // Creation and then a size change matching the bitmap, in that order, as a window would
        // report them.
        view.surfaceCreated(holder);
        view.surfaceChanged(holder, PixelFormat.RGBA_8888, bitmap.getWidth(), bitmap.getHeight());
        return bitmap;
    }

    /** How far across the middle of the level the bubble's centre is from the middle, in pixels. */
    private float bubbleOffset(Bitmap surface) {
        // The bubble is found by its exact colour along the middle row, and its centre is the mean
        // x of the matching pixels.
        int bubble = app.getColor(R.color.level_bubble);
        int y = surface.getHeight() / 2;
        float sum = 0;
        int count = 0;
        for (int x = 0; x < surface.getWidth(); x++) {
            if (surface.getPixel(x, y) == bubble) {
                sum += x;
                count++;
            }
        }
        // Mean x minus half the width, so negative means left of centre; with no matching pixel
        // this is 0/0 and gives NaN.
        return sum / count - surface.getWidth() / 2f;
    }
}
