/*
 * Holds a cache key plus data and metadata byte-array values of type zzu, each final and assigned
 * once in the constructor.
 */
package unnamed;

import com.google.android.gms.internal.common.zzu;

public final class CacheEntry {
    private final String key;

    public CacheEntry(String key, long nonce, zzu data, zzu metadata, CacheConfig2 storagePolicy) {
        this.key = key;
        this.data = data;
        this.metadata = metadata;
    }
    private final zzu<byte[]> data;
    private final zzu<byte[]> metadata;
}
