/*
 * Yields only the source elements that pass a Predicate2 test, looking ahead one element lazily.
 * hasNext pulls from the source until an element passes and caches it with computed set, so
 * repeated hasNext calls do not advance again. next returns the cached element and clears
 * computed. Removal is not supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class PredicateFilterIterator<T> implements Iterator<T> {

    private final Iterator<? extends T> source;
    private final Predicate2<? super T> predicate;

    private T nextElement;
    private boolean hasNextElement;
    private boolean computed;

    public PredicateFilterIterator(Iterator<? extends T> source, Predicate2<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    // Moves the source forward until an element passes the predicate.
    private void advance() {
        while (source.hasNext()) {
            T element = source.next();
            nextElement = element;
            if (predicate.test(element)) {
                hasNextElement = true;
                return;
            }
        }
        hasNextElement = false;
    }

    @Override
    public boolean hasNext() {
        if (!computed) {
            advance();
            computed = true;
        }
        return hasNextElement;
    }

    @Override
    public T next() {
        if (!computed) {
            hasNextElement = hasNext();
        }
        if (!hasNextElement) {
            throw new NoSuchElementException();
        }
        // Clearing computed makes the following hasNext or next pull a fresh element from the
        // source.
        computed = false;
        return nextElement;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
