/*
 * Builds four screens directly, each with the extras its code reads, and checks where each leads:
 * accepting the privacy policy, a web page, the loading screen and the exit screen.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.LoadingScreen.LoadingScreenActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens nothing starts, each started with the intent its code reads. */
@RunWith(RobolectricTestRunner.class)
public class UnroutedScreensTest extends ShellScreens {

    /**
     * An explicit intent for the given screen.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void privacyAcceptGoesToOnboardingWebViewShowsItsLinkLoadingOpensHomeAndExitLeavesAfterItsCountdown() {
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // Agreeing starts onboarding.
        privacy.findViewById(R.id.agreeButton).performClick();
        assertEquals(OnBoardingActivity.class.getName(), next().getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                intent(WebViewActivity.class).putExtra("link", "https://studio.example/")).setup().get();
        // The web view loads the link extra exactly as given.
        assertEquals("https://studio.example/", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // With conditionFromActivity set to splashScreenBtnToMain, the loading screen starts Home
        // once it is set up.
        Robolectric.buildActivity(LoadingScreenActivity.class,
                intent(LoadingScreenActivity.class).putExtra("conditionFromActivity", "splashScreenBtnToMain")).setup();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());

        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // The exit screen's secondary button stays hidden until three seconds have passed;
        // clicking it then finishes the screen.
        assertFalse(exit.findViewById(R.id.secondary_button).isShown());
        idle(3);
        exit.findViewById(R.id.secondary_button).performClick();
        assertTrue(exit.isFinishing());
    }
}
