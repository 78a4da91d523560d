/*
 * Adapts an int callback to a ResultCallback: each value is wrapped in a new Result with an empty
 * string and forwarded at once.
 */
package unnamed;

public final class ResultForwarder implements IntCallback {
    public final Dispatcher dispatcher;
    public final ResultCallback callback;

    public ResultForwarder(Dispatcher dispatcher,ResultCallback callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void onValue(int result) {
        this.callback.onResult(new Result(result, ""));
    }
}
