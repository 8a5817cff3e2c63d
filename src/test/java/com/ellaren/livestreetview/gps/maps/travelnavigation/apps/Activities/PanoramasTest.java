package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppStateFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;

import app.landmarks.LandmarkList;
import app.landmarks.WonderList;
import app.model.Landmark;

/** Panoramas from Home: the country screens' rows, Seven Wonders and landmarks, and Back. */
@RunWith(RobolectricTestRunner.class)
public class PanoramasTest {

    @Test
    public void eachCountryRowOpensStreetViewAtItsOwnPlace() throws Exception {
        // Registering Maps first matters because installMaps also switches on Robolectric's
        // activity check, so a Street View intent with no matching filter would be refused rather
        // than recorded.
        Screens.installMaps(true);
        PanoramasSubActivity menu = Screens.fromHome(R.id.panoramasButton);
        int[] tiles = {R.id.american_panoramas_button, R.id.bangladesh_panoramas_button, R.id.indian_panoramas_button,
                R.id.pakistan_panoramas_button, R.id.thai_panoramas_button};
        // Expected counts of distinct addresses, in the same order as tiles: 21 for the American
        // screen and 18 for each of the others.
        int[] rows = {21, 18, 18, 18, 18};
        for (int i = 0; i < tiles.length; i++) {
            // Each pass reopens a country screen from the same menu. streetViews taps every
            // clickable row under a ScrollView and keeps only view intents sent to the Maps
            // package.
            List<String> sent = Screens.streetViews(Screens.tap(menu, menu.findViewById(tiles[i])));
            // Counting through a HashSet means two rows sending the same address lower the total,
            // so the assertion also checks that every place is distinct.
            assertEquals(rows[i], new HashSet<>(sent).size());
        }
        Activity thai = Screens.tap(menu, menu.findViewById(R.id.thai_panoramas_button));
        Screens.rows(thai).get(0).performClick();
        // The first row of the Thai list must open exactly these coordinates.
        assertEquals("google.streetview:cbll=14.369234804063556,100.58766742377946", shadowOf(thai).getNextStartedActivity().getDataString());
    }

    @Test
    public void wondersAndLandmarksWalkTheirListToItsEndsAndShowTheShownPlace() throws Exception {
        Screens.installMaps(true);
        PanoramasSubActivity menu = Screens.fromHome(R.id.panoramasButton);
        SevenWondersActivity wonders = Screens.tap(menu, menu.findViewById(R.id.seven_wonders_button));
        // Expected names come from a fresh WonderList, so the test follows the list's order and
        // length rather than fixed titles.
        List<Landmark> list = new WonderList().getWonders();
        View previous = wonders.findViewById(R.id.previous_button);
        View next = wonders.findViewById(R.id.next_button);
        TextView title = wonders.findViewById(R.id.title_text);
        assertEquals(list.get(0).getName(), title.getText().toString());
        // On the first entry there is nothing before it, so Previous is hidden.
        assertEquals(View.GONE, previous.getVisibility());
        // Starting at index 0, size - 1 clicks reach the last entry; with seven entries that is
        // six clicks.
        for (int i = 1; i < list.size(); i++) {
            next.performClick();
        }
        assertEquals(list.get(list.size() - 1).getName(), title.getText().toString());
        assertEquals(View.GONE, next.getVisibility());
        // One step back lands on index size - 2, and Next becomes visible again.
        previous.performClick();
        Landmark shown = list.get(list.size() - 2);
        assertEquals(shown.getName(), title.getText().toString());
        assertEquals(View.VISIBLE, next.getVisibility());
        wonders.findViewById(R.id.map_button).performClick();
        // The address joins the shown landmark's latitude and longitude with Java's default
        // double-to-string form.
        assertEquals("google.streetview:cbll=" + shown.getLatitude() + "," + shown.getLongitude(),
                shadowOf(wonders).getNextStartedActivity().getDataString());

        // The Landmarks tile opens the same SevenWondersActivity class, but the first title it
        // shows comes from LandmarkList.
        SevenWondersActivity landmarks = Screens.tap(menu, menu.findViewById(R.id.landmarks_button));
        assertEquals(((Landmark) new LandmarkList().getLandmarks().get(0)).getName(),
                ((TextView) landmarks.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void withoutMapsTheWondersMapButtonOffersTheStoreAndItsCancelStillClosesAfterAResume() {
        // Only the store is registered here, so Maps has no handler and the map button has to fall
        // back to the dialog.
        Screens.installMaps(false);
        // Built directly with activityTag "Wonders" instead of going through Home.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SevenWondersActivity.class).putExtra("activityTag", "Wonders");
        ActivityController<SevenWondersActivity> controller = Robolectric.buildActivity(SevenWondersActivity.class, intent).setup();
        SevenWondersActivity wonders = controller.get();
        wonders.findViewById(R.id.map_button).performClick();
        assertNull(shadowOf(wonders).getNextStartedActivity());
        Screens.tapButton(ShadowDialog.getLatestDialog(), "Install");
        // Install opens the store's details page for the Maps package.
        assertEquals("market://details?id=com.google.android.apps.maps", shadowOf(wonders).getNextStartedActivity().getDataString());

        wonders.findViewById(R.id.map_button).performClick();
        // The dialog is shown again, then the activity is paused and resumed before Cancel, which
        // checks that Cancel still finishes the screen after that lifecycle round trip.
        controller.pause().resume();
        Screens.tapButton(ShadowDialog.getLatestDialog(), "Cancel");
        assertTrue(wonders.isFinishing());
    }

    @Test
    public void backClosesThePanoramaOrReturnsHomeWhenAppStateFlagsAsk() {
        // With no redirect pending, Back only finishes the screen and starts nothing.
        ThaiPanoramasActivity thai = Robolectric.buildActivity(ThaiPanoramasActivity.class).setup().get();
        thai.onBackPressed();
        assertTrue(thai.isFinishing());
        assertNull(shadowOf(thai).getNextStartedActivity());

        // The flag is set and later read through separate new AppStateFlags instances, so its
        // value is kept outside any one instance.
        new AppStateFlags().setRedirectPending(true);
        AmericanPanoramasActivity american = Robolectric.buildActivity(AmericanPanoramasActivity.class).setup().get();
        american.onBackPressed();
        Intent home = shadowOf(american).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK, so Home starts as a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        // Handling Back consumes the pending redirect.
        assertTrue(!new AppStateFlags().isRedirectPending());
    }
}
