package unnamed;

import androidx.annotation.Nullable;

import java.io.File;

/** The disk cache that DiskCacheFactory builds: Glide's DiskLruCacheWrapper does the work. */
public final class DiskLruCacheWrapper implements DiskCache {
    private final com.bumptech.glide.load.engine.cache.DiskCache cache;

    private DiskLruCacheWrapper(com.bumptech.glide.load.engine.cache.DiskCache cache) {
        this.cache = cache;
    }

    public static DiskCache create(File directory, long maxSize) {
        return new DiskLruCacheWrapper(
                com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.create(directory, maxSize));
    }

    @Override
    public void put(Charsets2 key, Writer2 writer) {
        cache.put(key, writer::write);
    }

    @Override
    public void delete(Charsets2 key) {
        cache.delete(key);
    }

    @Nullable
    @Override
    public File get(Charsets2 key) {
        return cache.get(key);
    }

    @Override
    public void clear() {
        cache.clear();
    }
}
