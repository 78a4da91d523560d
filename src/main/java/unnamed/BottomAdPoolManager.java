/*
 * Keeps bottom ad pools topped up through one shared manager. A config, given through setConfig or
 * updateConfig, supplies pool items and a minimum cache count for each type. tryLoad collects the
 * items, and loadPools walks them one at a time. It starts a load only when a type has fewer
 * cached loaders and fewer in-flight loads than its minimum, and it moves on from that load's
 * success or failure callback. When the list runs out, refillPools schedules a delayed restart
 * through fetchHighEcpmConfig if any registered type is still short, up to maxCacheCount attempts;
 * the hasPools and delaying flags stop a second pass from starting while one runs or waits.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 底部广告池管理器（单例）
 * <p>
 * 1. 按需拉取高 ECPM 配置；
 * 2. 维护池数量并防止重复加载；
 * 3. 并发安全设计。
 */
public class BottomAdPoolManager {

    /**
     * Log tag passed with most log calls in this class; the load listener callbacks in loadPools
     * log under a separate tag.
     */
    private static final String TAG = StringCipherUtil.encode("");

    /** 单例实例 */
    private static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();

    /** 底部池配置，null 表示未初始化 */
    private BottomAdPoolConfig bottomConfig;

    /** 重置延迟标志 */
    private boolean delaying = false;

    /** 重试次数 */
    private final AtomicInteger retryCount = new AtomicInteger(0);

    /** 读写锁，保证线程安全 */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /** 已注册的广告位类型 */
    private final Set<Integer> positionTypes = new HashSet<>();

    /** 最大重试次数 */
    private int maxCacheCount = 2;

    /** 每个广告位类型当前加载中的计数 */
    private final Map<String, Integer> poolCounts = new HashMap<>();

    /** 标识是否有待加载的池 */
    private final AtomicBoolean hasPools = new AtomicBoolean(false);

    /**
     * Private so the eagerly created INSTANCE is the only manager, which means its pool counts,
     * flags and retry counter are shared by every caller.
     */
    private BottomAdPoolManager() {}

    /** 获取单例实例 */
    public static BottomAdPoolManager getInstance() {
        return INSTANCE;
    }

    /**
     * 拉取高 ECPM 配置并尝试加载
     */
    public void fetchHighEcpmConfig() {
        // isHighEcpmEnabled is true when AdPositionCache judges the cached high-ECPM config
        // expired. In that case the config is fetched first and loading waits for its callback;
        // otherwise loading starts at once.
        if (isHighEcpmEnabled()) {
            LogHelper.logWarn(TAG, StringCipherUtil.encode(""));
            // Every callback path, onFail included, ends in tryLoad. A failed fetch therefore
            // still lets loading go ahead with whatever bottomConfig is already set.
            AdPositionCache.getInstance().fetchConfig(new ResultCallback5() {
                public void onConfigItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                    tryLoad();
                }

                @Override
                public void onFail(String message) {
                    tryLoad();
                }

                @Override
                public void onSuccess(Object obj) {
                    // The untyped result is cast to the item list and forwarded; onConfigItems
                    // does not read the items, and tryLoad works from bottomConfig.
                    onConfigItems((List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>) obj);
                }
            });
        } else {
            tryLoad();
        }
    }

    /**
     * 设置底部池配置（直接使用对象）
     */
    public void setConfig(BottomAdPoolConfig config) {
        // A null config is ignored, so the previous config and its registered types stay in place.
        if (config == null) {
            return;
        }
        bottomConfig = config;
        LogHelper.logDebug(TAG, StringCipherUtil.encode(""));
        // Replaces the registered position types with those of the new config's success items.
        registerPositions(config);
    }

    /**
     * 从高 ECPM 配置转换并更新池
     */
    public void updateConfig(HighEcpmPositionConfigBean config) {
        if (config == null) {
            return;
        }
        // Builds the pool config from the bean's success and error lists, replacing any config set
        // earlier.
        bottomConfig = new BottomAdPoolConfig(
                config.bottomAdPoolConfigs,
                config.errorBottomAdPoolConfigs
        );
        LogHelper.logDebugLeveled(TAG, StringCipherUtil.encode(""), 2);
        registerPositions(bottomConfig);
        // 动态调整最大重试次数
        for (Integer type : positionTypes) {
            // The retry limit becomes at least the type's minimum plus DEFAULT_MAX_COUNT, and it
            // only grows. Starting from 2, a type with minimum 3 gives max(2, 3 + 2) = 5, and a
            // later minimum of 1 leaves it at 5.
            int minCount = getMinCacheCount(type);
            maxCacheCount = Math.max(maxCacheCount, minCount + DEFAULT_MAX_COUNT);
        }
    }

    /**
     * 尝试加载所有未满足条件的池
     */
    public void tryLoad() {
        // Three guards each end the call: no config yet, a pass already running (hasPools, set by
        // loadPools), or a delayed retry still pending from scheduleReset.
        if (bottomConfig == null) {
            LogHelper.logWarn(TAG, StringCipherUtil.encode(""));
            return;
        }
        if (hasPools()) {
            LogHelper.logWarn(TAG, StringCipherUtil.encode(""));
            return;
        }
        if (isDelaying()) {
            LogHelper.logWarn(TAG, StringCipherUtil.encode(""));
            return;
        }
        // A fresh list is built on each call because loadPools removes items from it as it goes.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> allPools = collectItems(bottomConfig);
        if (!allPools.isEmpty()) {
            loadPools(allPools);
        } else {
            LogHelper.logWarn(TAG, StringCipherUtil.encode(""));
        }
    }

    /**
     * 加载池列表，并在完成后继续加载其他池
     */
    private void loadPools(List<BottomAdPoolConfig.BottomAdPoolConfigItem> list) {
        // An exhausted list ends the pass. The running flag is cleared so tryLoad can start again,
        // then refillPools decides whether a delayed retry is needed.
        if (list == null || list.isEmpty()) {
            hasPools.set(false);
            LogHelper.logDebug(TAG, StringCipherUtil.encode(""));
            refillPools();
            return;
        }
        // Set before any load starts, so concurrent tryLoad calls return early while this pass is
        // in progress.
        hasPools.set(true);
        // 只加载第一个，其余继续递归
        BottomAdPoolConfig.BottomAdPoolConfigItem item = list.get(0);
        int adType = item.getAdPositionType();
        String adPoolId = item.getAdPoolId();
        LogHelper.logDebug(TAG, StringCipherUtil.encode("") + adPoolId + StringCipherUtil.encode("") + adType);
        String key = String.valueOf(adType);
        // Both checks must pass. needsFill compares the registry's loaders with the type's
        // minimum, and isCountReached compares loads started here but not yet finished with the
        // same minimum; with minimum 2 and one load in flight, a second is still started only if
        // the registry holds fewer than 2.
        boolean fill = needsFill(adType);
        if (fill && !isCountReached(key, adType)) {
            // 增加计数
            incrementCount(key);
            WrappedString ws = new WrappedString(adPoolId);
            // On both failure and success the listener frees the in-flight slot and continues with
            // the remaining list. Only one load runs at a time, and the walk advances only when
            // the current load finishes.
            AdLoadManager loader = new AdLoadManager(
                    SdkFacade.getApp(),
                    ws,
                    new AdViewConfig(),
                    new AdLoadListener() {
                        @Override
                        public void onAdFailed(String msg) {
                            super.onAdFailed(msg);
                            release(BottomAdPoolManager.this, key);
                            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adPoolId + StringCipherUtil.encode("") + adType);
                            dispatchLoad(BottomAdPoolManager.this, list);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            release(BottomAdPoolManager.this, key);
                            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adPoolId + StringCipherUtil.encode("") + adType);
                            dispatchLoad(BottomAdPoolManager.this, list);
                        }
                    }
            );
            // After the loader is configured, the head item is removed from this shared list,
            // which the listener later passes back to loadPools, so the walk resumes at the next
            // item.
            loader.setConfig(new LoadConfig(item));
            // 从列表中移除已处理项
            list.remove(item);
            LogHelper.logInfo(TAG, StringCipherUtil.encode("") + adPoolId + StringCipherUtil.encode("") + adType);
        } else {
            // 跳过无需填充或加载数已达上限的池
            String reason = StringCipherUtil.encode(!fill ? "" : "");
            LogHelper.logInfo(TAG, StringCipherUtil.encode("") + reason + StringCipherUtil.encode("") + adPoolId + StringCipherUtil.encode("") + adType);
            list.remove(item);
            loadPools(list);
        }
    }

    /** 获取当前计数 */
    private int queryCount(int type) {
        // Counts the registry's loaders under the type's string key; needsFill compares this count
        // with the minimum.
        return AdLoaderCache.getRegistry()
                .countLoaders(String.valueOf(type), false);
    }

    /** 判断加载中的计数是否已达到最小缓存数 */
    private boolean isCountReached(String key, int type) {
        int current;
        int min;
        // A missing key counts as zero. The read lock lets several checks run together, while
        // incrementCount and decrementCount take the write lock.
        lock.readLock().lock();
        try {
            Integer c = poolCounts.get(key);
            current = (c != null ? c : 0);
            min = getMinCacheCount(type);
            return current >= min;
        } finally {
            lock.readLock().unlock();
        }
    }

    /** 判断是否需要填充 */
    private boolean needsFill(int type) {
        // Types found only among error entries, and unknown types, get a minimum of 0, so current
        // < 0 never holds and their items are skipped. An error item loads only if its type also
        // has a success entry.
        int current = queryCount(type);
        int min = getMinCacheCount(type);
        boolean fill = current < min;
        LogHelper.logDebug(TAG,
                StringCipherUtil.encode("") + type
                        + StringCipherUtil.encode("") + current
                        + StringCipherUtil.encode("") + min
                        + StringCipherUtil.encode("") + fill
        );
        return fill;
    }

    /** 检查高 ECPM 配置，决定是否先拉取配置 */
    private boolean isHighEcpmEnabled() {
        HighEcpmPositionConfigBean cfg = AdConfigCache.loadHighEcpmConfig();
        return AdPositionCache.getInstance().isConfigExpired(cfg);
    }

    /** 自增计数 */
    private void incrementCount(String key) {
        // An absent key starts at zero, so the first load of a type stores 1.
        lock.writeLock().lock();
        try {
            Integer c = poolCounts.get(key);
            int next = (c != null ? c : 0);
            poolCounts.put(key, next + 1);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /** 自减计数 */
    private void decrementCount(String key) {
        lock.writeLock().lock();
        try {
            // Clamped at zero so the count never goes negative.
            int current = poolCounts.get(key);
            poolCounts.put(key, Math.max(0, current - 1));
        } finally {
            lock.writeLock().unlock();
        }
    }

    /** 让 manager 继续加载列表中剩余的池 */
    public static void dispatchLoad(BottomAdPoolManager manager, List list) {
        // Static entry used from the anonymous load listener to resume the walk with the remaining
        // items.
        manager.loadPools(list);
    }


    /**
     *     cache count minimum for positionType
     */
    private int getMinCacheCount(int positionType) {
        // Success entries are checked first, and the first one with a matching type wins with its
        // minCacheAdCount.
        if (bottomConfig != null && bottomConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : bottomConfig.poolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    int min = item.minCacheAdCount;
                    LogHelper.logDebugLeveled(TAG, StringCipherUtil.encode("") + positionType + StringCipherUtil.encode("") + min, 2);
                    return min;
                }
            }
        }
        // A type found only among error entries, or not configured at all, gets 0, so it never
        // needs filling.
        if (bottomConfig != null && bottomConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : bottomConfig.errorPoolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    LogHelper.logWarn(TAG, StringCipherUtil.encode("") + item.getAdPoolId() + StringCipherUtil.encode("") + item.errorMsg + StringCipherUtil.encode(""));
                    return 0;
                }
            }
        }
        LogHelper.logDebug(TAG, StringCipherUtil.encode("") + positionType + StringCipherUtil.encode(""));
        return 0;
    }

    /** 检测是否处于延迟状态 */
    private boolean isDelaying() {
        return delaying;
    }

    /** 检测是否已有待加载池 */
    private boolean hasPools() {
        return hasPools.get();
    }

    /** 收集所有待加载池 */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectItems(BottomAdPoolConfig cfg) {
        // Success items come first, then error items, each in config order. The new LinkedList
        // lets removals in loadPools leave the config's own lists unchanged.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> result = new LinkedList<>();
        if (cfg.poolConfigs != null && !cfg.poolConfigs.isEmpty()) {
            result.addAll(cfg.poolConfigs);
        }
        if (cfg.errorPoolConfigs != null && !cfg.errorPoolConfigs.isEmpty()) {
            result.addAll(cfg.errorPoolConfigs);
        }
        return result;
    }

    /** 注册所有已配置的广告位类型 */
    private void registerPositions(BottomAdPoolConfig cfg) {
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successList = cfg.poolConfigs;
        // The set is cleared before the null check. A config without success items therefore
        // leaves no registered types, and refillPools finds nothing to refill.
        positionTypes.clear();
        if (successList == null) return;
        for (PositionConfigBean item : successList) {
            int type = item.getAdPositionType();
            positionTypes.add(type);
            LogHelper.logDebugLeveled(TAG, StringCipherUtil.encode("") + type, 2);
        }
    }

    /** 减少 manager 中对应 key 的计数 */
    public static void release(BottomAdPoolManager manager, String key) {
        // Called from the load listener on both outcomes to free the type's in-flight slot.
        manager.decrementCount(key);
    }

    /** 重试加载，直到达到最大次数 */
    private void retryLoad() {
        // Counts consecutive short passes. Once the count reaches maxCacheCount, retries stop and
        // the counter restarts at 0; with the default of 2, the first short pass schedules a retry
        // and the second gives up.
        int count = retryCount.incrementAndGet();
        if (count >= maxCacheCount) {
            LogHelper.logWarn(TAG,
                    StringCipherUtil.encode("")
                            + maxCacheCount
                            + StringCipherUtil.encode("")
            );
            retryCount.set(0);
            return;
        }
        // The pass waits RESET_DELAY_MS (30 seconds) in the delaying state before restarting.
        scheduleReset(RESET_DELAY_MS);
        LogHelper.logDebug(TAG,
                StringCipherUtil.encode("")
                        + count
                        + StringCipherUtil.encode("")
                        + maxCacheCount
        );
    }

    /** 如果有空位则尝试重新加载池 */
    private void refillPools() {
        LogHelper.logDebug(TAG, StringCipherUtil.encode(""));
        boolean underfilled = false;
        // Checks every registered type, not only those just walked.
        for (Integer type : positionTypes) {
            if (needsFill(type)) {
                underfilled = true;
            }
        }
        if (underfilled) {
            retryLoad();
        } else {
            LogHelper.logInfo(TAG, StringCipherUtil.encode(""));
            // A pass that leaves all types filled resets the counter, so later shortfalls get the
            // full number of retries again.
            retryCount.set(0);
        }
    }

    /** 延迟后重置加载逻辑 */
    private void scheduleReset(long delayMs) {
        // Set before posting, so tryLoad calls made during the wait return early.
        delaying = true;
        MainThreadPoster.postMainDelayed(this::resetDelay, delayMs);
        LogHelper.logDebug(TAG,
                StringCipherUtil.encode("")
                        + (delayMs / 1000)
                        + StringCipherUtil.encode("")
        );
    }

    /** 延迟结束后执行加载 */
    private void resetDelay() {
        // Clears the wait and restarts from fetchHighEcpmConfig, so an expired high-ECPM config is
        // refreshed before the next pass.
        delaying = false;
        LogHelper.logDebug(TAG, StringCipherUtil.encode(""));
        fetchHighEcpmConfig();
    }

    /**
     * 校验某个 pool + positionType 是否在允许的展示组合内
     * <p>
     * 如果广告配置缺失或 positionIds 列表为空，则默认允许展示
     * </p>
     */
    public boolean isPoolAllowed(String adPoolId, PositionConfigBean posItem) {
        // A missing position item, a missing statistics config or an empty pool list all allow the
        // pool.
        AdConfig4 config = AdConfigCache.loadShowStatisticsCached();
        if (posItem == null || config == null || config.basePoolConfigs == null || config.basePoolConfigs.size() == 0) {
            LogHelper.logWarn(TAG, StringCipherUtil.encode(""));
            return true;
        }
        // In debug mode only, logs each configured type with its position ids.
        if (SdkFacade.isDebugMode()) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringCipherUtil.encode(""));
            for (AdConfig4.PoolConfig item : config.basePoolConfigs) {
                builder.append(StringCipherUtil.encode(""));
                builder.append(item.adType).append(StringCipherUtil.encode(""));
                List<String> list = item.positionIds;
                if (list != null) {
                    for (String id : list) {
                        builder.append(id).append(StringCipherUtil.encode(""));
                    }
                }
                builder.append(StringCipherUtil.encode(""));
            }
            LogHelper.logDebug(TAG, builder.toString());
        }
        int adType = posItem.getAdPositionType();

        // The first entry whose adType matches decides, and its positionIds act as an exclusion
        // list. With ids [a, b], pool a is refused and pool c allowed; a null or empty list, or no
        // matching type, allows the pool.
        for (AdConfig4.PoolConfig cfg : config.basePoolConfigs) {
            if (adType == cfg.adType) {
                List<String> ids = cfg.positionIds;
                if (ids != null && !ids.isEmpty()) {
                    boolean result = !cfg.positionIds.contains(adPoolId);
                    LogHelper.logDebug(TAG, StringCipherUtil.encode("")
                            + adPoolId + StringCipherUtil.encode("")
                            + adType + StringCipherUtil.encode("")
                            + result)
                    ;
                    return result;
                }
                LogHelper.logDebug(TAG, StringCipherUtil.encode("") + adType + StringCipherUtil.encode(""));
                return true;
            }
        }
        LogHelper.logDebug(TAG, StringCipherUtil.encode("") + adType + StringCipherUtil.encode(""));
        return true;
    }

    /**
     *     delay time to reset config load
     */
    private static final int RESET_DELAY_MS = 30_000;

    /**
     *     added to a position's minimum cache count to give the max retry count
     */
    public static final int DEFAULT_MAX_COUNT = 2;

    private static final int DEFAULT_MIN_COUNT = 2;

}
