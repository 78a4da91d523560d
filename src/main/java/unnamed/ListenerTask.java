package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Hands a failed task's exception to the {@link FailureListener} of a {@link CompletionDispatcher},
 * unless the dispatcher has been stopped meanwhile.
 */
final class ListenerTask implements Runnable {
    private final CompletionDispatcher<?> dispatcher;
    private final Task<?> task;

    ListenerTask(CompletionDispatcher<?> dispatcher, Task<?> task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public void run() {
        synchronized (CompletionDispatcher.getLock(dispatcher)) {
            FailureListener listener = CompletionDispatcher.getListener(dispatcher);
            if (listener != null) {
                Exception exception = task.getException();
                listener.onFailure(exception != null ? exception : new IllegalStateException("Task failed without an exception"));
            }
        }
    }
}
