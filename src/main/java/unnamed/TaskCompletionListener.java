/*
 * Forwards each Task passed to addCompleteListener to a CompleteTask run on the given executor,
 * until onComplete clears the held listener under the lock; from then on, calls are dropped.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import com.google.android.gms.tasks.Task;

public final class TaskCompletionListener<TResult> implements TaskOutcomeListener<TResult> {
    private final Executor executor;
    private final Object lock = new Object();

    @Nullable
    @GuardedBy("mLock")
    private TaskListener2<TResult> listener;

    public TaskCompletionListener(@NonNull Executor executor,
            @NonNull TaskListener2<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete() {
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public final void addCompleteListener(@NonNull Task<TResult> listener) {
        synchronized (lock) {
            if (this.listener == null) {
                return;
            }
        }
        // The executor call happens after the lock is released, so onComplete may clear the
        // listener before the submitted task runs.
        executor.execute(new CompleteTask(this, listener));
    }

    public static Object getLock(TaskCompletionListener completionListener) {
        return completionListener.lock;
    }

    /**
     * Reads the field without taking the lock.
     */
    public static TaskListener2 getListener(TaskCompletionListener completionListener) {
        return completionListener.listener;
    }
}
