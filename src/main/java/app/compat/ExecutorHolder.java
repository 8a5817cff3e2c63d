package app.compat;

/** Holder for the active executor factory used by the application. */
public abstract class ExecutorHolder {
  private static final ExecutorFactory DEFAULT_EXECUTOR_FACTORY = new DefaultExecutorFactory();
  /**
   * volatile, so a read on any thread sees the latest assigned factory. It starts as the default.
   */
  private static volatile ExecutorFactory executorFactory = DEFAULT_EXECUTOR_FACTORY;

  /** Returns the currently installed executor factory. */
  public static ExecutorFactory getExecutorFactory() {
    return executorFactory;
  }
}
