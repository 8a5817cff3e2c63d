/*
 * Adds a time zone through the country search screen and checks the world clock screen before and
 * after, then deletes it from its row. Zones are stored in the AddedTimeZoneDatabase instance,
 * which the main screen reads again when it resumes.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.database.AddedTimeZoneDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Saved time zones: added from the searchable list, listed with their time, deleted from their row. */
@RunWith(RobolectricTestRunner.class)
public class WorldClockMainActivityTest {

    @Test
    public void aZoneFoundAndAddedIsListedUntilItsRowIconDeletesIt() {
        // Clears the stored zones so the run starts with none saved.
        AddedTimeZoneDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        ActivityController<WorldClockMainActivity> controller =
                Robolectric.buildActivity(WorldClockMainActivity.class).setup();
        WorldClockMainActivity main = controller.get();
        // With no saved zones the empty state shows and the list is gone.
        assertEquals(View.VISIBLE, main.binding.emptyStateView.getVisibility());
        assertEquals(View.GONE, main.binding.timeZoneList.getVisibility());

        // The add button starts the countries screen, built here from that intent.
        main.binding.addTimeZoneButton.performClick();
        TimeZoneCountriesActivity countries = Robolectric.buildActivity(TimeZoneCountriesActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // A query with a leading space and in lower case still matches exactly one entry.
        countries.binding.searchInput.setText(" jap");
        // Running the looper lets the filter apply before the list is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, countries.binding.list.getAdapter().getItemCount());
        // Clicking the only row saves its zone and confirms with a toast.
        countries.binding.list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout).performClick();
        assertEquals("Time Zone Added", ShadowToast.getTextOfLatestToast());
        // The list stays filtered, so the row scrolled to is the one picked.
        assertEquals(1, countries.binding.list.getAdapter().getItemCount());

        // Pausing and resuming the main screen makes it read the saved zones again.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // With one zone saved the empty state hides and the large clock shows Japan's name and
        // time.
        assertEquals(View.GONE, main.binding.emptyStateView.getVisibility());
        assertEquals(View.VISIBLE, main.binding.clockView.getVisibility());
        assertEquals("Japan", main.binding.countryNameText.getText().toString());
        // The zone's row repeats the name and the same time text as the large clock.
        View row = main.binding.timeZoneList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Japan", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(main.binding.timeText.getText(), ((TextView) row.findViewById(R.id.time_text)).getText().toString());

        // The row's icon deletes the zone, so the empty state returns and the table holds nothing.
        row.findViewById(R.id.icon).performClick();
        assertEquals(View.VISIBLE, main.binding.emptyStateView.getVisibility());
        assertEquals(0, AddedTimeZoneDatabase.getInstance(main).getAddedTimeDao().getAll().size());
    }
}
