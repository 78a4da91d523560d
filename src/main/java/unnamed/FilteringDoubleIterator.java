/*
 * Yields doubles from the source iterator for as long as they pass the predicate.
 */
package unnamed;

/**
 * A double iterator over a source iterator that ends at the first element
 * not matching the predicate.
 */
public class FilteringDoubleIterator extends AbstractIterator.DoubleIteratorBase {
    private final PrimitiveIterators2.DoubleIterator iterator;
    private final ElementPredicate predicate;

    public FilteringDoubleIterator(
            PrimitiveIterators2.DoubleIterator iterator,
            ElementPredicate predicate) {
        this.iterator = iterator;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        // The && short-circuits, so an exhausted source sets hasValue to false without calling
        // next. nextDouble holds the last value read, even a rejected one.
        hasValue = iterator.hasNext()
                && predicate.test(nextDouble = iterator.next());
    }
}
