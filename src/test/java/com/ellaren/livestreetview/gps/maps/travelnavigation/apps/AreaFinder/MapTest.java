/*
 * Checks the area finder's Map screen in two ways. The first test calls the static computeArea on
 * a known square. The second opens Home at a fix, opens the area tile and calls onMapClick
 * directly, then reads the result text as corners are added and undone.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.AreaFinder;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.MapScreensTest;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Area of the polygon tapped on the map, opened from Home's tile at Home's fix. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /** About 100 m of latitude (and of longitude at the equator) in degrees. */
    private static final double STEP = 100 / 111195.08;

    @Test
    public void aSquareOf100mGives10000SquareMetres() {
        // A square with 100 m sides at the equator, about 10,000 m². The 100 m² tolerance allows
        // for STEP being only approximate.
        List<LatLng> square = Arrays.asList(new LatLng(0, 0), new LatLng(STEP, 0), new LatLng(STEP, STEP), new LatLng(0, STEP));
        assertEquals(10000, Map.computeArea(square), 100);
        // Two points enclose nothing, so the area is exactly zero.
        assertEquals(0, Map.computeArea(square.subList(0, 2)), 0);
    }

    @Test
    public void tappedCornersShowTheAreaFromThreeOn() throws Exception {
        // The tile hands Home's fix on to the map screen, as the latitude and longitude asserts
        // check.
        Map activity = MapScreensTest.open(MapScreensTest.home(MapScreensTest.fix(48.8584, 2.2945)), R.id.areaMeasurementButton);
        assertEquals(48.8584, activity.latitude, 0);
        assertEquals(2.2945, activity.longitude, 0);
        TextView areaText = activity.findViewById(R.id.area_result_text);

        activity.onMapClick(new LatLng(0, 0));
        activity.onMapClick(new LatLng(STEP, 0));
        // With fewer than three corners, the text stays the tap prompt.
        assertEquals(activity.getString(R.string.area_tap_points), areaText.getText().toString());

        activity.onMapClick(new LatLng(STEP, STEP));
        activity.onMapClick(new LatLng(0, STEP));
        // 10,000 m² is shown as 0.0100 km², since km² = m² / 1,000,000.
        assertEquals("10,000.00 m²  (0.0100 km²)", areaText.getText().toString());

        activity.findViewById(R.id.area_undo_button).performClick();
        // Undo drops the last corner, leaving the triangle (0,0), (STEP,0), (STEP,STEP), which is
        // half the square: 5,000 m².
        assertEquals("5,000.00 m²  (0.0050 km²)", areaText.getText().toString());
    }
}
