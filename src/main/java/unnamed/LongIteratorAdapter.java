/*
 * Lazily turns a double iterator into a long iterator. Each nextLong pulls exactly one double and
 * returns the converter's result, while hasNext simply defers to the wrapped iterator.
 */
package unnamed;

import java.util.function.DoubleToLongFunction;

/**
 * Adapts an iterator to a long iterator by converting each element.
 */
public class LongIteratorAdapter extends PrimitiveIterators2.LongIterator {
    private final PrimitiveIterators2.DoubleIterator iterator;
    private final DoubleToLongFunction converter;

    public LongIteratorAdapter(final PrimitiveIterators2.DoubleIterator iterator, final DoubleToLongFunction converter) {
        this.iterator = iterator;
        this.converter = converter;
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public long nextLong() {
        return this.converter.applyAsLong(this.iterator.nextDouble());
    }
}
