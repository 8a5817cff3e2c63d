package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.level.orientation.Orientation;

/**
 * The level's settings, in the default preferences that settings.SettingsFragment edits, and its
 * calibration, one per orientation.
 */
public final class LevelPreferences {
    /** Key of the sound switch in res/xml/level_preferences.xml. */
    public static final String KEY_SOUND = "level_sound_enabled";
    private static final String KEY_PITCH = "level_calibration_pitch_";
    private static final String KEY_ROLL = "level_calibration_roll_";

    private static Context context;

    private LevelPreferences() {
    }

    /** Given by the orientation provider before any setting is read. */
    public static void init(Context context) {
        LevelPreferences.context = context.getApplicationContext();
    }

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isSoundEnabled() {
        return getPreferences().getBoolean(KEY_SOUND, false);
    }

    public static float getPitchCalibration(Orientation orientation) {
        return getPreferences().getFloat(KEY_PITCH + orientation.name(), 0);
    }

    public static float getRollCalibration(Orientation orientation) {
        return getPreferences().getFloat(KEY_ROLL + orientation.name(), 0);
    }

    /** Saves the angles read as level for this orientation; false when they could not be saved. */
    public static boolean saveCalibration(Orientation orientation, float pitch, float roll) {
        return getPreferences().edit()
                .putFloat(KEY_PITCH + orientation.name(), pitch)
                .putFloat(KEY_ROLL + orientation.name(), roll)
                .commit();
    }

    /** Removes the calibration of every orientation; false when that could not be saved. */
    public static boolean resetCalibration() {
        SharedPreferences.Editor editor = getPreferences().edit();
        for (Orientation orientation : Orientation.values()) {
            editor.remove(KEY_PITCH + orientation.name()).remove(KEY_ROLL + orientation.name());
        }
        return editor.commit();
    }
}
