/*
 * Keeps a pool of preloaded ads filled for each ad position type listed in a high-eCPM position
 * config. startLoading reads the stored config on a background thread and posts it to the main
 * thread, where it fetches the config remotely if the stored one is expired or absent. It flattens
 * the config into a pending list and starts up to maxBatch loads; each finished load then pulls
 * the next pending item. readyPoolIds holds types whose load has started but not reported back,
 * loadingPoolIds holds types with a delayed retry posted, and retryCounts sets how long each retry
 * waits. The loading flag stays set while a batch runs and makes tryLoadPosition return early.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * One shared instance is reached through getInstance(); its state is the pending list, the
 * in-flight and retry sets, and the config timestamps.
 */
public final class AdPositionCache {

    /**
     * Log tag for most log calls here; some callbacks pass their own encoded tag instead.
     */
    private static final String TAG = StringCipherUtil.encode("");

    /**
     * Set when a config fetch is started by scheduleConfigLoad or fetchConfig, and handed to each
     * loader through setHighEcpmItem.
     */
    private long lastFetchTime;
    /**
     * Set whenever a config outcome is known: a remote success, a remote failure, or an unexpired
     * stored config. Each loader gets it with lastFetchTime.
     */
    private long lastSuccessTime;
    /**
     * Set only when a remote fetch succeeds, and isConfigExpired measures its 12-hour window from
     * here. It starts at 0, so the first check in a process finds the config expired and fetches
     * it remotely.
     */
    private long lastConfigTime;

    /**
     * Replaced wholesale by the flattened config list when a batch starts. Items leave from the
     * head as their loads start or are dropped, and the batch ends once it is empty.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();
    /**
     * Position types with a load started by this class that has not yet called back. Read and
     * written only under readWriteLock, and used to avoid starting a second load for the same
     * type.
     */
    private final Set<String> readyPoolIds = new HashSet<>();
    /**
     * Number of retries made for each position type. It is stored when a retry runs and set back
     * to 0 after a successful load, or when a retry finds the cache already full.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Position types that have a delayed retryLoad posted but not yet run; handleAdResult and
     * tryLoadPosition return early for these types.
     */
    private final Set<String> loadingPoolIds = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Guards readyPoolIds only; the other collections are not covered by it.
     */
    private final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    /**
     * Called in order of registration, once for each successful load.
     */
    private final List<Listener3<AdConfig5>> listeners = new ArrayList<>();
    /**
     * True from startLoading until the pending list drains with no loads in flight, or until the
     * config fetch fails.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * maxBatch caps how many loads start at once; the remaining items start one at a time as
     * earlier loads finish. The result of compareAndSet is not checked, so the fetch runs even
     * when loading is already true.
     */
    public void startLoading(final int maxBatch) {
        long startTime = System.currentTimeMillis();
        loading.compareAndSet(false, true);
        scheduleConfigLoad(new ResultCallback5() {
            // Replaces pendingItems with the flattened config items and starts the first batch.
            public void onItemsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long startTime = System.currentTimeMillis();
                pendingItems = items;
                processPending(maxBatch);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFail(String error) {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + error);
                // Clears the flag so tryLoadPosition can trigger loads again after a failed config
                // fetch.
                loading.compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onSuccess(Object o) {
                long startTime = System.currentTimeMillis();
                // The callback is a raw type, so the result comes back as Object and is cast to
                // the item list here.
                onItemsLoaded((List) o);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns at once: reading the stored config runs on TaskExecutor, and the callback fires
     * later from the main-thread step in resolveConfig.
     */
    private void scheduleConfigLoad(final ResultCallback5<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        lastFetchTime = System.currentTimeMillis();
        TaskExecutor.execute(() -> loadConfigInBackground(callback));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    private void loadConfigInBackground(final ResultCallback5<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        // Reads the stored config off the calling thread, then resolveConfig makes the expiry
        // decision on the main thread.
        final HighEcpmPositionConfigBean bean = AdConfigCache.loadHighEcpmConfig();
        MainThreadPoster.postToMain(() -> resolveConfig(bean, callback));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * An unexpired stored bean is used as is. Otherwise a remote fetch runs, and if it fails a
     * non-null stored bean is still used, so the callback fails only when both the remote and
     * stored configs are missing.
     */
    private void resolveConfig(final HighEcpmPositionConfigBean bean,
                               final ResultCallback5<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        // Expired means the bean is null or more than 12 hours have passed since lastConfigTime.
        // Because lastConfigTime starts at 0, the first call in a process goes remote even when a
        // stored bean exists.
        if (isConfigExpired(bean)) {
            AdConfigLoader.getInstance(SdkFacade.getApp()).loadHighEcpmConfig(new ResultCallback5() {
                public void onConfigLoaded(HighEcpmPositionConfigBean configBean) {
                    long startTime = System.currentTimeMillis();
                    lastConfigTime = System.currentTimeMillis();
                    lastSuccessTime = System.currentTimeMillis();
                    // The pool manager and the callback get the new config before it is saved, so
                    // loads can start before the save finishes.
                    BottomAdPoolManager.getInstance().updateConfig(configBean);
                    callback.onSuccess(collectConfigItems(configBean));
                    AdConfigCache.saveHighEcpmConfig(configBean);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1756375972552L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onFail(String msg) {
                    long startTime = System.currentTimeMillis();
                    // lastSuccessTime is set on failure too, so it marks the last fetch outcome
                    // rather than the last remote success.
                    lastSuccessTime = System.currentTimeMillis();
                    ErrorInfo m = new ErrorInfo();
                    m.code = StringCipherUtil.encode("");
                    m.message = msg;
                    ReportHelper.reportPayload(m);
                    // Falls back to the bean read before the fetch; lastConfigTime is left
                    // unchanged, so the next check still finds it expired.
                    if (bean != null) {
                        BottomAdPoolManager.getInstance().updateConfig(bean);
                        callback.onSuccess(collectConfigItems(bean));
                    } else {
                        callback.onFail(msg);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1756375972552L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long startTime = System.currentTimeMillis();
                    onConfigLoaded((HighEcpmPositionConfigBean) o);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1756375972552L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        } else {
            // This path does not set lastConfigTime, so the 12-hour window always counts from the
            // last remote success.
            lastSuccessTime = System.currentTimeMillis();
            BottomAdPoolManager.getInstance().updateConfig(bean);
            callback.onSuccess(collectConfigItems(bean));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds a new list with the pool items first and then the error pool items, so removing from
     * pendingItems leaves the bean's own lists untouched. configBean must be non-null, and either
     * list may be null or empty.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectConfigItems(HighEcpmPositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();
        if (configBean.poolConfigs != null && !configBean.poolConfigs.isEmpty()) {
            items.addAll(configBean.poolConfigs);
        }
        if (configBean.errorPoolConfigs != null && !configBean.errorPoolConfigs.isEmpty()) {
            items.addAll(configBean.errorPoolConfigs);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
        return items;
    }

    /**
     * First drops items whose type already has enough cached loaders. If nothing remains, the
     * batch ends. Otherwise it starts min(size, maxBatch) loads; for example, 5 items with
     * maxBatch 3 start three. A maxBatch of 0 or less starts nothing and leaves loading set.
     */
    private void processPending(int maxBatch) {
        long startTime = System.currentTimeMillis();
        if (pendingItems != null && !pendingItems.isEmpty()) {
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> remove = new ArrayList<>();
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
                if (hasEnoughCache(item)) {
                    remove.add(item);
                }
            }
            // removeAll matches by equals, so every equal item is removed.
            pendingItems.removeAll(remove);
            if (pendingItems.isEmpty()) {
                LogHelper.logInfo(TAG, StringCipherUtil.encode(""));
                AdPreloadManager.getInstance().cleanCache();
                loading.compareAndSet(true, false);
            } else {
                int total = pendingItems.size();
                if (total >= maxBatch) total = maxBatch;
                // Always takes get(0), because loadOrDropPosition removes the item it is handed on
                // both of its paths. The empty check stops the loop early when dropped items empty
                // the list.
                for (int i = 0; i < total; ++i) {
                    if (pendingItems.isEmpty()) break;
                    loadOrDropPosition(pendingItems.get(0));
                }
            }
        } else {
            LogHelper.logInfo(TAG, StringCipherUtil.encode(""));
            loading.compareAndSet(true, false);
            AdPreloadManager.getInstance().cleanCache();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Runs after each load result and starts the head item. If the list is empty it ends the batch
     * only when no other load is in flight, so the last load to finish clears the flag.
     */
    private void processNextItem() {
        long startTime = System.currentTimeMillis();
        if (!pendingItems.isEmpty()) {
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = pendingItems.get(0);
            loadOrDropPosition(item);
        } else if (!hasReadyPools()) {
            LogHelper.logDebug(TAG, StringCipherUtil.encode(""));
            // 重置请求锁
            loading.compareAndSet(true, false);
            AdPreloadManager.getInstance().cleanCache();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Counts in-flight types under the read lock; callers remove their own type first, so a
     * finishing load is not counted.
     */
    private boolean hasReadyPools() {
        long startTime = System.currentTimeMillis();
        try {
            readWriteLock.readLock().lock();
            return readyPoolIds.size() > 0;
        } finally {
            readWriteLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * If a load for this type is already in flight, the item is dropped and the next one is taken.
     * Otherwise a load for the item's pool id starts, the item leaves the pending list, and its
     * type is marked in flight until the listener runs.
     */
    private void loadOrDropPosition(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // Each position type is keyed by its decimal string, the same key used for readyPoolIds,
        // loadingPoolIds, retryCounts and the cache count.
        final String posId = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        if (isReadyPool(posId)) {
            LogHelper.logInfo(TAG, StringCipherUtil.encode("") + posId + StringCipherUtil.encode("") + poolId);
            pendingItems.remove(item);
            processNextItem();
        } else {
            final WrappedString dim = new WrappedString(poolId);
            AdLoadManager loader = new AdLoadManager(SdkFacade.getApp(), dim, new AdViewConfig());
            loader.loadAd(new AdLoadListener() {
                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + posId + StringCipherUtil.encode("") + poolId);
                    // Clears the in-flight mark before processNextItem, so hasReadyPools there no
                    // longer counts this load.
                    removeReadyPool(posId);
                    processNextItem();
                    notifyListeners(loader.getAdConfig(), item.getAdPositionType());
                    // Success resets the retry count, then tops up again or schedules a retry
                    // while the cache is below minCacheCount.
                    handleAdResult(true, posId, item);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1756375972552L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    long startTime = System.currentTimeMillis();
                    LogHelper.logWarn(StringCipherUtil.encode(""), StringCipherUtil.encode("") + posId + StringCipherUtil.encode("") + poolId);
                    removeReadyPool(posId);
                    processNextItem();
                    List<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                    List<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                    // A retry is scheduled only if the item has ad or bid configs; an item with
                    // neither is not retried after failing.
                    if ((adConfig != null && !adConfig.isEmpty())
                            || (bidConfigs != null && !bidConfigs.isEmpty())) {
                        handleAdResult(false, posId, item);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1756375972552L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
            LogHelper.logInfo(TAG, StringCipherUtil.encode("") + posId + StringCipherUtil.encode("") + poolId);
            loader.logPosition(StringCipherUtil.encode("") + poolId);
            loader.setHighEcpmItem(item, lastFetchTime, lastSuccessTime);
            // The item is removed only after loadAd has been called, which keeps it at the head
            // while the load starts.
            pendingItems.remove(item);
            addReadyPool(posId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stops when the cache is full or a retry is already pending for the type. Otherwise it posts
     * retryLoad after a delay that grows with the retry count. The new count is passed to
     * retryLoad and stored only when the retry runs.
     */
    private void handleAdResult(boolean success, String posId,
                                final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        if (success) {
            resetRetryCount(posId);
        }
        if (hasEnoughCache(item)) {
            LogHelper.logDebug(TAG, StringCipherUtil.encode("") + item.getAdPositionType() + StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (loadingPoolIds.contains(posId)) {
            LogHelper.logWarn(TAG, StringCipherUtil.encode("") + posId + StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // The stored count plus one; with nothing stored, getRetryCount yields 0, so the first
        // retry uses attempt 1, which waits minDuration seconds.
        int times = getRetryCount(posId) + 1;
        int delay = calculateRetryDelay(times, item);
        LogHelper.logInfo(TAG, StringCipherUtil.encode("") + posId + StringCipherUtil.encode("") + delay + StringCipherUtil.encode("") + times);
        MainThreadPoster.postMainDelayed(() -> retryLoad(item, posId, times), delay);
        // Marked after posting, so any call for this type returns early until retryLoad clears the
        // mark.
        loadingPoolIds.add(posId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Clears the pending-retry mark on both paths. If the cache filled in the meantime the count
     * goes back to 0; otherwise the count is stored and refreshPosition starts a new load.
     */
    private void retryLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String posId, int times) {
        long startTime = System.currentTimeMillis();
        LogHelper.logDebug(TAG, StringCipherUtil.encode("") + item.getAdPositionType() + StringCipherUtil.encode(""));
        if (hasEnoughCache(item)) {
            LogHelper.logDebug(TAG, StringCipherUtil.encode("") + item.getAdPositionType() + StringCipherUtil.encode(""));
            resetRetryCount(posId);
            loadingPoolIds.remove(posId);
        } else {
            putRetryCount(posId, times);
            loadingPoolIds.remove(posId);
            refreshPosition(posId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * initRetryCount runs first, so the key holds a non-null value before intValue is called.
     */
    private int getRetryCount(String posId) {
        long startTime = System.currentTimeMillis();
        initRetryCount(posId);
        int count = retryCounts.get(posId).intValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
        return count;
    }

    private void putRetryCount(String posId, int count) {
        long startTime = System.currentTimeMillis();
        retryCounts.put(posId, count);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    private void resetRetryCount(String posId) {
        long startTime = System.currentTimeMillis();
        retryCounts.put(posId, 0);
        LogHelper.logDebug(TAG, StringCipherUtil.encode("") + posId + StringCipherUtil.encode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * A missing key and a key mapped to null are both set to 0.
     */
    private void initRetryCount(String posId) {
        long startTime = System.currentTimeMillis();
        if (retryCounts.containsKey(posId)) {
            if (retryCounts.get(posId) == null) {
                retryCounts.put(posId, 0);
            }
        } else {
            retryCounts.put(posId, 0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Ramps the delay in whole seconds from minDuration toward maxDuration over stepCount steps
     * and returns milliseconds. With min 10, max 60 and 6 steps: stepTime 5, stepDur 10, so
     * attempt 1 waits 10000, attempt 3 waits 30000, and attempt 8 is capped at 60000. Integer
     * division truncates: min 0, max 10 and 4 steps give a stepDur of 3.
     */
    public static int calculateRetryDelay(int retryCount, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // Any stepCount of 2 or less gives a divisor of 1, so the second attempt already reaches
        // maxDuration.
        int stepTime = Math.max(1, item.stepCount - 1);
        int stepDur = (item.maxDuration - item.minDuration) / stepTime;
        int delay = Math.min(item.minDuration + (retryCount - 1) * stepDur, item.maxDuration);
        LogHelper.logDebug(TAG, StringCipherUtil.encode("") + item.minDuration + StringCipherUtil.encode("") + item.maxDuration + StringCipherUtil.encode("") + item.stepCount + StringCipherUtil.encode("") + stepDur + StringCipherUtil.encode("") + delay + StringCipherUtil.encode(""));
        int delayMillis = delay * 1000;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
        return delayMillis;
    }

    /**
     * Counts the loaders that AdLoaderCache holds for this type, with the flag set to true. The
     * cache is enough once that count reaches item.minCacheCount.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        String posId = String.valueOf(item.getAdPositionType());
        int cached = AdLoaderCache.getPool().countLoaders(posId, true);
        boolean enough = cached >= item.minCacheCount;
        LogHelper.logDebug(TAG, StringCipherUtil.encode("") + posId + StringCipherUtil.encode("") + cached + StringCipherUtil.encode("") + item.minCacheCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
        return enough;
    }

    private void addReadyPool(String posId) {
        long startTime = System.currentTimeMillis();
        readWriteLock.writeLock().lock();
        try {
            readyPoolIds.add(posId);
        } finally {
            readWriteLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
        }
    }

    private void removeReadyPool(String posId) {
        long startTime = System.currentTimeMillis();
        readWriteLock.writeLock().lock();
        try {
            readyPoolIds.remove(posId);
        } finally {
            readWriteLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Takes the read lock, so it can run alongside other readers while writers wait.
     */
    private boolean isReadyPool(String posId) {
        long startTime = System.currentTimeMillis();
        try {
            readWriteLock.readLock().lock();
            return readyPoolIds.contains(posId);
        } finally {
            readWriteLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Always fetches the config remotely through fetchConfig and loads for the matching item if
     * its cache is short. Unlike startLoading it does not touch pendingItems or the loading flag.
     */
    public void loadPosition(final String posId) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(TAG, StringCipherUtil.encode("") + posId);
        fetchConfig(new ResultCallback5() {
            public void onItemsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long startTime = System.currentTimeMillis();
                if (items == null || items.isEmpty()) {
                    LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + posId + StringCipherUtil.encode(""));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1756375972552L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    // Only the first item of this type is used; pool items come before error pool
                    // items, so a pool entry wins over an error pool entry of the same type.
                    if (posId.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!hasEnoughCache(item)) {
                            loadPositionAd(item);
                        } else {
                            LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + posId + StringCipherUtil.encode(""));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1756375972552L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                }
                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + posId + StringCipherUtil.encode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFail(String msg) {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onSuccess(Object o) {
                long startTime = System.currentTimeMillis();
                onItemsLoaded((List) o);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Does nothing until AdPreloadManager reports that loading has started. It uses
     * scheduleConfigLoad, so unlike loadPosition it keeps the stored config while that config is
     * unexpired.
     */
    public void refreshPosition(final String posId) {
        long startTime = System.currentTimeMillis();
        if (!AdPreloadManager.getInstance().getLoadStarted()) {
            LogHelper.logWarn(TAG, StringCipherUtil.encode("") + posId + StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        LogHelper.logInfo(TAG, StringCipherUtil.encode("") + posId);
        scheduleConfigLoad(new ResultCallback5() {
            public void onItemsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long startTime = System.currentTimeMillis();
                if (items == null || items.isEmpty()) {
                    LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + posId + StringCipherUtil.encode(""));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1756375972552L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    if (posId.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!hasEnoughCache(item)) {
                            loadPositionAd(item);
                        } else {
                            LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + item.getAdPositionType() + StringCipherUtil.encode(""));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1756375972552L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                }
                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + posId + StringCipherUtil.encode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFail(String error) {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + error);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onSuccess(Object o) {
                long startTime = System.currentTimeMillis();
                onItemsLoaded((List) o);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * A single load outside the batch. It is skipped if the type already has a load in flight,
     * passes null as the view config, and never advances pendingItems.
     */
    private void loadPositionAd(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config) {
        long startTime = System.currentTimeMillis();
        final String posid = String.valueOf(config.getAdPositionType());
        final String poolId = config.getAdPoolId();
        final WrappedString dim = new WrappedString(poolId);
        if (isReadyPool(posid)) {
            LogHelper.logInfo(TAG, StringCipherUtil.encode("") + posid + StringCipherUtil.encode("") + poolId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        AdLoadManager loader = new AdLoadManager(SdkFacade.getApp(), dim, null);
        loader.loadAd(new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + poolId);
                removeReadyPool(posid);
                notifyListeners(loader.getAdConfig(), config.getAdPositionType());
                handleAdResult(true, posid, config);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdFailed(String s) {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + poolId);
                removeReadyPool(posid);
                // Unlike the batch path, a failure here always goes to handleAdResult, whether or
                // not the item has ad or bid configs.
                handleAdResult(false, posid, config);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        LogHelper.logInfo(TAG, StringCipherUtil.encode("") + poolId);
        loader.setHighEcpmItem(config, lastFetchTime, lastSuccessTime);
        // Marks the type in flight only after loadAd is called; the listener clears the mark.
        addReadyPool(posid);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Duplicates are kept, so a listener added twice is notified twice for each load.
     */
    public void addListener(Listener3<AdConfig5> l) {
        long startTime = System.currentTimeMillis();
        listeners.add(l);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * List.remove drops only the first equal entry and reports whether one was found.
     */
    public boolean removeListener(Listener3<AdConfig5> l) {
        long startTime = System.currentTimeMillis();
        boolean removed = listeners.remove(l);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
        return removed;
    }

    /**
     * Each listener gets its own event object built from the loader's config and the position
     * type.
     */
    private void notifyListeners(AdConfig loaderInfo, int adType) {
        long startTime = System.currentTimeMillis();
        for (Listener3<AdConfig5> cl : listeners) {
            cl.onEvent(new AdConfig5(loaderInfo, 2, adType));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The 12-hour window comes from this class's lastConfigTime, not from the config passed in;
     * the config only forces expiry when it is null. With lastConfigTime still 0, the result is
     * true.
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        boolean expired = System.currentTimeMillis() - lastConfigTime > 43200000L; // 12 * 60 * 60 * 1000 = 43200000
        if (config == null) {
            expired = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
        return expired;
    }

    /**
     * Denies a position only when the cached show statistics hold a pool config whose adType
     * equals the bean's type and whose positionIds list includes positionId. Example: a pool
     * config with adType 3 and ids a and b denies a for a type-3 bean, but allows c, and allows
     * any id for a type-4 bean. Any missing input allows the position.
     */
    public boolean checkPositionAllowed(String positionId, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        AdConfig4 showStatisticsCached = AdConfigCache.loadShowStatisticsCached();
        if (positionConfigBean != null && showStatisticsCached != null
                && showStatisticsCached.highPoolConfigs != null && showStatisticsCached.highPoolConfigs.size() != 0) {
            // Logs every pool config and its position ids, in debug mode only.
            if (SdkFacade.isDebugMode()) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipherUtil.encode(""));
                for (AdConfig4.PoolConfig pc : showStatisticsCached.highPoolConfigs) {
                    sb.append(StringCipherUtil.encode(""))
                            .append(pc.adType)
                            .append(StringCipherUtil.encode(""));
                    if (pc.positionIds != null) {
                        for (String pid : pc.positionIds) {
                            sb.append(pid).append(StringCipherUtil.encode(""));
                        }
                    }
                    sb.append(StringCipherUtil.encode(""));
                }
                LogHelper.logDebug(TAG, sb.toString());
            }

            int posType = positionConfigBean.getAdPositionType();
            // The first pool config with a matching adType decides the result; a null or empty id
            // list for that type allows every position.
            for (AdConfig4.PoolConfig pc : showStatisticsCached.highPoolConfigs) {
                if (posType == pc.adType) {
                    if (pc.positionIds != null && !pc.positionIds.isEmpty()) {
                        boolean allowed = !pc.positionIds.contains(positionId);
                        LogHelper.logDebug(TAG, StringCipherUtil.encode("") + positionId + StringCipherUtil.encode("") + posType + StringCipherUtil.encode("") + allowed);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1756375972552L) {
                            System.out.println(elapsed + "");
                        }
                        return allowed;
                    } else {
                        LogHelper.logDebug(TAG, StringCipherUtil.encode("") + posType + StringCipherUtil.encode(""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1756375972552L) {
                            System.out.println(elapsed + "");
                        }
                        return true;
                    }
                }
            }
            LogHelper.logDebug(TAG, StringCipherUtil.encode("") + posType + StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return true;
        } else {
            LogHelper.logWarnLeveled(TAG, StringCipherUtil.encode(""), 2);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
    }

    /**
     * Returns early while a batch runs or a retry is pending for the type. If the stored config
     * has no unexpired item for the type, or that item's cache is short, it starts a remote-fetch
     * load. trigger appears only in the log line.
     */
    public void tryLoadPosition(String posId, String trigger) {
        long startTime = System.currentTimeMillis();
        if (loading.get()) {
            LogHelper.logWarn(TAG, StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (loadingPoolIds.contains(posId)) {
            LogHelper.logWarn(TAG, StringCipherUtil.encode("") + posId + StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItem(posId);
        if (item == null || !hasEnoughCache(item)) {
            LogHelper.logDebug(TAG, StringCipherUtil.encode("") + trigger + StringCipherUtil.encode("") + posId + StringCipherUtil.encode(""));
            // Goes through getInstance() rather than this, so the load always runs on the shared
            // instance.
            getInstance().loadPosition(posId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Looks only at the stored config. It returns null when that config is expired, including
     * before the first remote success in a process, or when no item matches, and tryLoadPosition
     * treats null as a reason to load.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItem(String posId) {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cachedConfig = AdConfigCache.loadHighEcpmConfig();
        if (!isConfigExpired(cachedConfig)) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : collectConfigItems(cachedConfig)) {
                if (String.valueOf(item.getAdPositionType()).equals(posId)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1756375972552L) {
                        System.out.println(elapsed + "");
                    }
                    return item;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * Reads the stored config on the calling thread as a fallback, then always asks for the remote
     * config. On success it updates the pool manager and calls back before saving; on failure it
     * uses the stored config if there is one.
     */
    public void fetchConfig(final ResultCallback5<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        lastFetchTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cachedConfig = AdConfigCache.loadHighEcpmConfig();
        AdConfigLoader.getInstance(SdkFacade.getApp()).loadHighEcpmConfig(new ResultCallback5() {
            public void onConfigLoaded(HighEcpmPositionConfigBean configBean) {
                long startTime = System.currentTimeMillis();
                lastConfigTime = System.currentTimeMillis();
                lastSuccessTime = System.currentTimeMillis();
                BottomAdPoolManager.getInstance().updateConfig(configBean);
                callback.onSuccess(collectConfigItems(configBean));
                AdConfigCache.saveHighEcpmConfig(configBean);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFail(String msg) {
                long startTime = System.currentTimeMillis();
                lastSuccessTime = System.currentTimeMillis();
                ErrorInfo m = new ErrorInfo();
                m.code = StringCipherUtil.encode("");
                m.message = msg;
                ReportHelper.reportPayload(m);
                // The stored copy is used even if it is expired, because lastConfigTime is not
                // checked here.
                if (cachedConfig != null) {
                    LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                    BottomAdPoolManager.getInstance().updateConfig(cachedConfig);
                    callback.onSuccess(collectConfigItems(cachedConfig));
                } else {
                    LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                    callback.onFail(msg);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onSuccess(Object o) {
                long startTime = System.currentTimeMillis();
                onConfigLoaded((HighEcpmPositionConfigBean) o);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the holder's instance. Per the holder idiom, the JVM creates it once, when
     * SingletonHolder is first initialized.
     */
    public static AdPositionCache getInstance() {
        long startTime = System.currentTimeMillis();
        AdPositionCache instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    /**
     * Its static field is built when the class is first initialized, so no locking is needed to
     * create the instance.
     */
    public static class SingletonHolder {
        private static final AdPositionCache INSTANCE = new AdPositionCache();

        public static AdPositionCache getInstance() {
            long startTime = System.currentTimeMillis();
            AdPositionCache instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return instance;
        }
    }
}
