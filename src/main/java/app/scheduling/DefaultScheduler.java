package app.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Each event is handed to the executor, decorated by its backend, then persisted and scheduled for
 * upload.
 */
public class DefaultScheduler implements Scheduler {
    private final Executor executor;
    private final BackendRegistry registry;
    private final WorkScheduler workScheduler;
    private final EventStore eventStore;
    private final SynchronizationGuard guard;

    // Logger for scheduling warnings
    private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    public DefaultScheduler(Executor executor, BackendRegistry registry, WorkScheduler workScheduler, EventStore eventStore, SynchronizationGuard guard) {
        this.executor = executor;
        this.registry = registry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }

    @Override
    public void schedule(TransportContext context, EventInternal event, TransportScheduleCallback callback) {
        // Returns at once; the outcome reaches the caller only through the callback, on the
        // executor's thread.
        executor.execute(() -> scheduleInBackground(context, callback, event));
    }

    /**
     * Handles event scheduling in the background, ensuring proper event transformation
     * and storage, as well as work scheduling.
     *
     * @param context The transport context.
     * @param callback The callback to notify the caller about success or failure.
     * @param event The event to be scheduled.
     */
    private void scheduleInBackground(TransportContext context, TransportScheduleCallback callback, EventInternal event) {
        try {
            // Retrieve the backend based on the context's backend name
            TransportBackend backend = registry.get(context.getBackendName());
            // An unregistered backend fails the event with IllegalArgumentException, and nothing
            // is persisted.
            if (backend == null) {
                String errorMessage = String.format("Transport backend '%s' is not registered", context.getBackendName());
                logger.warning(errorMessage);
                callback.onSchedule(new IllegalArgumentException(errorMessage));
                return;
            }

            // Decorate the event using the backend
            EventInternal decoratedEvent = backend.decorate(event);

            // Save the event and schedule the work
            guard.runCriticalSection(() -> saveAndSchedule(context, decoratedEvent));

            // Notify the caller that the event was scheduled successfully
            callback.onSchedule(null);

        } catch (Exception e) {
            // Log the error and notify the caller about the failure
            logger.warning("Error scheduling event " + e.getMessage());
            // Failures from decorate, persist or work scheduling all reach the caller here rather
            // than propagating into the executor.
            callback.onSchedule(e);
        }
    }

    /**
     * Saves the event to the event store and schedules it for background work.
     *
     * @param context The transport context.
     * @param event The event to be saved and scheduled.
     * @return Always null.
     */
    private Object saveAndSchedule(TransportContext context, EventInternal event) {
        // Store the event in the event store
        eventStore.persist(context, event);

        // Schedule the event for background work
        workScheduler.schedule(context, 1);

        // The event is persisted before work is scheduled, so the job can find it. Both steps run
        // inside one guarded section. The null exists only because the critical section needs a
        // return value.
        return null;
    }
}
