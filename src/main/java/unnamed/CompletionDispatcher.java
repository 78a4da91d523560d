/*
 * Forwards unfinished task results to a FailureListener on a given Executor until completion is
 * signalled. addCompleteListener ignores tasks that succeeded or were canceled. While a listener
 * is still set, it queues a ListenerTask holding this dispatcher and the task. onComplete clears
 * the listener under the lock, after which new tasks are dropped.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import com.google.android.gms.tasks.Task;

public final class CompletionDispatcher<TResult> implements TaskOutcomeListener<TResult> {

    /** The lock. */
    private final Object lock = new Object();

    /** The Executor. */
    private final Executor executor;

    /** The listener. */
    @GuardedBy("mLock")
    @Nullable
    private FailureListener listener;

    /**
     * Instantiates a new dispatcher.
     *
     * @param executor the executor
     * @param listener the listener
     */
    public CompletionDispatcher(final @NonNull Executor executor, final @NonNull FailureListener listener) {

        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete() {
        synchronized (lock) {
            listener=null;
        }
    }

    @Override
    public final void addCompleteListener(final @NonNull Task<TResult> task) {

        // Only tasks that neither succeeded nor were canceled go on to the listener.
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }
        synchronized (lock) {
            // The listener is read under the lock; once onComplete has set it to null, nothing is
            // scheduled.
            if (listener == null) {
                return;
            }
        }
        executor.execute(new ListenerTask(this, task));
    }

    /** Returns the lock of the given dispatcher. */
    public static Object getLock(CompletionDispatcher dispatcher) {
        // These static accessors expose the private lock and listener to code that holds a
        // dispatcher.
        return dispatcher.lock;
    }

    /** Returns the listener of the given dispatcher. */
    public static FailureListener getListener(CompletionDispatcher dispatcher) {
        return dispatcher.listener;
    }
}
