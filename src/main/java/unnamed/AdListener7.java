package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * A cache of loaded ad loaders, keyed by the position (or pool) they were loaded for. The pool,
 * the settings cache, the factory and the fallback registry of {@link AdLoaderCache} are all
 * such caches.
 */
public interface AdListener7 {

    /** A loader of the key for the position, of the given kind; null when none is cached. */
    AdLoader findLoader(String key, String positionId, int type);

    /** The cached loaders of the key, in order; with {@code create}, an empty set is made for a new key. */
    java.util.Set<LoaderEntry> getLoaderSet(String key, boolean create);

    /** Caches a loaded loader under the key. */
    void addLoader(String key, AdLoader loader);
}
