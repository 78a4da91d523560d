package unnamed;

/** Handed one result (OnceCallback). */
public interface BooleanCallback<T> {
    void onResult(T value);
}
