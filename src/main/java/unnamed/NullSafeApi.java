package unnamed;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Parameters are non-null by default unless annotated {@link javax.annotation.Nullable}, and
 * return values should be checked.
 */
@CheckReturnValue
@ParametersAreNonnullByDefault
public interface NullSafeApi {}
