/*
 * Runs one position-config request for an ad slot and routes its outcome back into the queue
 * manager held in context. load first walks the chain of loaders from context.headLoader, collects
 * the best eCPM per source, reports the overall highest, posts a 5-second timeout and sends the
 * request. A usable response with an AutoChainNode group stores the config and elapsed time and
 * attaches the group through dispatch. Errors, timeouts and empty configs go through onError,
 * which may report details and then dispatch to refresh or loading instead. The started, finished
 * and responded flags and lastRequestTime are shared across these callbacks.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载任务 负责请求广告位配置并分发后续加载流程
 */
public class AdLoadTask implements AdListener, PositionConfigCallback {

    // 上下文
    private final AdQueueManager context;

    // 日志标签
    private final String logTag;

    // 加载管理器
    private final AdLoadManager tracker;

    // 任务启动标记
    private final AtomicBoolean started;

    // 超时标记 true=配置请求已超时
    private volatile boolean finished;

    // 响应标记 true=已收到有效配置响应
    private volatile boolean responded;

    // 配置请求时间戳
    private long lastRequestTime;

    // 超时时间(ms)
    public static final int POST_DELAY_MS = 5000;

    // 请求ID 用于日志追踪
    private String requestId;

    // 超时任务
    private final Runnable timeoutTask;

    // 构造函数
    public AdLoadTask(AdQueueManager context) {
        this.context = context;
        this.logTag = context.logTag;
        this.tracker = context.adSource;
        this.started = new AtomicBoolean();
        // One Runnable instance is kept so that removeCallbacks in onConfigLoaded and onError
        // cancels exactly the one posted in load.
        this.timeoutTask = () -> onTimeout();
    }

    /**
     * 配置请求超时: 按错误处理并标记超时
     */
    private void onTimeout() {
        // onError runs while finished is still false, so a timeout still takes its reporting and
        // dispatch path; only afterwards does finished make a late onConfigLoaded return early.
        onError(500, StringCipherUtil.decode(""));
        finished = true;
    }

    /**
     * 检查是否可以开始加载 配置为空时标记取消并分发结果
     */
    @Override
    public boolean canStart() {
        // requestId is copied here, so log lines from the other methods include it only after
        // canStart has run.
        requestId = context.requestId;
        // A null group marks the request as empty and requested but does not stop the task; only
        // isEmpty makes this return false.
        if (context.group == null) {
            markCancelled();
        }
        Logger4.INSTANCE.debug(logTag, requestId + StringCipherUtil.decode(""));
        if (context.isEmpty()) {
            Logger4.INSTANCE.info(logTag, requestId + StringCipherUtil.decode(""));
            markCancelled();
            dispatch();
            return false;
        }
        return true;
    }

    /**
     * 设置完成状态
     */
    private void markCancelled() {
        context.requestEmpty = true;
        context.requested = true;
    }

    /**
     * 分发广告结果
     */
    @Override
    public void dispatch() {
        // The group is attached only when it exists and a valid response arrived; otherwise loaded
        // is cleared, the request is marked done, and the code falls back to refresh when enabled
        // or to loading when not.
        if (context.group != null && isResponded()) {
            Logger4.INSTANCE.debug(logTag, requestId + StringCipherUtil.decode(""));
            context.group.onAttached();
        } else {
            if (!isResponded()) {
                Logger4.INSTANCE.info(logTag, requestId + StringCipherUtil.decode(""));
            } else {
                Logger4.INSTANCE.info(logTag, requestId + StringCipherUtil.decode(""));
            }
            context.loaded = false;
            markCancelled();
            if (context.enabled) {
                context.startRefresh();
            } else {
                context.startLoading();
            }
        }
    }

    @Override
    public void prepare() {
        // context.paused works as a once-only latch, so repeated prepare calls skip load.
        if (!context.paused) {
            context.paused = true;
            Logger4.INSTANCE.debug(logTag, requestId + StringCipherUtil.decode(""));
            load();
        }
    }

    /**
     * 加载广告配置 只执行一次
     */
    public void load() {
        // compareAndSet lets only the first caller through; later calls, including those from
        // reloadAd, return without sending.
        if (!started.compareAndSet(false, true)) return;

        Map<String, Double> prices = collectPrices();
        new AdLoadManager.TimingFacade(context.adSource).pauseTimer();

        // The timeout is posted before sendRequest, so even a callback that arrives synchronously
        // can remove it.
        context.loadHandler.postDelayed(timeoutTask, POST_DELAY_MS);
        sendRequest(prices, this);
    }

    /**
     * 收集已有广告的价格信息 用于广告竞价
     */
    private Map<String, Double> collectPrices() {
        Map<String, Double> prices = new HashMap<>();
        AdLoader cur = context.headLoader;
        String maxKey = StringCipherUtil.decode("");
        double max = 0D;
        while (cur != null) {
            // Loaders that are neither loaded nor cached add no price entry and cannot become the
            // maximum.
            if (!cur.isLoaded() && !cur.isCached()) {
                cur = cur.getNextLoader();
                continue;
            }
            String source = cur.getSource().getKey();
            // A bidding loader with eCPM 12.5 contributes 12.5; a loader that is neither bidding
            // nor ecpmAvailable contributes -1.0, which can never beat max's starting 0.
            double cachePrice = cur.isBiddingAd() || cur.ecpmAvailable ? cur.getEcpm() : -1.0D;
            if (!prices.containsKey(source)) {
                prices.put(source, cachePrice);
            } else {
                // For a repeated source the higher price wins: 3.0 then 5.0 stores 5.0, and 5.0
                // then 3.0 keeps 5.0; a stored null counts as -1.0.
                Double price = prices.get(source);
                if (price == null) {
                    price = -1.0D;
                }
                if (cachePrice > price) {
                    prices.put(source, cachePrice);
                }
            }
            if (cachePrice > max) {
                max = cachePrice;
                maxKey = source;
            }
            cur = cur.getNextLoader();
        }
        // This is reported even if no loader qualified, in which case max is 0 and maxKey keeps
        // its initial value.
        reportBidResult(max, maxKey, context.slotId);
        return prices;
    }

    /**
     * 上报竞价结果
     *
     * @param maxPrice 最高价格
     * @param maxKey   最高价格对应的来源
     * @param slotId   广告位ID
     */
    private void reportBidResult(double maxPrice, String maxKey, String slotId) {
        new AdLoadManager.TimingFacade(tracker).updatePrice(maxPrice, maxKey, slotId);
    }

    /**
     * 发送配置请求
     */
    public void sendRequest(Map<String, Double> prices, PositionConfigCallback callback) {
        if (SdkFacade.isDebugMode()) {
            Logger4.INSTANCE.debug(logTag, requestId + StringCipherUtil.decode("") + toJson(prices));
        }
        AdRequestBuilder2 config = AdRequestBuilder2.builder()
                .setSessionId(context.appId)
                .setPositionId(context.sourceName)
                .setAdPosition(context.slotId)
                .setAdPositionType(context.getBidType())
                .setPrice(context.adSource.getPrice())
                .setStatusCode(context.adSource.getStatusCode())
                .setCount(1)
                .setPrices(prices)
                .setCallback(callback)
                .build();
        // Taken just before the request goes out; onConfigLoaded subtracts it for the elapsed time
        // and onError reports it as updatedAt.
        lastRequestTime = SystemClock.uptimeMillis();
        // 发起配置请求
        AdConfigLoader.getInstance(context.context).loadPositionConfig(config);
    }

    /**
     * 判断配置请求是否成功返回
     */
    private boolean isResponded() {
        return responded;
    }

    /**
     * 配置请求回调
     */
    @Override
    public void onConfigLoaded(PositionConfigBean positionConfigResponseBean) {
        Logger4.INSTANCE.debug(logTag, requestId + StringCipherUtil.decode(""));
        // The timeout is cancelled first so it cannot fire after a response has been handled.
        context.loadHandler.removeCallbacks(timeoutTask);
        if (finished) {
            Logger4.INSTANCE.debug(logTag, requestId + StringCipherUtil.decode(""));
            return;
        }

        // A null bean or a null or empty ad config list is treated as an error with code -500.
        if (positionConfigResponseBean == null
                || positionConfigResponseBean.getAdConfig() == null || positionConfigResponseBean.getAdConfig().size() == 0) {
            Logger4.INSTANCE.debug(logTag, requestId + StringCipherUtil.decode(""));
            onError(-500, StringCipherUtil.decode(""));
            return;
        }

        // Only an AutoChainNode group can take the config; any other group, including null, goes
        // to onError.
        if (!(context.group instanceof AutoChainNode)) {
            Logger4.INSTANCE.debug(logTag, requestId + StringCipherUtil.decode(""));
            onError(-500, StringCipherUtil.decode(""));
        } else {
            Logger4.INSTANCE.debug(logTag, requestId + StringCipherUtil.decode(""));
            // responded must be set before dispatch, because dispatch attaches the group only when
            // it is true.
            responded = true;
            // Sent at uptime 10000 ms and answered at 10350 ms gives an elapsed time of 350.
            long duration = SystemClock.uptimeMillis() - lastRequestTime;
            AutoChainNode handler = (AutoChainNode) context.group;
            handler.setElapsed(duration);
            handler.setConfig(positionConfigResponseBean);
            dispatch();
        }
    }

    /**
     * 将Map转为JSON字符串 仅在日志开启时转换
     *
     * @param params 待转换Map
     * @return JSON字符串
     */
    private String toJson(Map<?, ?> params) {
        String json = "";
        // Serialisation runs only for a non-null map with logging enabled; otherwise the result is
        // an empty string.
        if (params != null && LogHelper.isEnabled()) {
            json = JSON.toJSONString(params);
        }
        return json;
    }

    /**
     * 加载出错处理
     */
    @Override
    public void onError(int code, String msg) {
        Logger4.INSTANCE.debug(logTag, requestId + StringCipherUtil.decode("") + code + StringCipherUtil.decode("") + msg);
        context.loadHandler.removeCallbacks(timeoutTask);
        // Reporting and dispatch happen only if the timeout has not already finished, a tracker
        // exists and it is not available; the value passed to setDuration is the current uptime
        // itself.
        if (!finished && tracker != null && !tracker.isAvailable()) {
            long duration = SystemClock.uptimeMillis();
            AdPosition config = new AdPosition();
            config.setPriority2(tracker.hashCode());
            config.setSlotId(context.slotId);
            config.setPositionId(tracker.getPositionId2());
            config.setUpdatedAt(lastRequestTime);
            config.setDuration(duration);
            config.setAdSceneId(StringCipherUtil.decode(""));
            config.setLevel(code);
            config.setLabel2(msg);
            config.setServer(StringCipherUtil.decode(""));
            config.setFlags(tracker.getFlagsBinary());
            config.setScrollPosition(4);
            ReportHelper.reportAdDetailExtra(config);
            dispatch();
        }
    }

    @Override
    public void refreshState() {
        AdLoader dest = context.findBestLoader();
        // loaded reflects whether any best loader was found; when none was, loaders are cleared
        // before refresh starts.
        context.loaded = dest != null;
        if (!context.loaded) {
            context.clearLoaders(true);
        }
        context.startRefresh();
    }

    @Override
    public Runnable getReportTask() {
        // Each run of the returned task calls reloadAd, but load's latch means only the first load
        // actually sends a request.
        return this::reloadAd;
    }

    private void reloadAd() {
        // started is set before load, even when load then returns at once because it already ran.
        context.started = true;
        Logger4.INSTANCE.info(logTag, requestId + StringCipherUtil.decode(""));
        load();
    }

}
