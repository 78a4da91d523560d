/*
 * Wraps a task so it always starts at the default thread priority.
 */
package unnamed;

import android.os.Process;

/**
 * {@link java.lang.Runnable} that resets the running thread to the default priority before
 * running its delegate.
 */
public final class PriorityRunnable implements Runnable {
  private final Runnable delegate;

  // The priority argument is not used; the thread always runs at the default priority.
  public PriorityRunnable(Runnable delegate, int priority) {
    this.delegate = delegate;
  }

  @Override
  public final void run() {
    // Priority 0 is the platform default, and setting it first undoes any priority a reused thread
    // kept from earlier work.
    Process.setThreadPriority(0);
    delegate.run();
  }
}
