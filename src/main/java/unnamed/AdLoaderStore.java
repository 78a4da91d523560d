/*
 * Declares a keyed store of ad loaders with methods to look up, create, insert, replace, remove
 * and release them, and to query a loader id. It also inherits the AdListener7 contract. The
 * meaning of each boolean flag is left to the implementation.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * <p>
 * des: 广告加载器池
 */
public interface AdLoaderStore extends AdListener7 {
    String cacheKey = StringCipherUtil.encode("");

    /**
     * Takes an optional loader and a caching flag along with the key. getLoaders takes the same
     * parameters but returns an array.
     */
    AdLoader getOrCreate(String adbyKey, @Nullable AdLoader loader, boolean needCached);

    AdLoader get(String adbyKey);
    /** Looks at the loader of the key without taking it. */
    AdLoader getLoadRecord(String adbyKey);

    boolean containsLoader(String adbyKey, boolean live);

    int getLoaderId(String adbyKey, boolean consume);

    AdLoader removeLoader(String adbyKey);

    void putLoader(String adbyKey, AdLoader loader);

    void setLoader(String adbyKey, AdLoader loader);

    AdLoader[] getLoaders(String adbyKey, @Nullable AdLoader loader, boolean needCached);

    void release(String adbyKey);
}
