/*
 * Runnable adapter that runs a Callable on each run() call and hands the outcome to a
 * TaskCompletionSource: the returned value through setResult, or the failure through setException.
 */
package unnamed;

import java.util.concurrent.Callable;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CallableTask implements Runnable {
    public final TaskCompletionSource callback;

    public CallableTask(TaskCompletionSource resultCallback, Callable callable) {
        this.callback = resultCallback;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            this.callback.setResult(this.callable.call());
        } catch (Exception e) {
            this.callback.setException(e);
        } catch (Throwable th) {
            // Non-Exception throwables such as Errors are wrapped, so setException always gets an
            // Exception; this catch must follow the Exception one, because Java rejects a
            // superclass catch placed before a subclass catch.
            this.callback.setException(new RuntimeException(th));
        }
    }

    public final Callable callable;
}
