/*
 * Opens SettingsActivity, takes its first fragment as SettingsFragment and toggles the preference
 * stored under LevelPreferences.KEY_SOUND. LevelPreferences.isSoundEnabled must follow the switch:
 * off at first, on after checking, off again after unchecking.
 */
package settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.preference.TwoStatePreference;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.level.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.LevelPreferences;
import sensor.OrientationProvider;

/** The sound switch of the level's settings is the one the level reads. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void theSoundSwitchTurnsTheLevelsSoundOnAndOff() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        OrientationProvider.getProvider(activity); // as the level does before reading its settings
        // The cast fails unless the first fragment is a SettingsFragment.
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TwoStatePreference sound = fragment.findPreference(LevelPreferences.KEY_SOUND);

        assertFalse(LevelPreferences.isSoundEnabled());
        // setChecked saves the value right away, so the new value can be read without idling.
        sound.setChecked(true);
        assertTrue(LevelPreferences.isSoundEnabled());
        sound.setChecked(false);
        assertFalse(LevelPreferences.isSoundEnabled());
    }
}
