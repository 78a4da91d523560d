/*
 * Caches bitmaps in memory by string key and stores each one behind a Reference built by the
 * subclass's createReference, so the reference type decides how long a cached bitmap stays
 * reachable. Every entry lives in one synchronized map created in the constructor.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class MemoryBitmapCache implements BitmapCache {
    private final Map<String, Reference<Bitmap>> bitmaps;

    public MemoryBitmapCache() {
        bitmaps = Collections.synchronizedMap(new HashMap<String, Reference<Bitmap>>());
    }

    public abstract Reference<Bitmap> createReference(Bitmap value);

    @Override
    public boolean put(String key, Bitmap bitmap) {
        bitmaps.put(key, createReference(bitmap));
        return true;
    }

    @Override
    public void clear() {
        bitmaps.clear();
    }

    @Override
    public Bitmap get(String key) {
        Reference<Bitmap> reference = bitmaps.get(key);
        // A key whose reference has been cleared returns null, the same as an absent key, and its
        // entry stays in the map until removed or cleared.
        return reference != null ? reference.get() : null;
    }

    @Override
    public Collection<String> keys() {
        // The copy iterates the key set, so it must hold the map's own lock.
        synchronized (bitmaps) {
            return new HashSet<String>(bitmaps.keySet());
        }
    }

    @Override
    public Bitmap remove(String key) {
        Reference<Bitmap> bmpRef = bitmaps.remove(key);
        return bmpRef == null ? null : bmpRef.get();
    }
}
