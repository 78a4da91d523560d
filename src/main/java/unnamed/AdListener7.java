package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * A cache of loaded ad loaders, keyed by the position (or pool) they were loaded for. The pool,
 * the settings cache, the factory and the fallback registry of {@link AdLoaderCache} are all
 * such caches; the default methods are the other names their callers use for the same calls.
 */
public interface AdListener7 {

    /** A loader of the key for the position, of the given kind; null when none is cached. */
    AdLoader findLoader(String key, String positionId, int type);

    /** The cached loaders of the key, in order; with {@code create}, an empty set is made for a new key. */
    Set<LoaderEntry> getLoaderSet(String key, boolean create);

    /** Caches a loaded loader under the key. */
    void addLoader(String key, AdLoader loader);

    /** All the sets of cached loaders. */
    Collection<? extends SortedSet<LoaderEntry>> getAllSets();

    /** The number of loaders cached under the key (with {@code valid}, only those still usable). */
    int countLoaders(String key, boolean valid);

    default void add(String key, AdLoader loader) {
        addLoader(key, loader);
    }

    default Collection<? extends SortedSet<LoaderEntry>> getLoaderSets() {
        return getAllSets();
    }

    default Collection<? extends SortedSet<LoaderEntry>> getSets() {
        return getAllSets();
    }

    default Collection<? extends SortedSet<LoaderEntry>> getSortedSets() {
        return getAllSets();
    }

    /** The loaders cached under the key, for merging them into another cache. */
    default Set<LoaderEntry> fetchAds(String key) {
        return getLoaderSet(key, false);
    }

    default Set<LoaderEntry> resolve(String key) {
        return fetchAds(key);
    }
}
