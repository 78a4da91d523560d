/*
 * Abstract generic base whose private constructor allows subclasses only inside its own body.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(emulated = true)
public abstract class SealedGenericBase<E> {
  private SealedGenericBase() {}
}
