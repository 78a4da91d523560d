package unnamed;

/**
 * Receives the result of an asynchronous step.
 */
public interface ResultCallback2<T> {
    void onResult(T result);
}
