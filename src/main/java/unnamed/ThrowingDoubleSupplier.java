/*
 * Produces a double on demand, possibly throwing a checked exception of type E.
 */
package unnamed;

public interface ThrowingDoubleSupplier<E extends Throwable> {
    double getValue() throws E;
}
