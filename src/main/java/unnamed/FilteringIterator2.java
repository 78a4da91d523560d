/*
 * Drops the leading run of source elements that match the predicate, then passes every later
 * element through unfiltered.
 */
package unnamed;

import java.util.Iterator;

public class FilteringIterator2<T> extends ComputingIterator<T> {

    private final Iterator<? extends T> source;
    private final Predicate2<? super T> predicate;

    public FilteringIterator2(Iterator<? extends T> source, Predicate2<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {

        // Before the first element, skip the leading elements that match the predicate
        if (!computed) {
            // hasMore is true while the source still had an element. For example, source 1, 2,
            // 3 with predicate x < 2 reads 1, stops at 2 and leaves nextValue as 2.
            while (hasMore = source.hasNext()) {
                T value = source.next();
                nextValue = value;
                if (!predicate.test(value)) {
                    return;
                }
            }
        }

        boolean hasNext = hasMore && source.hasNext();
        this.hasMore = hasNext;

        if (!hasNext) {
            return;
        }
        nextValue = source.next();
    }
}
