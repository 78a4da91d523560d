/*
 * Wraps an iterator and passes each element through the subclass's transform as it is pulled.
 * hasNext and remove go straight to the wrapped iterator, so the wrapper keeps no state of its
 * own.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Iterator;
import com.google.common.base.Preconditions;

/**
 * An iterator that transforms a backing iterator.
 */
@GwtCompatible
public abstract class TransformingIterator<F, T> implements Iterator<T> {
  public final Iterator<? extends F> delegate;

  public TransformingIterator(Iterator<? extends F> delegate) {
    this.delegate = Preconditions.checkNotNull(delegate);
  }

  @Override
  public final boolean hasNext() {
    return delegate.hasNext();
  }

  @Override
  public final T next() {
    return transform(delegate.next());
  }

  public abstract T transform(F from);

  @Override
  public final void remove() {
    delegate.remove();
  }
}
