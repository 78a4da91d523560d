/*
 * Exposes a raw Google Play services Task through a single getter.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface Provider2 {
    Task getDelegate();
}
