/*
 * Supplies one shared no-op transformation: transform returns the very resource it was given, so
 * the input and output types are both Z.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** An identity {@link Transformation} that does not modify the input {@link Resource}. */
public class IdentityTransformation<Z> implements Transformation<Z, Z> {

  private static final IdentityTransformation<?> instance = new IdentityTransformation<>();

  /**
   * One instance serves every Z; the unchecked cast holds because transform never reads or builds
   * a Z value.
   */
  @SuppressWarnings("unchecked")
  public static <Z> Transformation<Z, Z> getInstance() {
    return (Transformation<Z, Z>) instance;
  }

  @Override
  public @Nullable Resource<Z> transform(@NonNull Resource<Z> resource, @NonNull Options options) {
    return resource;
  }
}
