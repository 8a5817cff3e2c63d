/*
 * Checks Home (MainActivity) through its tiles. Each tile opens its screen with its coordinate
 * extras. Location permission and GPS are checked before a location tile opens. On a counted tap
 * the interstitial shows, and its screen opens only when the ad closes. Back shows a timed exit
 * dialog. home builds Home with the permission and GPS state each test needs and drains what Home
 * starts on its own; next and idle are inherited from ShellScreens.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.AreaFinder.Map;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.world_clock.WorldClock;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.dorbeTix.DorbeTixActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.level.Level;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.liveCam.livecamera.LiveCamMainScreenActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.saveparking.SavedParking;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ads.InterstitialAdManager;

/** Home: its tiles, the location checks before them, the interstitial rule and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ShellScreens {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric shadows this manager, so the test can turn providers on or off and feed fixes.
     */
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    @After
    public void noAdLeftLoaded() {
        // The fake ad from the interstitial test sits in a static field, so it is cleared after
        // each test.
        InterstitialAdManager.mInterstitialAd = null;
    }

    private MainActivity home(boolean locationGranted, boolean gpsOn) {
        if (locationGranted) {
            // Camera and audio permissions are granted together with location.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }
        // The GPS provider is set on or off before Home starts.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Leaves out the offer Home opens on its first start.
        while (next() != null) {
        }
        return home;
    }

    @Test
    public void everyTileOpensItsScreenWithTheExtrasItPasses() {
        MainActivity home = home(true, true);
        // Home's fix; idle(0) runs the work already due so Home takes the fix in before any tile
        // is tapped.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.8584);
        fix.setLongitude(2.2945);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        idle(0);

        // Each row holds a tile id, the screen it must start, and the extra holding latitude, or
        // null where no coordinates are checked.
        Object[][] tiles = {
                {R.id.trafficButton, TrafficFinderActivity.class, "mLat"}, {R.id.isdCodesButton, IsdCodesActivity.class, null},
                {R.id.stdCodesButton, StdCodesActivity.class, null}, {R.id.panoramasButton, PanoramasSubActivity.class, null},
                {R.id.compassButton, CompassActivity.class, "mLat"}, {R.id.speedometerButton, SpeedometerActivity.class, "mLat"},
                {R.id.countryInfoButton, CountryInfoActivity.class, "mLat"}, {R.id.qrCodeButton, QRScannerActivity.class, "mLat"},
                {R.id.myLocationButton, MyLocationDetailActivity.class, "mLat"}, {R.id.shareLocationButton, ShareLocationActivity.class, "LatitudeG"},
                {R.id.savedParkingButton, SavedParking.class, null}, {R.id.routeFinderButton, FindRouteActivity.class, null},
                {R.id.levelButton, Level.class, null}, {R.id.earthMapButton, EarthMapActivity.class, null},
                {R.id.nearbyPlacesButton, ActivityNearbyPlaces.class, "mLat"}, {R.id.voiceSearchButton, VoiceMapSearchActivity.class, null},
                {R.id.worldClockButton, WorldClock.class, null}, {R.id.currencyConverterButton, CurrencyConvertingActivity.class, null},
                {R.id.worldTourButton, WorldTourActivity.class, null}, {R.id.areaMeasurementButton, Map.class, "mLat"},
                {R.id.liveCamButton, LiveCamMainScreenActivity.class, null}, {R.id.dorbeTixButton, DorbeTixActivity.class, null},
                {R.id.trailingImage, SettingsActivity.class, null}};
        for (Object[] tile : tiles) {
            home.findViewById((Integer) tile[0]).performClick();
            idle(1);
            Intent opened = next();
            assertEquals(((Class<?>) tile[1]).getName(), opened.getComponent().getClassName());
            if (tile[2] != null) {
                // "mLat" pairs with "mLng" and "LatitudeG" with "LongitudeG".
                String lng = tile[2].equals("mLat") ? "mLng" : "LongitudeG";
                // Both coordinates must match the simulated fix within 1e-9.
                assertEquals(48.8584, opened.getDoubleExtra((String) tile[2], 0), 1e-9);
                assertEquals(2.2945, opened.getDoubleExtra(lng, 0), 1e-9);
            }
        }
    }

    @Test
    public void aScreenFromHomeShowsOnlyItsOwnTopBarWhileLevelKeepsTheActionBar() {
        MainActivity home = home(true, true);
        home.findViewById(R.id.worldTourButton).performClick();
        idle(1);
        // WorldTourActivity has no support action bar, while Level keeps one titled "Level".
        assertNull(Robolectric.buildActivity(WorldTourActivity.class, next()).setup().get().getSupportActionBar());
        home.findViewById(R.id.levelButton).performClick();
        idle(1);
        assertEquals("Level", Robolectric.buildActivity(Level.class, next()).setup().get().getSupportActionBar().getTitle());
    }

    @Test
    public void withoutLocationPermissionATileAsksForItAndWithGpsOffItOffersTheGpsSettings() {
        MainActivity home = home(false, true);
        // Without the permission the tile shows a dialog and starts nothing.
        home.findViewById(R.id.trafficButton).performClick();
        Dialog permission = ShadowDialog.getLatestDialog();
        assertTrue(permission.isShowing());
        assertNull(next());
        permission.findViewById(R.id.dialogYesButton).performClick();
        // The dialog's yes button asks for permissions with request code 102.
        assertEquals(102, shadowOf(home).getLastRequestedPermission().requestCode);

        home = home(true, false);
        home.findViewById(R.id.compassButton).performClick();
        // With permission but GPS off, the tile shows an AlertDialog with this message instead.
        AlertDialog gps = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("GPS not enabled..!", ((TextView) gps.findViewById(android.R.id.message)).getText().toString());
        assertNull(next());
        gps.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        // The positive button opens the system location source settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next().getAction());
    }

    @Test
    public void everyNthTapShowsTheInterstitialAndItsScreenOpensWhenTheAdCloses() {
        MainActivity home = home(false, true);
        // With the counter set to 130, taps 1 to 129 open World Clock at once and the 130th shows
        // the ad.
        AppPreferences.setMainInterstitialAdCounter(home, 130L);
        List<FullScreenContentCallback> shown = new ArrayList<>();
        // A fake ad whose show records the callback the manager set, so the test can close the ad
        // by hand.
        InterstitialAdManager.mInterstitialAd = new InterstitialAd() {
            private FullScreenContentCallback callback;

            @Override
            public String getAdUnitId() {
                return "test";
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                shown.add(callback);
            }
        };
        View worldClock = home.findViewById(R.id.worldClockButton);
        for (int tap = 1; tap < 130; tap++) {
            worldClock.performClick();
            // next also takes each started intent off the queue, so the check after the 130th tap
            // sees only what that tap started.
            assertNotNull(next());
        }
        assertTrue(shown.isEmpty());

        worldClock.performClick();
        assertEquals(1, shown.size());
        // While the ad is up, nothing is started.
        assertNull(next());
        // Dismissing the ad through its callback starts World Clock.
        shown.get(0).onAdDismissedFullScreenContent();
        assertEquals(WorldClock.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsComeAfterItsCountdownNoStaysAndYesLeaves() {
        MainActivity home = home(false, true);
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        idle(0);
        // Right after the dialog opens, the timer reads "4 S" and No is hidden.
        assertEquals("4 S", ((TextView) exit.findViewById(R.id.timer_tv)).getText().toString());
        assertFalse(exit.findViewById(R.id.btnNo).isShown());

        // Four seconds later the buttons can be used; No closes the dialog and Home stays open.
        idle(4);
        exit.findViewById(R.id.btnNo).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        idle(4);
        // Yes finishes Home.
        exit.findViewById(R.id.btnYes).performClick();
        assertTrue(home.isFinishing());
    }
}
