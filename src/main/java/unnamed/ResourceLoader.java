package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Loads a resource.
 *
 * @param <T> the type of data that will be loaded.
 */
public interface ResourceLoader<T> {

  /** Factory class for creating {@link ResourceLoader}s for a given model. */
  interface Factory2<T> {

    /**
     * Creates an {@link ResourceLoader} for the given model.
     *
     * @param model a model to fetch data for.
     */
    @NonNull
    ResourceLoader<T> create(@NonNull T model);

    /** Returns the type of data this factory handles. */
    @NonNull
    Class<T> getType();
  }

  /** Loads and returns the resource. */
  @NonNull
  T load() throws IOException;

  /** Cleans up or recycles the resource if necessary. */
  void release();

}
