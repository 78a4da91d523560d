/*
 * Tracks one ad position's request lifecycle in a single shared ApiResponseState and hands that
 * state to ReportHelper at three points: reportSimpleInfo when a load starts, reportRequestInfo
 * when a request is sent, and reportCacheStats when a result is published. A load begins in
 * startLoad or commitRequest, which generate the request id. requestAd then stamps timing, cached
 * weight data and a chain-derived count. onAdLoaded and onAdFailed feed processResponse, which
 * either defers for a cached 500 retry or clears the two flags and publishes a result code.
 * Configuration callbacks set level, header and sequence beforehand, and reset clears per-load
 * fields.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 事件分发代理类，内部使用 ApiResponseState 管理状态。
 */
public class AdEventDispatcher {
    
    /**
     * Set by every commitRequest and cleared only when processResponse finishes. Together with
     * isLoading it decides whether ensureLoaded starts a new request.
     */
    private final AtomicBoolean isDataReady;
    /**
     * Set once requestAd passes its id and slot checks. Cleared together with isDataReady when
     * processResponse finishes.
     */
    private final AtomicBoolean isLoading;
    
    /**
     * The one mutable record every method writes to. ReportHelper receives it, and getState
     * returns this same instance.
     */
    private final ApiResponseState state;
    
    /**
     * Uptime of the first recordAdRequest since construction or the last reset. Null means none
     * has been recorded yet.
     */
    private Long firstRequestTime;
    private final String positionKey;
    
    public static final boolean DEBUG_ENABLED = false;
    public static final String LABEL = StringCipherUtil.decode("");
    
    /**
     * Passing this type to reportState makes it call startLoad when no request id exists yet.
     */
    public static final int TYPE_SHOW = 1;
    public static final int TYPE_NONE = 0;
    
    /**
     * Both flags start false, so the first ensureLoaded both commits a request and sends it.
     */
    public AdEventDispatcher(String positionKey) {
        this.positionKey = positionKey;
        this.state = new ApiResponseState();
        this.state.setDetail(positionKey);
        this.isDataReady = new AtomicBoolean(false);
        this.isLoading = new AtomicBoolean(false);
    }
    
    /**
     * 确保广告数据已准备就绪
     */
    private void ensureLoaded(AdLoadManager loadManager) {
        // Does nothing only when both flags are true, i.e. a request is in flight. Example:
        // ready=true, loading=false skips the commit but still calls requestAd with the existing
        // id.
        boolean dataReady = isDataReady.get();
        boolean loading = isLoading.get();
        if (!dataReady || !loading) {
            if (!dataReady) {
                // 提交广告请求数据
                log(StringCipherUtil.decode(""));
                commitRequest();
            } else {
                log(StringCipherUtil.decode(""));
            }
            
            prepareAndLoad(loadManager);
        }
    }
    
    /**
     * 准备并加载广告
     */
    private void prepareAndLoad(AdLoadManager loadManager) {
        log(StringCipherUtil.decode(""));
        
        // 发起广告请求
        requestAd(loadManager);
    }
    
    /**
     * 生成请求标识并标记数据就绪
     */
    private void commitRequest() {
        // Each call replaces the id, so a second commit during a load changes the id that later
        // reports carry.
        state.setHost(IdGenerator.generateId());
        
        trace(StringCipherUtil.decode("") + state.getHost());
        
        // 更新内部广告状态
        isDataReady.set(true);
    }
    
    /**
     * 调试输出（空实现）
     */
    private void log(String message) {
    }
    
    /**
     * 调试输出（空实现）
     */
    private void trace(String message) {
    }
    
    /**
     * 发送广告请求信息
     */
    public void requestAd(AdLoadManager loadManager) {
        AdLoader loader = loadManager.getLoader();
        AdViewConfig listener = loadManager.getListener();
        String adPositionId = loadManager.getLoaderChain() != null ? loadManager.getLoaderChain().getSlotId() : "";
        String key = extractKey(listener);
        
        // Type 1 may run startLoad, which sets the base time and generates the id, so the host
        // check below passes on a first request when the config is enabled.
        reportState(1, key);
        
        // 校验关键参数
        if (state.getHost() == null) {
            log(StringCipherUtil.decode(""));
            log(StringCipherUtil.decode(""));
            return;
        }
        
        if (TextUtils.isEmpty(adPositionId)) {
            log(StringCipherUtil.decode(""));
            return;
        }
        
        // 标记为开始加载
        isLoading.set(true);
        
        // 初始化开始时间
        long elapsedTime = SystemClock.uptimeMillis();
        state.setTimestamp(elapsedTime);
        // Only the first request after construction or reset fixes the deadline; later requests
        // keep it.
        if (state.getDeadline() == null) {
            state.setDeadline(elapsedTime);
        }
        
        // 记录广告请求时间
        long waitTime = state.getTimestamp() - state.getBaseValue();
        long loadTime = state.remainingTime();
        
        log(StringCipherUtil.decode("") + waitTime
                + StringCipherUtil.decode("") + loadTime);
        
        // 获取权重数据
        TaskEntry cacheData = loadManager.getCacheRecord(adPositionId);
        AdPosition adPosConfig = cacheData.getOwner();
        
        // Cached weight data is used only when its title3 is non-empty. Otherwise, sequence 1
        // (config had ads) marks delay -1 with empty source and request id, and any other sequence
        // marks delay 0.
        if (adPosConfig != null && !TextUtils.isEmpty(adPosConfig.getTitle3())) {
            // 使用缓存中的权重数据
            state.setWeight(adPosConfig.getEcpmValue());
            state.setRatio(adPosConfig.getWeight2());
            state.setDelay(adPosConfig.getProgress());
            state.setSource(adPosConfig.getTitle3());
            state.setRequestId(adPosConfig.getSummary2());
        } else {
            if (state.getSequence() == 1) {
                state.setDelay(-1);
                state.setSource("");
                state.setRequestId("");
            } else {
                state.setDelay(0);
            }
        }
        
        // 初始化广告状态
        state.setActive(false);
        
        // 按加载状态更新序列与计数
        AdLoadManager.TimingFacade timingFacade = new AdLoadManager.TimingFacade(loadManager);
        boolean isLoading = timingFacade.isLoading();
        
        // While loading, sequence becomes 4 with a loader or 3 without one, and count is fixed at
        // -2 instead of walking the chain.
        if (isLoading) {
            if (loader != null) {
                // 已有广告且正在加载
                state.setActive(true);
                state.setSequence(4);
            } else {
                state.setSequence(3);
            }
            state.setCount(-2);
        } else {
            // 没有广告加载
            long currentTime = System.currentTimeMillis();
            // Count takes resolveStatusCode's result: -1 for no chain, -2 when nothing usable is
            // found, otherwise a priority or loader status.
            int waitTimeResult = resolveStatusCode(loadManager.getLoaderChain());
            state.setCount(waitTimeResult);
            
            // Measures wall-clock time spent in resolveStatusCode, only for the log line.
            long cost = System.currentTimeMillis() - currentTime;
            log(StringCipherUtil.decode("")
                    + state.getCount() + StringCipherUtil.decode("")
                    + cost + StringCipherUtil.decode(""));
        }
        
        // 未设置时沿用激活状态
        if (state.getEnabled() == null) {
            state.setEnabled(state.isActive());
        }
        
        // 数据尚未就绪时提交请求
        if (isDataReady.compareAndSet(false, true)) {
            log(StringCipherUtil.decode(""));
            commitRequest();
        }
        
        // 上传广告信息
        log(StringCipherUtil.decode(""));
        ReportHelper.reportRequestInfo(state);
    }
    
    /**
     * 记录请求开始时间
     */
    public void setStartTime(long startTime) {
        // Stored in the timeout field; reset writes 0 there.
        state.setTimeout(startTime);
    }
    
    /**
     * 用候选项的 key 更新状态头信息
     */
    public void setAdSourceName(RuleLookup.Candidate candidate) {
        // A null candidate or empty key leaves the header unchanged.
        String targetName = candidate != null ? candidate.key : null;
        
        if (TextUtils.isEmpty(targetName)) {
            return;
        }
        
        String currentName = state.getHeader();
        if (TextUtils.isEmpty(currentName) || !targetName.equals(currentName)) {
            state.setHeader(targetName);
        }
    }
    
    /**
     * 提取广告标识
     */
    private String extractKey(AdViewConfig listener) {
        // Returns null for a null listener; startLoad ignores empty titles, so the previous title
        // stays.
        String splashKey = listener != null ? listener.getSlotId() : null;
        return splashKey;
    }
    
    /**
     * 应用策略配置（层级 0）
     */
    public void onStrategyConfig(PositionConfigBean adPosConfig) {
        // Level 0 marks this as strategy config; onAutoStrategy uses 1 and reset uses 2.
        state.setLevel(0);
        state.setHeader(adPosConfig.getAutoStrategyId());
        state.setAttempts(adPosConfig.getAutoStrategyType());
        
        // A non-empty ad config list sets sequence 1, and an empty or null list sets sequence 2.
        // requestAd later reads sequence 1 to choose delay -1.
        if (adPosConfig.getAdConfig() != null && adPosConfig.getAdConfig().size() > 0) {
            markSuccess();
        } else {
            markFailed();
        }
    }
    
    /**
     * 广告加载成功
     */
    public void onAdLoaded(AdLoadManager loadManager, AdLoader loader) {
        // Results are dropped when no request id exists or reporting is disabled, so flags stay as
        // they are.
        if (state.getHost() == null || !SdkFacade.getConfig().isEnabled()) {
            log(StringCipherUtil.decode(""));
            return;
        }
        
        if (loader != null) {
            // The loader's ecpm and bid ratio override any values requestAd copied from the cache.
            state.setWeight(loader.getLoaderInfo().getEcpm());
            state.setRatio(loader.getLoaderInfo().getBidRatio());
        }
        
        state.setRetryable(true);
        state.setPriority(0);
        // Status 200 never triggers the 500 retry branch in processResponse.
        state.setStatusCode(200);
        state.setContentType("");
        
        log(StringCipherUtil.decode(""));
        processResponse(loadManager);
    }
    
    /**
     * 广告失败
     */
    public void onAdFailed(AdLoadManager loadManager, AdLoader loader, ValueItem value) {
        // Code 701 is ignored completely: no state change, no flag change, no report.
        if (value != null && value.getValue() == 701) {
            return;
        }
        
        if (state.getHost() == null || !SdkFacade.getConfig().isEnabled()) {
            log(StringCipherUtil.decode(""));
            return;
        }
        
        if (loader != null) {
            state.setWeight(loader.getLoaderInfo().getEcpm());
            state.setRatio(loader.getLoaderInfo().getBidRatio());
        }
        
        state.setRetryable(false);
        if (value != null) {
            // The status derived here is what processResponse compares against 500 to decide on a
            // cache retry.
            state.classifyStatusCode(value.getValue());
            state.setContentType(value.getName());
        }
        
        log(StringCipherUtil.decode(""));
        processResponse(loadManager);
    }
    
    
    /**
     * 上报状态（类型 0）
     */
    public void reportStatus(String namedKey) {
        // Type 0 never starts a load; it only sets the config's enabled flag through reportState.
        reportState(0, namedKey);
        log(StringCipherUtil.decode(""));
    }
    
    /**
     * 开始加载，记录基准时间并提交请求
     */
    public void startLoad(String namedKey) {
        // The title is stored even when reporting is disabled and the method returns early.
        if (!TextUtils.isEmpty(namedKey)) {
            state.setTitle(namedKey);
        }
        
        // 判断可用性
        if (!SdkFacade.getConfig().isEnabled()) {
            log(StringCipherUtil.decode(""));
            return;
        }
        
        // Base value for requestAd's waitTime; it is refreshed only here.
        state.setBaseValue(SystemClock.uptimeMillis());
        
        log(StringCipherUtil.decode(""));
        // The id is generated before reportSimpleInfo so the simple report already carries it.
        commitRequest();
        
        // 上传广告信息
        ReportHelper.reportSimpleInfo(state);
    }
    
    /**
     * 记录广告请求阶段
     */
    public void recordAdRequest(AdLoadManager loadManager, String stage, String adId) {
        // When disabled, neither a load nor a first-request time is recorded.
        if (!SdkFacade.getConfig().isEnabled()) return;
        
        ensureLoaded(loadManager);
        
        // Only the first call fixes the time; getRequestTime returns it until reset clears it.
        if (firstRequestTime == null) {
            long currentTile = SystemClock.uptimeMillis();
            log(StringCipherUtil.decode("") + stage
                    + StringCipherUtil.decode("") + adId
                    + StringCipherUtil.decode("") + currentTile);
            firstRequestTime = currentTile;
        } else {
            log(StringCipherUtil.decode("") + stage
                    + StringCipherUtil.decode("") + adId
                    + StringCipherUtil.decode("") + SystemClock.uptimeMillis()
                    + StringCipherUtil.decode("") + firstRequestTime);
        }
    }
    
    /**
     * 上报广告状态
     */
    private void reportState(int type, String title) {
        // 判断可用性
        AdConfig2 switchManager = SdkFacade.getConfig();
        // Returns without side effects when the config is missing or the SDK is not initialized.
        if (switchManager == null || !SdkFacade.isInitialized()) {
            return;
        }
        
        // Every call that passes the guard turns the enabled flag on, whatever the type.
        switchManager.setEnabledFlag(true);
        if (AdEventDispatcher.TYPE_SHOW == type && TextUtils.isEmpty(state.getHost())) {
            startLoad(title);
        }
    }
    
    /**
     * 上报广告结果
     */
    public void publishChain(AdChainNode chain) {
        // Publishes a result code for the given chain without clearing the flags or recomputing
        // the limit.
        log(StringCipherUtil.decode(""));
        publishResult(chain);
    }
    
    /**
     * 处理加载结果并按需上报
     */
    private void processResponse(AdLoadManager loadManager) {
        // Stays true unless a cached retry is started, in which case reporting waits for a later
        // result callback.
        boolean isFinish = true;
        // A 500 with a bound summary name re-enables that cache record if it is inactive. The
        // flags then stay set, so ensureLoaded will not commit a new id.
        if (state.getStatusCode() == 500) {
            String lastKey = state.getSummary();
            if (!TextUtils.isEmpty(lastKey)) {
                TaskEntry cacheData = loadManager.getCacheRecord(lastKey);
                if (!cacheData.isActive()) {
                    cacheData.setEnabled(true);
                    isFinish = false;
                }
            }
        }
        
        // The limit is recomputed from the chain even when the report is deferred.
        state.setLimit(resolveStatusCode(loadManager.getLoaderChain()));
        if (isFinish) {
            // 更新状态
            isLoading.set(false);
            isDataReady.set(false);
            
            publishResult(loadManager.getLoaderChain());
        } else {
            log(StringCipherUtil.decode(""));
        }
    }
    
    /**
     * 分析结果，上传回调结果
     */
    private void publishResult(AdChainNode chain) {
        // Overwrites the category that bindPositionConfig set from the position type.
        state.setCategory(findResultCode(chain));
        log(StringCipherUtil.decode(""));
        ReportHelper.reportCacheStats(state);
    }
    
    /**
     * 分析广告加载信息
     */
    private int resolveStatusCode(AdChainNode chainNode) {
        // Returns -1 for no chain and -2 when the unwrapped node is null. Otherwise it walks up
        // the parents and returns -2 unless a node yields 0, a priority or a loader status.
        log(StringCipherUtil.decode(""));
        
        if (chainNode == null) {
            log(StringCipherUtil.decode(""));
            return -1;
        }
        
        AdChainNode currentChain = unwrapNode(chainNode);
        if (currentChain == null) {
            log(StringCipherUtil.decode(""));
            return -2;
        }
        
        // Only the break branches assign a value, so falling out of the loop or meeting an
        // attempted node returns -2.
        int maxIndex = -2;
        while (true) {
            log(StringCipherUtil.decode("") + currentChain.getPriority());
            
            boolean loading = currentChain.hasAttempted();
            boolean isBidding = currentChain.isBidding();
            
            if (loading) {
                // 已尝试加载的节点返回默认值 -2
                log(StringCipherUtil.decode("") + currentChain.getPriority());
                break;
            }
            
            // Bidding nodes are skipped upward; a bidding root ends the walk with -2.
            if (isBidding) {
                if (currentChain.getParent() == null) {
                    maxIndex = -2;
                    log(StringCipherUtil.decode(""));
                }
                currentChain = currentChain.getParent();
            } else {
                // Ready means the chain is no longer valid.
                boolean isReady = !currentChain.isChainValid();
                // Checks isPriced on the original argument, not the current node. An empty node
                // under a priced chain, or an empty AdChainLoader, gives 0.
                if (currentChain.isEmpty() && (chainNode.isPriced() || currentChain instanceof AdChainLoader)) {
                    maxIndex = 0;
                    log(StringCipherUtil.decode("") + "0");
                    break;
                }
                
                if (isReady) {
                    if (!currentChain.isPriced()) {
                        maxIndex = currentChain.getPriority();
                        log(StringCipherUtil.decode("") + maxIndex);
                        break;
                    }
                    
                    // Priced ready nodes report their first available loader's status code, or -2
                    // when there is none.
                    AdLoader availableLoader = currentChain.getFirstAvailableLoader();
                    if (availableLoader != null) {
                        maxIndex = availableLoader.getStatusCode();
                    }
                    log(StringCipherUtil.decode("") + maxIndex);
                    break;
                }
                
                if (currentChain.getParent() == null) {
                    log(StringCipherUtil.decode(""));
                    break;
                }
                
                currentChain = currentChain.getParent();
            }
            
            if (currentChain == null) {
                break;
            }
        }
        
        return maxIndex;
    }
    
    /**
     * Only a priority-0 AdQueueManager is replaced by its group, which may be null and makes
     * callers return -2.
     */
    private AdChainNode unwrapNode(AdChainNode node) {
        if (node.getPriority() != 0 || !(node instanceof AdQueueManager)) {
            return node;
        }
        return ((AdQueueManager) node).getGroup();
    }
    
    /**
     * 分析广告展示上报信息
     */
    public int findResultCode(AdChainNode chain) {
        log(StringCipherUtil.decode(""));
        
        if (chain == null) {
            log(StringCipherUtil.decode(""));
            return -1;
        }
        
        AdChainNode currentChain = unwrapNode(chain);
        if (currentChain == null) {
            log(StringCipherUtil.decode(""));
            return -2;
        }
        
        if (currentChain instanceof AdTerminalNode) {
            log(StringCipherUtil.decode(""));
            return -1;
        }
        
        int maxIndex = -1;
        while (true) {
            log(StringCipherUtil.decode("") + currentChain.getPriority());
            
            boolean showTag = currentChain.isReady();
            
            if (showTag) {
                maxIndex = currentChain.getPriority();
                log(StringCipherUtil.decode("") + maxIndex);
                break;
            }
            
            boolean isParentNull = currentChain.getParent() == null;
            boolean isRoot = currentChain.isInitialized();
            
            // A parentless initialized node ends the walk with -1 before its attempted flag is
            // checked.
            if (isParentNull && isRoot) {
                log(StringCipherUtil.decode(""));
                return -1;
            }
            
            boolean finishTag = currentChain.hasAttempted();
            if (finishTag) {
                maxIndex = currentChain.getPriority();
                break;
            }
            
            // Reaching a null parent leaves maxIndex at -1.
            currentChain = currentChain.getParent();
            if (currentChain == null) {
                break;
            }
        }
        
        return maxIndex;
    }
    
    /**
     * 重置配置信息
     */
    public void reset() {
        // Clears per-load fields only. The request id, the title and both flags are kept, so an
        // in-flight load continues.
        state.setTimeout(0);
        firstRequestTime = null;
        
        state.setLevel(2);
        state.setEnabled(null);
        state.setDeadline(null);
        state.setLimit(-1);
        state.setWeight(0);
        state.setRatio(0);
        state.setDelay(-1);
        
        state.setRequestId("");
        state.setSource("");
        
        state.setSequence(0);
    }
    
    /**
     * 应用自动策略配置（层级 1）
     */
    public void onAutoStrategy(PositionConfigBean adPosConfig) {
        state.setLevel(1);
        state.setHeader(adPosConfig.getAutoStrategyId());
        state.setAttempts(adPosConfig.getAutoStrategyType());
        
        if (adPosConfig.getAdConfig() != null && adPosConfig.getAdConfig().size() > 0) {
            markSuccess();
        } else {
            markFailed();
        }
    }
    
    /**
     * 标记为有广告配置
     */
    public void markSuccess() {
        // Sequence values: 0 after reset, 1 config has ads, 2 no ads, 3 loading without a loader,
        // 4 loading with one.
        state.setSequence(1);
    }
    
    /**
     * 标记为无广告配置
     */
    public void markFailed() {
        state.setSequence(2);
    }
    
    /**
     * 获取请求标识
     */
    public String getAdId() {
        // Null until the first commitRequest, which is what the guards in requestAd, onAdLoaded
        // and onAdFailed test.
        return state.getHost();
    }
    
    /**
     * 绑定广告位配置信息
     */
    public void bindPositionConfig(PositionConfigBean adPosConfig, String name) {
        state.setDetail(positionKey);
        state.setMessage(adPosConfig.getAdPosName());
        state.setCategory(adPosConfig.getAdPositionType());
        state.setEndpoint(adPosConfig.getAdPositionTypeName());
        state.setBody(adPosConfig.getVAdPosId());
        state.setLanguage(adPosConfig.getVadPosName());
        
        state.setDescription(adPosConfig.getStgId());
        state.setStatusText(adPosConfig.getStgName());
        state.setPath(adPosConfig.getCrowdId());
        // This name is the cache key processResponse uses for the 500 retry.
        state.setSummary(name);
        
        PositionConfigBean.PositionConfigItem adConfig = null;
        // Only the last config item supplies priorityS; an empty list gives 0.
        if (adPosConfig.getAdConfig() != null && adPosConfig.getAdConfig().size() > 0) {
            adConfig = adPosConfig.getAdConfig().get(adPosConfig.getAdConfig().size() - 1);
        }
        
        int priorityS = adConfig != null ? adConfig.getPriorityS() : 0;
        state.setRetries(priorityS);
    }
    
    /**
     * 获取广告请求时间
     */
    public long getRequestTime(String adPositionId) {
        // Before any recordAdRequest, this returns the current uptime, so repeated calls give
        // different values.
        long firstTimestamp = firstRequestTime != null ? firstRequestTime : SystemClock.uptimeMillis();
        log(StringCipherUtil.decode("") + positionKey
                + StringCipherUtil.decode("") + adPositionId
                + StringCipherUtil.decode("") + firstTimestamp);
        return firstTimestamp;
    }
    
    /**
     * 获取当前运行状态
     */
    public ApiResponseState getState() {
        return state;
    }

    /** Gets the app's answer whether ads may be shown (AdConfig2.OhHandler). */
    public interface ResultListener extends AdConfig2.AllowListener {
    }
}
