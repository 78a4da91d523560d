/*
 * Abstract with a private constructor, so it cannot be instantiated or subclassed outside its own
 * body.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(emulated = true)
public abstract class MapUtils<K, V> {

    private MapUtils() {}
}
