/*
 * Running it calls the target's handler with Dispatcher.stateOf(target) and the params' key, value
 * and extra.
 */
package unnamed;

public final class RunnableTask implements Runnable {
    public final Dispatcher target;
    public final RunParams params;

    public RunnableTask(Dispatcher target, RunParams params) {
        this.target = target;
        this.params = params;
    }

    public final void run() {
        Dispatcher t = this.target;
        t.handler.handle(Dispatcher.stateOf(t), this.params.getKey(), this.params.getValue(), this.params.getExtra());
    }
}
