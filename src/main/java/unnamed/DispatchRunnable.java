/*
 * Carries an engine and a request to whichever thread runs it, where it hands the request and
 * DispatchEngine.contextOf(engine) to the engine's listener.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final DispatchEngine engine;
    public final DispatchRequest request;

    public DispatchRunnable(DispatchEngine engine, DispatchRequest request) {
        this.engine = engine;
        this.request = request;
    }

    @Override
    public final void run() {
        DispatchEngine current = this.engine;
        current.listener.onDispatch(DispatchEngine.contextOf(current), this.request);
    }
}
