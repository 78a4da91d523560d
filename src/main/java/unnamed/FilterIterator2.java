/*
 * Adapts a LongIterator to PrimitiveIterators.LongIteratorBase, yielding source values while the filter accepts
 * them; after a rejection nextValue still holds the rejected value.
 */
package unnamed;

import java.util.function.LongPredicate;

public class FilterIterator2 extends PrimitiveIterators.LongIteratorBase {
    private final PrimitiveIterators2.LongIterator sourceIterator;
    private final LongPredicate predicate;

    public FilterIterator2(PrimitiveIterators2.LongIterator iterator, LongPredicate filter) {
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
