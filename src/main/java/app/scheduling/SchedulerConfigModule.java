package app.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * Abstract holder for a static provider method; SchedulerConfigFactory calls it with the clock
 * from its provider.
 */
public abstract class SchedulerConfigModule {

    /**
     * Provides the default SchedulerConfig.
     * @param clock The event clock used for time-related operations.
     * @return A SchedulerConfig instance configured with the provided clock.
     */
    static SchedulerConfig createSchedulerConfig(Clock clock) {
        // Creates a SchedulerConfig instance using the provided clock
        return SchedulerConfig.getDefault(clock);
    }
}
