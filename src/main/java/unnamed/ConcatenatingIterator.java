/*
 * Yields every element of the first iterator, then every element of the second. Each computeNext
 * call fills nextValue and hasMore from the parent class.
 */
package unnamed;

import java.util.Iterator;

public class ConcatenatingIterator<T> extends ComputingIterator<T> {

    private final Iterator<? extends T> first;
    private final Iterator<? extends T> second;
    private boolean firstActive;

    public ConcatenatingIterator(Iterator<? extends T> first, Iterator<? extends T> second) {
        this.first = first;
        this.second = second;
        firstActive = true;
    }

    @Override
    public void computeNext() {
        if (firstActive) {
            if (first.hasNext()) {
                nextValue = first.next();
                hasMore = true;
                return;
            }

            // Once first reports no element, it is never queried again, even if it later gains
            // elements.
            firstActive = false;
        }

        if (second.hasNext()) {
            nextValue = second.next();
            hasMore = true;
            return;
        }

        hasMore = false;
    }
}
