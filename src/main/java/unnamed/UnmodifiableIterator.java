/*
 * Base for read-only iterators: subclasses supply hasNext and next, and because remove is final no
 * subclass can turn removal back on.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.DoNotCall;

import java.util.Iterator;

@GwtCompatible
public abstract class UnmodifiableIterator<E> implements Iterator<E> {
  /**
   * Guaranteed to throw an exception and leave the underlying data unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @DoNotCall("Always throws UnsupportedOperationException")
  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
