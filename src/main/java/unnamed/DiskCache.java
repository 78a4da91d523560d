package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface DiskCache {
  void put(Key key, Writer2 writer);

  void delete(Key key);

  @Nullable
  File get(Key key);

  void clear();

  interface Writer2 {
    boolean write(@NonNull File file);
  }

  interface Factory2 {
    int DEFAULT_SIZE = 250 * 1024 * 1024;
    String DEFAULT_DISK_CACHE_DIR = "image_manager_disk_cache";

    @Nullable
    DiskCache build();
  }
}
