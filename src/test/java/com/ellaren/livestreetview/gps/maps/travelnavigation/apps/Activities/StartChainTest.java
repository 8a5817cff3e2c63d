/*
 * Walks the first-run screens one at a time, building each from the intent the previous one
 * started, and checks what each choice saves and where it leads. The language picked is written to
 * AppPreferences and still applied after the configuration is set back to English; the permission
 * screen goes on to Premium whatever the answer; and with the single-screen flag on, closing
 * Premium leads to onboarding and then to Home. ShellScreens clears the preferences around each
 * test, so each starts as a new install.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.viewpager.widget.ViewPager;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The first-run chain's choices: the language, the permission answer, the onboarding flag. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest extends ShellScreens {

    /**
     * Builds the screen through to resumed and returns it.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * An intent for language selection tagged with the screen it is opened from.
     */
    private static Intent language(String comingFrom) {
        return new Intent(RuntimeEnvironment.getApplication(), SelectLanguageActivity.class).putExtra("comingFrom", comingFrom);
    }

    @Test
    public void theChosenLanguageIsSavedShownOnTheNextScreensAndAppliedAtTheNextStart() {
        SelectLanguageActivity languages = open(SelectLanguageActivity.class, language("splash"));
        // cardSix picks French and titleText confirms, saving fr and starting the permission
        // screen.
        languages.findViewById(R.id.cardSix).performClick();
        languages.findViewById(R.id.titleText).performClick();

        assertEquals("fr", AppPreferences.getLanguagePreference(languages));
        PermissionActivity permission = open(PermissionActivity.class, next());
        // The permission screen already reads in French.
        assertTrue(shows(permission.getWindow().getDecorView(), "Accès à la position"));

        // A new start, in English again until the splash applies the saved language.
        RuntimeEnvironment.setQualifiers("en");
        // Built with the configuration back in English; after three seconds the splash finishes
        // and starts the next screen.
        SplashScreen splash = open(SplashScreen.class, null);
        idle(3);
        assertTrue(splash.isFinishing());
        SplashScreenGetStart getStart = open(SplashScreenGetStart.class, next());
        // The get-start, onboarding and settings screens all show French text, so the saved
        // language reaches screens started after the splash, including ones built directly.
        assertTrue(shows(getStart.getWindow().getDecorView(), "Chargement des cartes…"));
        assertTrue(shows(open(OnBoardingActivity.class, null).getWindow().getDecorView(), "Suivant"));
        assertTrue(shows(open(SettingsActivity.class, null).getWindow().getDecorView(), "Langue"));
    }

    @Test
    public void doneWithNoLanguageAsksForOneAndTheSkipIconGoesOnWithTheLanguageUnchanged() {
        SelectLanguageActivity languages = open(SelectLanguageActivity.class, language("splash"));
        // Confirming with nothing picked shows a toast and starts nothing.
        languages.findViewById(R.id.titleText).performClick();
        assertEquals("Select language...", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // iconImage skips ahead to the permission screen and leaves the saved language empty.
        languages.findViewById(R.id.iconImage).performClick();
        assertEquals(PermissionActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("", AppPreferences.getLanguagePreference(languages));
    }

    @Test
    public void grantingOrDenyingTheLocationPermissionBothGoOnToPremium() {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Runs once with the permission granted and once denied, each pass on a fresh screen.
        for (int answer : new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}) {
            PermissionActivity permission = open(PermissionActivity.class, null);
            permission.findViewById(R.id.permission_allow_button).performClick();
            // Allow asks for the location permissions with request code 101.
            assertEquals(101, shadowOf(permission).getLastRequestedPermission().requestCode);
            // The result is delivered by hand with that same code, giving both permissions the
            // same answer.
            permission.onRequestPermissionsResult(101, location, new int[]{answer, answer});

            Intent premium = next();
            assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
            // Either answer opens Premium tagged as coming from splash and finishes the permission
            // screen.
            assertEquals("splash", premium.getStringExtra("comingFrom"));
            assertTrue(permission.isFinishing());
        }
    }

    @Test
    public void withTheSingleScreenFlagOnboardingIsOnBoardingActivityWhereNextTurnsThePageAndSkipOpensHome() {
        // The flag decides which onboarding follows Premium; with it on, closing Premium leads to
        // OnBoardingActivity.
        AppPreferences.setIsOnboardingWithSingleScreenActive(RuntimeEnvironment.getApplication(), true);
        PremiumActivity premium = open(PremiumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PremiumActivity.class).putExtra("comingFrom", "splash"));
        premium.findViewById(R.id.premium_close_button).performClick();

        OnBoardingActivity onboarding = open(OnBoardingActivity.class, next());
        // Next moves the pager from page 0 to page 1 without starting a screen.
        onboarding.findViewById(R.id.next_button).performClick();
        assertEquals(1, ((ViewPager) onboarding.findViewById(R.id.viewPager)).getCurrentItem());
        assertNull(next());

        // Skip opens Home, records that the first app open is over, and finishes onboarding.
        onboarding.findViewById(R.id.skip_button).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(AppPreferences.getFirstTimeAppOpen(onboarding));
        assertTrue(onboarding.isFinishing());
    }
}
