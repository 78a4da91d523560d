/*
 * Declares an empty abstract base type marked GWT-compatible with emulation enabled.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(emulated = true)
public abstract class AbstractPlaceholder {
}
