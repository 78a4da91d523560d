/*
 * Adapts an iterator of any element type into one yielding Wrapper, putting each element in a new
 * ItemWrapper as it is returned; hasNext and remove go straight to the delegate.
 */
package unnamed;

import java.util.Iterator;

public class IteratorWrapper<T> implements Iterator<Wrapper> {
    private Iterator<T> delegate;

    public IteratorWrapper(Iterator<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Wrapper next() {
        return new ItemWrapper<>(delegate.next());
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public void remove() {
        delegate.remove();
    }
}
