/*
 * Empty marker interface whose use RestrictTo limits to the library itself.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface InternalMarker {
}
