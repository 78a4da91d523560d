/*
 * Callback for reporting a failure as a single non-null Exception.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public interface FailureListener {
    void onFailure(@RecentlyNonNull Exception exception);
}
