/*
 * Filters the IsdCodesActivity list by a typed country name and reads the name and calling code
 * from the row it builds.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching the ISD code list by country name. */
@RunWith(RobolectricTestRunner.class)
public class IsdCodesActivityTest {

    @Test
    public void searchingACountryShowsItsCodeAndANonMatchShowsNothing() {
        IsdCodesActivity activity = Robolectric.buildActivity(IsdCodesActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.isd_search_input);
        ListView list = activity.findViewById(R.id.isd_code_list);

        // Lower-case input matches "United Kingdom", so the filter ignores case; it applies
        // without idling the looper.
        search.setText("united kingdom");
        assertEquals(1, list.getAdapter().getCount());
        // getView with no convertView builds the row from scratch.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("United Kingdom", ((TextView) row.findViewById(R.id.isd_country_name)).getText().toString());
        assertEquals("+44", ((TextView) row.findViewById(R.id.isd_calling_code)).getText().toString());

        search.setText("Atlantis");
        // A name with no match leaves the list empty.
        assertEquals(0, list.getAdapter().getCount());
    }
}
