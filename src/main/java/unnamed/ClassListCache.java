/*
 * Thread-safe table from a (data, resource, transcode) class triple to a list of classes. Every
 * read and write locks the map, and reads borrow one shared key so that repeated lookups usually
 * allocate nothing.
 */
package unnamed;

import com.bumptech.glide.util.MultiClassKey;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassListCache {

    private final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();
    private final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

    public void clear() {
        synchronized (cache) {
            cache.clear();
        }
    }

    public void put(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass, @NonNull Class<?> transcodeClass,
                    @NonNull List<Class<?>> classes) {
        synchronized (cache) {
            // A fresh key is stored here because the borrowed lookup key is mutated by later get
            // calls and would corrupt this entry.
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), classes);
        }
    }

    @Nullable
    public List<Class<?>> get(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass, @NonNull Class<?> transcodeClass) {
        List<Class<?>> result;
        // Reuse the last lookup key to avoid allocating one per call
        MultiClassKey key = lastKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
        } else {
            key.set(dataClass, resourceClass, transcodeClass);
        }
        synchronized (cache) {
            // Null when the triple was never put or the cache has been cleared.
            result = cache.get(key);
        }
        lastKey.set(key);
        return result;
    }
}
