package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** What the shell tests share: fresh app data, time passing on the main thread, the screen started last, text on a screen. */
public abstract class ShellScreens {

    /**
     * App data as on a new install, before and after each test: AppPreferences keeps its
     * SharedPreferences in a static field, so its values would outlive a test's application.
     */
    @Before
    @After
    public void freshInstall() {
        AppPreferences.getPrefs(RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Whether a shown TextView (or Button) under root reads text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
