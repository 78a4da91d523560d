package unnamed;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * An immutable set of at most two elements, which most values of a frame analysis come from.
 */
public final class CompactSet<T> extends AbstractSet<T> {

    private final T first;
    private final T second;

    public CompactSet() {
        this(null, null);
    }

    public CompactSet(final T element) {
        this(element, null);
    }

    private CompactSet(final T first, final T second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private int position = 0;

            @Override
            public boolean hasNext() {
                return position < size();
            }

            @Override
            public T next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return position++ == 0 ? first : second;
            }
        };
    }

    @Override
    public int size() {
        return first == null ? 0 : second == null ? 1 : 2;
    }

    /**
     * Returns the union of this set and the other one: one of the two sets when it holds all the
     * elements, else a new set.
     */
    public Set<T> union(final CompactSet<T> other) {
        if ((other.first == first && other.second == second) || (other.first == second && other.second == first)) {
            return this;
        }
        if (other.first == null) {
            return this;
        }
        if (first == null) {
            return other;
        }
        if (other.second == null) {
            if (second == null) {
                return new CompactSet<>(first, other.first);
            }
            if (other.first == first || other.first == second) {
                return this;
            }
        }
        if (second == null && (first == other.first || first == other.second)) {
            return other;
        }
        Set<T> union = new HashSet<>(4);
        union.add(first);
        if (second != null) {
            union.add(second);
        }
        union.add(other.first);
        if (other.second != null) {
            union.add(other.second);
        }
        return union;
    }
}
