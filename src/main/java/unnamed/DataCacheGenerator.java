/*
 * Serves a load from Glide-style disk cache by walking the cache keys in order and looking each
 * one up under the helper's signature. On the first hit it takes the model loaders for the cached
 * file and tries them in turn until one builds load data that has a decode path. It then starts
 * that fetch with this object as the callback. Results are forwarded to the outer callback tagged
 * DATA_DISK_CACHE. The key and loader indexes persist, so a repeated startNext resumes where the
 * last one stopped.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

public class DataCacheGenerator implements DataGenerator, DataFetcher.Callback<Object> {

    private final List<Charsets2> cacheKeys;

    private final DecodeHelper<?> helper;

    private final DataGenerator.Callback callback;

    /**
     * Starts at -1 so that the first increment in startNext selects key 0.
     */
    private int sourceIdIndex = -1;
    private Charsets2 sourceKey;

    /**
     * Null until the first cache hit; it is replaced only on a later hit, so after a miss the old,
     * exhausted list keeps the outer loop advancing.
     */
    private List<ModelLoader<File, ?>> modelLoaders;
    private int modelLoaderIndex;

    /**
     * Volatile so that cancel, if it runs on another thread, reads the latest assignment.
     */
    private volatile ModelLoader.LoadData<?> loadData;

    private File cacheFile;

    public DataCacheGenerator(DecodeHelper<?> helper, DataGenerator.Callback cb) {
        this(helper.getCacheKeys(), helper, cb);
    }

    public DataCacheGenerator(List<Charsets2> cacheKeys, DecodeHelper<?> helper, DataGenerator.Callback cb) {
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.callback = cb;
    }

    @Override
    public boolean startNext() {
        Tracer.beginSection("DataCacheGenerator.startNext");
        try {
            // Advances through keys until a cached file with an unused loader is found. Example:
            // with keys [A, B], where A misses and B hits with two loaders, the index ends at 1
            // and modelLoaders holds B's list. Once both are used, the next call moves the index
            // to 2 and returns false.
            while (modelLoaders == null || !hasNextModelLoader()) {
                sourceIdIndex++;
                if (sourceIdIndex >= cacheKeys.size()) {
                    return false;
                }

                Charsets2 sourceId = cacheKeys.get(sourceIdIndex);
                @SuppressWarnings("PMD.AvoidInstantiatingObjectsInLoops")
                DataCacheKey originalKey = new DataCacheKey(sourceId, helper.getSignature());
                cacheFile = helper.getDiskCache().get(originalKey);
                if (cacheFile != null) {
                    this.sourceKey = sourceId;
                    modelLoaders = helper.getModelLoaders(cacheFile);
                    modelLoaderIndex = 0;
                }
            }

            loadData = null;
            boolean started = false;
            // Skips loaders that build no load data or whose data class has no load path. Only the
            // first usable one starts a fetch.
            while (!started && hasNextModelLoader()) {
                @SuppressWarnings("rawtypes")
                ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
                loadData =
                        modelLoader.buildLoadData(
                                cacheFile, helper.getWidth(), helper.getHeight(), helper.getOptions());
                if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                    started = true;
                    loadData.fetcher.loadData(helper.getPriority(), this);
                }
            }
            return started;
        } finally {
            Tracer.endSection();
        }
    }

    private boolean hasNextModelLoader() {
        return modelLoaderIndex < modelLoaders.size();
    }

    @Override
    public void cancel() {
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // sourceKey is passed both as the key of the data and as the attempted key.
        callback.onDataFetcherReady(sourceKey, data, loadData.fetcher, DataSource.DATA_DISK_CACHE,
                sourceKey);
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        callback.onDataFetcherFailed(sourceKey, e, loadData.fetcher, DataSource.DATA_DISK_CACHE);
    }
}
