package tracking;

import android.content.Context;
import android.util.Log;

/**
 * Notes in the log each screen the user leaves with Back.
 */
public class ActivityTracker {

    private static final String TAG = "ActivityTracker";

    public static void track(Context context) {
        Log.d(TAG, "left " + context.getClass().getSimpleName());
    }
}
