/*
 * Keeps the ad SDK's server-side ad configuration and its product-ID-to-position-ID mapping, and
 * answers ad-display and bidding questions from them. Configuration comes either from a cache
 * under thirty minutes old or from the network; `applyConfig` copies its values into instance
 * fields, and most getters re-read the cached config on each call. The ID mapping is seeded from a
 * cache or a bundled asset and replaced by a remote list fetched after `init`. Two
 * read-write-locked maps and the flags `loading`, `lastRequestTime` and `lastLoadTime` are shared
 * across the asynchronous callbacks. `shouldShowAd` and `reportPosition` trigger refreshes as a
 * side effect of being queried.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告位配置管理器
 * <p>
 * 负责广告位和配置ID的请求、缓存、映射以及策略管理。
 * 支持远程获取生产ID映射，本地默认映射。
 */
public class AdPositionManager2 {

    /**
     * Twelve hours; the age after which `shouldShowAd` and `refreshIfExpired` refetch.
     */
    private static final long HALF_DAY_MILLIS = 43_200_000L;
    private static final long FIVE_MINUTES_MILLIS = 300_000L;
    /**
     * Guards only `remoteIdMap` and `localIdMap`; other fields are read and written without it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final Map<String, String> remoteIdMap = new HashMap<>();
    private final Map<String, String> localIdMap = new HashMap<>();
    /**
     * Keyed by ad type; entries are added or overwritten by `applyConfig` but never removed, so
     * types dropped from a newer config keep their old entry.
     */
    private final Map<Integer, AdConfig4.ExpireConfig> positionMap = new HashMap<>();
    /**
     * Static, so it is shared process-wide and never cleared here; each position ID can trigger at
     * most one request from `reportPosition`.
     */
    private static final Set<String> reportedKeys = new HashSet<>();
    /**
     * Null until `loadBidType` finds a source config.
     */
    private Integer bidType;
    /**
     * -1 means no config applied yet, 0 means the last network fetch failed, otherwise the
     * elapsed-realtime stamp of the last apply.
     */
    private long lastLoadTime = -1L;
    /**
     * -1 means never stamped, which disables `refreshIfExpired`; 0 means the last request failed
     * and forces a retry.
     */
    private long lastRequestTime = -1L;
    public List<String> adWhiteList;
    /**
     * Copied from the last applied config's clientBid; `isInWhiteList` falls back to it when no
     * platform list exists.
     */
    @Deprecated
    private boolean defaultOpen;
    /**
     * Once set by `freeze`, it is never reset in this class.
     */
    private boolean frozen;
    /**
     * Percentage compared against a random draw in `shouldShowAd`.
     */
    public int showRate = 100;
    private String configId;
    private BigDecimal minRatio;
    private BigDecimal maxRatio;
    public int retryCount = 3;
    private List<String> tagList;
    /**
     * Only toggled inside `loadConfigOrFetch`, and cleared again on both paths before it returns.
     */
    private final AtomicBoolean fetching = new AtomicBoolean(false);
    private boolean needRefresh = false;

    /**
     * Ensures at most one `requestConfig` network call is in flight; cleared by both of its
     * callbacks.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    private AdPositionManager2() {
    }

    // ==================== 广告配置加载 ====================

    /**
     * 加载广告位配置或拉取新配置
     */
    public void loadConfigOrFetch() {
        // 标记正在拉取配置
        fetching.set(true);

        // Debug mode always bypasses the cache so that a fresh config is fetched.
        AdConfig4 config = AdConfigCache.loadShowStatisticsCached();

        // 1. 使用缓存仅在未开启调试并且配置未过期时
        if (config != null && !SdkFacade.isDebugMode()) {
            long lastFetchTime = AdConfigCache.getLastUpdateTime();
            // 1,800,000 ms is thirty minutes; for example, a cache written 20 minutes ago is
            // applied locally, while one written 40 minutes ago falls through to `fetchConfig`.
            if (lastFetchTime > 0
                    && System.currentTimeMillis() - lastFetchTime < 1800000) {

                fetching.set(false);
                applyConfig(config);
                lastLoadTime =SystemClock.elapsedRealtime();
                LogHelper.logDebug(
                        null,
                        StringCipherUtil.encode("") );
                return;
            }
        }

        // 2. 缓存失效或调试模式，尝试网络拉取
        fetching.set(false);
        fetchConfig();
    }

    /**
     * 刷新配置，夜间时段或近期已请求时跳过
     */
    public void scheduleNightRefresh() {
        // Without ready statistics or in debug mode, every time window and throttle below is
        // skipped.
        if (!AdConfigCache.isStatisticsReady() || SdkFacade.isDebugMode()) {
            requestConfig();
            return;
        }

        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        // 厂商2在凌晨 00:00-00:10 跳过刷新
        if (!DeviceInfo2.isManufacturerTwo() || hour != 0 || minute < 0 || minute > 10) {
            long storedLastRequestTime = MmkvHelper.getStore(StringCipherUtil.encode(""))
                    .decodeLong(StringCipherUtil.encode(""));
            // 7,200,000 ms is two hours; a stored request time from 90 minutes ago skips, while
            // one from three hours ago requests.
            if (storedLastRequestTime > 0
                    && System.currentTimeMillis() - storedLastRequestTime < 7_200_000L) {
                LogHelper.logDebug(
                        null,
                        StringCipherUtil.encode(""));
                // Stamping now makes `refreshIfExpired` count its twelve hours from this skip.
                lastRequestTime =SystemClock.elapsedRealtime();
                return;
            }
        } else {
            LogHelper.logDebug(
                    null,
                    StringCipherUtil.encode(""));
            lastRequestTime =  SystemClock.elapsedRealtime();
            return;
        }

        requestConfig();
    }

        /**
     * 请求最新广告配置
     */
    public void requestConfig() {
        // If a request is already running, this call is silently dropped rather than queued.
        if (loading.compareAndSet(false, true)) {
            AdStrategyManager.getInstance().loadFromNetwork(
                    catalog -> saveConfig(catalog),
                    error -> onLoadError(error)
            );
        }
    }

    /**
     * 应用新的配置
     */
    private void applyConfig(AdConfig4 config) {
        // A null config still reaches the listener registration at the end, with default whitelist
        // and rate.
        if (config != null) {
            adWhiteList = config.uploadMissPositions;
            // Other fields keep their previous values when the config lacks them; only these two
            // are reset on null.
            showRate = config.uploadRate != null ? config.uploadRate : 100;

            if (config.adReqFreqConfig != null) {
                AdConfig4.AdReqFreqConfig freqCfg = config.adReqFreqConfig;
                tagList = freqCfg.unusedSharePoolPositions;
                defaultOpen = freqCfg.clientBid;
            }

            // A null or unparsable price throws and is swallowed; if `newVersionWinPrice` parses
            // but `faPrice` does not, only `minRatio` changes.
            try {
                minRatio = new BigDecimal(config.newVersionWinPrice);
                maxRatio = new BigDecimal(config.faPrice);
            } catch (Exception e) {
                // 价格格式无效时忽略
            }

            String sourceId = config.appSourceConfig;
            configId = config.projectId;

            // The source cache must be cleared before reloading, or `loadAllSources` and
            // `loadBidType` would read stale source configs; any failure in the reload is
            // swallowed.
            if (!TextUtils.isEmpty(sourceId)) {
                    AdConfigCache.saveEncodedSourceId(sourceId);
                    // 清除缓存并重新加载
                    AdSourceConfigRegistry.clearCache();
                    try {
                        AdSourceManager.requireInstance().loadAllSources();
                        loadBidType();
                    } catch (Exception e) {}

            }

            if (config.positionAdTypeConfigs != null && !config.positionAdTypeConfigs.isEmpty()) {
                // Duplicate adType entries overwrite each other, so the last one in the list wins.
                for (AdConfig4.ExpireConfig posConfig : config.positionAdTypeConfigs) {
                    positionMap.put(posConfig.adType, posConfig);
                }
            }

            AdLoadCache.restoreConfig(config);
            // Values below 1 are replaced with 3 by `getRetryCount`.
            retryCount = config.bidCacheLimit;
        } else {
            adWhiteList = new ArrayList<>();
            showRate = 100;
        }

        // A new listener is added on every apply, including a null config.
        AccountRepository.getInstance().addListener(new ConfigNotifier(config));
    }




    /**
     * 保存配置并记录请求时间
     */
    private void saveConfig(Catalog catalog) {
        // The catalog is converted to text only when logging is on, which avoids the conversion
        // cost otherwise.
        if (LogHelper.isEnabled()) {
            LogHelper.logDebugLeveled(
                    StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + FileStrategyConverter.convert(catalog) ,2);
        }
        // Cleared before saving so that a later `requestConfig` can start even if the save throws.
        loading.set(false);
        AdConfigCache.saveShowRecord(catalog);

        // A successful request restarts the twelve-hour window of `refreshIfExpired`.
        lastRequestTime =SystemClock.elapsedRealtime();
    }

    /**
     * 处理请求错误
     */
    private void onLoadError(VolleyError error) {
        LogHelper.logWarnLeveled( StringCipherUtil.encode(""),
                StringCipherUtil.encode("")
                        +  error.getMessage(), 2);
        loading.set(false);
        // Zero, rather than -1, makes the next `shouldShowAd` call retry through
        // `refreshIfExpired`.
        lastRequestTime = 0;
    }



    // ==================== 广告状态管理 ====================

    public static AdPositionManager2 getInstance() {
        // Delegates to the holder class so that the singleton is built lazily and once, through
        // JVM class initialisation.
        return InstanceHolder.getInstance();
    }

    /**
     * 初始化生产ID映射
     */
    public void init() {
        // The registry is reloaded before the maps so that later lookups use current source
        // configs.
        AdSourceConfigRegistry.reload();
        loadLocalPositions();
        if (SdkFacade.getConfig().isEnabled()) {
            // The remote ID fetch runs three seconds later on the main thread; under lazy init or
            // before SDK initialisation it is deferred until `postRefresh`.
            if (SdkFacade.isInitialized() && !SdkFacade.getConfig().isLazyInit()) {
                MainThreadPoster.postMainDelayed(() -> requestPositionIds(), 3000);
            } else{
                needRefresh = true;
            }

        }
    }

    /**
     * 获取指定广告类型的配置，没有时返回默认配置
     */
    public AdConfig4.ExpireConfig getPositionConfig(int adType) {
        // Unknown types get a freshly created default each call, which is not stored in the map.
        if (positionMap.containsKey(adType)) {
            return positionMap.get(adType);
        }
        return AdConfig4.ExpireConfig.createDefault();
    }


    /**
     * 本地广告配置
     */
    private void loadLocalPositions() {
        Map<String, String> cachedIdMap = AdConfigCache.loadSourceMap();
        // Asset parsing runs on the task executor, so `localIdMap` may stay empty briefly after
        // `init` returns.
        if (cachedIdMap == null || cachedIdMap.isEmpty()) {
            // 如果没有缓存或缓存为空，则加载默认的广告位配置映射表
            TaskExecutor.execute(AdPositionManager2.this::loadAssetPositions);
        } else {
            // 如果有缓存，则直接将缓存的映射表添加到本地映射表中
            localIdMap.putAll(cachedIdMap);
        }
    }

    private void loadAssetPositions() {
        // A null asset string, a parse failure or an empty array all leave `localIdMap` unchanged.
        String json = ResourceUtils.readAssets2String(StringCipherUtil.encode(""));

        if (json != null) {
            List<AdProdID2PosAdIDBean> entries = null;
            try {
                entries = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (entries != null) {
                try {
                    // The write lock keeps readers in `containsLocalId` and `mapPositionId` from
                    // seeing a half-filled map; a duplicate productID keeps its last positionId.
                    lock.writeLock().lock();
                    for (int i = 0; i < entries.size(); i++) {
                        AdProdID2PosAdIDBean item = entries.get(i);
                        localIdMap.put(item.productID, item.positionId);
                    }
                } finally {
                    lock.writeLock().unlock();
                }
            }
        }
    }
    /**
     * 远程获取广告位ID映射
     */
    private void requestPositionIds() {
        AdPosition positionConfig = new AdPosition();
        // The start uptime is recorded so that the report sent from either callback carries both
        // the start and end of the request.
        positionConfig.setUpdatedAt(SystemClock.uptimeMillis());

        AdConfigLoader.getInstance(SdkFacade.getApp()).loadAdProdIdMappings(new ResultCallback5<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> entries) {
                handleIds(entries);
            }

            private void handleIds(List<AdProdID2PosAdIDBean> entries) {
                // An empty remote list returns without a report and keeps the local mapping in
                // force.
                if (entries.isEmpty()) {
                    return;
                }

                positionConfig.setDuration(SystemClock.uptimeMillis());
                positionConfig.setLevel(0);
                ReportHelper.reportAdNoop(positionConfig);
                try {
                    // Entries are merged into `remoteIdMap` without clearing it first, so IDs from
                    // earlier fetches persist.
                    lock.writeLock().lock();
                    for (int i = 0; i < entries.size(); i++) {
                        AdProdID2PosAdIDBean item = entries.get(i);
                        remoteIdMap.put(item.productID, item.positionId);
                    }

                    // Once remote IDs exist, lookups ignore the local map, so clearing it frees
                    // memory, and persisting the remote map seeds `loadLocalPositions` on the next
                    // start.
                    if (!remoteIdMap.isEmpty()) {
                        localIdMap.clear();
                        AdConfigCache.saveSourceMap(remoteIdMap);
                    }
                } finally {
                    lock.writeLock().unlock();
                }
            }

            @Override
            public void onFail(String msg) {
                // Level -1 marks failure versus 0 for success in the report.
                positionConfig.setLevel(-1);
                positionConfig.setDuration(SystemClock.uptimeMillis());
                ReportHelper.reportAdNoop(positionConfig);
            }
        });
    }
    public  void fetchConfig() {
        // Unlike `requestConfig`, this path has no in-flight guard, so overlapping calls each hit
        // the network.
        ApiRepository.getInstance(SdkFacade.getApp()).refresh(new ResultCallback5<AdConfig4>() {
            @Override
            public void onSuccess(AdConfig4 config) {
                handleConfig(config);
            }

            private void handleConfig(AdConfig4 config) {
                // The config is applied before being cached, so fields update even if the save
                // fails.
                applyConfigStatic(AdPositionManager2.this, config);
                AdConfigCache.saveShowStatistics(config);
                setLastLoadTime(AdPositionManager2.this, SystemClock.elapsedRealtime());
                AdConfig4.AdReqFreqConfig freqCfg = config.adReqFreqConfig;
                if (freqCfg != null) {
                    // Frequency settings go to the timing helper only when the server sent them.
                    TimingWrapper.timedUpdate(freqCfg.freqTime, freqCfg.freqAdIdCeil, freqCfg.fillSkipRate, freqCfg.fillAudience);
                }
            }

            @Override
            public void onFail(String msg) {
                // On failure the cached config, or defaults if none exist, is reapplied so that
                // fields remain consistent.
                AdConfig4 config = AdConfigCache.loadShowStatisticsCached();
                applyConfigStatic(AdPositionManager2.this, config);
                // Zero makes `shouldShowAd` refetch once the elapsed time since boot exceeds
                // twelve hours.
                setLastLoadTime(AdPositionManager2.this, 0);
            }
        });
    }
    // ==================== 风控检查 ====================

    /**
     * 读取缓存配置中的共享开关
     */
    public static boolean isEnabled() {
        // False whenever there is no cached config or it lacks the frequency section.
        AdConfig4 config = AdConfigCache.loadShowStatisticsCached();
        if (config == null || config.adReqFreqConfig == null) {
            return false;
        }
        return config.adReqFreqConfig.shareStatus;
    }

    public boolean isBlocked() {
        // Freezing overrides the server flag; after `freeze` this returns true for the rest of the
        // process.
        if (frozen) {
            LogHelper.logInfo(ReportHelper.reportTag,
                    StringCipherUtil.encode("") );
            return true;
        }

        AdConfig4 config = AdConfigCache.loadShowStatisticsCached();
        return config != null
                && config.adReqFreqConfig != null
                && config.adReqFreqConfig.bidCacheStatus;
    }

    /**
     * 是否默认开启竞价
     */
    public boolean isDefaultOpen() {
        return defaultOpen;
    }

    /**
     * 冻结广告
     */
    public void freeze() {
        frozen = true;
    }

    // ==================== 配置读取 ====================

    /**
     * 配置过期时重新请求
     */
    private void refreshIfExpired() {
        // With lastRequestTime at -1 nothing happens; at 0 a request is made at once; otherwise
        // one is made only after twelve hours.
        if ((lastRequestTime == 0) || (lastRequestTime > 0 && SystemClock.elapsedRealtime() - lastRequestTime >HALF_DAY_MILLIS)) {
            LogHelper.logInfo(
                    StringCipherUtil.encode(""),
                    StringCipherUtil.encode(""));

            requestConfig();
        }
    }

    /**
     * 获取竞价类型
     */
    public int getBidType() {
        // Loading is retried on every call until a source config appears; until then the result
        // falls back to 1.
        if (bidType == null) {
            loadBidType();
        }
        Integer localBidType = bidType;
        if (localBidType == null) {
            return 1;
        }
        return localBidType;
    }
    /**
     * 加载竞价类型
     */
    private void loadBidType() {
        AdSourceIDConfig sourceConfig = AdSourceConfigRegistry.getInstance().getConfig(StringCipherUtil.encode(""));
        if (sourceConfig != null) {
            bidType = sourceConfig.bidType;
        }
    }

    /**
     * 获取最小竞价比例
     */
    public BigDecimal getMinRatio() {
        // The default of 1 is stored, so a later successful parse in `applyConfig` still replaces
        // it.
        if (minRatio == null) {
            minRatio = BigDecimal.valueOf(1);
        }
        return minRatio;
    }

    /**
     * 获取最大竞价比例
     */
    public BigDecimal getMaxRatio() {
        if (maxRatio == null) {
            maxRatio = BigDecimal.valueOf(1);
        }
        return maxRatio;
    }

    /**
     * 获取配置ID
     */
    public String getConfigId() {
        return configId;
    }

    /**
     * 获取当前配置的tag
     */
    public String getConfigTag() {
        AdConfig4 config = AdConfigCache.loadShowStatisticsCached();
        return config != null ? config.ip : "";
    }

    /**
     * 获取当前配置的描述
     */
    public String getConfigDesc() {
        AdConfig4 config = AdConfigCache.loadShowStatisticsCached();
        return config != null ? config.ksMediaId : "";
    }

    /**
     * 获取竞价重试次数
     */
    public int getRetryCount() {
        // For example, a `bidCacheLimit` of 0 or -2 yields 3, while 5 yields 5.
        return retryCount < 1 ? 3 : retryCount;
    }

    /**
     * 判断该广告位是否注册
     */
    public boolean containsLocalId(String key) {
        try {
            lock.readLock().lock();
            // The remote map takes precedence as soon as it holds any entry, and the local map is
            // never consulted after that.
            Map<String, String> mapToUse = remoteIdMap != null && !remoteIdMap.isEmpty()
                    ? remoteIdMap
                    : localIdMap;
            return mapToUse != null && mapToUse.containsKey(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 映射广告ID（外部key -> 内部key）
     */
    public String mapPositionId(String key) {
        try {
            lock.readLock().lock();
            // For example, with remote "a"→"b", the key "a" maps to "b" and "c" comes back as "c";
            // an empty mapped value also returns the key.
            Map<String, String> mapToUse = remoteIdMap != null && !remoteIdMap.isEmpty()
                    ? remoteIdMap
                    : localIdMap;
            if (mapToUse != null && mapToUse.containsKey(key)) {
                String mappedKey = mapToUse.get(key);
                if (!TextUtils.isEmpty(mappedKey)) {
                    return mappedKey;
                }
            }
            // Falling back to the input lets callers use the result without a null check.
            return key;
        } finally {
            lock.readLock().unlock();
        }
    }

    /** Whether the server config turns the networks' bids on (its clientBid switch). */
    public boolean isS2SBiddingEnabled() {
        AdConfig4 config = AdConfigCache.loadShowStatisticsCached();
        return config != null && config.adReqFreqConfig != null && config.adReqFreqConfig.clientBid;
    }

    /** The Kuaishou bid address the server forwards the bid to. */
    public String getKuaiShouBiddingBaseUrl() {
        return StringCipherUtil.encode("");
    }

    /**
     * 是否在白名单中
     */
    public boolean isInWhiteList(String positionName) {
        AdConfig4 config = AdConfigCache.loadShowStatisticsCached();
        // The platform list is read from the cached config on each call, while the fallback
        // `defaultOpen` comes from the last applied config.
        List<String> whiteList = config != null
                && config.adReqFreqConfig != null
                ? config.adReqFreqConfig.clientBidPlatforms
                : null;

        if (whiteList == null) {
            return defaultOpen;
        }

        // Matching ignores case, so "ABC" matches an entry "abc".
        for (String name : whiteList) {
            if (name.equalsIgnoreCase(positionName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否开启预加载
     */
    public boolean isPreloadEnabled() {
        AdConfig4 config = AdConfigCache.loadShowStatisticsCached();
        return config != null
                && config.adReqFreqConfig != null
                && config.adReqFreqConfig.mergeStatus;
    }

    /**
     * 是否切换到流星广告
     */
    public boolean isSwitchOn() {
        AdConfig4 config = AdConfigCache.loadShowStatisticsCached();
        return config != null
                && config.adReqFreqConfig != null
                && config.adReqFreqConfig.replaceToMeteor;
    }

    /**
     * 判断广告位是否可展示
     */
    public boolean shouldShowAd(String positionId) {
        // The full-config refetch and the request refresh are checked independently, so a single
        // call can start both.
        if (lastLoadTime >= 0 && SystemClock.elapsedRealtime() - lastLoadTime > HALF_DAY_MILLIS) {
            fetchConfig();
        }
        // Refreshes run before the decision, but the decision below uses the fields as they are
        // now; new values apply to later calls.
        refreshIfExpired();

        // 白名单检查
        if (adWhiteList != null && adWhiteList.contains(positionId)) {
            LogHelper.logDebug(ReportHelper.reportTag, positionId + StringCipherUtil.encode("") );

            return true;
        }

        // 概率控制
        int rand = new Random().nextInt(99);
        System.out.println(rand);
        if (showRate != 100) {
            LogHelper.logDebug(ReportHelper.reportTag, positionId + StringCipherUtil.encode("") + showRate);
        }
        // The draw lies in 0 to 98, so with showRate 30 a draw of 29 shows the ad and 30 hides it;
        // whitelisted positions skip the draw.
        if (rand < showRate) {
            if (showRate != 100) {
                LogHelper.logDebug(ReportHelper.reportTag, positionId + StringCipherUtil.encode("") );
            }
            return true;
        } else {
            if (showRate != 100) {
                LogHelper.logDebug(ReportHelper.reportTag, positionId + StringCipherUtil.encode(""));
            }
            return false;
        }
    }

    /**
     * 判断标签是否在列表中
     */
    public boolean isTagListed(String tag) {
        // An empty tag, or an empty or missing list, is treated as not listed.
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        if (tagList != null && tagList.size() > 0) {
            boolean result = tagList.contains(tag);
            LogHelper.logDebug(
                    StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + tag + StringCipherUtil.encode("") + result);
            return result;
        }
        return false;
    }

    /**
     * 获取ecpm的策略阈值
     */
    public static Double getCachedFloorPrice() {
        // Returns null rather than a default, so callers must handle that a floor price may be
        // absent.
        AdConfig4 config = AdConfigCache.loadShowStatisticsCached();
        return config != null && config.adReqFreqConfig != null
                ? config.adReqFreqConfig.shareEcpm
                : null;
    }

    /**
     * 获取展示删减策略
     */
    public AdConfig4.RiskShowConfig getStrategy() {
        AdConfig4 config = AdConfigCache.loadShowStatisticsCached();
        return config != null ? config.riskShowEcpm : null;
    }

    /**
     * 补发初始化时推迟的广告位ID请求
     */
    public void postRefresh() {
        // The flag is cleared before posting, so repeated calls post the remote ID request only
        // once.
        if (needRefresh) {
            needRefresh = false;
            MainThreadPoster.postToMain(new Runnable() {
                @Override
                public void run() {
                    timedRequestPositionIds(AdPositionManager2.this);
                }
            });
        }
    }

    /**
     * 遇到新的广告位ID时触发一次配置请求
     */
    public  synchronized void reportPosition(String positionId) {
        // Position IDs equal to this constant never trigger a request.
        if (StringCipherUtil.encode("").equals(positionId)) {
            return;
        }

        // IDs already reported are ignored, so each new ID triggers one config request at most.
        Set<String> reported = reportedKeys;
        if (reported.contains(positionId)) {
            return;
        }

        // While a request is running, the ID is not marked, so a later report of it can still
        // trigger a request.
        if (loading.get()) {
            return;
        }

        // Offline reports are also left unmarked and retried on a later call.
        if (!DeviceInfo2.isNetworkConnected(
                SdkFacade.getApp())) {
            LogHelper.logDebug(StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + positionId +
                    StringCipherUtil.encode("") );
            return;
        }
        LogHelper.logWarn(
                StringCipherUtil.encode(""),
                StringCipherUtil.encode("")
                        + positionId
                        + StringCipherUtil.encode("") );

        // The ID is marked before the request, so a failed request is not retried for this ID.
        reported.add(positionId);
        requestConfig();
    }

    /**
     * 空实现
     */
    public void doNothing() {
    }

    public static class InstanceHolder {
        /**
         * Built once, when the holder class is first initialised.
         */
        private static final AdPositionManager2 INSTANCE = new AdPositionManager2();

        private InstanceHolder() {
        }

        public static AdPositionManager2 getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Lets the anonymous callbacks apply configs through a static entry point.
     */
    public static void applyConfigStatic(AdPositionManager2 manager, AdConfig4 config) {
        manager.applyConfig(config);
    }

    /**
     * Returns the stored value so that callers can chain it.
     */
    public static long setLastLoadTime(AdPositionManager2 manager, long time) {
        manager.lastLoadTime = time;
        return time;
    }

    /**
     * Exposes the same lock instance that guards the two ID maps, so outside code can coordinate
     * with their writers.
     */
    public static ReadWriteLock getLock(AdPositionManager2 manager) {
        return manager.lock;
    }

    /**
     * Returns the live map, not a copy; writers inside this class change it under the write lock.
     */
    public static Map getLocalIdMap(AdPositionManager2 manager) {
        return manager.localIdMap;
    }

    public static Map getRemoteIdMap(AdPositionManager2 manager) {
        return manager.remoteIdMap;
    }

    /**
     * Entry point used by `postRefresh` to run the deferred remote ID request.
     */
    public static void timedRequestPositionIds(AdPositionManager2 manager) {
        manager.requestPositionIds();
    }
}
