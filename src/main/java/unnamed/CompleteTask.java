package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Hands a finished task to the {@link TaskListener2} of a {@link TaskCompletionListener}, unless
 * the listener has been stopped meanwhile.
 */
final class CompleteTask<TResult> implements Runnable {
    private final TaskCompletionListener<TResult> owner;
    private final Task<TResult> task;

    CompleteTask(TaskCompletionListener<TResult> owner, Task<TResult> task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        synchronized (TaskCompletionListener.getLock(owner)) {
            TaskListener2<TResult> listener = TaskCompletionListener.getListener(owner);
            if (listener != null) {
                listener.addListener(task);
            }
        }
    }
}
