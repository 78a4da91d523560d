package unnamed;

import java.util.Iterator;

/**
 * Iterator helpers.
 */
public final class IterationSupport {
    private IterationSupport() {
    }

    /**
     * Passes through the elements of another iterator and counts them: {@link #getIndex()} is the
     * index of the element the next call of {@link #next()} returns.
     */
    public static class IndexedIterator<T> implements Iterator<T> {
        private final Iterator<? extends T> iterator;
        private int index;

        public IndexedIterator(Iterator<? extends T> iterator) {
            this.iterator = iterator;
        }

        public int getIndex() {
            return index;
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public T next() {
            T result = iterator.next();
            index++;
            return result;
        }
    }
}
