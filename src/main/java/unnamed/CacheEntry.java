/*
 * Holds a cache key plus data and metadata byte-array values of type ImmutableList, each final and assigned
 * once in the constructor.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class CacheEntry {
    private final String key;

    public CacheEntry(String key, long nonce, ImmutableList data, ImmutableList metadata, CacheConfig2 storagePolicy) {
        this.key = key;
        this.data = data;
        this.metadata = metadata;
    }
    private final ImmutableList<byte[]> data;
    private final ImmutableList<byte[]> metadata;
}
