package app.compat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * A simple interface for an object that creates and configures various executor services.
 */
public interface ExecutorFactory {

  /** Creates a new executor service. */
  ExecutorService create(int numberOfThreads, ThreadFactory threadFactory, int priority);
}
