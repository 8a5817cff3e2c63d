package com.ellaren.livestreetview.gps.maps.travelnavigation.apps;

import static org.junit.Assert.assertEquals;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.ShellScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The app started from its launcher, as its host starts it, on a first and a later run (from fresh app data). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ShellScreens {

    @Test
    public void firstRunGoesThroughTheChainToHomeAndALaterRunSkipsTheFirstRunScreens() throws Exception {
        assertEquals(Arrays.asList("SplashScreen", "SplashScreenGetStart", "SelectLanguageActivity",
                "PermissionActivity", "PremiumActivity", "OnBoardingScreenActivity", "MainActivity"),
                StartApp.walkToHome());
        assertEquals(Arrays.asList("SplashScreen", "SplashScreenGetStart", "SelectLanguageActivity",
                "PremiumActivity", "OnBoardingScreenActivity", "MainActivity"),
                StartApp.walkToHome());
    }
}
