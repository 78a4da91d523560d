/*
 * Supplies a value of type T and may throw exception type E.
 */
package unnamed;

public interface ThrowingSupplier<T, E extends Throwable> {

    T get() throws E;
}
