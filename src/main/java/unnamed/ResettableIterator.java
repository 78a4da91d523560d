package unnamed;

/**
 * A cursor that steps forward with {@link #next()} until it is exhausted, and can start over.
 */
public interface ResettableIterator {
    boolean next();

    void reset();

    boolean isExhausted();
}
