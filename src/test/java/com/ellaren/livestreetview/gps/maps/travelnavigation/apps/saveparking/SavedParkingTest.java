/*
 * Drives the saved-parking screens under Robolectric the way a user would: Home's button opens the
 * list, the list's Add action opens AddParkingActivity, a map tap plus the title dialog saves a
 * spot, and each save starts the list again. Play services are replaced through reflection and
 * dynamic proxies. The fused location client answers getLastLocation with a chosen Location, and
 * the Maps SDK delegates answer with default values while recording every added marker and
 * polyline in drawn. Database work runs off the main thread, so titles and the upgrade test poll
 * the main looper with short real sleeps, up to a bound. reopen drops the AppDatabase singleton to
 * act as an app restart, and runs after every test.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.saveparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Location;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.MainActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.Tasks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Saved parking as a user reaches it from Home: add spots on the map, list, delete, open one. */
@RunWith(RobolectricTestRunner.class)
public class SavedParkingTest {
    /**
     * The Robolectric application; its shadow grants permissions and hands back each activity
     * intent the screens start.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** What the screens drew on the map: the options of each added marker and line. */
    private final List<Object> drawn = new ArrayList<>();

    @Before
    public void grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // CameraUpdateFactory gets, through zza, a delegate proxy made by stub, so any camera call
        // on it answers with defaults instead of reaching Play services.
        CameraUpdateFactory.zza(stub(ICameraUpdateFactoryDelegate.class));
    }

    @Test
    public void spotsAddedFromHomeAreListedAfterARestartAndDeleted() throws Exception {
        // Clicking Home's button must start SavedParking; open then builds that screen from the
        // started intent.
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.savedParkingButton).performClick();
        SavedParking list = open(SavedParking.class);
        // With size 0, titles waits until the list has no rows and the empty body view is shown.
        assertEquals(Collections.emptyList(), titles(list, 0));
        assertTrue(list.findViewById(R.id.bodyView).isShown());

        // Each addSpot returns a new SavedParking built from the intent the save started, so list
        // always refers to the current screen.
        list = addSpot(list, new LatLng(51.5, -0.12), "Work", "Baker Street");
        list = addSpot(list, new LatLng(48.85, 2.35), "Holiday", "Rue de Rivoli");
        assertEquals(Arrays.asList("Work: Baker Street", "Holiday: Rue de Rivoli"), titles(list, 2));
        assertFalse(list.findViewById(R.id.bodyView).isShown());

        // Closing and clearing the singleton acts as a restart: the next screen must open the
        // database again, so both rows have to come from storage.
        reopen();
        list = Robolectric.buildActivity(SavedParking.class).setup().get();
        titles(list, 2);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Deleting the first row, Work, must leave only Holiday; titles waits because the delete
        // runs off the main thread.
        rows.getChildAt(0).findViewById(R.id.parking_delete).performClick();
        assertEquals(Collections.singletonList("Holiday: Rue de Rivoli"), titles(list, 1));

        // After the delete, child 0 is Holiday, so tapping it must start AddParkingActivity with
        // lat 48.85 and lng 2.35.
        rows.getChildAt(0).performClick();
        Intent spot = shadowOf(app).getNextStartedActivity();
        assertEquals(AddParkingActivity.class.getName(), spot.getComponent().getClassName());
        assertEquals(48.85, spot.getDoubleExtra("lat", 0), 0);
        assertEquals(2.35, spot.getDoubleExtra("lng", 0), 0);
    }

    @Test
    public void saveBeforeAPointIsTappedStoresNothing() throws Exception {
        AddParkingActivity add = Robolectric.buildActivity(AddParkingActivity.class).setup().get();
        ready(add, null);
        // With no last location and no map tap yet, the save button is hidden.
        assertFalse(add.findViewById(R.id.btn_save_parking).isShown());

        // A click is forced anyway: saving a title with no point must close the dialog, leave the
        // screen open and start nothing.
        add.findViewById(R.id.btn_save_parking).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_title)).setText("Nowhere");
        dialog.findViewById(R.id.btn_save).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(add.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anOpenedSpotIsJoinedToTheUserOrTheScreenSaysTheLocationIsUnknown() throws Exception {
        // The same lat and lng extras a tapped row puts on its intent.
        Intent intent = new Intent(app, AddParkingActivity.class).putExtra("lat", 48.85).putExtra("lng", 2.35);
        Location user = new Location("fused");
        user.setLatitude(48.86);
        user.setLongitude(2.34);
        // With the user at 48.86, 2.34, the screen must draw a marker at the spot and then a
        // polyline from the user to the spot.
        ready(Robolectric.buildActivity(AddParkingActivity.class, intent).setup().get(), user);
        assertEquals(new LatLng(48.85, 2.35), ((MarkerOptions) drawn.get(0)).getPosition());
        assertEquals(Arrays.asList(new LatLng(48.86, 2.34), new LatLng(48.85, 2.35)), ((PolylineOptions) drawn.get(1)).getPoints());

        drawn.clear();
        // A second screen with no last location must draw only the marker and show the
        // unknown-location toast.
        ready(Robolectric.buildActivity(AddParkingActivity.class, intent).setup().get(), null);
        assertEquals(1, drawn.size());
        assertEquals(new LatLng(48.85, 2.35), ((MarkerOptions) drawn.get(0)).getPosition());
        assertEquals(app.getString(R.string.parking_location_unknown), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spotsSavedBeforeTitlesExistedSurviveTheUpgradeWithAnEmptyTitle() throws Exception {
        // Builds a version 1 database by hand whose table has no title column; ParkingViewModel
        // must open it at the current version, keep the row and give it an empty title.
        SQLiteDatabase old = app.openOrCreateDatabase("parking_db", 0, null);
        old.execSQL("CREATE TABLE ParkingLocation (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, address TEXT NOT NULL)");
        old.execSQL("INSERT INTO ParkingLocation (latitude, longitude, address) VALUES (?, ?, ?)", new Object[]{1.5, 2.5, "Old Road"});
        old.setVersion(1);
        old.close();

        LiveData<List<ParkingLocation>> live = new ParkingViewModel(app).getAllLocations();
        // An empty observer keeps the LiveData active; without one it never loads a value.
        live.observeForever(locations -> { });
        // At most 500 rounds of idle, each with a 10 ms real sleep, so about five seconds before
        // the assert runs on whatever is there.
        for (int i = 0; i < 500 && live.getValue() == null; i++) {
            idle();
        }
        assertEquals("Old Road", live.getValue().get(0).getAddress());
        assertEquals("", live.getValue().get(0).getTitle());
    }

    @After
    public void closeDatabase() throws Exception {
        // Clears the singleton so a later test's screens never get this test's AppDatabase
        // instance.
        reopen();
    }

    /** Taps Add, a point on the map, enters the title and saves; returns the list it goes back to. */
    private SavedParking addSpot(SavedParking list, LatLng point, String title, String street) throws Exception {
        list.findViewById(R.id.actionButton).performClick();
        AddParkingActivity add = open(AddParkingActivity.class);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, street);
        shadowOf(add.getGeocoder()).setFromLocation(Collections.singletonList(address));
        ready(add, null);
        // The map proxy never delivers taps, so the tap is made by calling onMapClick directly.
        add.onMapClick(point);
        add.findViewById(R.id.btn_save_parking).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_title)).setText(title);
        dialog.findViewById(R.id.btn_save).performClick();
        // A successful save must start SavedParking again.
        return open(SavedParking.class);
    }

    /** Gives the screen the user's last location and the map, as Play services would. */
    private void ready(AddParkingActivity screen, Location last) throws Exception {
        // The field is replaced before onMapReady, so the screen's location request reaches the
        // proxy: getLastLocation gives a completed Task holding last, which may be null, and every
        // other method returns null.
        Field client = AddParkingActivity.class.getDeclaredField("fusedLocationProviderClient");
        client.setAccessible(true);
        client.set(screen, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{FusedLocationProviderClient.class},
                (proxy, method, args) -> method.getName().equals("getLastLocation") ? Tasks.forResult(last) : null));
        screen.onMapReady(new GoogleMap(stub(IGoogleMapDelegate.class)));
        // Runs work posted to the main looper, where Task listeners added without an executor are
        // called.
        idle();
    }

    /** A Maps SDK interface that answers with defaults and records what is added to the map. */
    private <T> T stub(Class<T> type) {
        // Every method whose name starts with add records its first argument, such as
        // MarkerOptions or PolylineOptions.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().startsWith("add")) {
                drawn.add(args[0]);
            }
            Class<?> result = method.getReturnType();
            // Interface return types get another recording proxy. Primitive types get their zero
            // value, read from a new one-element array: an int method returns 0 and a boolean
            // returns false. Void and class types get null.
            return result.isInterface() ? stub(result) : result.isPrimitive() && result != void.class
                    ? Array.get(Array.newInstance(result, 1), 0) : null;
        }));
    }

    private <T extends Activity> T open(Class<T> type) {
        Intent next = shadowOf(app).getNextStartedActivity();
        // The next started intent must target the expected class; building from that intent hands
        // its extras to the new screen.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The listed spots as "title: address", once the list holds the given number (writes run on IO). */
    private static List<String> titles(SavedParking list, int size) throws Exception {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Waits, at most 500 rounds, until the row count equals size and the body view is shown
        // exactly when size is 0; titles(list, 2) waits for two rows with the body view hidden. A
        // timeout still returns what is there, so the caller's assert shows the mismatch.
        for (int i = 0; i < 500 && (rows.getChildCount() != size || list.findViewById(R.id.bodyView).isShown() != (size == 0)); i++) {
            idle();
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.parking_title)).getText() + ": "
                    + ((TextView) rows.getChildAt(i).findViewById(R.id.parking_address)).getText());
        }
        return titles;
    }

    private static void idle() throws InterruptedException {
        // Advances the main looper by 20 ms of clock, then sleeps 10 ms of real time so background
        // threads can finish and post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Thread.sleep(10);
    }

    /** Closes the shared database and forgets it, as a fresh start of the app would. */
    private static void reopen() throws Exception {
        // Reads the private static INSTANCE by reflection, closes it if set and clears it, so the
        // next use of AppDatabase builds a new one.
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        AppDatabase database = (AppDatabase) instance.get(null);
        if (database != null) {
            database.close();
        }
        instance.set(null, null);
    }
}
