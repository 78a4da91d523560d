/*
 * Holds a non-null object directly as a Resource, reporting its runtime class and a fixed size of
 * 1.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import androidx.annotation.NonNull;

public class DirectResource<T> implements Resource<T> {
  /** The resource this class is wrapping. */
  public final T value;

  public DirectResource(@NonNull T resource) {
    this.value = Preconditions.checkNotNull(resource);
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Class<T> getResourceClass() {
    // Unchecked cast: getClass returns the runtime class, which may be a subclass of T.
    return (Class<T>) value.getClass();
  }

  @NonNull
  @Override
  public final T get() {
    return value;
  }

  @Override
  public final int getSize() {
    return 1;
  }

  /** This method is a no-op by default but can be overridden by sub-classes as necessary. */
  @Override
  public void recycle() {
  }
}
