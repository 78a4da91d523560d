/*
 * Runs each task at once on the calling thread; a task's exception propagates out of execute.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** An executor that runs each task in the thread that invokes {@code execute}.
 */
public final class DirectExecutor implements Executor {

    @Override
    public final void execute(@NonNull Runnable r) {
        r.run();
    }
}
