/*
 * Receives progress counts for one image load, identified by its URI and target view.
 */
package unnamed;

import android.view.View;

public interface ImageProgressListener {
    /**
     * Is called during image loading
     *
     * @param current Current loaded bytes
     * @param total   Total bytes for load
     */
    void onProgressUpdate(String imageUri, View view, int current, int total);
}
