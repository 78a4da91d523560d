/*
 * Wraps an Iterable so that no iterator is created until hasNext, next or remove is first called,
 * then forwards every call to it.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Iterator;

/**
 * Iterator that obtains the source's iterator only on first use.
 */
public class LazyIterator<T> implements Iterator<T> {

    private final Iterable<? extends T> source;

    @Nullable
    private Iterator<? extends T> iterator;

    public LazyIterator(Iterable<? extends T> source) {
        this.source = source;
    }

    /**
     * Creates the iterator once; later calls reuse it, so all calls share one position over the
     * source.
     */
    private void ensureIterator() {
        if (iterator != null) {
            return;
        }
        iterator = source.iterator();
    }

    @Override
    public boolean hasNext() {
        ensureIterator();
        return iterator.hasNext();
    }

    @Override
    public T next() {
        ensureIterator();
        return iterator.next();
    }

    @Override
    public void remove() {
        ensureIterator();
        iterator.remove();
    }
}
