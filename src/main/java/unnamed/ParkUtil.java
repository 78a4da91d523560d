/*
 * Parks the calling thread for at most a given number of nanoseconds, clamping very large timeouts
 * before handing them to LockSupport.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

/**
 * Park utility methods.
 */
public final class ParkUtil {
  /**
   * Integer.MAX_VALUE whole seconds plus 999,999,999 ns; the product is done in long arithmetic
   * because of the L suffix, so it does not overflow.
   */
  public static final long MAX_PARK_NANOS = Integer.MAX_VALUE * 1_000_000_000L + 999_999_999L;

  /**
   * Blocks the current thread, for at most the specified timeout.
   *
   * <p>If {@code timeoutNs <= 0} this method returns without parking the calling thread.
   *
   * <p>This method returns when the timeout expires, if unparked or the thread is interrupted. To
   * unpark the blocked thread, use {@link LockSupport#unpark(Thread)}.
   *
   * @param blocker The synchronization object responsible for this thread parking. This informs
   *     monitoring and diagnostic tools what is blocking the thread, for troubleshooting purposes.
   * @param timeoutNs The timeout, in nanoseconds.
   * @see LockSupport#parkNanos(Object, long)
   */
  public static void parkNanos(Object blocker, long timeoutNs) {
    LockSupport.parkNanos(blocker, Math.min(timeoutNs, MAX_PARK_NANOS));
  }

  private ParkUtil() {}
}
