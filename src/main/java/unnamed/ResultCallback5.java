/*
 * Receives either a typed result on success or a failure reason string.
 */
package unnamed;

public interface ResultCallback5<T> {
    void onSuccess(T t);

    void onFail(String reason);

}
