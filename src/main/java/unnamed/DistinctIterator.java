/*
 * Lazily passes through ints from another primitive iterator and stops after the filter accepts a
 * value, working through the base class's hasValue and nextValue fields.
 */
package unnamed;

import java.util.function.IntPredicate;

public class DistinctIterator extends PrimitiveIterators.IntIteratorBase {

    private final PrimitiveIterators2.IntIterator2 sourceIterator;
    private final IntPredicate filter;

    public DistinctIterator(PrimitiveIterators2.IntIterator2 sourceIterator, IntPredicate filter) {
        this.sourceIterator = sourceIterator;
        this.filter = filter;
    }

    @Override
    public void computeNext() {
        // Yields elements up to and including the first one the filter accepts.
        hasValue = sourceIterator.hasNext() && (!nextFetched || !filter.test(nextValue));
        // The test runs on nextValue, the value produced on the previous step, which is why the
        // accepted value is still yielded before hasValue turns false.
        if (hasValue) {
            nextValue = sourceIterator.next();
        }
    }
}
