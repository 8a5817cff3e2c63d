/*
 * Builds fixed-size thread pools for ExecutorFactory: core and maximum size both equal
 * numberOfThreads, tasks queue without bound, and the third argument is ignored.
 */
package app.compat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Default executor factory implementation. */
final class DefaultExecutorFactory implements ExecutorFactory {
  @Override
  public final ExecutorService create(
      int numberOfThreads, ThreadFactory threadFactory, int unused) {
    ThreadPoolExecutor executor =
        new ThreadPoolExecutor(
            numberOfThreads,
            numberOfThreads,
            60L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(),
            threadFactory);
    // Lets even core threads exit after 60 idle seconds, so an idle pool keeps no threads alive.
    executor.allowCoreThreadTimeOut(true);
    return Executors.unconfigurableExecutorService(executor);
  }
}
