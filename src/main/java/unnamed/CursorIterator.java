/*
 * Base for iterators whose subclasses supply hasNext and computeNext. next checks hasNext first
 * and throws NoSuchElementException when it is false, while remove always fails.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class CursorIterator<T> implements Iterator<T> {

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return computeNext();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
    public abstract T computeNext();
}
