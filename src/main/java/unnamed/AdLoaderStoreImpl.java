package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * The fallback registry of {@link AdLoaderCache}: loaded ads of the bottom pools, kept under
 * their position type, taken or looked at by the load code.
 */
public final class AdLoaderStoreImpl extends AdLoaderCache implements AdLoaderStore {

    public AdLoaderStoreImpl() {
        tag += StringCipherUtil.encode("");
    }

    public AdLoaderStoreImpl(String name) {
        super(name);
    }

    @Override
    public AdLoader getOrCreate(String key, @Nullable AdLoader loader, boolean force) {
        return pollLoader(AdRequestBuilder.LoaderBuilder.key(cacheKey + key).setCache(true)
                .setLoader(loader).setForce(force).build());
    }

    @Override
    public AdLoader get(String key) {
        return pollLoader(AdRequestBuilder.LoaderBuilder.key(cacheKey + key).setCache(false)
                .setLoader(null).setForce(false).build());
    }

    @Override
    public AdLoader getLoadRecord(String key) {
        return pollLoader(AdRequestBuilder.LoaderBuilder.key(cacheKey + key).setCache(false)
                .setLoader(null).setForce(false).setPreload(true).build());
    }

    @Override
    public boolean containsLoader(String key, boolean live) {
        return hasLoader(cacheKey + key, live);
    }

    @Override
    public int getLoaderId(String key, boolean valid) {
        return countLoaders(cacheKey + key, valid);
    }

    @Override
    public AdLoader removeLoader(String key) {
        return get(key);
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        loader.markCached();
        addLoader(cacheKey + key, loader);
    }

    @Override
    public void setLoader(String key, AdLoader loader) {
        removeLoader2(cacheKey + key, loader);
    }

    @Override
    public AdLoader[] getLoaders(String key, @Nullable AdLoader loader, boolean force) {
        return fetchLoaders(AdRequestBuilder.LoaderBuilder.key(cacheKey + key).setCache(true)
                .setLoader(loader).setForce(force).setPreload(true).build());
    }

    @Override
    public void release(String key) {
        clearKey(cacheKey + key);
    }
}
