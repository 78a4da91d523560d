/*
 * Lazily turns a double iterator into a long iterator. Each nextLong pulls exactly one double and
 * returns the converter's result, while hasNext simply defers to the wrapped iterator.
 */
package unnamed;

/**
 * Adapts an iterator to a long iterator by converting each element.
 */
public class LongIteratorAdapter extends PrimitiveIterators.LongIterator {
    private final PrimitiveIterators.DoubleIterator iterator;
    private final ToLongConverter converter;

    public LongIteratorAdapter(final PrimitiveIterators.DoubleIterator iterator, final ToLongConverter converter) {
        this.iterator = iterator;
        this.converter = converter;
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public long nextLong() {
        return this.converter.convert(this.iterator.nextDouble());
    }
}
