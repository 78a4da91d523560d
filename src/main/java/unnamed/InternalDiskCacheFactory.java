package unnamed;

import android.content.Context;

import java.io.File;

/**
 * A cache factory that keeps its files in the application's internal cache directory.
 */
public final class InternalDiskCacheFactory extends DiskCacheFactory {

  /**
   * Creates a factory using the default directory name and a default size of 250 MB.
   * @param context A context.
   */
  public InternalDiskCacheFactory(final Context context){
    this(context, "image_manager_disk_cache", 250 * 1024 * 1024); // 默认持久化文件大小
  }

  /**
   * Creates a factory with the given disk cache size
   * in bytes and using the default directory of a disk cache.
   * @param context A context.
   * @param diskCacheSize The size of the space to use on disk.
   */
  public InternalDiskCacheFactory(final Context context, final long diskCacheSize) {
    this(context, "image_manager_disk_cache", diskCacheSize);
  }

  /**
   * Creates a factory with the given disk cache size in
   * bytes and the given directory name of a disk cache.
   * @param context A context.
   * @param diskCacheName The name of a directory in private application space (
   * {@link Context#getCacheDir()}) to store cache files.
   * @param diskCacheSize The size of the space to use on disk.
   */
  public InternalDiskCacheFactory(final Context context, final String diskCacheName, final long diskCacheSize){
    super(new DirectoryProvider() {
      @Override
      public File getDirectory() {
        final File cacheDir = context.getCacheDir();
        if (cacheDir == null){
          return null;
        }

        if (diskCacheName != null){
          return new File(cacheDir, diskCacheName);
        } else {
          return cacheDir;
        }
      }
    }, diskCacheSize);

  }
}
