/*
 * Creates threads through Executors.defaultThreadFactory, wrapping each task in a PriorityRunnable
 * built with 0 and renaming every thread to the one name given at construction.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import com.google.android.gms.common.internal.Preconditions;

/**
 * A <code>ThreadFactory</code> that uses the <code>ThreadFactory</code> provided by
 * <code>Executors</code> to create new threads, wraps each task and gives every thread the
 * configured name.
 */
@KeepForSdk
public class NamedThreadFactory2 implements ThreadFactory {

  /**
   * Shared by all threads made by this instance.
   */
  private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
  private final String threadName;

  /** Create a instance of <code>NamedThreadFactory2</code> with the given name. */
  @KeepForSdk
  public NamedThreadFactory2(@RecentlyNonNull String name) {
    Preconditions.checkNotNull(name, "Name must not be null");
    threadName = name;
  }

  @RecentlyNonNull
  @Override
  public final Thread newThread(@RecentlyNonNull Runnable r) {
    Thread t = defaultFactory.newThread(new PriorityRunnable(r, 0));
    // Replaces the default factory's numbered name, so all threads from one instance share the
    // same name.
    t.setName(threadName);
    return t;
  }
}
