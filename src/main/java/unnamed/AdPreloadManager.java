/*
 * Coordinates ad preloading for a process-wide single instance: requestConfig fetches a preload
 * configuration once, and handlePreloadBean starts up to queueSize position loads from its list.
 * As each load finishes or fails, loadAd chains the next list entry. When a foreground run has
 * nothing pending, checkAndPreload starts the position cache through a one-shot flag.
 * preloadRequest and bindLoaderToTask copy an existing AdLoadManager and load it separately. All
 * loads in flight share one set of keys, guarded by a read-write lock, to avoid starting the same
 * key twice. cleanCache separately triggers the bottom pool once.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 预加载管理器
 * 负责管理广告预加载流程，包括配置请求、预加载执行、缓存管理等核心功能
 */
public class AdPreloadManager {

    private static final String logTag = StringCipherUtil.encode("");

    // 预加载配置数据
    private PreLoadBean preloadBean;

    // 正在加载中的广告位置ID集合
    private final Set<String> loadingPosIds = new HashSet<>();

    // 已发起加载、尚未完成的广告配置列表
    private final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList<>();

    // 读写锁，用于保护共享资源的线程安全
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    // 预加载是否已开始
    private final AtomicBoolean loadStarted = new AtomicBoolean(false);

    // 配置是否已请求
    private final AtomicBoolean configRequested = new AtomicBoolean(false);

    // 缓存清理流程是否已开始
    private final AtomicBoolean cleanStarted = new AtomicBoolean(false);

    // 加载队列大小
    private int queueSize = 3;

    /**
     * 单例持有者
     * 使用静态内部类实现单例模式，确保线程安全和延迟加载
     */
    public static class InstanceHolder {
        /**
         * JVM class initialisation builds this once, on the first getInstance call, so every
         * caller gets the same manager and its shared flags and sets.
         */
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();

        private InstanceHolder() {
        }

        public static AdPreloadManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取单例实例
     *
     * @return AdPreloadManager实例
     */
    public static AdPreloadManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 判断配置是否已经请求
     */
    public boolean isConfigRequested() {
        // Goes back to false when the config request fails, so it reads true only while a request
        // is in flight or after one has succeeded.
        return configRequested.get();
    }

    /**
     * 以前台方式预加载广告
     *
     * @param ad 广告参数对象
     */
    public void preloadAd(AdChainNode ad) {
        // Always takes the foreground path, which applies the position-config checks in
        // preloadRequest.
        preloadRequest(ad, true);
    }

    /**
     * 开始清理缓存，仅首次调用时触发底部广告池加载
     */
    public void cleanCache() {
        // compareAndSet lets only the first caller through; later calls do nothing, and nothing
        // here resets the flag.
        if (cleanStarted.compareAndSet(false, true)) {
            LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
            BottomAdPoolManager.getInstance().tryLoad();
        }
    }

    /**
     * 绑定数据到任务
     *
     * @param req 请求对象
     */
    public void bindLoaderToTask(AdLoadManager req) {
        // A null request is ignored; a position with no config is also skipped silently below.
        if (req == null) {
            return;
        }
        String positionId2 = req.getPositionId2();
        // The lookup uses positionId2, while the fallback loader lookup further down uses
        // getPositionId, so the two ids may differ.
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfigWithFallback(positionId2);
        // 位置配置不为null时处理
        if (positionConfig != null) {

            // 能否进行竞价
            boolean isCanBid = positionConfig.isCacheNotEmptyAutoBidding();
            // Only positions whose config enables this flag reuse a cached loader; all others stop
            // after a debug log.
            if (isCanBid) {
                // The factory is tried first with the request's count text, positionId2 and key;
                // the settings cache is only consulted when it returns null.
                AdLoader adLoaderFormat = AdLoaderCache.getFactory().createLoader(
                        req.getCountText(), req.getPositionId2(), req.getPositionKey(), false);
                if (adLoaderFormat == null) {
                    adLoaderFormat = AdLoaderCache.getSettings().getLoader(req.getPositionId());
                }
                AdLoader adLoader = adLoaderFormat;
                if (adLoader == null) {
                    LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
                } else {
                    // 获取到loader
                    String status = StringCipherUtil.encode(adLoader.isCached() ? "" : "");
                    LogHelper.logInfo(StringCipherUtil.encode("") + positionId2, StringCipherUtil.encode("") + status + StringCipherUtil.encode("") +
                            adLoader.getSourceInfo().getName() + StringCipherUtil.encode("") + adLoader.getPrice() + StringCipherUtil.encode("") + adLoader.getBidType());
                    // The copy is loaded instead of req, so the caller's own request object is not
                    // driven by this call.
                    AdLoadManager newRequest = AdLoadManager.copy(req);
                    PriceHolder statsData = new PriceHolder();
                    statsData.setPrice(adLoader.getPrice());
                    statsData.setSource(adLoader.getSourceInfo().getName());
                    statsData.setBidType(adLoader.getBidType());
                    statsData.setSourceId(adLoader.getSourceAdId());
                    statsData.setStatus(adLoader.getStatus());
                    // The holder carries the found loader's price, source name, bid type, source
                    // ad id and status into the copied request's load.
                    newRequest.loadAd(statsData);
                }
            } else {
                LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
            }
        }
    }

    /**
     * 预加载配置参数
     */
    public void preloadConfigs() {
        requestConfig(true);
    }

    /**
     * 预加载广告，根据广告场景判断是否使用预加载
     *
     * @param positionAdParamsBean 广告参数对象
     */
    public void preloadRequest(AdChainNode positionAdParamsBean, boolean isForeground) {

        // A null node only logs a warning, because every later step reads fields from it.
        if (positionAdParamsBean == null) {
            LogHelper.logWarn(logTag, StringCipherUtil.encode(""));
            return;
        }

        String posId = positionAdParamsBean.getSourceName();
        String currentRequestId = positionAdParamsBean.requestId;

        // 检查前台预加载的条件（缓存为空 + 自动推送）
        if (isForeground) {
            LogHelper.logInfoLeveled(StringCipherUtil.encode("") +
                    currentRequestId, positionAdParamsBean.adUnitId + StringCipherUtil.encode(""), 2);
            // 获取位置配置
            PositionConfigBean positionConfig = AdConfigCache.getPositionConfigWithFallback(posId);
            // 位置配置不为null时检查
            if (positionConfig != null) {

                // 缓存为空时不自动推送
                boolean isAutoBiddingEmpty = !positionConfig.isCacheEmptyAutoPush();
                // Foreground preloads need the config to allow auto-push when the cache is empty;
                // otherwise the request ends here without loading.
                if (isAutoBiddingEmpty) {
                    LogHelper.logInfo(StringCipherUtil.encode("") +
                            currentRequestId, positionAdParamsBean.adUnitId + StringCipherUtil.encode(""));
                    return;
                }

                // A node whose chain is not valid is also rejected on the foreground path.
                boolean isAutoValid = !positionAdParamsBean.isChainValid();
                if (isAutoValid) {
                    LogHelper.logInfo(StringCipherUtil.encode("") +
                            currentRequestId, positionAdParamsBean.adUnitId + StringCipherUtil.encode(""));
                    return;
                }

            } else {
                // With no position config the foreground request is not blocked; it only logs and
                // falls through to loading.
                LogHelper.logInfo(StringCipherUtil.encode("") +
                        currentRequestId, positionAdParamsBean.adUnitId + StringCipherUtil.encode(""));
            }
        } else {
            // Background requests skip both config checks and go straight to the duplicate check.
            LogHelper.logInfo(StringCipherUtil.encode("") +
                    currentRequestId, positionAdParamsBean.adUnitId + StringCipherUtil.encode(""));
        }

        // The key here is the request id, kept in the same set as the position keys used by
        // loadAd, so a second call with the same request id is dropped until the first finishes.
        if (isLoading(currentRequestId)) {
            LogHelper.logInfo(StringCipherUtil.encode("") +
                    currentRequestId, positionAdParamsBean.adUnitId + StringCipherUtil.encode(""));
        } else {
            // The id is marked before the load starts, so a repeat call made while this load runs
            // sees it as loading.
            addLoadingPosId(currentRequestId);
            LogHelper.logInfo(StringCipherUtil.encode("") +
                    currentRequestId, positionAdParamsBean.adUnitId + StringCipherUtil.encode(""));
            AdLoadManager realRequest = positionAdParamsBean.getAdSource();
            // 为预加载复制一份新的请求
            AdLoadManager loadManager = AdLoadManager.copy(realRequest);
            // Both callbacks clear the request id, so after success or failure the same request
            // can be preloaded again.
            loadManager.loadAd(new AdLoadListener() {
                @Override
                public void onAdFailed(String errorMsg) {
                    super.onAdFailed(errorMsg);
                    removeLoadingPosId(currentRequestId);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    removeLoadingPosId(currentRequestId);
                }
            });

            // Four outcomes: flag set plus foreground calls resetStatus, flag set plus background
            // calls loadBackupAd, flag clear plus foreground calls reloadAd, and flag clear plus
            // background calls markPending.
            if (realRequest.isFlagEightSet()) {
                if (isForeground) {
                    loadManager.resetStatus();
                } else {
                    loadManager.loadBackupAd();
                }
            } else {
                if (isForeground) {
                    loadManager.reloadAd();
                } else {
                    loadManager.markPending();
                }
            }
        }
    }

    /**
     * 开始预加载流程，仅首次调用时启动广告位缓存加载
     */
    public void startPreload() {
        // Same one-shot start as the config path, but it uses whatever queueSize holds at call
        // time, which is 3 until a config has been handled.
        startPreloadQueue();
    }

    /**
     * 请求广告配置
     *
     * @param isForeground 是否为前台请求（true=前台，false=后台）
     */
    public void requestConfig(final boolean isForeground) {
        // compareAndSet makes sure only one config request is issued; callers that arrive while it
        // is in flight or after it succeeds just log.
        if (configRequested.compareAndSet(false, true)) {
            StatsReporter2.reportStart();
            /// 请求预加载配置
            AdConfigLoader.getInstance(SdkFacade.getApp()).loadPreLoadConfig(new ResultCallback5<PreLoadBean>() {
                @Override
                public void onSuccess(PreLoadBean preLoadBean) {
                    // The bean is stored before handling, and handlePreloadBean then removes
                    // entries from this same positionList, so findVAdPosId only sees entries not
                    // yet started.
                    setPreloadBean(preLoadBean);
                    handlePreloadBean(preLoadBean, isForeground); // 调用handlePreloadBean并传递isForeground
                }

                @Override
                public void onFail(String errorMsg) {
                    // Clearing the flag on failure lets a later requestConfig or preloadConfigs
                    // call try again.
                    configRequested.set(false);
                }
            });
        } else {
            LogHelper.logWarn(logTag, StringCipherUtil.encode(""));
        }
    }

    /**
     * 预加载广告配置
     *
     * @param preLoadBean 预加载配置对象
     * @param isForeground 是否为前台请求（true=前台，false=后台）
     */
    private void handlePreloadBean(PreLoadBean preLoadBean, boolean isForeground) {
        // If the SDK is not initialised the config stays stored but no loads start, and nothing
        // here retries.
        if (!SdkFacade.isInitialized()) {
            LogHelper.logWarn(null, StringCipherUtil.encode(""));
            return;
        }
        // The configured size replaces the default 3 and is also what startPreloadQueue later
        // passes to the position cache.
        queueSize = preLoadBean.adLoadQueueSize;
        LogHelper.logInfoLeveled(logTag, StringCipherUtil.encode("") + queueSize, 2);
        List<PreLoadBean.AdConfigBean> positionList = preLoadBean.positionList;

        if (LogHelper.isEnabled()) {
            LogHelper.logInfo(logTag, StringCipherUtil.encode("") + String.valueOf(positionList));
        }

        // With no positions to preload, control goes straight to checkAndPreload, which on the
        // foreground path starts the position cache at once if nothing is pending.
        if (positionList == null || positionList.isEmpty()) {
            LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
            checkAndPreload(isForeground);
            return;
        }

        // Takes the smaller of the list size and queueSize: with queueSize 3 and 5 entries, 3
        // loads start here and the other 2 are chained from completion callbacks.
        int currentLoadSize = positionList.size() >= queueSize ? queueSize : positionList.size();
        for (int i = 0; i < currentLoadSize; i++) {
            // loadAd removes entries from the list, and skipped entries chain into later ones, so
            // the list can empty before the loop count is reached.
            if (positionList.isEmpty()) {
                break;
            }
            // Always index 0, because each loadAd call removes the entry it was given.
            PreLoadBean.AdConfigBean positionConfig = positionList.get(0);
            loadAd(positionList, positionConfig, isForeground);
        }
    }

    /**
     * 前台请求且没有未完成的加载任务时，开始预加载广告池
     *
     * @param isForeground 是否为前台请求（true=前台，false=后台）
     */
    private void checkAndPreload(boolean isForeground) {
        // isForeground为true且pendingConfigs为空时启动预加载
        if (isForeground && pendingConfigs.isEmpty()) {
            // Example with three loads running: the first two completions see 2 and then 1
            // pending, and the third sees 0 and starts the queue, unless loadNextAd has just added
            // another entry.
            startPreloadQueue();
        } else if (!isForeground) {
            LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
        } else {
            LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
        }
    }

    /**
     * 开始预加载队列
     * <p>
     * 仅在首次调用时生效，按队列大小启动广告位缓存加载
     */
    private void startPreloadQueue() {
        // Only the first call starts loading; the flag is never cleared here, so later foreground
        // completions do nothing.
        if (loadStarted.compareAndSet(false, true)) {
            LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
            AdPositionCache.getInstance().startLoading(queueSize);
        }
    }

    /**
     * 加载单个广告
     *
     * @param positionList     广告配置列表
     * @param positionConfig   广告配置
     * @param isForeground     前台标志
     */
    private void loadAd(final List<PreLoadBean.AdConfigBean> positionList, final PreLoadBean.AdConfigBean positionConfig, final boolean isForeground) {
        final String posId = positionConfig.adPosId;
        String vPosId = positionConfig.vAdPosId;
        // A non-empty virtual id becomes the key for duplicate checks: adPosId "100" with vAdPosId
        // "900" gives key "900", and with an empty vAdPosId it gives "100".
        final String posKey = TextUtils.isEmpty(vPosId) ? posId : vPosId;

        // 检查加载器缓存中该广告位是否已在加载
        boolean isLoading = AdLoaderCache.getSettings().hasLoader(posKey);
        // A loader already cached under the key counts as done, so the entry is dropped and the
        // next one is tried right away without waiting for a callback.
        if (isLoading) {
            // 已在加载，跳过并加载下一个
            LogHelper.logInfo(logTag, StringCipherUtil.encode("") + posId + StringCipherUtil.encode("") + vPosId);
            positionList.remove(positionConfig);
            loadNextAd(positionList, isForeground);
            return;
        }

        // This second check covers keys that this manager, or preloadRequest via a request id, has
        // started but not yet finished.
        if (isLoading(posKey)) {
            // 该广告位正在本管理器中加载，跳过
            LogHelper.logInfo(logTag, StringCipherUtil.encode("") + posId + StringCipherUtil.encode("") + vPosId);
            positionList.remove(positionConfig);
            loadNextAd(positionList, isForeground);
            return;
        }
        // Marked before the load starts, so a concurrent loadAd for the same key takes the skip
        // branch above.
        addLoadingPosId(posKey);
        // The manager is built with the real posId even when posKey is the virtual id.
        final WrappedString wrappedMsgString = new WrappedString(posId);
        AdLoadManager loadManager = new AdLoadManager(SdkFacade.getApp(), wrappedMsgString, new AdViewConfig(), new AdLoadListener() {
            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                removeLoadingPosId(posKey);
                // Success and failure run the same cleanup: clear the key, drop the entry from the
                // pending list, chain the next entry, then re-check whether the position cache can
                // start.
                pendingConfigs.remove(positionConfig);
                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + posId + StringCipherUtil.encode("") + vPosId);
                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + pendingConfigs.size() + StringCipherUtil.encode("") + pendingConfigs.toString());
                // The next entry is started before checkAndPreload runs, so the pending list is
                // empty there only once the position list has also run out.
                loadNextAd(positionList, isForeground);
                checkAndPreload(isForeground);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removeLoadingPosId(posKey);
                pendingConfigs.remove(positionConfig);
                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + posId + StringCipherUtil.encode("") + vPosId);
                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + pendingConfigs.size() + StringCipherUtil.encode("") + pendingConfigs.toString());
                loadNextAd(positionList, isForeground);
                checkAndPreload(isForeground);
            }
        });
        // The entry leaves the position list and joins the pending list before the load starts, so
        // a callback that fires during the call below can still find and remove it.
        positionList.remove(positionConfig);
        pendingConfigs.add(positionConfig);
        // Entries with a virtual id go through refreshCache; those without one go through
        // resetForRetry.
        if (!TextUtils.isEmpty(vPosId)) {
            loadManager.refreshCache();
        } else {
            loadManager.resetForRetry();
        }
        LogHelper.logInfo(logTag, StringCipherUtil.encode("") + posId + StringCipherUtil.encode("") + vPosId);
        LogHelper.logInfo(logTag, StringCipherUtil.encode("") + pendingConfigs.size() + StringCipherUtil.encode("") + pendingConfigs.toString());
    }

    /**
     * 加载下一个广告
     *
     * @param positionList     广告配置列表
     * @param isForeground     前台标志
     */
    private void loadNextAd(List<PreLoadBean.AdConfigBean> positionList, boolean isForeground) {
        // 加载列表中的下一个广告位
        if (!positionList.isEmpty()) {
            // Always the head of the list, which is the next entry that no earlier call has
            // consumed.
            loadAd(positionList, positionList.get(0), isForeground);
        }
    }

    /**
     * 添加加载中的广告位置ID
     *
     * @param adPosId 广告位置ID
     */
    private void addLoadingPosId(String adPosId) {
        // The write lock covers changes to the plain HashSet, which callbacks and callers on
        // different threads can all touch.
        lock.writeLock().lock();
        try {
            loadingPosIds.add(adPosId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 移除加载中的广告位置ID
     *
     * @param adPosId 广告位置ID
     */
    private void removeLoadingPosId(String adPosId) {
        lock.writeLock().lock();
        try {
            loadingPosIds.remove(adPosId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 检查广告位置ID是否正在加载中
     *
     * @param adPosId 广告位置ID
     * @return 是否正在加载中
     */
    private boolean isLoading(String adPosId) {
        // The read lock lets several membership checks run together and blocks only while an add
        // or remove holds the write lock.
        lock.readLock().lock();
        try {
            return loadingPosIds.contains(adPosId);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 查找虚拟广告位置ID
     *
     * @param realPosId 实际广告位置ID
     * @return 虚拟广告位置ID，如果没有找到则返回null
     */
    public String findVAdPosId(String realPosId) {
        // Searches only the stored config; it returns null before any config has arrived, for an
        // empty id, or when no remaining entry matches, and it returns the first match's vAdPosId
        // even if that is empty.
        if (preloadBean != null && preloadBean.positionList != null && !preloadBean.positionList.isEmpty() && !TextUtils.isEmpty(realPosId)) {
            for (PreLoadBean.AdConfigBean positionConfig : preloadBean.positionList) {
                if (realPosId.equals(positionConfig.adPosId)) {
                    return positionConfig.vAdPosId;
                }
            }
        }
        // 未找到匹配项时返回null
        return null;
    }

    /**
     * 获取预加载开关状态
     *
     * @return 预加载开关状态
     */
    public boolean getLoadStarted() {
        // Set by the first startPreload call or foreground drain and never cleared in this class.
        return loadStarted.get();
    }

    /**
     * 设置预加载配置
     *
     * @param preloadBean 预加载配置对象
     * @return 预加载配置对象
     */
    private PreLoadBean setPreloadBean(PreLoadBean preloadBean) {
        // Called only from the config success callback, which keeps the reference that
        // findVAdPosId reads.
        this.preloadBean = preloadBean;
        return preloadBean;
    }
}
