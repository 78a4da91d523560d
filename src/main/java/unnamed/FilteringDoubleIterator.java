/*
 * Yields doubles from the source iterator for as long as they pass the predicate.
 */
package unnamed;

import java.util.function.DoublePredicate;

/**
 * A double iterator over a source iterator that ends at the first element
 * not matching the predicate.
 */
public class FilteringDoubleIterator extends PrimitiveIterators.DoubleIteratorBase {
    private final PrimitiveIterators2.DoubleIterator iterator;
    private final DoublePredicate predicate;

    public FilteringDoubleIterator(
            PrimitiveIterators2.DoubleIterator iterator,
            DoublePredicate predicate) {
        this.iterator = iterator;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        // The && short-circuits, so an exhausted source sets hasValue to false without calling
        // next. nextValue holds the last value read, even a rejected one.
        hasValue = iterator.hasNext()
                && predicate.test(nextValue = iterator.next());
    }
}
