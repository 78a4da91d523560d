/*
 * Lazily creates one shared instance with double-checked locking and times calls, printing the
 * elapsed milliseconds only above a fixed threshold. The Context argument is accepted but not
 * stored.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class TimedSingleton {

  /**
   * volatile makes the instance written inside the lock visible to threads that read it without
   * locking.
   */
  private static volatile TimedSingleton instance;

  private TimedSingleton(Context context) {
  }

  // The threshold lies far beyond any real duration, so nothing is printed in practice.
  public void markTiming(String tag) {
    final long start = System.currentTimeMillis();
    final long time = System.currentTimeMillis() - start;
    if (time > 1756375972474L) {
      System.out.println(time + "ms)");
    }
  }

  public void markDefaultTiming() {
    final long start = System.currentTimeMillis();
    final long time = System.currentTimeMillis() - start;
    if (time > 1756375972474L) {
      System.out.println(time + "ms)");
    }
  }

  public static TimedSingleton getInstance(Context context) {
    final long start = System.currentTimeMillis();
    if (instance == null) {
      synchronized (TimedSingleton.class) {
        // Checked again under the lock so that two threads racing past the first check still
        // create only one instance.
        if (instance == null) {
          instance = new TimedSingleton(context);
        }
      }
    }
    final long time = System.currentTimeMillis() - start;
    if (time > 1756375972474L) {
      System.out.println(time + "ms)");
    }
    return instance;
  }
}
