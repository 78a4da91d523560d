/*
 * Size-bounded LRU cache of resources keyed by Charsets2 that also acts as the BitmapPool. Each
 * entry weighs as much as its resource reports, removed resources go to a listener once one is
 * set, and memory-pressure levels either empty the cache or shrink it to half its maximum.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BoundedCache extends BoundedLruCache<Charsets2, Resource<?>> implements BitmapPool {

    private BitmapPool.ResourceRemovedListener listener;

    public BoundedCache(long size) {
        super(size);
    }

    @Override
    public void setListener(@NonNull BitmapPool.ResourceRemovedListener listener) {
        this.listener = listener;
    }

    @Override
    public int sizeOf(@Nullable Resource<?> item) {
        if (item == null) {
            return super.sizeOf(null);
        }
        return item.getSize();
    }

    @Override
    public void onItemEvicted(@NonNull Charsets2 key, @Nullable Resource<?> item) {
        if (listener != null && item != null) {
            listener.onResourceRemoved(item);
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    public void trimMemory(int level) {
        // 40 = background: drop everything; 20 = UI hidden, 15 = running critical: halve the cache
        if (level >= 40) {
            clearMemory();
        } else if (level >= 20 || level == 15) {
            // Reached for levels 20 to 39 and for exactly 15; a maximum of 100 trims to 50, while
            // levels such as 5 or 10 leave the cache untouched.
            trimToSize(getMaxSize() / 2);
        }
    }
}
