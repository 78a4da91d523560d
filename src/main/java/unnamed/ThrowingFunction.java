package unnamed;

/**
 * A function from a double that may throw.
 */
public interface ThrowingFunction<R, E extends Throwable> {
    R apply(double value) throws E;
}
