/*
 * Adapts an int callback to a ResultCallback by wrapping each received value in a new IntResult;
 * source is only stored.
 */
package unnamed;

public final class ResultForwarder2 implements IntCallback {

  public final ResultSource source;
  public final ResultCallback callback;

  public ResultForwarder2(ResultSource source, ResultCallback callback) {
    this.source = source;
    this.callback = callback;
  }

  @Override
  public final void onValue(int value) {
    callback.onResult(new IntResult(value));
  }
}
