/*
 * Adapts a LongIterator to LookaheadIterator, yielding source values while the filter accepts
 * them; after a rejection nextValue still holds the rejected value.
 */
package unnamed;

public class FilterIterator2 extends LookaheadIterator {
    private final PrimitiveIterators2.LongIterator sourceIterator;
    private final ValueFilter predicate;

    public FilterIterator2(PrimitiveIterators2.LongIterator iterator, ValueFilter filter) {
        this.sourceIterator = iterator;
        this.predicate = filter;
    }

    @Override
    public void computeNext() {
        // Stops at the first value the predicate rejects
        hasValue = sourceIterator.hasNext()
                && predicate.test(nextValue = sourceIterator.next());
    }
}
