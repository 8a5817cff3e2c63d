/*
 * Opens Home, taps its world clock button and builds the started WorldClock screen from the
 * recorded intent. For each of two spinner positions it checks the country label. It also checks
 * that the shown time equals the current time in that zone, formatted by timeIn.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.world_clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.MainActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The world clock Home opens: the spinner's zone gives the time shown. */
@RunWith(RobolectricTestRunner.class)
public class WorldClockTest {

    @Test
    public void eachPickedZoneShowsItsOwnTime() {
        Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.worldClockButton).performClick();
        // Work the click queued on the main looper runs first, so the started intent is in place
        // when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        WorldClock screen = Robolectric.buildActivity(WorldClock.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Spinner spinner = screen.findViewById(R.id.citySpinner);
        TextView time = screen.findViewById(R.id.timeView);

        // Japan (UTC+9) and India (UTC+5:30), neither with summer time.
        String[][] picks = {{"8", "Japan", "Asia/Tokyo"}, {"6", "India", "Asia/Kolkata"}};
        for (String[] pick : picks) {
            // The expected time is taken both before and after the selection. If the minute turns
            // over in between, one of the two still matches.
            String before = timeIn(pick[2]);
            spinner.setSelection(Integer.parseInt(pick[0]));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pick[1], ((TextView) screen.findViewById(R.id.cityView)).getText().toString());
            assertTrue(Arrays.asList(before, timeIn(pick[2])).contains(time.getText().toString()));
        }
    }

    /**
     * Formats the current time in the given zone with the h:mm a pattern and the US locale, giving
     * e.g. 3:07 PM. The shown time must use the same form to match.
     */
    private static String timeIn(String zone) {
        SimpleDateFormat format = new SimpleDateFormat("h:mm a", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(zone));
        return format.format(new Date());
    }
}
