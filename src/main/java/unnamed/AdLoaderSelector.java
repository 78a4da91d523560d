/*
 * Chooses which ad loader should serve a position by gathering candidates from up to four sources
 * (settings, pool, registry and factory), each queried only when its own gate for the position
 * passes. pickLoaders ranks the candidates in a TreeSet of PrioritizedLoader and returns a switch
 * target plus a fallback. selectBestLoader instead keeps the highest-priced candidate through
 * pickHigherPrice and returns one loader or null. Both weigh the winner against the current loader
 * by price, then by getLoaderPriority on a tie, and call prepare only on a returned switch target
 * when skipPrepare is false. getLoaderItems lists every loader the allowed sources hold for a
 * numeric key, sorted with ValueComparator.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

public class AdLoaderSelector {
    /**
     * Wraps each non-null loader of the varargs array in a PrioritizedLoader; a null array or null
     * entries add nothing. When the collection is a TreeSet, as in pickLoaders, placement and
     * de-duplication follow PrioritizedLoader's ordering, since a TreeSet does not add an element
     * that compares equal to one already present.
     */
    private static void addLoaders(Collection<PrioritizedLoader> collection, AdLoader... loaders) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader adLoader : loaders) {
                if (adLoader != null) {
                    collection.add(new PrioritizedLoader(adLoader));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972583L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns two slots: [0] the loader to switch to (or null), [1] a fallback loader (or null).
     */
    public static AdLoader[] pickLoaders(String adPositionId, AdLoadManager adItem, AdLoader currentLoader, boolean replaceCached, boolean skipPrepare) {
        AdLoader[] poolSelection;
        AdLoader[] cacheSelection;
        AdLoader[] factorySelection;
        AdLoader[] registrySelection;
        long currentTimeMillis = System.currentTimeMillis();
        // A missing current loader is priced at -1.0, so any best candidate priced 0 or more
        // counts as higher and becomes the switch target. For example, a best of 0.5 beats -1.0.
        double currentPrice = currentLoader != null ? currentLoader.getPrice() : -1.0d;
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfigWithFallback(adPositionId);
        String positionId = adItem.getPositionId();
        String loadCountText = adItem.getLoadCountText();
        String countText = adItem.getCountText();
        String loadCountText2 = adItem.getLoadCountText2();
        String logTag = adItem.getLogTag();
        // Each of the four sources is queried only when its gate passes; otherwise its selection
        // stays null and addLoaders skips it. Every non-null slot of a returned array becomes a
        // candidate, not just slot 0, which is the only one logged.
        if (AdPositionCache.getInstance().checkPositionAllowed(adPositionId, positionConfig)) {
            LogHelper.logInfoLeveled(logTag, StringCipherUtil.encode(""), 2);
            poolSelection = AdLoaderCache.getPool().selectArray(loadCountText, currentLoader, replaceCached);
            if (poolSelection == null || poolSelection[0] == null) {
                LogHelper.logInfoLeveled(logTag, StringCipherUtil.encode(""), 2);
            } else {
                AdLoader selected = poolSelection[0];
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + selected.getLoaderName());
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + selected.getPrice());
            }
        } else {
            LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
            poolSelection = null;
        }
        if (AdPositionManager2.isEnabled()) {
            LogHelper.logInfoLeveled(logTag, StringCipherUtil.encode(""), 2);
            factorySelection = AdLoaderCache.getFactory().getLoaders(countText, adPositionId, adItem.getPositionKey(), currentLoader, replaceCached);
            if (factorySelection == null || factorySelection[0] == null) {
                LogHelper.logInfoLeveled(logTag, StringCipherUtil.encode(""), 2);
            } else {
                AdLoader selected = factorySelection[0];
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + selected.getLoaderName());
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + selected.getPrice());
            }
        } else {
            LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
            factorySelection = null;
        }
        // A null config, or one with cache disabled, turns the settings source off for this call.
        if (positionConfig == null || !positionConfig.isEnableCache()) {
            LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
            cacheSelection = null;
        } else {
            LogHelper.logInfoLeveled(logTag, StringCipherUtil.encode(""), 2);
            cacheSelection = AdLoaderCache.getSettings().getLoaders(positionId, currentLoader, replaceCached);
            if (cacheSelection == null || cacheSelection[0] == null) {
                LogHelper.logInfoLeveled(logTag, StringCipherUtil.encode(""), 2);
            } else {
                AdLoader selected = cacheSelection[0];
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + selected.getLoaderName());
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + selected.getPrice());
            }
        }
        if (BottomAdPoolManager.getInstance().isPoolAllowed(adPositionId, positionConfig)) {
            LogHelper.logInfoLeveled(logTag, StringCipherUtil.encode(""), 2);
            registrySelection = AdLoaderCache.getRegistry().getLoaders(loadCountText2, currentLoader, replaceCached);
            if (registrySelection == null || registrySelection[0] == null) {
                LogHelper.logInfoLeveled(logTag, StringCipherUtil.encode(""), 2);
            } else {
                AdLoader selected = registrySelection[0];
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + selected.getLoaderName());
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + selected.getPrice());
            }
        } else {
            LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
            registrySelection = null;
        }
        // Candidates are inserted in the order settings, pool, registry, factory, but the set
        // orders them by PrioritizedLoader's ordering. first() is therefore whichever candidate
        // that ordering ranks first, not the first inserted.
        NavigableSet<PrioritizedLoader> sorted = new TreeSet<>();
        addLoaders(sorted, cacheSelection);
        addLoaders(sorted, poolSelection);
        addLoaders(sorted, registrySelection);
        addLoaders(sorted, factorySelection);
        PrioritizedLoader first = !sorted.isEmpty() ? sorted.first() : null;
        AdLoader bestLoader = first != null ? first.loader : null;
        // The current loader joins the set only after the best is taken, so it can be found as the
        // fallback. It can still be the best if a source returned it itself, which the identity
        // check below handles.
        addLoaders(sorted, currentLoader);
        // Fallback: the first other entry that is not priced above the best one and is not skipped
        AdLoader fallbackLoader = null;
        if (first != null && sorted.size() > 1) {
            Iterator<PrioritizedLoader> it = sorted.iterator();
            while (true) {
                if (it.hasNext()) {
                    PrioritizedLoader next = it.next();
                    // Example: first is priced 2.0 and the set holds [first, A at 3.0, B at 1.5].
                    // A is passed over for costing more than first, and B becomes the fallback
                    // unless shouldSkipLoader rejects the pair.
                    if (next != null && !first.equals(next)
                            && !((first.loader != null && next.loader != null && first.loader.getPrice() < next.loader.getPrice())
                            || LoaderScheduler.shouldSkipLoader(logTag, first.loader, next.loader))) {
                        fallbackLoader = next.loader;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // Slot 0 is filled only when switching to the best loader. Slot 1 holds the fallback
        // unless a later branch replaces it with the best loader.
        AdLoader[] adLoaderArr = {null, fallbackLoader};
        // No source produced a usable best loader, so nothing is switched and slot 0 stays null.
        if (bestLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972583L) {
                System.out.println(elapsed + "");
            }
            return adLoaderArr;
        } else if (bestLoader == currentLoader) {
            // The current loader won the ranking itself, so no switch is made and only the
            // fallback is offered.
            LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972583L) {
                System.out.println(elapsed + "");
            }
            return adLoaderArr;
        } else {
            double bestPrice = bestLoader.getPrice();
            LogHelper.logDebug(logTag, StringCipherUtil.encode("") + bestLoader.getAdPosId() + StringCipherUtil.encode("") + bestLoader.getLoaderName() + StringCipherUtil.encode("") + bestPrice);
            // With replaceCached set and a valid cached current loader, every price comparison is
            // skipped and control falls through to the switch, so the best loader replaces the
            // current one whatever its price.
            if (replaceCached && currentLoader != null && AdLoadCache.isCacheValid(currentLoader)) {
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + bestPrice);
            } else if (bestPrice < currentPrice) {
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + bestPrice + StringCipherUtil.encode("") + currentPrice + StringCipherUtil.encode(""));
                // A cheaper best means no switch; the best is offered in slot 1 instead. If
                // shouldSkipLoader rejects it, the fallback found above stays. Example: current at
                // 5.0 and best at 3.0 give [null, best].
                if (!LoaderScheduler.shouldSkipLoader(logTag, currentLoader, bestLoader)) {
                    adLoaderArr[1] = bestLoader;
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972583L) {
                    System.out.println(elapsed + "");
                }
                return adLoaderArr;
            } else if (bestPrice == currentPrice) {
                int loaderPriority = getLoaderPriority(bestLoader);
                // On a price tie, the current loader is kept when its state score is at least the
                // best's. A showing current scores 8 and an idle best scores 9, so the test fails
                // and the switch goes ahead. With no current loader the score is -1, which never
                // passes, so the log below only runs with a non-null current.
                if (getLoaderPriority(currentLoader) >= loaderPriority) {
                    LogHelper.logDebug(logTag, StringCipherUtil.encode("") + bestPrice + StringCipherUtil.encode("") + bestLoader.getLoaderName() + StringCipherUtil.encode("") + currentLoader.getLoaderName() + StringCipherUtil.encode(""));
                    if (!LoaderScheduler.shouldSkipLoader(logTag, currentLoader, bestLoader)) {
                        adLoaderArr[1] = bestLoader;
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1756375972583L) {
                        System.out.println(elapsed + "");
                    }
                    return adLoaderArr;
                }
            }
            // Reached when the best costs more than the current loader, when a tie favours the
            // best's state, or under the replaceCached rule. With skipPrepare true, the loader is
            // returned in slot 0 without prepare.
            if (!skipPrepare) {
                bestLoader.prepare();
            }
            adLoaderArr[0] = bestLoader;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972583L) {
                System.out.println(elapsed + "");
            }
            return adLoaderArr;
        }
    }

    // Higher value means the loader is more preferable to keep; -1 for no loader
    private static int getLoaderPriority(@Nullable AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972583L) {
                System.out.println(elapsed + "");
            }
            return -1;
        }
        boolean isShowing = adLoader.isShowing();
        boolean isExpired = adLoader.isExpired();
        boolean isPaused = adLoader.isPaused();
        boolean idle = adLoader.isUsable() && !isShowing && !isExpired && !isPaused;
        // Checks run in order, so a loader that is both showing and expired scores 8 for the first
        // matching state. An unusable loader scores 0 whatever its other flags.
        int priority = !adLoader.isUsable() ? 0 : idle ? 9 : isShowing ? 8 : isExpired ? 7 : isPaused ? 6 : 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972583L) {
            System.out.println(elapsed + "");
        }
        return priority;
    }

    /**
     * Appends one PrioritizedLoader per entry, keeping duplicates since the target is a list; a
     * null or empty set appends nothing.
     */
    private static void addWrappedItems(List<PrioritizedLoader> list, Set<LoaderEntry> set) {
        long currentTimeMillis = System.currentTimeMillis();
        if (set == null || set.size() == 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972583L) {
                System.out.println(elapsed + "");
                return;
            }
            return;
        }
        for (LoaderEntry loaderEntry : set) {
            list.add(new PrioritizedLoader(loaderEntry.loader));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972583L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the non-null argument when one is null, and null when both are. With both present, a
     * price tie keeps the first.
     */
    private static AdLoader pickHigherPrice(AdLoader first, AdLoader second) {
        long currentTimeMillis = System.currentTimeMillis();
        if (second == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972583L) {
                System.out.println(elapsed + "");
            }
            return first;
        } else if (first != null) {
            if (first.getPrice() >= second.getPrice()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972583L) {
                    System.out.println(elapsed + "");
                }
                return first;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972583L) {
                System.out.println(elapsed + "");
            }
            return second;
        } else {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972583L) {
                System.out.println(elapsed + "");
            }
            return second;
        }
    }

    /**
     * Delegates with skipPrepare false, so a returned loader has already had prepare called.
     */
    public static AdLoader selectLoader(String adPositionId, AdLoadManager adItem, AdLoader currentLoader, boolean replaceCached) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader selectBestLoader = selectBestLoader(adPositionId, adItem, currentLoader, replaceCached, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972583L) {
            System.out.println(elapsed + "");
        }
        return selectBestLoader;
    }

    /**
     * Single-result counterpart of pickLoaders: each source yields at most one loader, the highest
     * price wins, and null means keep the current loader. There is no fallback slot, so a cheaper
     * best is dropped rather than offered.
     */
    public static AdLoader selectBestLoader(String adPositionId, AdLoadManager adItem, AdLoader currentLoader, boolean replaceCached, boolean skipPrepare) {
        long currentTimeMillis = System.currentTimeMillis();
        double currentPrice = currentLoader != null ? currentLoader.getPrice() : -1.0d;
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfigWithFallback(adPositionId);
        String positionId = adItem.getPositionId();
        String loadCountText = adItem.getLoadCountText();
        String countText = adItem.getCountText();
        String loadCountText2 = adItem.getLoadCountText2();
        String logTag = adItem.getLogTag();
        AdLoader poolLoader;
        if (AdPositionCache.getInstance().checkPositionAllowed(adPositionId, positionConfig)) {
            LogHelper.logInfoLeveled(logTag, StringCipherUtil.encode(""), 2);
            poolLoader = AdLoaderCache.getPool().selectOne(loadCountText, currentLoader, replaceCached, true);
            if (poolLoader != null) {
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + poolLoader.getLoaderName());
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + poolLoader.getPrice());
            } else {
                LogHelper.logInfoLeveled(logTag, StringCipherUtil.encode(""), 2);
            }
        } else {
            LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
            poolLoader = null;
        }
        AdLoader factoryLoader;
        if (AdPositionManager2.isEnabled()) {
            LogHelper.logInfoLeveled(logTag, StringCipherUtil.encode(""), 2);
            factoryLoader = AdLoaderCache.getFactory().obtainLoader(countText, adPositionId, adItem.getPositionKey(), currentLoader, replaceCached, true);
            if (factoryLoader != null) {
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + factoryLoader.getLoaderName());
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + factoryLoader.getPrice());
            } else {
                LogHelper.logInfoLeveled(logTag, StringCipherUtil.encode(""), 2);
            }
        } else {
            LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
            factoryLoader = null;
        }
        AdLoader cacheLoader;
        if (positionConfig != null && positionConfig.isEnableCache()) {
            LogHelper.logInfoLeveled(logTag, StringCipherUtil.encode(""), 2);
            cacheLoader = AdLoaderCache.getSettings().getLoaderWithOptions(positionId, currentLoader, replaceCached, true);
            if (cacheLoader != null) {
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + cacheLoader.getLoaderName());
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + cacheLoader.getPrice());
            } else {
                LogHelper.logInfoLeveled(logTag, StringCipherUtil.encode(""), 2);
            }
        } else {
            LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
            cacheLoader = null;
        }
        AdLoader registryLoader;
        if (BottomAdPoolManager.getInstance().isPoolAllowed(adPositionId, positionConfig)) {
            LogHelper.logInfoLeveled(logTag, StringCipherUtil.encode(""), 2);
            registryLoader = AdLoaderCache.getRegistry().getOrCreate(loadCountText2, currentLoader, replaceCached);
            if (registryLoader != null) {
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + registryLoader.getLoaderName());
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + registryLoader.getPrice());
            } else {
                LogHelper.logInfoLeveled(logTag, StringCipherUtil.encode(""), 2);
            }
        } else {
            LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
            registryLoader = null;
        }
        // The nesting makes ties resolve toward the outer argument: settings beats pool, pool
        // beats registry, registry beats factory. Example: settings 2.0, pool 3.0, registry 3.0,
        // factory 1.0 gives registry over factory, then pool over registry on the tie, then pool
        // over settings.
        AdLoader bestLoader = pickHigherPrice(cacheLoader, pickHigherPrice(poolLoader, pickHigherPrice(registryLoader, factoryLoader)));
        if (bestLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972583L) {
                System.out.println(elapsed + "");
            }
            return null;
        } else if (bestLoader == currentLoader) {
            LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972583L) {
                System.out.println(elapsed + "");
            }
            return null;
        } else {
            double bestPrice = bestLoader.getPrice();
            LogHelper.logDebug(logTag, StringCipherUtil.encode("") + bestLoader.getAdPosId() + StringCipherUtil.encode("") + bestLoader.getLoaderName() + StringCipherUtil.encode("") + bestPrice);
            // As in pickLoaders, replaceCached with a valid cached current loader bypasses the
            // price checks, and the best loader is prepared and returned.
            if (replaceCached && currentLoader != null && AdLoadCache.isCacheValid(currentLoader)) {
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + bestPrice);
            } else if (bestPrice < currentPrice) {
                // A cheaper best leaves the current loader in place, signalled by null.
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + bestPrice + StringCipherUtil.encode("") + currentPrice + StringCipherUtil.encode(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972583L) {
                    System.out.println(elapsed + "");
                }
                return null;
            } else if (bestPrice == currentPrice) {
                // The tie rule matches pickLoaders: the current loader is kept when its state
                // score is at least the best's, and only a null current, scoring -1, always loses.
                int loaderPriority = getLoaderPriority(bestLoader);
                if (getLoaderPriority(currentLoader) >= loaderPriority) {
                    LogHelper.logDebug(logTag, StringCipherUtil.encode("") + bestPrice + StringCipherUtil.encode("") + bestLoader.getLoaderName() + StringCipherUtil.encode("") + currentLoader.getLoaderName() + StringCipherUtil.encode(""));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1756375972583L) {
                        System.out.println(elapsed + "");
                    }
                    return null;
                }
            }
            if (!skipPrepare) {
                bestLoader.prepare();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972583L) {
                System.out.println(elapsed + "");
            }
            return bestLoader;
        }
    }

    /**
     * Collects every loader the allowed sources hold for a position without picking one. Pool,
     * registry and factory are looked up by the numeric key as text. The settings source uses the
     * virtual position id when one exists and otherwise the position id.
     */
    public static List<PrioritizedLoader> getLoaderItems(@NonNull String adPositionId, int key) {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfigWithFallback(adPositionId);
        String vAdPosId = positionConfig != null ? positionConfig.getVAdPosId() : null;
        // The preload manager is consulted only when no config was found; a config whose virtual
        // id is empty keeps the plain position id as the settings key.
        if (positionConfig == null && TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = AdPreloadManager.getInstance().findVAdPosId(adPositionId);
        }
        String cacheKey = TextUtils.isEmpty(vAdPosId) ? adPositionId : vAdPosId;
        String factoryKey = String.valueOf(key);
        String poolKey = String.valueOf(key);
        String registryKey = String.valueOf(key);
        ArrayList items = new ArrayList();
        boolean poolAllowed = AdPositionCache.getInstance().checkPositionAllowed(adPositionId, positionConfig);
        boolean isEnabled = AdPositionManager2.isEnabled();
        // A null config disables the settings source here as in the selectors.
        boolean isEnableCache = positionConfig != null ? positionConfig.isEnableCache() : false;
        boolean registryAllowed = BottomAdPoolManager.getInstance().isPoolAllowed(adPositionId, positionConfig);
        if (isEnableCache) {
            addWrappedItems(items, AdLoaderCache.getSettings().getLoaderSet(cacheKey, true));
        }
        if (poolAllowed) {
            addWrappedItems(items, AdLoaderCache.getPool().getLoaderSet(poolKey, true));
        }
        if (registryAllowed) {
            addWrappedItems(items, AdLoaderCache.getRegistry().getLoaderSet(registryKey, true));
        }
        if (isEnabled) {
            Set<LoaderEntry> loaderSet = AdLoaderCache.getFactory().getLoaderSet(factoryKey, true);
            // Filtering applies only when the position is on the white list; otherwise the
            // factory's whole set for the key is added unfiltered.
            if (loaderSet != null && AdPositionManager2.getInstance().isInWhiteList(adPositionId)) {
                Iterator<LoaderEntry> it = loaderSet.iterator();
                while (it.hasNext()) {
                    AdLoader loader = it.next().loader;
                    // Keep only loaders bound to this position or to its virtual position
                    boolean matches = (!TextUtils.isEmpty(loader.getAdPosId()) && loader.getAdPosId().equals(adPositionId))
                            || (!TextUtils.isEmpty(vAdPosId) && !TextUtils.isEmpty(loader.getVAdPosId())
                            && loader.getVAdPosId().equals(vAdPosId));
                    // A loader whose ad position id equals adPositionId is kept. A loader bound to
                    // another position stays only if it and this position share the same non-empty
                    // virtual id.
                    if (!matches) {
                        // Removal goes through the iterator so the set can shrink during iteration
                        // without a ConcurrentModificationException. It alters the set object that
                        // getLoaderSet returned.
                        it.remove();
                    }
                }
            }
            addWrappedItems(items, loaderSet);
        }
        // Collections.sort is stable, so entries the comparator treats as equal keep their
        // gathering order: settings, pool, registry, then factory.
        Collections.sort(items, new ValueComparator());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972583L) {
            System.out.println(elapsed + "");
        }
        return items;
    }
}
