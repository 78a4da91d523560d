package unnamed;

import com.google.android.gms.internal.common.zzu;

public final class ListWrapper<E> extends IndexedIterator<E> {

    private final zzu<E> list;

    public ListWrapper(zzu<E> list, int startIndex) {
        super(list.size(), startIndex);
        this.list = list;
    }

    @Override
    public final E get(int i) {
        return this.list.get(i);
    }
}
