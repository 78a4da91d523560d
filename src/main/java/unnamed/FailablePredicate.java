package unnamed;

/**
 * A test of a value that may throw.
 */
public interface FailablePredicate<T, E extends Throwable> {
    boolean test(T value) throws E;
}
