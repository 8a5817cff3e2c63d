package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.saveparking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Saved parking spots, written and read through ParkingViewModel as the parking screens do. */
@RunWith(RobolectricTestRunner.class)
public class ParkingDatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void savedSpotsAreListedAndADeletedOneLeavesTheList() throws Exception {
        ParkingViewModel viewModel = new ParkingViewModel(app);
        viewModel.insert(new ParkingLocation(0, 51.5, -0.12, "Baker Street", "Work"));
        viewModel.insert(new ParkingLocation(0, 48.85, 2.35, "Rue de Rivoli", "Holiday"));

        List<ParkingLocation> spots = await(viewModel.getAllLocations(), 2);
        assertEquals(Arrays.asList("Holiday", "Work"), sortedTitles(spots));

        ParkingLocation work = spots.get(0).getTitle().equals("Work") ? spots.get(0) : spots.get(1);
        viewModel.delete(work);
        List<ParkingLocation> left = await(viewModel.getAllLocations(), 1);
        assertEquals("Rue de Rivoli", left.get(0).getAddress());
    }

    @Test
    public void aSavedSpotIsStillThereWhenTheAppOpensTheDatabaseAgain() throws Exception {
        ParkingViewModel viewModel = new ParkingViewModel(app);
        viewModel.insert(new ParkingLocation(0, 40.7128, -74.006, "Broadway", "Car"));
        await(viewModel.getAllLocations(), 1);
        reopen();

        ParkingLocation spot = await(new ParkingViewModel(app).getAllLocations(), 1).get(0);
        assertEquals("Car", spot.getTitle());
        assertEquals("Broadway", spot.getAddress());
        assertEquals(40.7128, spot.getLatitude(), 0);
        assertEquals(-74.006, spot.getLongitude(), 0);
    }

    @Test
    public void spotsSavedBeforeTitlesExistedSurviveTheUpgradeWithAnEmptyTitle() throws Exception {
        reopen();
        SQLiteDatabase old = app.openOrCreateDatabase("parking_db", 0, null);
        old.execSQL("CREATE TABLE ParkingLocation (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, address TEXT NOT NULL)");
        old.execSQL("INSERT INTO ParkingLocation (latitude, longitude, address) VALUES (?, ?, ?)", new Object[]{1.5, 2.5, "Old Road"});
        old.setVersion(1);
        old.close();

        ParkingLocation spot = await(new ParkingViewModel(app).getAllLocations(), 1).get(0);
        assertEquals("Old Road", spot.getAddress());
        assertEquals("", spot.getTitle());
    }

    @After
    public void closeDatabase() throws Exception {
        reopen();
    }

    /** Closes the shared database and forgets it, as a fresh start of the app would. */
    private static void reopen() throws Exception {
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        AppDatabase database = (AppDatabase) instance.get(null);
        if (database != null) {
            database.close();
        }
        instance.set(null, null);
    }

    /** Observes the list until it holds the given number of spots (the writes run on IO). */
    private static List<ParkingLocation> await(LiveData<List<ParkingLocation>> live, int size) throws Exception {
        live.observeForever(locations -> { });
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<ParkingLocation> value = live.getValue();
            if (value != null && value.size() == size) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("expected " + size + " spots, found " + live.getValue());
    }

    private static List<String> sortedTitles(List<ParkingLocation> spots) {
        List<String> titles = new ArrayList<>();
        for (ParkingLocation spot : spots) {
            titles.add(spot.getTitle());
        }
        titles.sort(null);
        return titles;
    }
}
