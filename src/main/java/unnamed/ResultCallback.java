/*
 * Declares a callback that is handed a Task2, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ResultCallback {
    void onResult(@Nullable Task2 task2);
}
