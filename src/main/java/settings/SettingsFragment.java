package settings;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;

/** The level's settings, kept in the default preferences that prefs.LevelPreferences reads. */
public class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.level_preferences, rootKey);
    }
}
