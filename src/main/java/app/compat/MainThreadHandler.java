/*
 * Handler subclass whose two constructors pass the given looper, and optionally a callback,
 * straight to Handler; it also stores the main looper.
 */
package app.compat;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
    private final android.os.Looper mainLooper = android.os.Looper.getMainLooper();

    public MainThreadHandler(android.os.Looper looper) {
        super(looper);
    }

    public MainThreadHandler(android.os.Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
