package app.dorbetix.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Helper class for handling the app's SharedPreferences.
 * This class provides methods to manage different types of data in the app such as booleans, integers, and strings.
 */
public class PreferenceStore {

    // Context for accessing shared preferences
    Context context;

    // SharedPreferences object to store key-value pairs
    SharedPreferences sp;

    // Editor object for editing the SharedPreferences
    SharedPreferences.Editor editor;

    // Status flag
    int status = 0;

    /**
     * Constructor for the PreferenceStore class.
     *
     * @param context The context used to access the SharedPreferences and editor objects.
     */
    public PreferenceStore(Context context) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE, and every instance opens this same file, so they all
        // share one set of keys.
        this.sp = context.getSharedPreferences("gps_camera_app", 0);
        // One editor serves the object's whole lifetime, and every put commits through it.
        this.editor = sp.edit(); // Initialize the editor from SharedPreferences
    }

    /**
     * Method to retrieve boolean value from SharedPreferences.
     *
     * @param key Key used to retrieve the boolean value.
     * @return The boolean value associated with the key; false if not set.
     */
    public boolean getBoolean(String key) {
        // Returns false if the key does not exist
        return sp.getBoolean(key, false);
    }

    /**
     * Method to retrieve integer value from SharedPreferences.
     *
     * @param key Key used to retrieve the integer value.
     * @return The integer value associated with the key; -1 if not set.
     */
    public int getInt(String key) {
        // Returns -1 if the key does not exist
        return sp.getInt(key, -1);
    }

    /**
     * Method to retrieve String value from SharedPreferences.
     *
     * @param key Key used to retrieve the string value.
     * @return The string value associated with the key; a default value if not set.
     */
    public String getString(String key) {
        // The contains check is needed because the fallback depends on the key, not on a single
        // default. A key holding a non-string value makes getString throw ClassCastException.
        if (sp.contains(key)) {
            return sp.getString(key, null);
        } else {
            // Return a default value based on the key if it doesn't exist
            switch (key) {
                case "LANGUAGE_DEFAULT":
                    return "0"; // Default language
                case "ORDER_DEFAULT_IMAGE":
                case "ORDER_DEFAULT_VIDEO":
                case "ORDER_DEFAULT_GIF":
                case "ORDER_DEFAULT_JOKE":
                case "ORDER_DEFAULT_STATUS":
                    return "created"; // Default order value
                default:
                    // Unknown keys give "", so an unset key looks the same as a stored empty
                    // string.
                    return ""; // Return an empty string if no key matches
            }
        }
    }

    /**
     * Whether a value is stored under the key (a stored colour may be -1, opaque white).
     */
    public boolean contains(String key) {
        return sp.contains(key);
    }

    /**
     * Method to store boolean value in SharedPreferences.
     *
     * @param key   Key used to save the boolean value.
     * @param value The boolean value to be saved.
     */
    public void putBoolean(String key, Boolean value) {
        // The value is unboxed here, so passing null throws NullPointerException.
        editor.putBoolean(key, value);
        // commit writes synchronously on the calling thread before returning.
        editor.commit(); // Commit changes to SharedPreferences
    }

    /**
     * Method to store integer value in SharedPreferences.
     *
     * @param key   Key used to save the integer value.
     * @param value The integer value to be saved.
     */
    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit(); // Commit changes to SharedPreferences
    }

    /**
     * Method to store String value in SharedPreferences.
     *
     * @param key   Key used to save the string value.
     * @param value The string value to be saved.
     */
    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit(); // Commit changes to SharedPreferences
    }
}
