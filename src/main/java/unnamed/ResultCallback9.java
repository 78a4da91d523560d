/*
 * Single-method callback that receives one result of type T.
 */
package unnamed;

/**
 * Generic interface for callbacks
 */
public interface ResultCallback9<T> {
    void onResult(T result);
}
