/*
 * Satisfies the DiskCache contract while keeping no state; Factory2 hands out new instances.
 */
package unnamed;

import java.io.File;

/**
 * An implementation of {@link DiskCache} that does not store anything.
 */
public class NoOpCache implements DiskCache {

    @Override
    public void put(Charsets2 key, Writer2 writer2) {
        // Do nothing.
    }

    @Override
    public File get(Charsets2 key) {
        // Returns null for every key, so callers always see a miss.
        return null;
    }

    @Override
    public void delete(Charsets2 key) {
        // Do nothing.
    }

    @Override
    public void clear() {
        // Do nothing.
    }

    public static final class Factory2 implements Factory {

        @Override
        public DiskCache build() {
            // Returns a new instance on each build.
            return new NoOpCache();
        }
    }
}
