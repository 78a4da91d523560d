/*
 * Lets callers register a non-null continuation for a result of type TResult.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;
import com.google.android.gms.tasks.Task;

public interface TaskListener2<TResult> {
    void addListener(@RecentlyNonNull final Task<TResult> p0);
}
