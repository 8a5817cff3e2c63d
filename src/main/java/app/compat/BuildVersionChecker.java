/*
 * Reports whether the running device's SDK level is at least TIRAMISU.
 */
package app.compat;

import android.os.Build;

abstract class BuildVersionChecker {
    static boolean isTiramisuOrLater() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
