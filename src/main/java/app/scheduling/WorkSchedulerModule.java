package app.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * Abstract holder for a static provider method. The clock argument is accepted but not passed on:
 * JobInfoScheduler is built only from context, event store and config.
 */
public abstract class WorkSchedulerModule {

  /**
   * Provides a {@link WorkScheduler} for scheduling work.
   *
   * @param context        The application context used to schedule work.
   * @param eventStore     The event store that holds the events to be scheduled.
   * @param config         The configuration object containing scheduling preferences.
   * @param clock          The event clock; not used.
   * @return {@link WorkScheduler} to schedule work to be delivered.
   */
  static WorkScheduler provideWorkScheduler(
      Context context,
      EventStore eventStore,
      SchedulerConfig config,
      Clock clock) {
    // Returns a WorkScheduler instance using the provided dependencies
    return new JobInfoScheduler(context, eventStore, config);
  }
}
