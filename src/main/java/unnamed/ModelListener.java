/*
 * Callback for changed model data; the argument may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ModelListener {

  void onModelChanged(@Nullable ModelData data);
}
