/*
 * Adapts an AsyncOutputStream's close to a Callable, so it can be submitted to an executor. call
 * closes the stream through callCloseStream and always returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class TaskCaller implements Callable {
    public final AsyncOutputStream task;

    public TaskCaller(AsyncOutputStream asyncOutputStream) {
        task = asyncOutputStream;
    }

    @Override
    public final Object call() {
    	task.callCloseStream();
        return null;
    }
}
