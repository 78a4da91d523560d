/*
 * Size-limited bitmap cache whose removeNext picks the largest bitmap by byte size. It does this
 * by tracking each stored bitmap's size in a side map. put, remove and clear keep that map in step
 * with the parent's storage, and createReference wraps values in WeakReference.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.memory.LimitedMemoryCache;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BitmapLruCache extends LimitedMemoryCache {
	/**
	 * Keyed by the Bitmap object itself, so one bitmap stored under two keys has a single entry;
	 * the synchronized wrapper guards single calls only.
	 */
	private final Map<Bitmap, Integer> sizeByBitmap = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

	public BitmapLruCache(int maxSize) {
		super(maxSize);
	}
  
    // Removes and returns the largest tracked bitmap
    @Override
	public Bitmap removeNext() {
		Integer largestSize = null;
		Bitmap largestBitmap = null;
		Set<Map.Entry<Bitmap, Integer>> entries = sizeByBitmap.entrySet();
		// Iterating a synchronizedMap view needs the map's lock held; otherwise a concurrent put
		// may throw ConcurrentModificationException.
		synchronized (sizeByBitmap) {
			for (Map.Entry<Bitmap, Integer> entry : entries) {
				// Only a strictly larger size replaces the current pick, so ties keep the one met
				// first. Example: sizes met as 400, 900, 900 select the first 900.
				if (largestBitmap == null) {
					largestBitmap = entry.getKey();
					largestSize = entry.getValue();
				} else {
					Integer candidateSize = entry.getValue();
					if (candidateSize > largestSize) {
						largestBitmap = entry.getKey();
						largestSize = candidateSize;
					}
				}
			}
		}
		// With an empty map largestBitmap stays null; removing null from the HashMap changes
		// nothing, and null is returned.
		sizeByBitmap.remove(largestBitmap);
		return largestBitmap;
	}
  
    @Override
	public boolean put(String key, Bitmap bitmap) {
		// Size is recorded only when the parent accepted the value.
		if (super.put(key, bitmap)) {
			sizeByBitmap.put(bitmap, getSize(bitmap));
			return true;
		}
		return false;
	}
  
    @Override
	public void clear() {
		sizeByBitmap.clear();
		super.clear();
	}
  
    @Override
	public Bitmap remove(String key) {
		// The bitmap is fetched before the parent removes it, because afterwards the key no longer
		// leads to it and its size entry would remain.
		Bitmap value = super.get(key);
		if (value != null) {
			sizeByBitmap.remove(value);
		}
		return super.remove(key);
	}
  
    @Override
	public int getSize(Bitmap value) {
		// Bytes per row times row count; for example, 400 row bytes and a height of 50 give 20000.
		return value.getRowBytes() * value.getHeight();
	}
  
    @Override
	public Reference<Bitmap> createReference(Bitmap value) {
		return new WeakReference<>(value);
	}
}
