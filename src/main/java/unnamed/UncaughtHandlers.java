/*
 * Provides an uncaught-exception handler that logs the failing thread and throwable and then ends
 * the JVM with status 1. The handler receives its Runtime through the constructor, so a different
 * Runtime can be passed in place of the real one.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utilities for {@link Thread.UncaughtExceptionHandler}.
 */
@GwtIncompatible
public final class UncaughtHandlers {

  private UncaughtHandlers() {
  }

  /**
   * Returns an {@link Thread.UncaughtExceptionHandler} that terminates the JVM.
   *
   * <p>The handler logs the exception and then calls {@link Runtime#exit(int)} with status
   * {@code 1}.</p>
   */
  public static Thread.UncaughtExceptionHandler newExitingHandler() {
    return new ExitingExceptionHandler(Runtime.getRuntime());
  }

  @VisibleForTesting
  public static final class ExitingExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final Logger logger = Logger.getLogger(ExitingExceptionHandler.class.getName());

    private final Runtime runtime;

    public ExitingExceptionHandler(Runtime runtime) {
      this.runtime = runtime;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
      // If logging itself throws, both messages are written to standard error instead; the finally
      // block makes exit(1) run in every case.
      try {
        // Locale.ROOT keeps the formatted text the same whatever the default locale is.
        logger.log(Level.SEVERE,
            String.format(Locale.ROOT, "Caught an exception in %s.  Shutting down.", thread),
            e);
      } catch (Throwable errorInLogging) {
        System.err.println(e.getMessage());
        System.err.println(errorInLogging.getMessage());
      } finally {
        runtime.exit(1);
      }
    }
  }

}
