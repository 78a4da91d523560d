package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * The pool of high-price ads loaded ahead for the positions ({@link AdLoaderRegistry}): take a
 * loader of a key, look at one, store one, count them. The default methods are the names the
 * load code uses for the same calls.
 */
public interface AdLoaderRegistryApi extends AdListener7 {
    /** Called when a pool has no loader left for the position type. */
    void onNoLoaders(int positionType);

    int getAdCount(String key, boolean valid);

    AdLoader loadAd(String key);

    AdLoader loadAdOnce(String key, boolean peek);

    AdLoader[] loadAds(String key, @Nullable AdLoader current, boolean force);

    Set<LoaderEntry> getAds(String key);

    Set<LoaderEntry> getAdSet(String key, boolean create);

    boolean hasAd(String key);

    void removeAds(String key);

    String describeKey(String key);

    void cacheLoader(String key, AdLoader loader);

    void bindAdListener(String key, AdListener7 other);

    void putLoader(String key, AdLoader loader);

    void saveLoader(String key, AdLoader loader);

    Collection<? extends SortedSet<LoaderEntry>> getAllAdSets();

    AdLoader createLoader(String key, String positionId, int type);

    AdLoader loadAdWithLoader(String key, @Nullable AdLoader current, boolean force, boolean peek);

    default AdLoader takeLoader(String key, boolean peek) {
        return loadAdOnce(key, peek);
    }

    default AdLoader getCachedLoader(String key, boolean peek) {
        return loadAdOnce(key, peek);
    }

    default AdLoader getLoaderByKey(String key, boolean peek) {
        return loadAdOnce(key, peek);
    }

    default void storeLoader(String key, AdLoader loader) {
        putLoader(key, loader);
    }

    default AdLoader[] selectArray(String key, @Nullable AdLoader current, boolean force) {
        return loadAds(key, current, force);
    }

    default AdLoader selectOne(String key, @Nullable AdLoader current, boolean force, boolean peek) {
        return loadAdWithLoader(key, current, force, peek);
    }
}
