/*
 * Contract for a file-backed cache keyed by Charsets2: put hands a Writer2 a File to fill, get
 * returns the cached File or null, and delete and clear remove entries.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface DiskCache {
  void put(Charsets2 key, Writer2 writer);

  void delete(Charsets2 key);

  @Nullable
  File get(Charsets2 key);

  void clear();

  interface Writer2 {
    boolean write(@NonNull File file);
  }

  interface Factory {
    /**
     * 250 × 1024 × 1024 = 262,144,000 bytes.
     */
    int DEFAULT_SIZE = 250 * 1024 * 1024;
    String DEFAULT_DISK_CACHE_DIR = "image_manager_disk_cache";

    @Nullable
    DiskCache build();
  }
}
