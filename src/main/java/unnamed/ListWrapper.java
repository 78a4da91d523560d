/*
 * Exposes an ImmutableList through IndexedIterator, which is given the list size and start index
 * and reads elements through elementAt.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class ListWrapper<E> extends IndexedIterator<E> {

    private final ImmutableList<E> list;

    public ListWrapper(ImmutableList<E> list, int startIndex) {
        super(list.size(), startIndex);
        this.list = list;
    }

    @Override
    public final E elementAt(int i) {
        return this.list.get(i);
    }
}
