/*
 * Maps an item of type T to a primitive long without boxing.
 */
package unnamed;

public interface LongExtractor<T> {
    long applyAsLong(T item);
}
