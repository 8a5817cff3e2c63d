/*
 * Supplies a SchedulerConfig on demand. get() reads a Clock from the provider and passes it to
 * provideSchedulerConfig, which asks SchedulerConfigModule for the default config built on that
 * clock. A null result is turned into an error rather than returned.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

public final class SchedulerConfigFactory implements Factory {
    /**
     * Despite its name, this provider must yield a Clock, because get() casts its value to Clock.
     */
    private final Provider configProvider;

    public SchedulerConfigFactory(Provider configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public SchedulerConfig get() {
        return provideSchedulerConfig((Clock) configProvider.get());
    }

    // Create a factory with the given configProvider
    public static SchedulerConfigFactory create(Provider configProvider) {
        return new SchedulerConfigFactory(configProvider);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException carrying the given message if the
     * module ever returns null.
     */
    public static SchedulerConfig provideSchedulerConfig(Clock clock) {
        // Use the clock to create and return a SchedulerConfig instance
        return (SchedulerConfig) Preconditions.checkNotNull(SchedulerConfigModule.createSchedulerConfig(clock), "Cannot return null from a non-@Nullable @Provides method");
    }
}
