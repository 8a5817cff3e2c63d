/*
 * Drives the country info, STD code and ISD code screens as opened from Home's tiles through
 * Screens.fromHome. It checks list counts, search filtering, the country dialog and the
 * coordinates the locate button passes on. idle advances the main looper by one second, so delayed
 * filtering or posted work runs before each check.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Country info, STD codes and ISD codes from Home. */
@RunWith(RobolectricTestRunner.class)
public class CountryCodesTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Reads a TextView's text from a dialog by id; an id naming any other kind of view throws
     * ClassCastException.
     */
    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aCountryFoundBySearchShowsItsOwnFactsAndLocatesOnTheMap() throws Exception {
        CountryInfoActivity info = Screens.fromHome(R.id.countryInfoButton);
        RecyclerView list = info.findViewById(R.id.country_list);
        // The list shows 43 rows before paging; next switches to the Africa page with 7.
        assertEquals(43, list.getAdapter().getItemCount());
        info.findViewById(R.id.next_button).performClick();
        assertEquals("Africa", ((TextView) info.findViewById(R.id.continent_title)).getText().toString());
        assertEquals(7, list.getAdapter().getItemCount());
        info.findViewById(R.id.previous_button).performClick();
        // The list is looked up again after going back, so the checks below use the one on screen
        // at that point.
        list = info.findViewById(R.id.country_list);

        ((EditText) info.findViewById(R.id.search_box)).setText("new z");
        idle();
        // "new z" narrows the list to one row; child 0 is that row's view, laid out after the
        // idle.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.item_layout).performClick();
        idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New Zealand", text(dialog, R.id.country_name_text));
        assertEquals("Wellington", text(dialog, R.id.capital_text));
        assertEquals("+64", text(dialog, R.id.calling_code_text));
        assertEquals("NZD", text(dialog, R.id.currency_code_text));
        assertNotNull(((ImageView) dialog.findViewById(R.id.flag_image)).getDrawable());

        CountryOnMap map = Screens.tap(info, dialog.findViewById(R.id.locate_button));
        // Exact match with delta 0, so the locate button passes the stored coordinates unchanged.
        assertEquals(-41.2865, map.latitude, 0);
        assertEquals(174.7762, map.longitude, 0);
    }

    @Test
    public void aCityOfTheChosenCountryShowsItsStdCodeAndAnUnknownCitySaysSo() throws Exception {
        StdCodesActivity std = Screens.fromHome(R.id.stdCodesButton);
        ((Spinner) std.findViewById(R.id.country_spinner)).setSelection(1);
        // Idling lets the spinner's new selection reach the screen before the city search.
        idle();
        EditText city = std.findViewById(R.id.city_input);
        TextView code = std.findViewById(R.id.std_code_text);

        city.setText("Hyderabad");
        std.findViewById(R.id.search_button).performClick();
        // The label and the code are joined by two spaces.
        assertEquals("STD Code:  040", code.getText().toString());

        city.setText("Atlantis");
        std.findViewById(R.id.search_button).performClick();
        // An unknown city shows the places_std_code_not_found string in the same view.
        assertEquals(std.getString(R.string.places_std_code_not_found), code.getText().toString());
    }

    @Test
    public void aCountrySearchedFromHomesTileShowsItsDiallingCode() throws Exception {
        IsdCodesActivity isd = Screens.fromHome(R.id.isdCodesButton);
        ((EditText) isd.findViewById(R.id.isd_search_input)).setText("Japan");
        ListView list = isd.findViewById(R.id.isd_code_list);
        // getView(0, null, list) inflates the first row fresh, so no layout pass is needed to read
        // it.
        assertEquals("+81", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.isd_calling_code)).getText().toString());
    }
}
