/*
 * Empty abstract base type, annotated GWT-compatible with emulated set true.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(
        emulated = true)
public abstract class EmulatedBase {
}
