/*
 * Wraps one compute() call as a RunnableFuture: run() executes it on the calling thread, stores
 * the result or exception, and opens doneCondition so that get() and waitUntilDone() return. A
 * shared lock orders run() against cancel(). Cancelling before run starts opens both conditions,
 * and run() then returns at once; cancelling during a run only sets the flag and can interrupt the
 * runner. get() reports cancellation first, then failure, and otherwise the result.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.UnknownNull;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import com.google.android.exoplayer2.util.ConditionVariable;

public abstract class AbstractFuture2<R, E extends Exception>
        implements RunnableFuture<R> {

    private final ConditionVariable startCondition;
    private final ConditionVariable doneCondition;
    private final Object lock;

    private boolean cancelled;
    @Nullable private R result;
    @Nullable private Exception failure;
    /**
     * Set under the lock only while compute() runs; cancel() uses it to tell a started task from
     * one that has not yet started.
     */
    @Nullable private Thread runner;

    public AbstractFuture2() {
        startCondition = new ConditionVariable();
        doneCondition = new ConditionVariable();
        lock = new Object();
    }

    public abstract @UnknownNull R compute() throws E;

    public void onCancelled() {
        // Do nothing.
    }

    public final void signalStart() {
        // Blocks until run() has started.
        startCondition.blockUninterruptible();
    }

    @Override
    public final boolean cancel(boolean interruptIfRunning) {
        synchronized (lock) {
            // A second cancel, or a cancel after completion, returns false and leaves the state
            // unchanged.
            if (cancelled || doneCondition.isOpen()) {
                return false;
            }
            cancelled = true;
            onCancelled();
            if (runner != null) {
                if (interruptIfRunning) {
                    runner.interrupt();
                }
            } else {
                // With no runner yet, opening both conditions here releases waiters at once, and
                // run() will see cancelled and return early.
                startCondition.open();
                doneCondition.open();
            }
            return true;
        }
    }

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final boolean isDone() {
        return doneCondition.isOpen();
    }

    @UnknownNull
    @Override
    public final R get() throws ExecutionException, InterruptedException {
        doneCondition.block();
        return getResult();
    }

    @UnknownNull
    @Override
    public final R get(long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        // Timeouts shorter than one millisecond truncate to 0 in this conversion; for example, 500
        // microseconds becomes 0 ms.
        long timeoutMillis = TimeUnit.MILLISECONDS.convert(timeout, unit);
        if (!doneCondition.block(timeoutMillis)) {
            throw new TimeoutException();
        }
        return getResult();
    }

    public final void waitUntilDone() {
        doneCondition.blockUninterruptible();
    }

    @SuppressWarnings("FutureReturnValueIgnored")
    @Override
    public final void run() {
        synchronized (lock) {
            if (cancelled) {
                return;
            }
            runner = Thread.currentThread();
        }
        // Mark the task as started.
        startCondition.open();
        try {
            result = compute();
        } catch (Exception e) {
            failure = e;
        } finally {
            synchronized (lock) {
                // Mark the task as finished, whether it completed or failed.
                doneCondition.open();
                // Drop the reference to the runner thread.
                runner = null;
                // Clear an interrupt that may have arrived after compute() had already finished.
                Thread.interrupted();
            }
        }
    }

    @UnknownNull
    private R getResult() throws ExecutionException {
        // Checked before failure, so a task cancelled mid-run reports cancellation even if
        // compute() also threw or returned a value.
        if (cancelled) {
            throw new CancellationException();
        } else if (failure != null) {
            throw new ExecutionException(failure);
        }
        return result;
    }

}
