/*
 * Lets callers register a non-null continuation for a result of type TResult.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public interface TaskListener2<TResult> {
    void addListener(@RecentlyNonNull final Continuation2<TResult> p0);
}
