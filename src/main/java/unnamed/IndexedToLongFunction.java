package unnamed;

/**
 * Computes a long from an element and its index.
 */
public interface IndexedToLongFunction<T> {
    long applyAsLong(int index, T value);
}
