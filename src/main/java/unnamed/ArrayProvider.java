/*
 * Abstracts creating, sizing, measuring and tagging arrays of element type T.
 */
package unnamed;

public interface ArrayProvider<T> {

    /**
     * Creates a new array with the given size.
     */
    T newArray(int size);

    int size();

    int measure(T value);

    String getTag();
}
