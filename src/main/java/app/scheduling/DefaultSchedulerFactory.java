/*
 * Dagger-style factory for DefaultScheduler that holds five providers. get() pulls one value from
 * each provider, casts it to the type the scheduler needs, and hands them to the static
 * createScheduler, which calls the constructor. Nothing is cached, so every get() call builds a
 * new scheduler from whatever the providers return at that moment. create() is the static way to
 * build the factory from the same five providers.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DefaultSchedulerFactory implements Factory {
    /**
     * The providers are untyped. A provider that yields the wrong type is only caught by the casts
     * in get(), which throw ClassCastException when the scheduler is requested, not when the
     * factory is built.
     */
    private final Provider executorProvider;
    private final Provider registryProvider;
    private final Provider workSchedulerProvider;
    private final Provider eventStoreProvider;
    private final Provider guardProvider;

    public DefaultSchedulerFactory(Provider executorProvider,
                                 Provider registryProvider,
                                 Provider workSchedulerProvider,
                                 Provider eventStoreProvider,
                                 Provider guardProvider) {
        this.executorProvider = executorProvider;
        this.registryProvider = registryProvider;
        this.workSchedulerProvider = workSchedulerProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.guardProvider = guardProvider;
    }

    /**
     * Provides a new instance of DefaultScheduler by using the given set of dependencies.
     */
    @Override
    public DefaultScheduler get() {
        // The providers are read in constructor order: executor, backend registry, work scheduler,
        // event store, guard. The argument order must stay aligned with the DefaultScheduler
        // constructor.
        return createScheduler(
            (Executor) executorProvider.get(),
            (BackendRegistry) registryProvider.get(),
            (WorkScheduler) workSchedulerProvider.get(),
            (EventStore) eventStoreProvider.get(),
            (SynchronizationGuard) guardProvider.get()
        );
    }

    public static DefaultSchedulerFactory create(Provider executorProvider,
                                               Provider registryProvider,
                                               Provider workSchedulerProvider,
                                               Provider eventStoreProvider,
                                               Provider guardProvider) {
        return new DefaultSchedulerFactory(
            executorProvider,
            registryProvider,
            workSchedulerProvider,
            eventStoreProvider,
            guardProvider
        );
    }

    /**
     * Creates a new DefaultScheduler instance with the given dependencies.
     */
    public static DefaultScheduler createScheduler(Executor executor,
                                                   BackendRegistry registry,
                                                   WorkScheduler workScheduler,
                                                   EventStore eventStore,
                                                   SynchronizationGuard guard) {
        // Because this helper is static, a caller can build a scheduler straight from plain values
        // without going through providers.
        return new DefaultScheduler(executor, registry, workScheduler, eventStore, guard);
    }
}
