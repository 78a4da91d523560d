/*
 * Builds a disk cache in a directory supplied by a DirectoryProvider, passing a fixed size limit
 * to DiskLruCacheWrapper.create.
 */
package unnamed;

import java.io.File;

public class DiskCacheFactory implements DiskCache.Factory{
    private final long diskCacheSize;
    private final DirectoryProvider directoryProvider;

    public interface DirectoryProvider{
        File getDirectory();
    }

    public DiskCacheFactory(String diskCacheFolder,long diskCacheSize){
        this(new DirectoryProvider() {
            @Override
            public File getDirectory() {
                // A new File is made on each getDirectory call, so the folder is resolved when
                // build runs, not at construction.
                return new File(diskCacheFolder);
            }
        },diskCacheSize);
    }

    public DiskCacheFactory(final String diskCacheFolder,final String diskCacheName,long diskCacheSize){
        this(new DirectoryProvider() {
            @Override
            public File getDirectory() {
                return new File(diskCacheFolder,diskCacheName);
            }
        },diskCacheSize);
    }

    public DiskCacheFactory(DirectoryProvider dir, long size){
        this.diskCacheSize = size;
        this.directoryProvider = dir;
    }

    @Override
    public DiskCache build() {
        File file = directoryProvider.getDirectory();
        if (file == null){
            return null;
        }
        // Uses an existing directory or creates it along with its parents. If the path names an
        // existing file or mkdirs fails, build returns null instead of a cache.
        if (file.isDirectory() || file.mkdirs()){
            return DiskLruCacheWrapper.create(file,diskCacheSize);
        }
        return null;
    }
}
