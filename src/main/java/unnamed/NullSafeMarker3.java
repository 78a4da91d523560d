/*
 * Empty marker interface whose annotations require non-null parameters and used return values.
 */
package unnamed;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

@CheckReturnValue
@ParametersAreNonnullByDefault
public interface NullSafeMarker3 {
}
