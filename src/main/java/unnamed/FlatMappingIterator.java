/*
 * Flattens a source iterator into one int stream by mapping each element to an IntIterable and
 * draining that sequence's iterator before pulling the next element. Only one inner iterator is
 * held at a time, in currentIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.function.Function;

public class FlatMappingIterator<T> extends PrimitiveIterators.IntIteratorBase {

    private final Iterator<? extends T> sourceIterator;
    private final Function<? super T, ? extends IntIterable> mapper;
    private PrimitiveIterators2.IntIterator2 currentIterator;

    public FlatMappingIterator(Iterator<? extends T> sourceIterator,
                               Function<? super T, ? extends IntIterable> mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public void computeNext() {
        // Serves the next value from the inner iterator before touching the source, so the last
        // sequence still drains after the source is exhausted.
        if (currentIterator != null && currentIterator.hasNext()) {
            nextValue = currentIterator.next();
            hasValue = true;
            return;
        }

        while (sourceIterator.hasNext()) {
            if (currentIterator == null || !currentIterator.hasNext()) {
                final T nextElement = sourceIterator.next();
                final IntIterable apply = mapper.apply(nextElement);
                // A null mapping adds nothing. For example, elements mapping to [1], null, [] and
                // [2] yield 1 then 2, with the loop skipping the null and empty cases.
                if (apply != null) {
                    currentIterator = apply.iterator();
                }
            }
            if (currentIterator != null && currentIterator.hasNext()) {
                nextValue = currentIterator.next();
                hasValue = true;
                return;
            }
        }

        // Reached only when both the source and the current inner iterator are exhausted.
        hasValue = false;
    }
}
