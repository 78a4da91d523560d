/*
 * Turns a plain Future into a ListenableFuture that accepts listeners. A future that already is a
 * ListenableFuture is returned unchanged by a cast. Any other future is wrapped in an adapter that
 * forwards the Future methods to it. On the first addListener call, the adapter runs the listener
 * list at once if the future is done. Otherwise it submits one task that blocks until the future
 * completes and then runs the list. That task runs on a shared cached pool of daemon threads by
 * default, or on an executor the caller supplies.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ExecutionList;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.google.common.util.concurrent.Uninterruptibles;

/**
 * A utility class containing methods to adapt existing {@link Future}
 * instances to the {@link ListenableFuture} interface.
 */
@Beta
@GwtIncompatible
public final class FutureAdapters {

  // Prevent instantiation
  private FutureAdapters() {}

  /**
   * Convert an existing {@link Future} object to a {@link ListenableFuture}
   * object, completing listeners on the default thread pool.
   */
  public static <V> ListenableFuture<V> toListenableFuture(Future<V> future) {
    // If it implements ListenableFuture, just cast it
    if(future instanceof ListenableFuture)
      return (ListenableFuture)future;

    // Wrap it with the default threadpool
    return new ListenableFutureAdapter<>(future);
  }

  /**
   * Convert an existing {@link Future} object to a {@link ListenableFuture}
   * object, waiting for completion on the given executor.
   */
  public static <V> ListenableFuture<V> toListenableFutureWithExecutor(Future<V> future, Executor executor) {
    // The check runs before the instanceof shortcut, so a null executor is rejected even when the
    // future would be returned unchanged.
    Preconditions.checkNotNull(executor);

    // If it implements ListenableFuture, just cast it
    if(future instanceof ListenableFuture)
      return (ListenableFuture)future;

    // Wrap it, waiting on the given executor
    return new ListenableFutureAdapter<>(future, executor);
  }

  /**
   * Internal implementation of the {@link ListenableFuture}
   * interface. Adapts an existing {@link Future} object.
   */
  public static class ListenableFutureAdapter<V> extends ForwardingFuture<V> implements ListenableFuture<V> {
    private final Future<V> future;
    private final ExecutionList listeners = new ExecutionList();
    /**
     * Flips from false to true once, on the first addListener call. Only that call checks
     * completion or schedules the wait; later calls only add to the list.
     */
    private final AtomicBoolean listenersStarted = new AtomicBoolean(false);
    private final Executor userExecutor;

    /**
     * A default threadfactory to generate threads that
     * the future adapter uses when completing other futures.
     * Generated threads are set to daemon.
     */
    private static final ThreadFactory threadFactory = new ThreadFactoryBuilder()
        .setDaemon(true)
        .setNameFormat("ListenableFutureAdapter-thread-%d")
        .build();

    /**
     * Shared by every adapter built with the one-argument constructor. A cached pool adds threads
     * as needed, so each adapter that is waiting holds its own thread until its future completes.
     * The threads are daemons, so they do not keep the JVM alive.
     */
    private static final Executor defaultExecutor = Executors.newCachedThreadPool(threadFactory);

    public ListenableFutureAdapter(Future<V> future) {
      this(future, defaultExecutor);
    }

    /**
     * The executor passed here never runs listeners; it only runs the task that blocks on the
     * future. Each listener runs on the executor it was registered with.
     */
    public ListenableFutureAdapter(Future<V> future, Executor executor) {
      this.future = Preconditions.checkNotNull(future);
      this.userExecutor = Preconditions.checkNotNull(executor);
    }

    @Override
    public Future<V> delegate() {
      return future;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
      // Add the listener to the list of listeners
      listeners.add(listener, executor);

      // Check whether we need to prepare the system to fire listeners
      if(listenersStarted.compareAndSet(false, true)) {

        // If the future has already completed, just fire the listeners.
        if(future.isDone()) {
          // The future is already done at first registration, so the list runs on the calling
          // thread and no waiting task is submitted.
          listeners.execute();
          return;
        }

        // The task occupies one userExecutor thread for as long as the future stays pending.
        userExecutor.execute(new Runnable() {
          @Override
          public void run() {
            // We only care when the future completes.
            // Prevent any failures in fetching the result from killing the
            // ability to notify the listeners that we are done.
            try {
              Uninterruptibles.getUninterruptibly(future);

            } catch(Throwable e) {
              // Just ignore; the listeners will have to deal with this
              // separately.
            }

            // Fire the listeners when we know the future is complete
            listeners.execute();
          }
        });
      }
    }
  }
}
