package app.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * Implementations report the outcome through the callback; DefaultScheduler passes null on success
 * and the exception on failure.
 */
public interface Scheduler {
    /**
     * Schedules the provided event for delivery with specified transport context
     */
    void schedule(TransportContext context, EventInternal event, TransportScheduleCallback callback);
}
