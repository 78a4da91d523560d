/*
 * Produces an endless sequence that starts at the seed, where each element is the generator
 * applied to the one before it.
 */
package unnamed;

import java.util.function.UnaryOperator;

/**
 * An endless iterator that generates each next value by applying a function to the
 * previous one, starting from the given seed.
 *
 * @param <T> the element type
 */
public class FunctionIterator<T> extends CursorIterator<T> {
    private final UnaryOperator<T> generator;
    private T value;

    public FunctionIterator(T seed, UnaryOperator<T> generator) {
        this.generator = generator;
        this.value = seed;
    }

    /**
     * Returns the held value and computes the next one right away, one step ahead. For example,
     * seed 1 with a doubling generator yields 1, 2, 4.
     */
    @Override public T computeNext() {
        T result = value;
        value = generator.apply(value);
        return result;
    }

    @Override public boolean hasNext() {
        return true;
    }
}
