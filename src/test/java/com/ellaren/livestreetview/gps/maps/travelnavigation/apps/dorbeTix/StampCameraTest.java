/*
 * Exercises the GPS stamp camera (DorbeTixActivity), its style screen and the date, address and
 * name choice screens through their views and PreferenceStore. The camera helper gives each camera
 * a fixed New York address and fix. choose picks a row on a choice screen, and those choices are
 * then read back from a freshly built camera. One test follows Home through the permission prompt
 * to a saved, stamped photo. Each later test sets preferences or uses a screen, then opens a
 * camera to see the result.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.dorbeTix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dorbetix.storage.CameraUtils;
import app.dorbetix.storage.PreferenceStore;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.MainActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.karumi.dexter.DexterActivity;
import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;

/** The GPS stamp camera, its style screen and the choice screens, used through their own views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StampCameraTest {
    /**
     * Robolectric's application for the current test; permissions, started intents and the content
     * resolver are all checked on it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built fresh in setUp. Tests write choices through it and read back what the screens saved.
     */
    private PreferenceStore prefs;

    @Before
    public void setUp() {
        // A US default locale keeps the month names, AM/PM markers and number formats in the
        // asserted strings stable.
        Locale.setDefault(Locale.US);
        // All four permissions are granted up front so the camera and choice screens open
        // directly. The first test denies three of them again to reach the prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
        // Created after the permission grant, over the same application the screens use.
        prefs = new PreferenceStore(app);
    }

    private static void idle() {
        // Two seconds of main looper time let posted work and short delays run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The camera screen with a fix at New York and a geocoder that knows its address. */
    private DorbeTixActivity camera(Intent intent) {
        // Setup may already have filled the stamp. The geocoder is then set and fillStamp called
        // again, so the text always comes from the address below.
        DorbeTixActivity camera = Robolectric.buildActivity(DorbeTixActivity.class, intent).setup().get();
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "5th Avenue, New York");
        address.setSubLocality("Manhattan");
        address.setLocality("New York");
        address.setCountryName("United States");
        // The shadow geocoder answers every location lookup with this single address.
        shadowOf(camera.geocoder).setFromLocation(Collections.singletonList(address));
        // 40.4173 N is 40° 25' 2.28'': 0.4173 * 60 = 25.038', and 0.038 * 60 = 2.28''. -73.9857
        // gives 73° 59' 8.52'' W the same way.
        camera.fillStamp(40.4173, -73.9857);
        idle();
        return camera;
    }

    /** Opens a choice screen and taps the row at this position, as a user does. */
    private Activity choose(Class<? extends Activity> screen, int position) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Only the two list screens below are expected here; any other type fails the cast.
        RecyclerView list = activity instanceof DateTimeActivity ? ((DateTimeActivity) activity).binding.itemList
                : ((AddressLocationActivity) activity).binding.recyclerView;
        // The row must be scrolled into view first, or findViewHolderForAdapterPosition returns
        // null for a row not laid out.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // A choice screen closes itself once a row is picked; the pick is then read back from a
        // new camera.
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void homeTileAsksForThePermissionsThenOpensTheCameraWhoseCaptureSavesTheStampedPhotoAndWhoseSettingsLeadToTheStyleScreenAndBack() {
        // These three are what the Dexter prompt must ask for. The set comparison below ignores
        // their order.
        String[] needed = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO};
        // Denied so the Home tile cannot open the camera directly and has to ask first.
        shadowOf(app).denyPermissions(needed);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains intents Home started during setup, so the next one read comes from the tile.
        while (nextStarted() != null) {
        }
        // While this is on, the tile's start is checked against the manifest. It is turned off
        // again before the prompt is built.
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.dorbeTixButton).performClick();
        idle();
        shadowOf(app).checkActivities(false);
        // The first intent after the tap opens Dexter's screen; the next one is its permission
        // request.
        Activity prompt = Robolectric.buildActivity(DexterActivity.class, nextStarted()).setup().get();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        String[] asked = shadowOf(prompt).getLastRequestedPermission().requestedPermissions;
        assertEquals(new HashSet<>(Arrays.asList(needed)), new HashSet<>(Arrays.asList(asked)));
        shadowOf(app).grantPermissions(needed);
        // All three results are granted in the order asked, and the grant is also made on the
        // application so later checks pass.
        prompt.onRequestPermissionsResult(shadowOf(prompt).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        Intent started = nextStarted();
        assertEquals(DorbeTixActivity.class.getName(), started.getComponent().getClassName());
        // Only after the grant does the camera start, and it is built from that exact intent.
        DorbeTixActivity camera = camera(started);

        // A flat green photo lets the test tell stamp pixels from photo pixels.
        Bitmap photo = Bitmap.createBitmap(800, 1200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(20, 120, 40));
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // MediaStore row 1 is the first one inserted; the JPEG written to that URI is captured
        // here.
        shadowOf(app.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        // savePhoto returns the stamped bitmap it also writes to the gallery.
        Bitmap stamped = camera.savePhoto(photo);
        // The photo is cut to the preview's size, and the stamp card's pixels cover it.
        View card = camera.binding.infoCard;
        assertEquals(camera.binding.overlayPanel.getWidth(), stamped.getWidth());
        // Two pixels from the top in the middle lies outside the stamp card, so the green photo
        // still shows there.
        assertEquals(Color.rgb(20, 120, 40), stamped.getPixel(stamped.getWidth() / 2, 2));
        // A point just inside the card's left edge, halfway down, is covered by the card.
        assertNotEquals(Color.rgb(20, 120, 40), stamped.getPixel(card.getLeft() + 4, card.getTop() + card.getHeight() / 2));
        ContentValues row = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        // The display name is GPS_, eight digits, an underscore, six digits and .jpg.
        assertTrue(row.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches("GPS_\\d{8}_\\d{6}\\.jpg"));
        assertEquals("DCIM/GPS_Camera", row.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        Bitmap saved = BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size());
        // Decoding the saved JPEG and comparing heights shows the stamped bitmap itself was
        // written.
        assertEquals(stamped.getHeight(), saved.getHeight());

        camera.binding.settingsIcon.performClick();
        // The settings icon closes the camera and starts the style screen. The style icon does the
        // same the other way.
        assertTrue(camera.isFinishing());
        DrawStyleActivity style = Robolectric.buildActivity(DrawStyleActivity.class, nextStarted()).setup().get();
        style.binding.icon.performClick();
        assertTrue(style.isFinishing());
        // The returned camera is built from the style screen's intent, and its close icon finishes
        // it.
        DorbeTixActivity back = Robolectric.buildActivity(DorbeTixActivity.class, nextStarted()).setup().get();
        back.binding.closeIcon.performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void theStampShowsTheDateFormatAddressKindCoordinatesAndNameChosenOnTheirScreens() {
        // Coordinates are switched on through the same key the style screen uses.
        prefs.putBoolean("SHOW_LAT_LONG", true);
        // Date row 1 and address row 5 give a month-name date with AM/PM and the locality, as
        // asserted below.
        choose(DateTimeActivity.class, 1);
        choose(AddressLocationActivity.class, 5);
        // The name screen receives a date pattern, and tapping its right icon keeps the typed
        // stamp name.
        StampNameActivity name = Robolectric.buildActivity(StampNameActivity.class,
                new Intent().putExtra("date", "MMM dd, yyyy HH:mm:ss")).setup().get();
        name.binding.searchField.setText("Site visit");
        name.binding.rightIcon.performClick();

        DorbeTixActivity camera = camera(null);
        // The date shows as e.g. Jan 05, 2024 03:04 PM.
        assertTrue(camera.dateView.getText().toString().matches("[A-Z][a-z]{2} \\d{2}, \\d{4} \\d{2}:\\d{2} [AP]M"));
        assertEquals("New York", camera.locationView.getText().toString());
        // The degrees, minutes and seconds worked in the camera helper, with N for positive
        // latitude and W for negative longitude.
        assertEquals("40° 25' 2.28'' N , 73° 59' 8.52'' W", camera.coordinateView.getText().toString());
        assertEquals(View.VISIBLE, camera.coordinateView.getVisibility());
        assertEquals("Site visit", camera.stampNameView.getText().toString());

        choose(DateTimeActivity.class, 0);
        choose(AddressLocationActivity.class, 6);
        camera = camera(null);
        // Date row 0 hides the date.
        assertEquals(View.GONE, camera.dateView.getVisibility());
        // Address row 6 shows the country.
        assertEquals("United States", camera.locationView.getText().toString());
        choose(AddressLocationActivity.class, 0);
        // Address row 0 hides the location line.
        assertEquals(View.GONE, camera(null).locationView.getVisibility());
    }

    @Test
    public void savingTheStyleKeepsEarlierChoicesAndTheCameraShowsThemOnReturn() throws Exception {
        prefs.putInt(CameraUtils.selectedBgColorKey, Color.WHITE);
        // These three values are set before the style screen opens, to show that saving keeps
        // them.
        prefs.putString("LAYOUT_POSITION", CameraUtils.layoutTopRightKey);
        prefs.putBoolean("SHOW_LAT_LONG", true);
        DrawStyleActivity style = Robolectric.buildActivity(DrawStyleActivity.class).setup().get();
        // The layout and font colour buttons sit on pager page 1.
        style.binding.pager.setCurrentItem(1);
        idle();
        style.findViewById(R.id.layoutButton).performClick();
        idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The bottom sheet's centre choice is applied only through its done button.
        sheet.findViewById(R.id.textCenter).performClick();
        sheet.findViewById(R.id.doneButton).performClick();
        style.findViewById(R.id.fontColorButton).performClick();
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((ColorPickerView) picker.findViewById(R.id.colorPickerView)).selectByHsvColor(Color.RED);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Tapping the title saves the style and starts the camera read below.
        style.binding.title.performClick();

        // The untouched background colour, layout and coordinates switch survive the save
        // alongside the new text colour and text position.
        assertEquals(Color.WHITE, prefs.getInt(CameraUtils.selectedBgColorKey));
        assertEquals(Color.RED, prefs.getInt(CameraUtils.selectedTextColorKey));
        assertEquals(CameraUtils.layoutTopRightKey, prefs.getString("LAYOUT_POSITION"));
        assertEquals(CameraUtils.textCenterKey, prefs.getString("TEXT_POSITION"));
        assertTrue(prefs.getBoolean("SHOW_LAT_LONG"));

        DorbeTixActivity camera = camera(nextStarted());
        // The white background is applied as the stamp container's tint.
        assertEquals(Color.WHITE, camera.container.getBackgroundTintList().getDefaultColor());
        assertEquals(Color.RED, camera.dateView.getCurrentTextColor());
        // Masking with CENTER checks centring, whatever other gravity bits are set.
        assertEquals(Gravity.CENTER, camera.dateView.getGravity() & Gravity.CENTER);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) camera.binding.infoCard.getLayoutParams();
        // Top-right layout gives horizontal bias 1 and vertical bias 0.
        assertEquals(1f, params.horizontalBias, 0f);
        assertEquals(0f, params.verticalBias, 0f);
        assertEquals(View.VISIBLE, camera.coordinateView.getVisibility());
    }

    @Test
    public void coordinatesSwitchedOnStayOnAfterAVisitToTheDateScreenAndTheSavedCameraShowsThem() {
        ActivityController<DrawStyleActivity> controller = Robolectric.buildActivity(DrawStyleActivity.class).setup();
        DrawStyleActivity style = controller.get();
        CompoundButton coordinates = style.findViewById(R.id.latLongSwitch);
        // Switching coordinates on, then leaving for the date screen, must not lose the switch.
        coordinates.performClick();
        style.findViewById(R.id.dateTimeButton).performClick();
        // Stopping and later restarting the style screen mirrors leaving it for the date screen
        // and coming back.
        controller.pause().stop();
        Robolectric.buildActivity(DateTimeActivity.class, nextStarted()).setup().get().finish();
        // The date screen finishes without a pick, and the style screen goes through restart,
        // start and resume.
        controller.restart().start().resume();
        idle();
        // The switch is still on after the return.
        assertTrue(coordinates.isChecked());

        style.binding.title.performClick();
        // The saved style carries the switch to the camera, which shows the coordinates.
        assertEquals(View.VISIBLE, camera(nextStarted()).coordinateView.getVisibility());
    }
}
