/*
 * Declares a lookup that takes a reader and a collection of candidate names, and returns either
 * null or a LookupResult carrying a fixed key, path and size.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.internal.storage.pack.CachedPack;

public interface CacheLookup {
    /**
     * Callers must check for a null result before using it.
     */
    @Nullable
    CacheLookup.LookupResult lookup(CachedPack reader, Collection<String> names) throws IOException;

    /**
     * All three values are set once in the constructor and never change.
     */
    public static class LookupResult {
        private final String key;
        private final String path;
        private final long size;

        public LookupResult(String key, String path, long size) {
            this.key = key;
            this.path = path;
            this.size = size;
        }

        public String getKey() {
            return this.key;
        }

        public String getPath() {
            return this.path;
        }

        public long getSize() {
            return this.size;
        }
    }
}
