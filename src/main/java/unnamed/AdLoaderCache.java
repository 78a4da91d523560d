/*
 * Keeps, for each string key, a sorted set of ad loader entries, and decides which cached loader a
 * request gets. addLoader and mergeLoaders put entries into loaderSets, may trim a set to the
 * retry-count cap with trimLoaders, renumber indexes and notify LoaderScheduler. The query methods
 * (pollLoader, fetchLoaders, hasMatchingLoader, countLoaders, hasReadyLoader and getLoaderSet with
 * its flag) first prune the set through filterValid. filterValid drops expired, flagged or
 * consumed entries, reports them, and can hand an unused removed loader over to a replacement
 * chosen by findFallbackLoader. selectBest then reorders equal-weight candidates so that a
 * requested source id or source tag wins. Static accessors expose single service instances held by
 * ServiceHolder.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Subclasses inherit all cache behaviour; onNoLoaders is the only method here with an empty body,
 * so it is the natural override point. All state lives in the three public fields, which any
 * caller can also change directly.
 */
public abstract class AdLoaderCache {
    /**
     * Log tag passed to LogHelper by most methods; the String constructor extends it with a
     * separator and a suffix.
     */
    public String tag = StringCipherUtil.encode("");
    /**
     * While true, trimLoaders returns at once, so sets can grow past the retry-count cap; no
     * method here ever sets it.
     */
    public boolean paused = false;
    /**
     * Each value is a ConcurrentSkipListSet, so iteration follows the ordering of LoaderEntry and
     * the code treats first() as the head entry (see trimLoaders and findFallbackLoader). Most
     * methods change a set in place, but removeFromCache swaps in a new set object, so a reference
     * obtained earlier may no longer be the one stored under the key.
     */
    public final Map<String, ConcurrentSkipListSet<LoaderEntry>> loaderSets = new ConcurrentHashMap<>();

    /**
     * The four service instances are built when this nested class is first initialized, which the
     * JVM does once and with thread safety on the first call to any getter; every call after that
     * returns the same object.
     */
    public static class ServiceHolder {
        private static final AdLoaderRegistryApi poolInstance = new AdLoaderRegistry();
        private static final AdLoadCallback configInstance = new AdLoadCallbackImpl();
        private static final AdLoaderManager2 factoryInstance = new AdLoaderRegistry2();
        private static final AdLoaderStore registryInstance = new AdLoaderStoreImpl();

        /**
         * Returns the shared AdLoadCallbackImpl; the outer getSettings delegates here.
         */
        public static AdLoadCallback getConfig() {
            long startTime = System.currentTimeMillis();
            AdLoadCallback __result__ = configInstance;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return __result__;
        }

        public static AdLoaderManager2 getFactory() {
            long startTime = System.currentTimeMillis();
            AdLoaderManager2 __result__ = factoryInstance;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return __result__;
        }

        public static AdLoaderRegistryApi getPool() {
            long startTime = System.currentTimeMillis();
            AdLoaderRegistryApi __result__ = poolInstance;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return __result__;
        }

        public static AdLoaderStore getRegistry() {
            long startTime = System.currentTimeMillis();
            AdLoaderStore __result__ = registryInstance;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return __result__;
        }

        private ServiceHolder() {}
    }

    /**
     * Leaves tag at its field initializer.
     */
    public AdLoaderCache() {
    }

    /**
     * Builds the tag from the initial value, a separator and the caller's suffix, so log lines
     * from different caches can be told apart.
     */
    public AdLoaderCache(String str) {
        tag = tag + StringCipherUtil.encode("") + str;
    }

    /**
     * Static shortcut to the AdLoadCallback singleton held by ServiceHolder.
     */
    public static AdLoadCallback getSettings() {
        long startTime = System.currentTimeMillis();
        AdLoadCallback __result__ = ServiceHolder.getConfig();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
        return __result__;
    }

    /**
     * State 1 asks for a loader with at least one of the two type flags; any other value asks for
     * one with neither. For example, a loader with only hasAltTypeFlag set matches i = 1 but fails
     * i = 0 or i = 2.
     */
    private boolean matchesState(AdLoader adLoader, int i) {
        long startTime = System.currentTimeMillis();
        boolean __result__;
        if (i == 1) {
            __result__ = adLoader.hasTypeFlag() || adLoader.hasAltTypeFlag();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return __result__;
        }
        __result__ = !adLoader.hasTypeFlag() && !adLoader.hasAltTypeFlag();
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1756375972583L) {
            System.out.println(duration2 + "");
        }
        return __result__;
    }

    /**
     * Enforces the retry-count cap on one set. When the set is larger than the cap, each entry is
     * sorted into a group: non-trimmable entries are kept, expired trimmable ones are removed and
     * handed over, unused and unconsumed ones become ranked candidates, and all others are kept.
     * The candidates are ranked by price, and those past the cap are removed unless something
     * still references them. The live set is then rebuilt from the kept entries.
     */
    private void trimLoaders(ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (paused) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return;
        }
        // A null or empty set has nothing to trim; first() below would throw
        // NoSuchElementException on an empty set.
        if (concurrentSkipListSet == null || concurrentSkipListSet.size() < 1) {
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1756375972583L) {
                System.out.println(duration2 + "");
            }
            return;
        }
        if (adLoader == null) {
            adLoader = concurrentSkipListSet.first().loader;
        }
        AdLoader adLoader2 = adLoader;
        // Trimming starts only when the size is strictly above the cap. With a cap of 3, a set of
        // 3 entries is left alone and a set of 5 is processed.
        int retryCount = AdPositionManager2.getInstance().getRetryCount();
        if (concurrentSkipListSet.size() > retryCount) {
            ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet2 = new ConcurrentSkipListSet<>();
            LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + retryCount + StringCipherUtil.encode("") + concurrentSkipListSet.size());
            // The head entry is captured before any removal, so it is the same handover target for
            // every loader dropped in this pass.
            LoaderEntry first = concurrentSkipListSet.first();
            ArrayList<LoaderEntry> arrayList = new ArrayList<>();
            Iterator<LoaderEntry> it = concurrentSkipListSet.iterator();
            while (it.hasNext()) {
                LoaderEntry next = it.next();
                AdLoader adLoader3 = next.loader;
                // Non-trimmable loaders always survive, whatever their age or price.
                if (!adLoader3.isTrimmable()) {
                    concurrentSkipListSet2.add(next);
                } else if (next.isExpired()) {
                    // Removing from the set during iteration is allowed because the
                    // ConcurrentSkipListSet iterator is weakly consistent and never throws
                    // ConcurrentModificationException.
                    boolean remove = concurrentSkipListSet.remove(next);
                    LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adLoader3.getAdSourceId() + StringCipherUtil.encode("") + adLoader3.getPositionId() + StringCipherUtil.encode("") + adLoader3.getWeight() + StringCipherUtil.encode("") + remove + StringCipherUtil.encode("") + Integer.toHexString(next.hashCode()));
                    // Passes the dropped loader and the head loader to logLoaderSwitch, which may
                    // hand the dropped one over when the position manager reports blocked.
                    logLoaderSwitch(adLoader3, first.loader);
                } else if (adLoader3.getUseCount() == 0 && !adLoader3.isConsumed()) {
                    arrayList.add(next);
                } else {
                    concurrentSkipListSet2.add(next);
                }
            }
            // Orders candidates by descending price, and on equal prices puts the later createdAt
            // first. For example, prices 5, 8 and 8 with the two 8s created at 100 and 200 sort as
            // 8@200, 8@100, 5.
            Collections.sort(arrayList, (loaderEntry, loaderEntry2) -> {
                long startTime2 = System.currentTimeMillis();
                if (loaderEntry.loader.getPrice() > loaderEntry2.loader.getPrice()) {
                    long duration3 = System.currentTimeMillis() - startTime2;
                    if (duration3 > 1756375972583L) {
                        System.out.println(duration3 + "");
                    }
                    return -1;
                } else if (loaderEntry.loader.getPrice() < loaderEntry2.loader.getPrice()) {
                    long duration4 = System.currentTimeMillis() - startTime2;
                    if (duration4 > 1756375972583L) {
                        System.out.println(duration4 + "");
                    }
                    return 1;
                } else {
                    int __result__ = loaderEntry.getCreatedAt() <= loaderEntry2.getCreatedAt() ? 1 : -1;
                    long duration5 = System.currentTimeMillis() - startTime2;
                    if (duration5 > 1756375972583L) {
                        System.out.println(duration5 + "");
                    }
                    return __result__;
                }
            });
            LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + arrayList.size());
            if (arrayList.size() > retryCount) {
                int size = 0;
                Iterator<LoaderEntry> it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    LoaderEntry loaderEntry3 = it2.next();
                    // i is the 1-based rank in price order. With a cap of 2 and four candidates,
                    // ranks 1 and 2 are kept and ranks 3 and 4 go to the reference checks.
                    int i = size + 1;
                    if (i <= retryCount) {
                        concurrentSkipListSet2.add(loaderEntry3);
                    } else {
                        AdLoader adLoader4 = loaderEntry3.loader;
                        // i2 is 1 when the reference loader's load manager still contains this
                        // candidate; i3 asks the same of the candidate's own parent manager.
                        int i2 = (adLoader2.getLoadManager() == null || !adLoader2.getLoadManager().containsLoader(adLoader4)) ? 0 : 1;
                        int i3 = (adLoader4.getParentManager() == null || !adLoader4.getParentManager().containsLoader(adLoader4)) ? 0 : 1;
                        // An over-cap candidate survives if either manager still holds it or it
                        // has pending work; only an unreferenced, idle one is removed.
                        if (i2 != 0 || i3 != 0 || adLoader4.getPendingCount() > 0) {
                            concurrentSkipListSet2.add(loaderEntry3);
                            LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adLoader4.getAdSourceId() + StringCipherUtil.encode("") + adLoader4.getPositionId() + StringCipherUtil.encode("") + adLoader4.getWeight() + StringCipherUtil.encode("") + Integer.toHexString(loaderEntry3.hashCode()));
                        } else {
                            boolean remove2 = concurrentSkipListSet.remove(loaderEntry3);
                            LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adLoader4.getAdSourceId() + StringCipherUtil.encode("") + adLoader4.getPositionId() + StringCipherUtil.encode("") + adLoader4.getWeight() + StringCipherUtil.encode("") + remove2 + StringCipherUtil.encode("") + Integer.toHexString(loaderEntry3.hashCode()));
                            logLoaderSwitch(adLoader4, first.loader);
                        }
                    }
                    size = i;
                }
            } else {
                concurrentSkipListSet2.addAll(arrayList);
            }
            // Rebuilds only when something survived and the survivor count differs from what the
            // live set now holds. An empty survivor set leaves the live set as the removals left
            // it.
            if (concurrentSkipListSet2.size() > 0 && concurrentSkipListSet2.size() != concurrentSkipListSet.size()) {
                concurrentSkipListSet.clear();
                concurrentSkipListSet.addAll(concurrentSkipListSet2);
            }
            // In debug mode each survivor is logged with its age in whole seconds, taken against
            // SystemClock.elapsedRealtime: created at 10000 ms with the clock at 25500 ms gives
            // 15.
            if (SdkFacade.isDebugMode()) {
                Iterator<LoaderEntry> it3 = concurrentSkipListSet.iterator();
                while (it3.hasNext()) {
                    LoaderEntry next2 = it3.next();
                    AdLoader adLoader5 = next2.loader;
                    LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adLoader5.getAdSourceId() + StringCipherUtil.encode("") + adLoader5.getPositionId() + StringCipherUtil.encode("") + Integer.toHexString(next2.hashCode()) + StringCipherUtil.encode("") + (adLoader5.getUseCount() == 0) + StringCipherUtil.encode("") + ((SystemClock.elapsedRealtime() - next2.getCreatedAt()) / 1000) + StringCipherUtil.encode("") + adLoader5.getPrice());
                }
            }
        }
        long duration6 = System.currentTimeMillis() - startTime;
        if (duration6 > 1756375972583L) {
            System.out.println(duration6 + "");
        }
    }

    /**
     * Removes from the set every entry whose loader has the same loader key and position id as any
     * loader in the list, and returns the same set object. A null or empty list returns the set
     * untouched, a null set returns null, and an empty set is returned at once.
     */
    private ConcurrentSkipListSet<LoaderEntry> excludeLoaders(ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet, List<AdLoader> list) {
        long startTime = System.currentTimeMillis();
        if (list == null || list.size() == 0) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return concurrentSkipListSet;
        }
        if (concurrentSkipListSet == null) {
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1756375972583L) {
                System.out.println(duration2 + "");
            }
            return null;
        } else if (concurrentSkipListSet.size() == 0) {
            long duration3 = System.currentTimeMillis() - startTime;
            if (duration3 > 1756375972583L) {
                System.out.println(duration3 + "");
            }
            return concurrentSkipListSet;
        } else {
            ArrayList<LoaderEntry> arrayList = new ArrayList<>();
            for (LoaderEntry loaderEntry : concurrentSkipListSet) {
                boolean z = false;
                Iterator<AdLoader> it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        AdLoader next = it.next();
                        // Both keys must match. equals is called on the cached entry's values, so
                        // those must be non-null.
                        if (loaderEntry.loader.getLoaderKey().equals(next.getLoaderKey()) && loaderEntry.loader.getPositionId().equals(next.getPositionId())) {
                            z = true;
                            LogHelper.logWarn(tag, StringCipherUtil.encode("") + next.getPositionId());
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!z) {
                    arrayList.add(loaderEntry);
                }
            }
            // Refills the same set object rather than building a new one, so the set stored in
            // loaderSets and any reference callers hold see the result.
            concurrentSkipListSet.clear();
            concurrentSkipListSet.addAll(arrayList);
            long duration4 = System.currentTimeMillis() - startTime;
            if (duration4 > 1756375972583L) {
                System.out.println(duration4 + "");
            }
            return concurrentSkipListSet;
        }
    }

    /**
     * Gives each loader a consecutive index in set order, starting at i; starting at 1 with three
     * entries assigns 1, 2 and 3. A null set is ignored.
     */
    private void setPositions(ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet, int i) {
        long startTime = System.currentTimeMillis();
        if (concurrentSkipListSet == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return;
        }
        Iterator<LoaderEntry> it = concurrentSkipListSet.iterator();
        int i2 = i;
        while (it.hasNext()) {
            it.next().loader.setIndex(i2);
            i2++;
        }
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1756375972583L) {
            System.out.println(duration2 + "");
        }
    }

    /**
     * Returns the non-null argument when the other is null; when both are present the higher price
     * wins, and a tie returns the first argument.
     */
    private AdLoader higherPriced(AdLoader adLoader, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return adLoader2;
        } else if (adLoader2 == null) {
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1756375972583L) {
                System.out.println(duration2 + "");
            }
            return adLoader;
        } else {
            AdLoader adLoader3 = adLoader.getPrice() >= adLoader2.getPrice() ? adLoader : adLoader2;
            long duration3 = System.currentTimeMillis() - startTime;
            if (duration3 > 1756375972583L) {
                System.out.println(duration3 + "");
            }
            return adLoader3;
        }
    }

    /**
     * Sends one report for a loader leaving the cache; i is the status code chosen by filterValid
     * (1 expired, 2 consumed, 3 flagged). For status 3, i2 is the flag that fired, and it selects
     * the reason text: flags 4 and 8 share one text, while 2 and 16 each have their own. Any other
     * combination reports a null reason.
     */
    private void reportLoaderStatus(AdLoader adLoader, int i, int i2) {
        String str;
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return;
        }
        AdPosition positionConfig = adLoader.getPositionConfig();
        AdLoadManager loadManager = adLoader.getLoadManager();
        if (loadManager != null) {
            str = adLoader.getLoadManager().getCacheKey();
        } else {
            str = null;
        }
        String str2 = str;
        // Attaches a description of the sibling set only when the load manager exists and gives a
        // non-empty cache key.
        if (!TextUtils.isEmpty(str2)) {
            positionConfig.setPublisher2(describeKey(str2));
        }
        String str3 = null;
        if (i == 3) {
            if (i2 == 4 || i2 == 8) {
                str3 = StringCipherUtil.encode("");
            } else if (i2 == 2) {
                str3 = StringCipherUtil.encode("");
            } else if (i2 == 16) {
                str3 = StringCipherUtil.encode("");
            }
        }
        ReportHelper.reportAdFullInfo(positionConfig, str2, i, adLoader.getPositionId(), str3);
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1756375972583L) {
            System.out.println(duration2 + "");
        }
    }

    /**
     * Looks for a replacement for a loader being dropped. Three candidate keys come from its load
     * manager: the group id and the alt group id, each prefixed, and the raw position key. Among
     * the sets stored under those keys, the head entry with the highest price is chosen. The
     * result is that head's loader when its price is at least the dropped loader's price, the
     * dropped loader itself when the head is cheaper, and null when no matching set has entries.
     */
    private AdLoader findFallbackLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdLoadManager loadManager = adLoader.getLoadManager();
        // Without a load manager all three candidate keys stay empty strings, so only a set stored
        // under the empty key can match.
        String str = "";
        String str2 = loadManager != null ? StringCipherUtil.encode("") + adLoader.getLoadManager().getGroupId() : str;
        String str3 = adLoader.getLoadManager() != null ? StringCipherUtil.encode("") + adLoader.getLoadManager().getAltGroupId() : str;
        if (adLoader.getLoadManager() != null) {
            str = adLoader.getLoadManager().getPositionKey();
        }
        LoaderEntry loaderEntry = null;
        try {
            Iterator<String> it = loaderSets.keySet().iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (next.equals(str2) || next.equals(str3) || next.equals(str)) {
                    ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = loaderSets.get(next);
                    if (concurrentSkipListSet != null && concurrentSkipListSet.size() != 0) {
                        // Only head entries are compared. A strictly higher price replaces the
                        // current pick, so on equal prices the key met first in map iteration
                        // wins.
                        if (loaderEntry == null) {
                            loaderEntry = concurrentSkipListSet.first();
                        } else if (loaderEntry.loader.getPrice() < concurrentSkipListSet.first().loader.getPrice()) {
                            loaderEntry = concurrentSkipListSet.first();
                        }
                    }
                }
            }
        } catch (NoSuchElementException unused) {
            // a set emptied between the size check and first(); keep what was found so far
        }
        // Example: dropped price 10 and best head 12 returns the head's loader; best head 8
        // returns the dropped loader unchanged; no head found returns null.
        if (loaderEntry == null || !(loaderEntry.loader.getPrice() < adLoader.getPrice())) {
            adLoader = loaderEntry != null ? loaderEntry.loader : null;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
        return adLoader;
    }

    /**
     * Creates a new AdLoaderStoreImpl named by a fixed prefix plus the caller's text, separate
     * from the shared registry singleton.
     */
    public static AdLoaderStore createKey(final String str) {
        long startTime = System.currentTimeMillis();
        AdLoaderStoreImpl adLoaderStoreImpl = new AdLoaderStoreImpl(StringCipherUtil.encode("") + str);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
        return adLoaderStoreImpl;
    }

    /**
     * Same pattern as createKey, for a fresh AdLoaderRegistry instead of the shared pool instance.
     */
    public static AdLoaderRegistryApi createTask(final String str) {
        long startTime = System.currentTimeMillis();
        AdLoaderRegistry adLoaderRegistry = new AdLoaderRegistry(StringCipherUtil.encode("") + str);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
        return adLoaderRegistry;
    }

    /**
     * True when, after filterValid has pruned the key's set, at least one remaining loader has a
     * use count above zero. A null or absent key gives false. The pruning changes the stored set
     * and can trigger reports and dispatch.
     */
    private boolean hasReadyLoader(String str) {
        long startTime = System.currentTimeMillis();
        if (str == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return false;
        }
        if (loaderSets.containsKey(str)) {
            ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = loaderSets.get(str);
            if (concurrentSkipListSet != null && !concurrentSkipListSet.isEmpty()) {
                concurrentSkipListSet = filterValid(concurrentSkipListSet);
            }
            ArrayList<LoaderEntry> arrayList = new ArrayList<>();
            if (concurrentSkipListSet != null) {
                for (LoaderEntry loaderEntry : concurrentSkipListSet) {
                    AdLoader adLoader = loaderEntry.loader;
                    if (adLoader != null && adLoader.getUseCount() > 0) {
                        arrayList.add(loaderEntry);
                    }
                }
            }
            boolean __result__ = !arrayList.isEmpty();
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1756375972583L) {
                System.out.println(duration2 + "");
            }
            return __result__;
        }
        long duration3 = System.currentTimeMillis() - startTime;
        if (duration3 > 1756375972583L) {
            System.out.println(duration3 + "");
        }
        return false;
    }

    /**
     * Used only when the request names a source id or source tag; otherwise the given entry is
     * returned. It gathers entries of the same weight as the given one, stopping at the first
     * eligible entry of another weight. Expired, consumed, idle (when idle filtering applies) and
     * limit-reached (when checkBlocked) entries are skipped, as is the given entry itself. The
     * group is sorted by preference and its head is returned, or the given entry when no peer
     * qualified.
     */
    private LoaderEntry selectBest(AdRequestBuilder adRequestBuilder, LoaderEntry loaderEntry, final ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet) {
        LoaderEntry loaderEntry2 = loaderEntry;
        long startTime = System.currentTimeMillis();
        String str = adRequestBuilder.getKey();
        final String str2 = adRequestBuilder.getAdSourceId();
        final String str3 = adRequestBuilder.getAdSourceTag();
        boolean ignoreIdle = adRequestBuilder.isIgnoreIdle();
        boolean checkBlocked = adRequestBuilder.isCheckBlocked();
        if (!TextUtils.isEmpty(str2) || !TextUtils.isEmpty(str3)) {
            ArrayList<LoaderEntry> arrayList = new ArrayList<>();
            // The given entry's weight defines the tier that competitors must share.
            double weight = loaderEntry2.loader.getWeight();
            Iterator<LoaderEntry> it = concurrentSkipListSet.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                LoaderEntry loaderEntry3 = it.next();
                AdLoader adLoader = loaderEntry3.loader;
                if (adLoader != null && !loaderEntry3.isExpired() && !adLoader.isConsumed() && loaderEntry3 != loaderEntry2) {
                    // Idle loaders are skipped only when the request does not ignore idleness and
                    // isConfigEnabled is true; skipped ones are logged.
                    if (ignoreIdle || !isConfigEnabled() || !isIdleLoader(adLoader)) {
                        if (!checkBlocked || !ConfigPersister.isLimitReached(adLoader)) {
                            // candidates are ordered; stop at the first one of a different weight
                            if (weight != adLoader.getWeight()) {
                                break;
                            }
                            // The given entry joins the list only once a peer is found, so the
                            // list is either empty or holds at least two entries.
                            if (arrayList.size() == 0) {
                                arrayList.add(loaderEntry2);
                            }
                            arrayList.add(loaderEntry3);
                        }
                    } else {
                        LogHelper.logInfo(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + adLoader.getPositionId() + StringCipherUtil.encode("") + (adLoader.getLoadManager() == null ? "" : adLoader.getLoadManager().getPositionKey()) + StringCipherUtil.encode(""));
                    }
                }
            }
            if (arrayList.size() > 0) {
                // Requested source id beats requested tag, which beats neither; within each group
                // the older createdAt comes first. With id A requested, entries X (id A, t=5), Y
                // (tag match, t=3) and Z (no match, t=1) sort as X, Y, Z. Each entry's source id
                // must be non-null, because equals is called on it.
                Collections.sort(arrayList, (loaderEntry4, loaderEntry5) -> {
                    long startTime2 = System.currentTimeMillis();
                    boolean equals = loaderEntry4.loader.getAdSourceId().equals(str2);
                    boolean equals2 = loaderEntry5.loader.getAdSourceId().equals(str2);
                    String str4 = loaderEntry4.loader.getAdSourceTag();
                    boolean equals3 = str4 != null ? str4.equals(str3) : false;
                    String str5 = loaderEntry5.loader.getAdSourceTag();
                    boolean equals4 = str5 != null ? str5.equals(str3) : false;
                    if (equals && equals2) {
                        int __result__ = 1;
                        if (loaderEntry4.getCreatedAt() < loaderEntry5.getCreatedAt()) {
                            __result__ = -1;
                        }
                        long duration = System.currentTimeMillis() - startTime2;
                        if (duration > 1756375972583L) {
                            System.out.println(duration + "");
                        }
                        return __result__;
                    } else if (equals) {
                        long duration2 = System.currentTimeMillis() - startTime2;
                        if (duration2 > 1756375972583L) {
                            System.out.println(duration2 + "");
                        }
                        return -1;
                    } else if (equals2) {
                        long duration3 = System.currentTimeMillis() - startTime2;
                        if (duration3 > 1756375972583L) {
                            System.out.println(duration3 + "");
                        }
                        return 1;
                    } else if (equals3 && equals4) {
                        int __result2 = loaderEntry4.getCreatedAt() < loaderEntry5.getCreatedAt() ? -1 : 1;
                        long duration4 = System.currentTimeMillis() - startTime2;
                        if (duration4 > 1756375972583L) {
                            System.out.println(duration4 + "");
                        }
                        return __result2;
                    } else if (equals3) {
                        long duration5 = System.currentTimeMillis() - startTime2;
                        if (duration5 > 1756375972583L) {
                            System.out.println(duration5 + "");
                        }
                        return -1;
                    } else if (equals4) {
                        long duration6 = System.currentTimeMillis() - startTime2;
                        if (duration6 > 1756375972583L) {
                            System.out.println(duration6 + "");
                        }
                        return 1;
                    } else {
                        int __result3 = loaderEntry4.getCreatedAt() < loaderEntry5.getCreatedAt() ? -1 : 1;
                        long duration7 = System.currentTimeMillis() - startTime2;
                        if (duration7 > 1756375972583L) {
                            System.out.println(duration7 + "");
                        }
                        return __result3;
                    }
                });
                logSortedLoaders(arrayList, str, str2, str3);
                // The head of the sorted list replaces the given entry as the result.
                loaderEntry2 = arrayList.get(0);
                LogHelper.logInfo(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + loaderEntry2.loader.getAdSourceId() + StringCipherUtil.encode("") + loaderEntry2.loader.getPositionId());
            } else {
                LogHelper.logInfo(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + loaderEntry2.loader.getPositionId());
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
        return loaderEntry2;
    }

    /**
     * Static shortcut to ServiceHolder's single AdLoaderRegistry2 instance.
     */
    public static AdLoaderManager2 getFactory() {
        long startTime = System.currentTimeMillis();
        AdLoaderManager2 __result__ = ServiceHolder.getFactory();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
        return __result__;
    }

    /**
     * Static shortcut to ServiceHolder's single AdLoaderRegistry instance.
     */
    public static AdLoaderRegistryApi getPool() {
        long startTime = System.currentTimeMillis();
        AdLoaderRegistryApi __result__ = ServiceHolder.getPool();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
        return __result__;
    }

    /**
     * Static shortcut to ServiceHolder's single AdLoaderStoreImpl instance.
     */
    public static AdLoaderStore getRegistry() {
        long startTime = System.currentTimeMillis();
        AdLoaderStore __result__ = ServiceHolder.getRegistry();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
        return __result__;
    }

    /**
     * Fallback removal used by removeLoader2 when removal by set equality fails. It copies the
     * set, drops the first entry holding the very same loader object, and stores a new set built
     * from the copy under str. The set passed in is not changed, and the key ends up mapped to a
     * new set object even when nothing matched.
     */
    private void removeFromCache(String str, ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet, LoaderEntry loaderEntry) {
        long startTime = System.currentTimeMillis();
        if (loaderEntry == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return;
        }
        LogHelper.logWarn(tag, StringCipherUtil.encode("") + loaderEntry.loader.getPositionId());
        ArrayList<LoaderEntry> arrayList = new ArrayList<>(concurrentSkipListSet);
        Iterator<LoaderEntry> it = arrayList.iterator();
        LoaderEntry loaderEntry2 = null;
        while (it.hasNext()) {
            LoaderEntry loaderEntry3 = it.next();
            // Matches by reference identity of the loader, unlike the set's own remove, which
            // relies on the entry ordering.
            if (loaderEntry3.loader == loaderEntry.loader) {
                loaderEntry2 = loaderEntry3;
                break;
            }
        }
        if (loaderEntry2 != null) {
            arrayList.remove(loaderEntry2);
        }
        loaderSets.put(str, new ConcurrentSkipListSet<>(arrayList));
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1756375972583L) {
            System.out.println(duration2 + "");
        }
    }

    /**
     * Returns the map's live values view, so later puts and removals show through it; the sets are
     * not pruned first.
     */
    public Collection<? extends SortedSet<LoaderEntry>> getAllSets() {
        long startTime = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<LoaderEntry>> values = loaderSets.values();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
        return values;
    }

    /**
     * Returns the stored set as is, with no filterValid pass, or null for a null or unknown key.
     */
    public Set<LoaderEntry> getLoaders(String str) {
        long startTime = System.currentTimeMillis();
        Set<LoaderEntry> __result__ = getLoaderSet(str, false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
        return __result__;
    }

    /**
     * A loader counts as idle when it has never been used and is not marked exempt; null is never
     * idle.
     */
    public boolean isIdleLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean __result__ = adLoader != null && adLoader.getUseCount() == 0 && !adLoader.isIdleExempt();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
        return __result__;
    }

    /**
     * Returns the stored set, pruned in place by filterValid when z is true and the set has
     * entries. filterValid returns the same set object, so the caller receives the live set either
     * way. A null or unknown key gives null.
     */
    public Set<LoaderEntry> getLoaderSet(String str, boolean z) {
        ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet;
        long startTime = System.currentTimeMillis();
        if (str == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return null;
        } else if (!loaderSets.containsKey(str)) {
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1756375972583L) {
                System.out.println(duration2 + "");
            }
            return null;
        } else {
            ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet2 = loaderSets.get(str);
            if (!z || concurrentSkipListSet2 == null || concurrentSkipListSet2.size() <= 0) {
                concurrentSkipListSet = concurrentSkipListSet2;
            } else {
                concurrentSkipListSet = filterValid(concurrentSkipListSet2);
            }
            long duration3 = System.currentTimeMillis() - startTime;
            if (duration3 > 1756375972583L) {
                System.out.println(duration3 + "");
            }
            return concurrentSkipListSet;
        }
    }

    /**
     * Returns the first loader, in set order, that is not expired and not consumed, whose scene id
     * equals str2 and whose type flags match state i (see matchesState). There is no pruning pass.
     * ConcurrentHashMap.containsKey throws on a null key, so str must be non-null even though only
     * str2 is checked.
     */
    public AdLoader findLoader(String str, String str2, int i) {
        long startTime = System.currentTimeMillis();
        if (str2 == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return null;
        } else if (!loaderSets.containsKey(str)) {
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1756375972583L) {
                System.out.println(duration2 + "");
            }
            return null;
        } else {
            ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = loaderSets.get(str);
            if (concurrentSkipListSet == null) {
                long duration3 = System.currentTimeMillis() - startTime;
                if (duration3 > 1756375972583L) {
                    System.out.println(duration3 + "");
                }
                return null;
            }
            Iterator<LoaderEntry> it = concurrentSkipListSet.iterator();
            while (it.hasNext()) {
                LoaderEntry next = it.next();
                if (!next.isExpired()) {
                    AdLoader adLoader = next.loader;
                    if (!(adLoader == null || adLoader.isConsumed() || !str2.equals(adLoader.getSceneId()) || !matchesState(adLoader, i))) {
                        long duration4 = System.currentTimeMillis() - startTime;
                        if (duration4 > 1756375972583L) {
                            System.out.println(duration4 + "");
                        }
                        return adLoader;
                    }
                }
            }
            long duration5 = System.currentTimeMillis() - startTime;
            if (duration5 > 1756375972583L) {
                System.out.println(duration5 + "");
            }
            return null;
        }
    }

    /**
     * Returns the position manager's blocked flag; when true, selection and counting skip idle
     * loaders unless a caller opts out.
     */
    public boolean isConfigEnabled() {
        long startTime = System.currentTimeMillis();
        boolean isBlocked = AdPositionManager2.getInstance().isBlocked();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
        return isBlocked;
    }

    /**
     * Hands out one loader for the request key. The set is pruned first and the result is null if
     * nothing is left. Entries are walked in set order; each usable one is passed through
     * selectBest. The first chosen loader that is not limit-reached is marked used (unless
     * peeking), gets its bid price reset to -1 and is returned. Limit-reached picks are reported
     * and the walk goes on.
     */
    public AdLoader pollLoader(AdRequestBuilder adRequestBuilder) {
        long startTime = System.currentTimeMillis();
        String str = adRequestBuilder.getKey();
        boolean peek = adRequestBuilder.isPeek();
        String str2 = adRequestBuilder.getAdSourceId();
        String str3 = adRequestBuilder.getAdSourceTag();
        AdLoader currentLoader = adRequestBuilder.getCurrentLoader();
        boolean checkBlocked = adRequestBuilder.isCheckBlocked();
        boolean ignoreIdle = adRequestBuilder.isIgnoreIdle();
        if (!loaderSets.containsKey(str)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return null;
        }
        ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = loaderSets.get(str);
        if (concurrentSkipListSet != null && !concurrentSkipListSet.isEmpty()) {
            ConcurrentSkipListSet<LoaderEntry> filterValid = filterValid(concurrentSkipListSet);
            if (filterValid.isEmpty()) {
                long duration3 = System.currentTimeMillis() - startTime;
                if (duration3 > 1756375972583L) {
                    System.out.println(duration3 + "");
                }
                return null;
            }
            // Restricted mode applies only to keys with the fixed prefix whose requested source id
            // the position manager lists; it is worked out once for the whole walk.
            boolean z = str.startsWith(StringCipherUtil.encode("")) && AdPositionManager2.getInstance().isTagListed(str2);
            boolean z2 = false;
            for (LoaderEntry loaderEntry : filterValid) {
                AdLoader adLoader = loaderEntry.loader;
                int adType = adLoader.getAdType();
                // In restricted mode an entry is skipped only when neither its source id nor its
                // source tag equals the requested one.
                if (z && (TextUtils.isEmpty(adLoader.getAdSourceId()) || !adLoader.getAdSourceId().equals(str2))
                        && (TextUtils.isEmpty(adLoader.getAdSourceTag()) || !adLoader.getAdSourceTag().equals(str3))) {
                    continue;
                }
                LogHelper.logInfoLeveled(tag, StringCipherUtil.encode("") + str2 + StringCipherUtil.encode("") + str3, 2);
                // An idle loader is logged and passed over unless the request ignores idleness or
                // isConfigEnabled is false.
                if (!ignoreIdle && isConfigEnabled() && isIdleLoader(adLoader)) {
                    LogHelper.logInfo(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + adLoader.getPositionId() + StringCipherUtil.encode("") + adLoader.getWeight() + StringCipherUtil.encode("") + (adLoader.getLoadManager() == null ? "" : adLoader.getLoadManager().getPositionKey()) + StringCipherUtil.encode(""));
                } else {
                    AdLoader adLoader2 = selectBest(adRequestBuilder, loaderEntry, filterValid).loader;
                    if (!checkBlocked || !ConfigPersister.isLimitReached(adLoader2)) {
                        // When the caller's current loader was limit-reached earlier in this walk,
                        // its report is held back and sent here, once a different loader is
                        // actually returned.
                        if (z2 && adLoader2 != currentLoader) {
                            ReportHelper.reportAdWithStatus(currentLoader.getPositionConfig(), 1);
                        }
                        if (SdkFacade.isDebugMode()) {
                            if (peek) {
                                LogHelper.logInfo(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + adLoader2.getPositionId() + StringCipherUtil.encode("") + (adLoader2.getLoadManager() == null ? "" : adLoader2.getLoadManager().getPositionKey()) + StringCipherUtil.encode(""));
                            } else {
                                LogHelper.logInfo(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + adLoader2.getPositionId() + StringCipherUtil.encode("") + (adLoader2.getLoadManager() == null ? "" : adLoader2.getLoadManager().getPositionKey()) + StringCipherUtil.encode(""));
                            }
                        }
                        if (SdkFacade.isDebugMode()) {
                            LogHelper.logInfo(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + filterValid.toString());
                        }
                        // A peek leaves the use count untouched, so the same loader can be handed
                        // out again.
                        if (!peek) {
                            adLoader2.markUsed();
                        }
                        adLoader2.getPositionConfig().setBidPrice(-1.0d);
                        long duration4 = System.currentTimeMillis() - startTime;
                        if (duration4 > 1756375972583L) {
                            System.out.println(duration4 + "");
                        }
                        return adLoader2;
                    }
                    LogHelper.logDebug(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + adLoader2.getPositionId() + StringCipherUtil.encode("") + adType + StringCipherUtil.encode("") + adLoader2.getSceneId() + StringCipherUtil.encode(""));
                    // A limit-reached pick is reported right away unless it is the caller's
                    // current loader, whose report is held back by setting z2.
                    if (currentLoader == null || adLoader2 != currentLoader) {
                        ReportHelper.reportAdWithStatus(adLoader2.getPositionConfig(), 1);
                    } else {
                        z2 = true;
                    }
                }
            }
        }
        long duration5 = System.currentTimeMillis() - startTime;
        if (duration5 > 1756375972583L) {
            System.out.println(duration5 + "");
        }
        return null;
    }

    /**
     * Creates a separate AdLoadCallbackImpl for the given text with its second argument set to
     * true, instead of the shared instance from getSettings.
     */
    public static AdLoadCallback newRequest(String str) {
        long startTime = System.currentTimeMillis();
        AdLoadCallbackImpl adLoadCallbackImpl = new AdLoadCallbackImpl(str, true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
        return adLoadCallbackImpl;
    }

    /**
     * Called by filterValid with the ad type of the last entry it looked at (or -1 for an empty
     * set) when pruning leaves a set empty. Here it only times itself, so subclasses can override
     * it to react.
     */
    public void onNoLoaders(int i) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Counts the loaders left after filterValid prunes the key's set. With z true every non-null
     * loader counts; with z false idle loaders are left out. A null or absent key counts 0.
     */
    public int countLoaders(String str, boolean z) {
        long startTime = System.currentTimeMillis();
        if (str == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return 0;
        } else if (!loaderSets.containsKey(str)) {
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1756375972583L) {
                System.out.println(duration2 + "");
            }
            return 0;
        } else {
            ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = loaderSets.get(str);
            if (concurrentSkipListSet != null && !concurrentSkipListSet.isEmpty()) {
                concurrentSkipListSet = filterValid(concurrentSkipListSet);
            }
            ArrayList<LoaderEntry> arrayList = new ArrayList<>();
            if (concurrentSkipListSet != null) {
                for (LoaderEntry loaderEntry : concurrentSkipListSet) {
                    AdLoader adLoader = loaderEntry.loader;
                    if (adLoader != null) {
                        if (z) {
                            arrayList.add(loaderEntry);
                        } else if (!isIdleLoader(adLoader)) {
                            arrayList.add(loaderEntry);
                        }
                    }
                }
            }
            int __result__ = arrayList.size();
            long duration3 = System.currentTimeMillis() - startTime;
            if (duration3 > 1756375972583L) {
                System.out.println(duration3 + "");
            }
            return __result__;
        }
    }

    /**
     * Same as mergeLoaders with no exclusion set, so every incoming entry is merged.
     */
    public void addLoaders(String str, Set<LoaderEntry> set) {
        long startTime = System.currentTimeMillis();
        mergeLoaders(str, set, null);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Merges a batch of entries into the key's set, creating the set when absent. Entries whose
     * loader is consumed are recorded in set2, and any entry found in set2 is then skipped. The
     * set is trimmed, the caller's batch is emptied, and LoaderScheduler is notified. A null or
     * empty batch only logs.
     */
    public void mergeLoaders(String str, Set<LoaderEntry> set, Set<LoaderEntry> set2) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode(""));
        if (set == null || set.isEmpty()) {
            LogHelper.logInfoLeveled(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode(""), 2);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return;
        }
        for (LoaderEntry loaderEntry : set) {
            if (set2 != null && loaderEntry != null && loaderEntry.loader.isConsumed()) {
                set2.add(loaderEntry);
            }
        }
        LogHelper.logInfo(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + set.toString());
        ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = loaderSets.get(str);
        if (concurrentSkipListSet == null) {
            concurrentSkipListSet = new ConcurrentSkipListSet<>();
            loaderSets.put(str, concurrentSkipListSet);
        }
        // Fast path: with no exclusions, the whole batch is added in one call.
        if (set2 == null || set2.size() == 0) {
            concurrentSkipListSet.addAll(set);
        } else {
            for (LoaderEntry loaderEntry2 : set) {
                if (!set2.contains(loaderEntry2)) {
                    concurrentSkipListSet.add(loaderEntry2);
                } else {
                    LogHelper.logWarn(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + loaderEntry2.loader.getPositionId() + StringCipherUtil.encode(""));
                }
            }
        }
        trimLoaders(concurrentSkipListSet, set.iterator().next().loader);
        if (LogHelper.isEnabled()) {
            LogHelper.logInfo(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + concurrentSkipListSet.toString());
        }
        // The caller's set is emptied after merging, so the caller must not expect to reuse its
        // contents.
        set.clear();
        if (LogHelper.isEnabled()) {
            LogHelper.logInfo(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + set.toString());
        }
        LoaderScheduler.dispatchLoaders(concurrentSkipListSet, true);
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1756375972583L) {
            System.out.println(duration2 + "");
        }
    }

    /**
     * Caches one loader under str. Null, not-ready and consumed loaders are ignored. The load
     * manager's mode decides the setup call and whether trimming runs. Bidding or parallel applies
     * bidding mode and trims. Serial or fixed apply their own modes and skip trimming. Any other
     * mode, or no manager, trims without a setup call.
     */
    public void addLoader(String str, AdLoader adLoader) {
        String str2 = "";
        int i;
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return;
        }
        if (!adLoader.isReady()) {
            if (SdkFacade.isDebugMode()) {
                LogHelper.logInfo(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + adLoader.getPositionId() + StringCipherUtil.encode("") + (adLoader.getLoadManager() != null ? adLoader.getLoadManager().getPositionKey() : str2) + StringCipherUtil.encode(""));
            }
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1756375972583L) {
                System.out.println(duration2 + "");
            }
            return;
        }
        if (adLoader.isConsumed()) {
            if (SdkFacade.isDebugMode()) {
                LogHelper.logInfo(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + adLoader.getPositionId() + StringCipherUtil.encode("") + (adLoader.getLoadManager() != null ? adLoader.getLoadManager().getPositionKey() : str2) + StringCipherUtil.encode(""));
            }
            long duration3 = System.currentTimeMillis() - startTime;
            if (duration3 > 1756375972583L) {
                System.out.println(duration3 + "");
            }
            return;
        }
        AdLoadManager loadManager = adLoader.getLoadManager();
        if (loadManager != null) {
            // Order matters: bidding and parallel are tested before serial, and serial before
            // fixed, so a manager reporting several modes takes the first match.
            if (!loadManager.isBiddingMode() && !loadManager.isParallelMode()) {
                if (loadManager.isSerialMode()) {
                    adLoader.applySerialMode();
                    i = 0;
                } else if (!loadManager.isFixedMode()) {
                    i = 1;
                } else {
                    adLoader.applyFixedMode();
                    i = 0;
                }
            } else {
                adLoader.applyBiddingMode();
                i = 1;
            }
        } else {
            i = 1;
        }
        // The set stores an entry built from the clone, while trimLoaders below still gets the
        // original loader as its reference.
        AdLoader clonedLoader = adLoader.cloneLoader();
        ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet;
        if (loaderSets.containsKey(str)) {
            concurrentSkipListSet = loaderSets.get(str);
            if (concurrentSkipListSet == null) {
                concurrentSkipListSet = new ConcurrentSkipListSet<>();
            }
        } else {
            concurrentSkipListSet = new ConcurrentSkipListSet<>();
            loaderSets.put(str, concurrentSkipListSet);
        }
        concurrentSkipListSet.add(LoaderEntry.create(clonedLoader));
        if (SdkFacade.isDebugMode()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringCipherUtil.encode(""));
            sb.append(str);
            sb.append(StringCipherUtil.encode(""));
            sb.append(clonedLoader.getPositionId());
            sb.append(StringCipherUtil.encode(""));
            sb.append(clonedLoader.getWeight());
            sb.append(StringCipherUtil.encode(""));
            sb.append(clonedLoader.getLoadManager() != null ? clonedLoader.getLoadManager().getPositionKey() : str2);
            sb.append(StringCipherUtil.encode(""));
            LogHelper.logInfoLeveled(tag, sb.toString(), 2);
        }
        if (i != 0) {
            trimLoaders(concurrentSkipListSet, adLoader);
        }
        // Indexing starts at 1 when the manager uses a position offset and the loader has a next
        // loader, and at 0 otherwise.
        setPositions(concurrentSkipListSet, loadManager != null && loadManager.isPositionOffset() && adLoader.getNextLoader() != null ? 1 : 0);
        loaderSets.put(str, concurrentSkipListSet);
        if (SdkFacade.isDebugMode()) {
            LogHelper.logInfoLeveled(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + concurrentSkipListSet.toString(), 2);
        }
        long duration4 = System.currentTimeMillis() - startTime;
        if (duration4 > 1756375972583L) {
            System.out.println(duration4 + "");
        }
    }

    /**
     * Dumps every set whose key has the fixed prefix, each as key, separator and the set's
     * toString, followed by two newlines; dumpOtherCache covers the other keys.
     */
    public String dumpPrefixedCache() {
        long startTime = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer(StringCipherUtil.encode(""));
        for (String str : loaderSets.keySet()) {
            if (str.startsWith(StringCipherUtil.encode(""))) {
                ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = loaderSets.get(str);
                if (concurrentSkipListSet != null) {
                    stringBuffer.append(str);
                    stringBuffer.append(StringCipherUtil.encode(""));
                    stringBuffer.append(concurrentSkipListSet.toString());
                    stringBuffer.append("\n");
                    stringBuffer.append("\n");
                }
            }
        }
        String __result__ = stringBuffer.toString();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
        return __result__;
    }

    /**
     * Builds one log line for the list sorted by selectBest: the request key, the requested id and
     * tag, then for each entry its source id, tag, position id, ad name, price and createdAt.
     */
    private void logSortedLoaders(List<LoaderEntry> list, String str, String str2, String str3) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringCipherUtil.encode(""));
        sb.append(str);
        sb.append(StringCipherUtil.encode(""));
        sb.append(StringCipherUtil.encode(""));
        sb.append(str2);
        sb.append(StringCipherUtil.encode(""));
        sb.append(str3);
        sb.append(StringCipherUtil.encode(""));
        sb.append(StringCipherUtil.encode(""));
        new SimpleDateFormat(StringCipherUtil.encode(""), Locale.CHINA);
        for (LoaderEntry loaderEntry : list) {
            sb.append(StringCipherUtil.encode(""));
            sb.append(StringCipherUtil.encode(""));
            sb.append(loaderEntry.loader.getAdSourceId());
            sb.append(StringCipherUtil.encode(""));
            sb.append(loaderEntry.loader.getAdSourceTag());
            sb.append(StringCipherUtil.encode(""));
            sb.append(loaderEntry.loader.getPositionId());
            sb.append(StringCipherUtil.encode(""));
            sb.append(loaderEntry.loader.getAdInfo().getName());
            sb.append(StringCipherUtil.encode(""));
            sb.append(loaderEntry.loader.getPrice());
            sb.append(StringCipherUtil.encode(""));
            sb.append(loaderEntry.getCreatedAt());
            sb.append(StringCipherUtil.encode(""));
            sb.append(StringCipherUtil.encode(""));
        }
        sb.append(StringCipherUtil.encode(""));
        LogHelper.logInfo(tag, sb.toString());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Prunes the set in place and returns it. Per entry, the first matching case wins: expired
     * (status 1); flag 4, 8, 2 or 16 (status 3 with that flag); consumed (status 2). Each match is
     * reported and removed. An entry that was never used also triggers a handover to the loader
     * from findFallbackLoader. Loaders whose removal did not take effect are removed again by
     * loader key and position id through excludeLoaders. A null set returns null.
     */
    public ConcurrentSkipListSet<LoaderEntry> filterValid(ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet) {
        ConcurrentSkipListSet<LoaderEntry> result = concurrentSkipListSet;
        long startTime = System.currentTimeMillis();
        if (concurrentSkipListSet == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return null;
        }
        // Holds the ad type of the last entry examined, which is what onNoLoaders receives; -1
        // means the set had no entries.
        int i = -1;
        List<AdLoader> arrayList = new ArrayList<>();
        boolean removedAny = false;
        Iterator<LoaderEntry> it = concurrentSkipListSet.iterator();
        while (it.hasNext()) {
            LoaderEntry next = it.next();
            AdLoader adLoader = next.loader;
            boolean idle = adLoader.getUseCount() == 0;
            i = adLoader.getAdType();
            boolean remove;
            if (next.isExpired()) {
                reportLoaderStatus(adLoader, 1, 0);
                remove = concurrentSkipListSet.remove(next);
                LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adLoader.getAdSourceId() + StringCipherUtil.encode("") + adLoader.getPositionId() + StringCipherUtil.encode("") + adLoader.getWeight() + StringCipherUtil.encode("") + remove);
                removedAny = true;
            } else if (adLoader.hasFlag(4)) {
                reportLoaderStatus(adLoader, 3, 4);
                remove = concurrentSkipListSet.remove(next);
                LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adLoader.getAdSourceId() + StringCipherUtil.encode("") + adLoader.getPositionId() + StringCipherUtil.encode("") + adLoader.getWeight() + StringCipherUtil.encode(""));
                removedAny = true;
            } else if (adLoader.hasFlag(8)) {
                reportLoaderStatus(adLoader, 3, 8);
                remove = concurrentSkipListSet.remove(next);
                LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adLoader.getAdSourceId() + StringCipherUtil.encode("") + adLoader.getPositionId() + StringCipherUtil.encode("") + adLoader.getWeight() + StringCipherUtil.encode(""));
                removedAny = true;
            } else if (adLoader.hasFlag(2)) {
                reportLoaderStatus(adLoader, 3, 2);
                remove = concurrentSkipListSet.remove(next);
                LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adLoader.getAdSourceId() + StringCipherUtil.encode("") + adLoader.getPositionId() + StringCipherUtil.encode("") + adLoader.getWeight() + StringCipherUtil.encode(""));
                removedAny = true;
            } else if (adLoader.hasFlag(16)) {
                reportLoaderStatus(adLoader, 3, 16);
                concurrentSkipListSet.remove(next);
                LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adLoader.getAdSourceId() + StringCipherUtil.encode("") + adLoader.getPositionId() + StringCipherUtil.encode("") + adLoader.getWeight() + StringCipherUtil.encode(""));
                removedAny = true;
                // For flag 16, the result of remove is ignored and treated as false, so that
                // loader is always also passed to excludeLoaders.
                remove = false;
            } else if (adLoader.isConsumed()) {
                reportLoaderStatus(adLoader, 2, 0);
                remove = concurrentSkipListSet.remove(next);
                LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adLoader.getAdSourceId() + StringCipherUtil.encode("") + adLoader.getPositionId() + StringCipherUtil.encode("") + adLoader.getWeight() + StringCipherUtil.encode(""));
                removedAny = true;
                idle = false;
            } else {
                continue;
            }
            if (removedAny && idle) {
                AdLoader fallbackLoader = findFallbackLoader(adLoader);
                logLoaderSwitch(next.loader, fallbackLoader);
            }
            if (removedAny && !remove) {
                arrayList.add(adLoader);
            }
        }
        if (arrayList.size() != 0) {
            result = excludeLoaders(concurrentSkipListSet, arrayList);
            arrayList.clear();
        }
        // Any removal makes the scheduler re-dispatch the remaining set; a set left empty first
        // triggers onNoLoaders.
        if (removedAny) {
            if (result == null || result.size() == 0) {
                onNoLoaders(i);
            }
            LoaderScheduler.dispatchLoaders(result, false);
        }
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1756375972583L) {
            System.out.println(duration2 + "");
        }
        return result;
    }

    /**
     * Handles a loader leaving the cache. When the position manager is not blocked it only logs.
     * When blocked, a never-used loader that has a load manager is handed over to the replacement
     * through AdChainHelper.handOver. A used loader, or one with no manager, is only logged. The
     * replacement may be null.
     */
    private void logLoaderSwitch(AdLoader adLoader, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();
        if (!AdPositionManager2.getInstance().isBlocked()) {
            LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adLoader.getAdInfo().getName() + StringCipherUtil.encode("") + adLoader.getAdSourceId() + " " + adLoader.getPositionId() + " " + adLoader.getWeight() + StringCipherUtil.encode(""));
            LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adLoader.getAdSourceId() + " " + adLoader.getPositionId() + StringCipherUtil.encode(""));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return;
        }
        LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        if (adLoader == null || adLoader.getUseCount() != 0) {
            LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adLoader.getAdInfo().getName() + StringCipherUtil.encode("") + adLoader.getAdSourceId() + " " + adLoader.getPositionId() + " " + adLoader.getWeight() + StringCipherUtil.encode(""));
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1756375972583L) {
                System.out.println(duration2 + "");
            }
            return;
        }
        LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adLoader.getAdInfo().getName() + StringCipherUtil.encode("") + adLoader.getAdSourceId() + " " + adLoader.getPositionId() + " " + adLoader.getWeight() + StringCipherUtil.encode(""));
        if (adLoader.getLoadManager() != null) {
            AdChainHelper.handOver(adLoader, adLoader2);
        } else {
            LogHelper.logWarn(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        }
        LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adLoader.getAdInfo().getName() + StringCipherUtil.encode("") + adLoader.getAdSourceId() + " " + adLoader.getPositionId() + " " + adLoader.getWeight() + StringCipherUtil.encode(""));
        long duration3 = System.currentTimeMillis() - startTime;
        if (duration3 > 1756375972583L) {
            System.out.println(duration3 + "");
        }
    }

    /**
     * Removes one loader from the key's set. It first tries the set's own remove with a probe
     * entry built by LoaderEntry.create. If that fails, removeFromCache matches by loader identity
     * and replaces the stored set. The scheduler is then notified with the set object read at the
     * start. A null key or an empty set does nothing.
     */
    public void removeLoader2(String str, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfoLeveled(tag, StringCipherUtil.encode("") + str, 2);
        if (str == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return;
        }
        if (loaderSets.containsKey(str)) {
            ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = loaderSets.get(str);
            if (SdkFacade.isDebugMode()) {
                LogHelper.logInfoLeveled(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + concurrentSkipListSet.toString(), 2);
            }
            if (!concurrentSkipListSet.isEmpty()) {
                // The probe's ordering and equality decide whether it matches a stored entry; the
                // stored entries wrap clones from addLoader, so the probe may fail to match, which
                // is why the fallback exists.
                LoaderEntry create = LoaderEntry.create(adLoader);
                boolean remove = concurrentSkipListSet.remove(create);
                LogHelper.logInfoLeveled(tag, StringCipherUtil.encode("") + remove, 2);
                if (remove) {
                    LogHelper.logInfo(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + adLoader.getPositionId() + StringCipherUtil.encode("") + (adLoader.getLoadManager() == null ? "" : adLoader.getLoadManager().getPositionKey()) + StringCipherUtil.encode(""));
                    if (SdkFacade.isDebugMode()) {
                        LogHelper.logInfoLeveled(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + concurrentSkipListSet.toString(), 2);
                    }
                } else {
                    removeFromCache(str, concurrentSkipListSet, create);
                    if (SdkFacade.isDebugMode()) {
                        LogHelper.logInfoLeveled(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + loaderSets.get(str).toString(), 2);
                    }
                }
                LoaderScheduler.dispatchLoaders(concurrentSkipListSet, false);
            }
        }
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1756375972583L) {
            System.out.println(duration2 + "");
        }
    }

    /**
     * Asks for any usable loader under the key with no source filter; z true lets idle loaders
     * count.
     */
    public boolean hasLoader(String str, boolean z) {
        long startTime = System.currentTimeMillis();
        boolean hasMatchingLoader = hasMatchingLoader(str, null, null, z);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
        return hasMatchingLoader;
    }

    /**
     * Empties the key's set in place but keeps the key mapped, so containsKey stays true and later
     * adds reuse the same set object.
     */
    public void clearKey(String str) {
        long startTime = System.currentTimeMillis();
        if (str == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return;
        }
        LogHelper.logInfo(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode(""));
        if (loaderSets.containsKey(str)) {
            ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = loaderSets.get(str);
            if (concurrentSkipListSet != null) {
                concurrentSkipListSet.clear();
                if (SdkFacade.isDebugMode()) {
                    LogHelper.logInfo(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + concurrentSkipListSet.toString());
                }
            }
        }
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1756375972583L) {
            System.out.println(duration2 + "");
        }
    }

    /**
     * Text is the initial prefix, then, only when the key has a set, a marker, the key and each
     * position id followed by a separator. An absent key yields just the prefix.
     */
    public String describeKey(String str) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(StringCipherUtil.encode(""));
        ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = loaderSets.get(str);
        if (concurrentSkipListSet != null) {
            sb.append(StringCipherUtil.encode(""));
            sb.append(str);
            sb.append(StringCipherUtil.encode(""));
            for (LoaderEntry loaderEntry : concurrentSkipListSet) {
                sb.append(loaderEntry.loader.getPositionId());
                sb.append(StringCipherUtil.encode(""));
            }
        }
        String __result__ = sb.toString();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
        return __result__;
    }

    /**
     * Idle loaders count only while isConfigEnabled is false, matching the idle rule used when a
     * loader is handed out.
     */
    public boolean canLoad(String str) {
        long startTime = System.currentTimeMillis();
        boolean hasMatchingLoader = hasMatchingLoader(str, null, null, !isConfigEnabled());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
        return hasMatchingLoader;
    }

    /**
     * Like canLoad, but in restricted mode (prefixed key with a listed source id) a loader must
     * also match the given source id or tag.
     */
    public boolean canLoadWithIds(String str, String str2, String str3) {
        long startTime = System.currentTimeMillis();
        boolean hasMatchingLoader = hasMatchingLoader(str, str2, str3, !isConfigEnabled());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
        return hasMatchingLoader;
    }

    /**
     * Prunes the key's set with filterValid, then answers whether a usable loader remains. In
     * normal mode, z true accepts any remaining entry, while z false needs one with a use count
     * above zero. In restricted mode an entry must match the source id or tag, and an idle one
     * counts only when z is true. A null or absent key, or a set left empty, gives false.
     */
    public boolean hasMatchingLoader(String str, String str2, String str3, boolean z) {
        long startTime = System.currentTimeMillis();
        if (str == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return false;
        } else if (!loaderSets.containsKey(str)) {
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1756375972583L) {
                System.out.println(duration2 + "");
            }
            return false;
        } else {
            ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = loaderSets.get(str);
            if (concurrentSkipListSet != null && !concurrentSkipListSet.isEmpty()) {
                concurrentSkipListSet = filterValid(concurrentSkipListSet);
            }
            ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet2 = concurrentSkipListSet;
            if (concurrentSkipListSet2 == null || concurrentSkipListSet2.isEmpty()) {
                long duration3 = System.currentTimeMillis() - startTime;
                if (duration3 > 1756375972583L) {
                    System.out.println(duration3 + "");
                }
                return false;
            }
            // isTagListed is only asked when the key has the prefix, because the &&
            // short-circuits.
            if (!str.startsWith(StringCipherUtil.encode("")) || !AdPositionManager2.getInstance().isTagListed(str2)) {
                if (z) {
                    long duration4 = System.currentTimeMillis() - startTime;
                    if (duration4 > 1756375972583L) {
                        System.out.println(duration4 + "");
                    }
                    return true;
                }
                for (LoaderEntry loaderEntry : concurrentSkipListSet2) {
                    if (loaderEntry.loader.getUseCount() > 0) {
                        long duration5 = System.currentTimeMillis() - startTime;
                        if (duration5 > 1756375972583L) {
                            System.out.println(duration5 + "");
                        }
                        return true;
                    }
                }
            } else {
                for (LoaderEntry loaderEntry2 : concurrentSkipListSet2) {
                    AdLoader adLoader = loaderEntry2.loader;
                    if (z || !isIdleLoader(adLoader)) {
                        if (!TextUtils.isEmpty(adLoader.getAdSourceId()) && adLoader.getAdSourceId().equals(str2)) {
                            long duration6 = System.currentTimeMillis() - startTime;
                            if (duration6 > 1756375972583L) {
                                System.out.println(duration6 + "");
                            }
                            return true;
                        }
                        if (!TextUtils.isEmpty(adLoader.getAdSourceTag()) && adLoader.getAdSourceTag().equals(str3)) {
                            long duration7 = System.currentTimeMillis() - startTime;
                            if (duration7 > 1756375972583L) {
                                System.out.println(duration7 + "");
                            }
                            return true;
                        }
                    }
                }
            }
            long duration8 = System.currentTimeMillis() - startTime;
            if (duration8 > 1756375972583L) {
                System.out.println(duration8 + "");
            }
            return false;
        }
    }

    /**
     * Returns up to two loaders in a two-slot array; slots left unfilled stay null. Entries are
     * walked in pruned-set order. Restricted mode filters by source id or tag. Limit-reached
     * loaders are reported, except the caller's current loader, which is only logged.
     * LoaderScheduler can veto a candidate given the first pick. When the request names an id or
     * tag, selectBest may reorder or replace the picks. Picks are marked used unless peeking.
     */
    public AdLoader[] fetchLoaders(AdRequestBuilder adRequestBuilder) {
        long startTime = System.currentTimeMillis();
        String str = adRequestBuilder.getKey();
        boolean peek = adRequestBuilder.isPeek();
        String str2 = adRequestBuilder.getAdSourceId();
        String str3 = adRequestBuilder.getAdSourceTag();
        AdLoader currentLoader = adRequestBuilder.getCurrentLoader();
        boolean checkBlocked = adRequestBuilder.isCheckBlocked();
        AdLoader[] adLoaderArr = new AdLoader[2];
        if (!loaderSets.containsKey(str)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375972583L) {
                System.out.println(duration + "");
            }
            return adLoaderArr;
        }
        ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = loaderSets.get(str);
        LoaderEntry loaderEntry = null;
        int count = 0;
        if (concurrentSkipListSet != null && !concurrentSkipListSet.isEmpty()) {
            concurrentSkipListSet = filterValid(concurrentSkipListSet);
            if (concurrentSkipListSet.isEmpty()) {
                long duration2 = System.currentTimeMillis() - startTime;
                if (duration2 > 1756375972583L) {
                    System.out.println(duration2 + "");
                }
                return adLoaderArr;
            }
            Iterator<LoaderEntry> it = concurrentSkipListSet.iterator();
            LogHelper.logInfo(tag, StringCipherUtil.encode(""));
            boolean tagListed = str.startsWith(StringCipherUtil.encode("")) && AdPositionManager2.getInstance().isTagListed(str2);
            int i = 0;
            // i rises only when a loader is picked, so the walk continues past skipped entries
            // until two are picked or the set runs out.
            while (it.hasNext() && i < 2) {
                LogHelper.logInfo(tag, StringCipherUtil.encode("") + i);
                LoaderEntry next = it.next();
                AdLoader adLoader = next.loader;
                if (!tagListed || ((!TextUtils.isEmpty(adLoader.getAdSourceId()) && adLoader.getAdSourceId().equals(str2)) || (!TextUtils.isEmpty(adLoader.getAdSourceTag()) && adLoader.getAdSourceTag().equals(str3)))) {
                    if (checkBlocked && ConfigPersister.isLimitReached(adLoader)) {
                        LogHelper.logDebug(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + adLoader.getPositionId() + StringCipherUtil.encode("") + adLoader.getAdType() + StringCipherUtil.encode("") + adLoader.getSceneId() + StringCipherUtil.encode(""));
                        if (currentLoader != null && adLoader == currentLoader) {
                            LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adLoader.getAdSourceId() + StringCipherUtil.encode("") + adLoader.getPositionId() + StringCipherUtil.encode(""));
                        } else {
                            ReportHelper.reportAdWithStatus(adLoader.getPositionConfig(), 1);
                        }
                    } else {
                        if (SdkFacade.isDebugMode()) {
                            if (peek) {
                                LogHelper.logInfo(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + adLoader.getPositionId() + StringCipherUtil.encode("") + (adLoader.getLoadManager() == null ? "" : adLoader.getLoadManager().getPositionKey()) + StringCipherUtil.encode(""));
                            } else {
                                LogHelper.logInfo(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + adLoader.getPositionId() + StringCipherUtil.encode("") + (adLoader.getLoadManager() == null ? "" : adLoader.getLoadManager().getPositionKey()) + StringCipherUtil.encode(""));
                            }
                        }
                        if (SdkFacade.isDebugMode()) {
                            LogHelper.logInfo(tag, StringCipherUtil.encode("") + str + StringCipherUtil.encode("") + concurrentSkipListSet.toString());
                        }
                        if (!LoaderScheduler.shouldSkipLoader(tag, adLoaderArr[0], adLoader)) {
                            adLoader.getPositionConfig().setBidPrice(-1.0d);
                            // count tracks the number of picks, and loaderEntry the last picked
                            // entry, which later serves as selectBest's starting point.
                            count = i + 1;
                            adLoaderArr[i] = adLoader;
                            i = count;
                            loaderEntry = next;
                        }
                    }
                }
            }
        }
        // selectBest looks only at the tier of the last picked entry's weight, so the reordering
        // below concerns loaders of that weight.
        if (count > 0 && (!TextUtils.isEmpty(str2) || !TextUtils.isEmpty(str3))) {
            AdLoader adLoader2 = selectBest(adRequestBuilder, loaderEntry, concurrentSkipListSet).loader;
            if (count == 2) {
                AdLoader adLoader3 = adLoaderArr[0];
                AdLoader adLoader4 = adLoaderArr[1];
                // Example: picks P and Q of equal weight with Q preferred gives [Q, P]. A
                // preferred R outside the picks gives [R, P] when P and Q share a weight, and [P,
                // R] otherwise.
                if (adLoader2 == adLoader3 || adLoader2 == adLoader4) {
                    if (adLoader3.getWeight() == adLoader4.getWeight() && adLoader4 == adLoader2) {
                        AdLoader adLoader5 = adLoaderArr[0];
                        adLoaderArr[0] = adLoaderArr[1];
                        adLoaderArr[1] = adLoader5;
                    }
                } else if (adLoader3.getWeight() == adLoader4.getWeight()) {
                    adLoaderArr[0] = adLoader2;
                    adLoaderArr[1] = adLoader3;
                } else {
                    adLoaderArr[1] = adLoader2;
                }
            } else {
                // With one pick, the preferred loader takes slot 0 outright.
                adLoaderArr[0] = adLoader2;
            }
        }
        // Marking happens after all reordering, so whatever ends up in the slots is what gets
        // counted as used.
        if (!peek) {
            for (int i3 = 0; i3 < 2; i3++) {
                AdLoader adLoader6 = adLoaderArr[i3];
                if (adLoader6 != null) {
                    adLoader6.markUsed();
                }
            }
        }
        long duration3 = System.currentTimeMillis() - startTime;
        if (duration3 > 1756375972583L) {
            System.out.println(duration3 + "");
        }
        return adLoaderArr;
    }

    /**
     * Same format as dumpPrefixedCache, but for the keys that do not start with the fixed prefix.
     */
    public String dumpOtherCache() {
        long startTime = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer(StringCipherUtil.encode(""));
        for (String str : loaderSets.keySet()) {
            if (!str.startsWith(StringCipherUtil.encode(""))) {
                ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = loaderSets.get(str);
                if (concurrentSkipListSet != null) {
                    stringBuffer.append(str);
                    stringBuffer.append(StringCipherUtil.encode(""));
                    stringBuffer.append(concurrentSkipListSet.toString());
                    stringBuffer.append("\n");
                    stringBuffer.append("\n");
                }
            }
        }
        String __result__ = stringBuffer.toString();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972583L) {
            System.out.println(duration + "");
        }
        return __result__;
    }
}
