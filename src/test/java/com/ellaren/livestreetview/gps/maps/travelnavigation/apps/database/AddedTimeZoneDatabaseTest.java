/*
 * Uses the app's Room database through its getInstance entry point and its AddedTimeDao. Two time
 * zones are inserted and listed back in insertion order. They are looked up by country name, and
 * one is deleted by the id read back from its stored row.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.entity.AddedTimeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.database.AddedTimeDao;

/** The world clock's saved time zones, in the Room database the app opens through getInstance. */
@RunWith(RobolectricTestRunner.class)
public class AddedTimeZoneDatabaseTest {

    @Test
    public void savedTimeZonesAreListedFoundByNameAndDeletedById() {
        AddedTimeDao dao = AddedTimeZoneDatabase.getInstance(RuntimeEnvironment.getApplication()).getAddedTimeDao();
        dao.insert(new AddedTimeModel("Asia/Tokyo", "Japan"));
        dao.insert(new AddedTimeModel("Europe/Paris", "France"));

        List<AddedTimeModel> saved = dao.getAll();
        assertEquals(2, saved.size());
        // getAll returns rows in the order they were inserted, so index 0 is the Tokyo row.
        assertEquals("Asia/Tokyo", saved.get(0).getTimeZoneId());
        assertEquals("France", saved.get(1).getCountryName());
        assertEquals("Japan", dao.getCountryName("Japan"));
        // A country that was never saved gives null rather than an exception.
        assertNull(dao.getCountryName("Peru"));

        // The id is read from the listed row, because the inserted models were built without one.
        dao.deleteById(saved.get(0).getId());
        List<AddedTimeModel> left = dao.getAll();
        assertEquals(1, left.size());
        assertEquals("Europe/Paris", left.get(0).getTimeZoneId());
        // Deleting the row also removes its country from the name lookup.
        assertNull(dao.getCountryName("Japan"));
    }
}
