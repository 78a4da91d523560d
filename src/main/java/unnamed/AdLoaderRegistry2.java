/*
 * Acts as a keyed registry of ad loaders on top of the inherited AdLoaderCache storage, adapting
 * the AdLoaderManager2 interface to it. Every key-based method prepends the same
 * StringCipherUtil.encode("") prefix to the caller's key before touching storage, so entries
 * stored through one method are found by the others. Lookups go through
 * AdRequestBuilder.LoaderBuilder requests that set strictness, ids, a dispatcher, readiness and
 * creation flags before reaching fetchLoaders or pollLoader. hasLoader and describeKey read the
 * shared loaderSets map directly.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderRegistry2 extends AdLoaderCache implements AdLoaderManager2 {

    public AdLoaderRegistry2() {
        // Extend the log tag with this registry's suffix
        tag += StringCipherUtil.encode("");
    }

    @Override
    public void registerLoader(String key, AdLoader loader) {
        // Adds no prefix here because cacheLoader applies it, so passing an already-prefixed key
        // would prefix it twice.
        cacheLoader(key, loader);
    }

    @Override
    public Set<LoaderEntry> findLoaders(String key, boolean clos) {
        return getLoaderSet(StringCipherUtil.encode("") + key, clos);
    }

    @Override
    public void removeLoader(String key, AdLoader loader) {
        removeLoader2(StringCipherUtil.encode("") + key, loader);
    }

    @Override
    public AdLoader[] getLoaders(String key, @Nullable String placementId, @Nullable String slotId, @Nullable AdLoader dispatcher, boolean clos) {
        // Strict lookup that may create loaders, with clos forwarded as the ready-only flag;
        // fetchLoaders returns every match as an array rather than a single polled loader.
        AdRequestBuilder.LoaderBuilder builder = AdRequestBuilder.LoaderBuilder.forKey(StringCipherUtil.encode("") + key)
                .setStrict(true).setPlacementId(placementId).setSlotId(slotId)
                .setDispatcher(dispatcher)
                .setReadyOnly(clos)
                .setCreate(true);
        return fetchLoaders(builder.build());
    }

    @Override
    public void cacheLoader(String key, AdLoader loader) {

        // Flags the loader before adding it, so the flag is already set once the entry can be
        // reached through the concurrent set.
        loader.markCached();
        addLoader(StringCipherUtil.encode("") + key, loader);
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllLoaderSets() {
        return getAllSets();
    }

    @Override
    public String describeKey(String key) {
        // When no set exists for the key, only this leading piece is returned; otherwise the key
        // and each entry's toLogString follow, each piece followed by a separator.
        StringBuilder sb = new StringBuilder(StringCipherUtil.encode(""));
        key = StringCipherUtil.encode("") + key;
        ConcurrentSkipListSet<LoaderEntry> lset = loaderSets.get(key);
        if (lset != null) {
            sb.append(StringCipherUtil.encode(""));
            sb.append(key);
            sb.append(StringCipherUtil.encode(""));
            for (LoaderEntry le : lset) {
                sb.append(le.loader.toLogString());
                sb.append(StringCipherUtil.encode(""));
            }
        }

        return sb.toString();
    }

    @Override
    public void clearLoaders(String key) {
        clearKey(StringCipherUtil.encode("") + key);
    }

    @Override
    public Set<LoaderEntry> getLoaders2(String key) {
        return getLoaders(StringCipherUtil.encode("") + key);
    }

    @Override
    public boolean hasLoader(String placementId, String key) {
        // A null key yields false before the prefix is applied.
        if (key == null) {
            return false;
        }
        key = StringCipherUtil.encode("") + key;
        if (loaderSets.containsKey(key)) {
            ConcurrentSkipListSet<LoaderEntry> lset = loaderSets.get(key);
            Set<LoaderEntry> filterSet = lset;
            // Only non-empty sets are narrowed by filterValid; an empty set is kept as is and
            // simply finds no match below.
            if (filterSet != null && !filterSet.isEmpty()) {
                filterSet = filterValid(lset);
            }
            if (SdkFacade.isDebugMode()) {
                LogHelper.logInfo(tag, StringCipherUtil.encode("") + key + StringCipherUtil.encode("") + filterSet.toString());
            }
            // 待过滤的集合
            Set<LoaderEntry> tempSet = filterSet;
            // While positions are blocked, idle loaders are dropped from the candidates, so only
            // non-idle loaders can satisfy the check.
            if (AdPositionManager2.getInstance().isBlocked()) {
                Set<LoaderEntry> filterLoaderSet = new HashSet<>();
                for (LoaderEntry le : filterSet) {
                    if (isIdleLoader(le.loader)) {
                        continue;
                    }
                    filterLoaderSet.add(le);
                }
                tempSet = filterLoaderSet;
            }

            for (LoaderEntry le : tempSet) {
                AdLoadManager adLoadManager = le.loader.getLoadManager();
                // Matches on the placement id of a loader's load manager; loaders without a load
                // manager are skipped, and the first match returns true.
                if (adLoadManager != null && adLoadManager.getPlacementId().equals(placementId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public AdLoader obtainLoader(String key, @Nullable String placementId, @Nullable String slotId, @Nullable AdLoader dispatcher, boolean readyOnly, boolean create) {
        // Unlike getLoaders, readiness and creation are both caller-controlled and pollLoader
        // yields one loader instead of an array.
        AdRequestBuilder.LoaderBuilder builder = AdRequestBuilder.LoaderBuilder.forKey(StringCipherUtil.encode("") + key)
                .setStrict(true).setPlacementId(placementId).setSlotId(slotId)
                .setDispatcher(dispatcher).setReadyOnly(readyOnly).setCreate(create);
        return pollLoader(builder.build());
    }

    @Override
    public void addLoaders(String key, AdListener7 aspectHandler) {
        // The resolver receives the raw key while storage uses the prefixed one.
        addLoaders(StringCipherUtil.encode("") + key, aspectHandler.resolve(key));
    }

    @Override
    public AdLoader findLoader(String key, @Nullable String positionId, @Nullable String placementId) {
        // Non-strict lookup with no create flag; positionId goes to the placement id slot and
        // placementId to the slot id slot.
        return pollLoader(AdRequestBuilder.LoaderBuilder.forKey(StringCipherUtil.encode("") + key)
                .setStrict(false).setPlacementId(positionId).setSlotId(placementId).build());
    }

    @Override
    public AdLoader createLoader(String key, @Nullable String placementId, @Nullable String slotId, boolean add) {
        // Strict lookup without a dispatcher or ready-only flag; add decides whether a missing
        // loader may be created.
        return pollLoader(AdRequestBuilder.LoaderBuilder.forKey(StringCipherUtil.encode("") + key)
                .setStrict(true).setPlacementId(placementId).setSlotId(slotId)
                .setCreate(add).build());
    }

    @Override
    public boolean isLoaderReady(String key, @Nullable String positionId, @Nullable String placementId) {
        return canLoadWithIds(StringCipherUtil.encode("") + key, positionId, placementId);
    }

    @Override
    public AdLoader getLoader(String key, String adType, int index) {
        // Resolves to the inherited lookup by ad type and int index.
        return findLoader(StringCipherUtil.encode("") + key, adType, index);
    }

}
