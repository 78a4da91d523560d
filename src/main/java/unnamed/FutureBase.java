/*
 * Abstract subclass of AbstractFuture that adds no members, marked GwtCompatible with emulated set
 * to true.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.AbstractFuture;

@GwtCompatible(emulated = true)
public abstract class FutureBase<V> extends AbstractFuture<V> {
}
