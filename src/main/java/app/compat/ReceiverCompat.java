/*
 * Registers a broadcast receiver, choosing the flagged registerReceiver overload on API 33 and
 * later and the plain one below that.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Helper for registering receivers, passing the exported flag on API 33 and later. */
public abstract class ReceiverCompat extends androidx.core.content.ContextCompat {
  public static Intent registerReceiverCompat(
      Context context, BroadcastReceiver receiver, IntentFilter filter) {
    if (BuildVersionChecker.isTiramisuOrLater()) {
      // Inside this branch the version check is true again, so the flags argument is always 2.
      return context.registerReceiver(
          receiver, filter, BuildVersionChecker.isTiramisuOrLater() ? 2 : 0);
    }
    return context.registerReceiver(receiver, filter);
  }
}
