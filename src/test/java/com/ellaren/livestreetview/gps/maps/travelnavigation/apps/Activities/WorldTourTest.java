/*
 * Drives the World Tour screens opened from Home and checks the intents their cards send. The
 * first test taps four section tiles in turn. It gathers the nine Street View URIs each screen
 * sends through Screens.streetViews and checks that all of them are distinct. The second test
 * opens nine card and row screens with Maps absent and checks the store offer and the cancel path.
 * The third test filters the satellite views list and opens one place. The first two tests set
 * whether Maps counts as installed before any screen is opened.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** World tour from Home: the famous-place cards, the satellite views, and every Street View screen without Maps. */
@RunWith(RobolectricTestRunner.class)
public class WorldTourTest {

    @Test
    public void everyFamousPlaceCardOpensStreetViewAtItsOwnPlace() throws Exception {
        // Maps counts as present here, so a card tap is expected to send a Street View intent; the
        // next test covers the absent case.
        Screens.installMaps(true);
        WorldTourActivity tour = Screens.fromHome(R.id.worldTourButton);
        List<String> all = new ArrayList<>();
        // Tiles and screens pair up by index: tile i must open screens.get(i), so both lists keep
        // the same length and order. listSectionFour is left out; it opens the satellite views
        // list tested below.
        int[] tiles = {R.id.listSectionOne, R.id.listSectionTwo, R.id.listSectionThree, R.id.listSectionFive};
        List<Class<?>> screens = List.of(FamousAirportsActivity.class, FamousDesertsActivity.class, FamousRiversActivity.class, FamousStadiumsActivity.class);
        for (int i = 0; i < tiles.length; i++) {
            Activity screen = Screens.tap(tour, tour.findViewById(tiles[i]));
            assertEquals(screens.get(i), screen.getClass());
            List<String> sent = Screens.streetViews(screen);
            // Each screen sends nine URIs, so four screens give 36. The card at screen s, slot c
            // lands at index 9 * s + c of the gathered list.
            assertEquals(9, sent.size());
            // Only the airport screen's first card text is checked, which ties index 0 of the list
            // to a named place.
            if (i == 0) assertEquals("Beijing Daxing Airport", ((TextView) screen.findViewById(R.id.cardText1)).getText().toString());
            all.addAll(sent);
        }
        // 36 distinct values out of 36 gathered means no two cards on the four screens share a
        // location.
        assertEquals(36, new HashSet<>(all).size());
        // The first airport card is Beijing Daxing, the first stadium card Adelaide Oval.
        assertEquals("google.streetview:cbll=39.510028470693946,116.41081803422797", all.get(0));
        // Index 27 is 3 * 9, the first card of the fourth screen, which is the stadiums list.
        assertEquals("google.streetview:cbll=-34.91511683945293,138.5954474960866", all.get(27));
    }

    @Test
    public void withoutMapsACardOrRowOffersTheStoreOrClosesTheScreen() throws Exception {
        // With Maps absent, every card or row tap below must raise a dialog instead of starting an
        // activity.
        Screens.installMaps(false);
        for (Class<? extends Activity> screen : List.of(FamousAirportsActivity.class, FamousDesertsActivity.class,
                FamousRiversActivity.class, FamousStadiumsActivity.class, AmericanPanoramasActivity.class,
                BangladeshPanoramasActivity.class, IndianPanoramasActivity.class, PakistanPanoramasActivity.class,
                ThaiPanoramasActivity.class)) {
            // Each screen is built directly rather than reached from Home, so the same checks
            // cover the four famous-place lists and the five panorama lists.
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            Screens.rows(activity).get(0).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The first tap starts no activity; only the dialog answers it.
            assertNull(shadowOf(activity).getNextStartedActivity());
            // Install sends a market URI for the Maps package and dismisses the dialog.
            Screens.tapButton(dialog, "Install");
            assertEquals("market://details?id=com.google.android.apps.maps", shadowOf(activity).getNextStartedActivity().getDataString());
            assertFalse(dialog.isShowing());

            // A second row tap raises a fresh dialog. Its Cancel is expected to finish the whole
            // screen, not just close the dialog.
            Screens.rows(activity).get(1).performClick();
            Screens.tapButton(ShadowDialog.getLatestDialog(), "Cancel");
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void satelliteViewsSearchNarrowsTheListAndAPlaceOpensTheMapThere() throws Exception {
        // Tile four leads to the satellite views list, which the first test leaves out.
        WorldTourActivity tour = Screens.fromHome(R.id.worldTourButton);
        FamousSatelliteViewsActivity places = Screens.tap(tour, tour.findViewById(R.id.listSectionFour));
        RecyclerView list = places.findViewById(R.id.recyclerView);
        EditText search = places.findViewById(R.id.search_input);
        // Fifteen places show before any search text. The adapter count is read straight after
        // each setText, with no looper idle in between.
        assertEquals(15, list.getAdapter().getItemCount());

        // Search text of tucson leaves two entries, and text that matches nothing leaves zero.
        search.setText("tucson");
        assertEquals(2, list.getAdapter().getItemCount());
        search.setText("Atlantis");
        assertEquals(0, list.getAdapter().getItemCount());

        // The surrounding spaces are part of the typed text, yet the first row that follows is
        // still expected to be the Moab place checked below.
        search.setText(" moab ");
        // The main looper runs for a second so the RecyclerView lays out the filtered rows;
        // getChildAt(0) reads a laid-out child, not an adapter position.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The tap goes to the row's item_layout view, and the screen it starts is returned typed
        // as the map screen.
        ShowingSatelliteViewsActivity map = Screens.tap(places, list.getChildAt(0).findViewById(R.id.item_layout));
        assertEquals(38.4838198, map.latitude, 0);
        assertEquals(-109.6819494, map.longitude, 0);
        // The map screen carries Moab's coordinates and stays open after setup.
        assertFalse(map.isFinishing());
    }
}
