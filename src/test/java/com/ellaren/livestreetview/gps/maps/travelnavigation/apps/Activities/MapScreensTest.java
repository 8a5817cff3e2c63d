/*
 * Opens Home's map and location screens with a simulated GPS fix and checks what each starts,
 * shows or hands on, as far as the screens run without Google Play services. The Addresses shadow
 * replaces Geocoder, so lookups return a list each test sets. The helpers build Home, tap a tile
 * and build the started screen from its intent, read views from a screen's view binding by
 * reflection, and poll the main looper for work that comes back from another thread. Time moves
 * forward by idling the main looper's clock.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * The map and location screens as a user opens them from Home's tiles, with Home's GPS fix, as
 * far as they run without Google Play services (no map comes under Robolectric).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapScreensTest.Addresses.class)
public class MapScreensTest {

    /** The place the fix is at. */
    static final double LAT = 48.8584, LNG = 2.2945;

    /** What the geocoder finds for any lookup, by position or by name; the last name asked. */
    @Implements(Geocoder.class)
    public static class Addresses {
        /**
         * This list is static and shared across tests, so a test that needs a given result sets it
         * first; it starts empty.
         */
        static List<Address> found = Collections.emptyList();
        /**
         * Only name lookups set this; position lookups leave it as it was.
         */
        static String asked;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return found;
        }

        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            asked = locationName;
            return found;
        }
    }

    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * A GPS-provider fix with a fixed time of 1 ms, not the current clock.
     */
    public static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(1);
        return location;
    }

    static void idle(int seconds) {
        // Advances the main looper's clock by the given seconds, running the tasks due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Idles the main thread until work handed to another thread has come back, or 10 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms, 10 s in all; on time-out it returns quietly and the
        // caller's assertion fails instead.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Home with location allowed and, when given, a GPS fix come in. */
    public static MainActivity home(Location fix) {
        Application app = RuntimeEnvironment.getApplication();
        // Only the location permissions are granted, unlike the home helper in MainActivityTest.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With null, Home gets no fix; withoutAFixTheWaitingDialogsEnd relies on this.
        if (fix != null) {
            shadowOf(locationManager()).simulateLocation(fix);
        }
        // One second of idling lets Home handle the fix before the start queue is drained.
        idle(1);
        // Home opens the premium screen on its first start.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        return home;
    }

    /** Taps a Home tile and opens the screen it starts, with the intent it starts it with. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(MainActivity home, int tile) throws Exception {
        home.findViewById(tile).performClick();
        // The started intent's component names the screen; a tile that starts nothing leaves this
        // null, and the next line fails.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The screen is built with the same intent, so its extras are Home's; T comes from the
        // caller's variable and the cast is unchecked.
        T screen = (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        idle(1);
        return screen;
    }

    /** A view of the screen's binding, by the binding's field name. */
    @SuppressWarnings("unchecked")
    static <V extends View> V view(Activity screen, String name) throws Exception {
        // getDeclaredField looks only on the screen's own class, so a binding declared in a
        // superclass is not found.
        java.lang.reflect.Field field = screen.getClass().getDeclaredField("binding");
        field.setAccessible(true);
        Object binding = field.get(screen);
        // A generated view binding exposes each view with an id as a public field, so the name is
        // that id in camel case.
        return (V) binding.getClass().getField(name).get(binding);
    }

    static Intent started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    static Address address(String line) {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, line);
        return address;
    }

    @Test
    public void trafficFinderOpensAtHomesFixWithItsMapTypeSheet() throws Exception {
        TrafficFinderActivity traffic = open(home(fix(LAT, LNG)), R.id.trafficButton);
        // Home's fix reaches the screen's latitude and longitude fields exactly.
        assertEquals(LAT, traffic.latitude, 0);
        assertEquals(LNG, traffic.longitude, 0);

        view(traffic, "mapTypeButton").performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The map type button opens a BottomSheetDialog with the satellite option visible.
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        assertTrue(sheet.findViewById(R.id.satellite_option).isShown());
        traffic.findViewById(R.id.center_button).performClick();
        // With no map loaded, centring shows "Map is loading".
        assertEquals("Map is loading", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myLocationSharesAMapsSearchUrlOfHomesFix() throws Exception {
        MyLocationDetailActivity detail = open(home(fix(LAT, LNG)), R.id.myLocationButton);
        view(detail, "shareButton").performClick();
        Intent send = started(detail);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text holds a maps search URL with the fix as lat,lng on a line of its own.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("\nhttps://www.google.com/maps/search/?api=1&query=48.8584,2.2945\n"));
    }

    @Test
    public void mapCompassTurnsWithTheOrientationSensor() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        MapCompassActivity compass = Robolectric.buildActivity(MapCompassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MapCompassActivity.class).putExtra("mLat", LAT).putExtra("mLng", LNG)).setup().get();
        TextView degrees = compass.findViewById(R.id.tv_degree);

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation).setTimestamp(1).setValues(new float[]{45.6f, 0, 0}).build());
        // Worked: 45.6 is rounded to 46, shown with one decimal and the direction NE; 200 reads
        // SW.
        assertEquals("46.0° NE", degrees.getText().toString());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation).setTimestamp(2).setValues(new float[]{200f, 0, 0}).build());
        assertEquals("200.0° SW", degrees.getText().toString());
    }

    @Test
    public void earthMapGeocodesTheSpokenPlaceAndSaysWhenNothingMatches() throws Exception {
        // Set first because the shadow's list is shared between tests.
        Addresses.found = Collections.emptyList();
        EarthMapActivity earth = open(home(fix(LAT, LNG)), R.id.earthMapButton);
        view(earth, "menuIcon").performClick();
        // The menu icon starts speech recognition for a result.
        Intent speech = shadowOf(earth).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());

        shadowOf(earth).receiveResult(speech, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Atlantis", "at lantis"))));
        // Of the two spoken results, only the first fills the search box.
        assertEquals("Atlantis", ((TextView) view(earth, "searchInput")).getText().toString());
        // The lookup answers from another thread, so the looper is polled until its toast appears.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Atlantis", Addresses.asked);
        // An empty lookup result shows "Location not found".
        assertEquals("Location not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void findRouteOpensDirectionsWithBothPlacesEncodedAndKeepsThemAfterARestart() throws Exception {
        FindRouteActivity route = open(home(fix(LAT, LNG)), R.id.routeFinderButton);
        ((TextView) view(route, "suggestionInput")).setText("Gare du Nord");
        ((TextView) view(route, "queryInput")).setText("Café de Flore & Co #2");
        view(route, "actionButton").performClick();

        Uri directions = started(route).getData();
        // Worked: spaces become %20, é becomes its UTF-8 bytes %C3%A9, & becomes %26 and # becomes
        // %23, so the destination cannot split the query.
        assertEquals("http://maps.google.com/maps?saddr=Gare%20du%20Nord&daddr=Caf%C3%A9%20de%20Flore%20%26%20Co%20%232", directions.toString());
        // getQueryParameter decodes daddr back to the typed text.
        assertEquals("Café de Flore & Co #2", directions.getQueryParameter("daddr"));

        // A new instance's origin field suggests the two places typed before, destination first,
        // so they are stored beyond the activity's life.
        FindRouteActivity again = Robolectric.buildActivity(FindRouteActivity.class).setup().get();
        AutoCompleteTextView origin = view(again, "suggestionInput");
        assertEquals(2, origin.getAdapter().getCount());
        assertEquals("Café de Flore & Co #2", origin.getAdapter().getItem(0));
        assertEquals("Gare du Nord", origin.getAdapter().getItem(1));
    }

    @Test
    public void voiceMapSearchTakesTheSpokenDestinationAndOpensDirections() throws Exception {
        // Registers an activity for ACTION_RECOGNIZE_SPEECH, since Robolectric's package manager
        // resolves none by default.
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "speech";
        recognizer.activityInfo.name = "speech.Recognizer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
        VoiceMapSearchActivity voice = open(home(fix(LAT, LNG)), R.id.voiceSearchButton);

        view(voice, "voiceInputButton").performClick();
        Intent speech = shadowOf(voice).getNextStartedActivityForResult().intent;
        shadowOf(voice).receiveResult(speech, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Louvre Museum"))));
        // The spoken result fills the destination, and the origin is then typed by hand.
        assertEquals("Louvre Museum", ((TextView) view(voice, "destinationInput")).getText().toString());

        ((TextView) view(voice, "originInput")).setText("Tour Eiffel");
        view(voice, "searchButton").performClick();
        Uri directions = started(voice).getData();
        assertEquals("Tour Eiffel", directions.getQueryParameter("saddr"));
        // The directions URI carries the origin as saddr and the destination as daddr.
        assertEquals("Louvre Museum", directions.getQueryParameter("daddr"));
    }

    @Test
    public void nearbyCategoryOpensAGeoQueryAtHomesFix() throws Exception {
        ActivityNearbyPlaces nearby = open(home(fix(LAT, LNG)), R.id.nearbyPlacesButton);
        androidx.recyclerview.widget.RecyclerView categories = view(nearby, "placesRecycler");
        // Category 0 is tapped through its view holder.
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent geo = started(nearby);
        assertEquals(Intent.ACTION_VIEW, geo.getAction());
        // A geo URI at Home's fix, with the category name as the query.
        assertEquals("geo:48.8584,2.2945?q=Restaurants", geo.getDataString());
    }

    @Test
    public void shareLocationShowsCopiesSharesAndOpensTheGeocodedAddress() throws Exception {
        // One address, so the body starts with its line.
        Addresses.found = Collections.singletonList(address("Champ de Mars, 75007 Paris"));
        ShareLocationActivity share = open(home(fix(LAT, LNG)), R.id.shareLocationButton);
        TextView body = view(share, "bodyText");
        String text = "Champ de Mars, 75007 Paris\nLatitude: 48.8584\nLongitude: 2.2945";
        // The address is looked up off the main thread, so the text is awaited before it is
        // checked.
        await(() -> body.getText().toString().equals(text));
        assertEquals(text, body.getText().toString());

        // panelOne copies the body to the clipboard.
        view(share, "panelOne").performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        view(share, "panelThree").performClick();
        // panelThree starts a chooser whose wrapped intent carries the body as EXTRA_TEXT.
        Intent sent = started(share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text, sent.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
        view(share, "panelFive").performClick();
        Intent detail = started(share);
        // panelFive opens MyLocationDetailActivity with the same latitude as mLat.
        assertEquals(MyLocationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(LAT, detail.getDoubleExtra("mLat", 0), 0);

        // No address for the point: its coordinates alone.
        Addresses.found = Collections.emptyList();
        // Built with the first screen's own intent, so the coordinates stay the same and only the
        // lookup result differs.
        ShareLocationActivity unnamed = Robolectric.buildActivity(ShareLocationActivity.class, share.getIntent()).setup().get();
        TextView unnamedBody = view(unnamed, "bodyText");
        await(() -> unnamedBody.getText().toString().startsWith("My Address"));
        // With no address, the body starts with "My Address" and keeps the coordinates.
        assertEquals("My Address\nLatitude: 48.8584\nLongitude: 2.2945", unnamedBody.getText().toString());
    }

    @Test
    public void withoutAFixTheWaitingDialogsEnd() throws Exception {
        // Home's share waits for a fix; none comes, so after 20 s the wait ends and nothing opens.
        MainActivity home = home(null);
        home.findViewById(R.id.shareLocationButton).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // 21 s of looper time, past the 20 s wait.
        idle(21);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Home starts nothing once the wait has ended.
        assertNull(shadowOf(home).getNextStartedActivity());

        // Nearby places without a fix waits for one, and searches there when it comes.
        ActivityNearbyPlaces nearby = Robolectric.buildActivity(ActivityNearbyPlaces.class).setup().get();
        ((TextView) view(nearby, "searchInput")).setText("coffee shop");
        // The search shows a waiting dialog while there is no fix.
        view(nearby, "searchButton").performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A fix at 51.5, -0.12 arrives while the dialog is showing.
        shadowOf(locationManager()).simulateLocation(fix(51.5, -0.12));
        idle(1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The space in the query is encoded as %20.
        assertEquals("geo:51.5,-0.12?q=coffee%20shop", started(nearby).getDataString());

        // With both providers off no fix can come: the wait ends at once.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityNearbyPlaces offline = Robolectric.buildActivity(ActivityNearbyPlaces.class).setup().get();
        ((TextView) view(offline, "searchInput")).setText("coffee shop");
        view(offline, "searchButton").performClick();
        idle(1);
        // The dialog is gone after one second and nothing is started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(started(offline));
    }
}
