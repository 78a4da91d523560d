/*
 * Runs a continuation against a completion source and forwards the outcome back to that source.
 * run starts the continuation chain on the source and turns any thrown failure or cancellation
 * into a call on the source. Otherwise it registers the source as the success, failure and cancel
 * listener of the resulting task, so the source is settled when that task finishes.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;

public final class ContinuationRunner implements Runnable {
    public final ContinuationTask taskCompletionSource;
    public final Continuation2 continuation;

    public ContinuationRunner(final ContinuationTask taskCompletionSource, final Continuation2 continuation) {
        this.taskCompletionSource = taskCompletionSource;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        Continuation2 cont;
        try {
            cont = ContinuationTask.runOn(this.taskCompletionSource)
                    .continueWith(this.continuation.getContinuation());
        }
        catch (final RuntimeExecutionException ex) {
            // Unwraps the cause so the source sees the original Exception; a cause that is an
            // Error or null leaves the wrapper itself as the reported exception.
            if (ex.getCause() instanceof Exception) {
                this.taskCompletionSource.setException((Exception)ex.getCause());
            }
            else {
                this.taskCompletionSource.setException(ex);
            }
            return;
        }
        catch (final CancellationException ex2) {
            this.taskCompletionSource.cancel();
            return;
        }
        catch (final Exception ex3) {
            // Both earlier catch types are unchecked exceptions, so they must come before this
            // catch of Exception to be handled separately.
            this.taskCompletionSource.setException(ex3);
            return;
        }

        // A null result cannot take listeners, so it is reported to the source as a failure
        // instead.
        if (cont == null) {
            this.taskCompletionSource.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        cont.addOnSuccessListener(TaskExecutors.MAIN_THREAD, this.taskCompletionSource);
        cont.addOnFailureListener(TaskExecutors.MAIN_THREAD, this.taskCompletionSource);
        cont.addOnCanceledListener(TaskExecutors.MAIN_THREAD, this.taskCompletionSource);
    }
}
