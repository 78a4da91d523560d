/*
 * Adapts an ExecutorService so that every Runnable or Callable handed in is passed through the
 * subclass's wrapCallable before it reaches the delegate. Runnables go through wrapRunnable,
 * Executors.callable and then wrapCallable, and task collections are wrapped one by one by
 * wrapAll. Shutdown and termination calls pass straight to the delegate. Every overridden
 * ExecutorService method is final, so wrapCallable and wrapRunnable are the only places where a
 * subclass can change behaviour.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;

/**
 * Wraps an {@code ExecutorService}, exposing that service's methods with all inputs and outputs
 * wrapped as produced by {@code wrapRunnable} and {@code wrapCallable}.
 *
 */
@GwtIncompatible
@CanIgnoreReturnValue
public abstract class ExecutorServiceWrapper implements ExecutorService {
    private final ExecutorService delegate;

    /**
     * A null delegate fails here with NullPointerException instead of at the first submitted task.
     */
    public ExecutorServiceWrapper(ExecutorService delegate) {
        this.
                delegate = Preconditions.checkNotNull(delegate);
    }

    /**
     * Returns a wrapped version of the given {@code Runnable}, which runs it through the
     * {@code Callable} produced by {@code wrapCallable}. Checked exceptions are rethrown
     * wrapped in a {@code RuntimeException}.
     */
    public Runnable wrapRunnable(Runnable command) {
        // Executors.callable turns the Runnable into a Callable that returns null, so one
        // wrapCallable implementation covers both kinds of task.
        final Callable<Object> wrapped = wrapCallable(Executors.callable(command, null));
        return new Runnable() {
            @Override
            public void run() {
                try {
                    wrapped.call();
                } catch (Exception e) {
                    // RuntimeExceptions are rethrown unchanged, and only checked exceptions, which
                    // run cannot declare, are wrapped; Errors are not caught at all.
                    Throwables.throwIfUnchecked(e);
                    throw new RuntimeException(e);
                }
            }
        };
    }

    /**
     * Returns a wrapped version of the given {@code Callable}. As with any interceptor or forwarding
     * object, the wrapped object must function as a valid instance of {@code Callable} itself.
     */
    public abstract <T> Callable<T> wrapCallable(Callable<T> task);

    /**
     * Builds an immutable list of wrapped tasks in the collection's iteration order, so the
     * futures from invokeAll line up with the caller's tasks; ImmutableList.Builder rejects a null
     * task with NullPointerException.
     */
    private <T> ImmutableList<Callable<T>> wrapAll(Collection<? extends Callable<T>> tasks) {
        ImmutableList.Builder<Callable<T>> builder = ImmutableList.builder();
        for (Callable<T> task : tasks) {
            builder.add(wrapCallable(task));
        }
        return builder.build();
    }

    @Override
    public final void execute(Runnable command) {
        delegate.execute(wrapRunnable(command));
    }

    @Override
    public final <T> Future<T> submit(Callable<T> task) {
        // The task is checked for null before wrapCallable sees it.
        return delegate.submit(wrapCallable(Preconditions.checkNotNull(task)));
    }

    @Override
    public final Future<?> submit(Runnable task) {
        return delegate.submit(wrapRunnable(task));
    }

    @Override
    public final <T> Future<T> submit(Runnable task, T result) {
        return delegate.submit(wrapRunnable(task), result);
    }

    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks)
            throws InterruptedException {
        return delegate.invokeAll(wrapAll(tasks));
    }

    @Override
    public final <T> List<Future<T>> invokeAll(
            Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException {
        return delegate.invokeAll(wrapAll(tasks), timeout, unit);
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> tasks)
            throws InterruptedException, ExecutionException {
        return delegate.invokeAny(wrapAll(tasks));
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> tasks,
                                 long timeout, TimeUnit unit)
            throws InterruptedException,ExecutionException, TimeoutException {
        return delegate.invokeAny(wrapAll(tasks), timeout, unit);
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        // The list comes back as the delegate reports it, without unwrapping, so its entries are
        // not the objects callers passed in.
        return delegate.shutdownNow();
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

}
