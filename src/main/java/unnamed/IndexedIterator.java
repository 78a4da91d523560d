/*
 * Bidirectional iterator over indices 0 to size-1 that only tracks a cursor between elements,
 * while subclasses supply each element through elementAt. next reads at the cursor and then
 * advances it, and previous steps back and then reads, so alternating the two calls returns the
 * same element.
 */
package unnamed;

import java.util.NoSuchElementException;
import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableListIterator;

public abstract class IndexedIterator<E> extends UnmodifiableListIterator<E> {

    private final int size;
    private int position;

    public IndexedIterator(int size, int index) {
        Preconditions.checkPositionIndex(index, size, "index");
        this.size = size;
        this.position = index;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return elementAt(position++);
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return elementAt(--position);
    }

    public abstract E elementAt(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final int previousIndex() {
        // This is -1 when the cursor is at the start.
        return position - 1;
    }
}
