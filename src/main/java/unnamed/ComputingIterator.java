/*
 * Lazily yields elements that a subclass produces in computeNext by setting hasMore and nextValue.
 * hasNext computes once and then caches the result through computed. next returns the held value
 * and at once computes the following one, so the subclass always works one element ahead.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class ComputingIterator<T> implements Iterator<T> {
    // Set by computeNext(): true while nextValue holds an element
    public boolean hasMore;
    /**
     * Once set it stays true, so after the first hasNext each next call drives computeNext
     * directly.
     */
    public boolean computed;
    public T nextValue;

    @Override
    public boolean hasNext() {
        if (!this.computed) {
            computeNext();
            this.computed = true;
        }
        return this.hasMore;
    }

    @Override
    public T next() {
        if (!this.computed) {
            hasNext();
        }
        if (!this.hasMore) {
            throw new NoSuchElementException();
        }
        T value = this.nextValue;
        computeNext();
        if (!this.hasMore) {
            // At the end, clears the reference so the iterator no longer holds the last element.
            this.nextValue = null;
        }
        return value;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }

    public abstract void computeNext();
}
