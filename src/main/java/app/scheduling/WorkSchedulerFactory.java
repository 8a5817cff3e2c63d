/*
 * Builds a WorkScheduler from four providers. get() reads the Android context, event store,
 * scheduler config and clock in that order, casts each to its type, and passes them to
 * provideWorkScheduler. That method delegates to WorkSchedulerModule and rejects a null result
 * through Preconditions.checkNotNull. Since the module constructs a new JobInfoScheduler on each
 * call, every get() returns a fresh instance.
 */
package app.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

public final class WorkSchedulerFactory implements Factory {
    // Providers for dependencies required to create the WorkScheduler instance
    private final Provider contextProvider;
    /**
     * Like the other providers, this one is untyped, and a value of the wrong type fails only at
     * the cast inside get().
     */
    private final Provider eventStoreProvider;
    private final Provider configProvider;
    private final Provider clockProvider;

    public WorkSchedulerFactory(Provider contextProvider, 
                                Provider eventStoreProvider, 
                                Provider configProvider, 
                                Provider clockProvider) {
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
    }

    // Static method to create an instance of WorkSchedulerFactory
    public static WorkSchedulerFactory create(Provider contextProvider, 
                                              Provider eventStoreProvider, 
                                              Provider configProvider, 
                                              Provider clockProvider) {
        // The static create helper wraps the same four providers without reading any of them.
        // Provider values are fetched only when get() runs.
        return new WorkSchedulerFactory(contextProvider, eventStoreProvider, configProvider, clockProvider);
    }

    /**
     * The clock is still fetched and passed along, even though WorkSchedulerModule builds the
     * scheduler from the context, event store and config alone.
     */
    @Override
    public WorkScheduler get() {
        // Creates the WorkScheduler by passing dependencies from providers
        return provideWorkScheduler(
            (Context) contextProvider.get(),
            (EventStore) eventStoreProvider.get(),
            (SchedulerConfig) configProvider.get(),
            (Clock) clockProvider.get()
        );
    }

    // Main method that provides the WorkScheduler instance using dependencies
    public static WorkScheduler provideWorkScheduler(
            Context context, 
            EventStore eventStore, 
            SchedulerConfig config, 
            Clock clock) {
        // Uses the WorkSchedulerModule to create and return the WorkScheduler
        return (WorkScheduler) Preconditions.checkNotNull(
            WorkSchedulerModule.provideWorkScheduler(context, eventStore, config, clock),
            "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
