package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告项目类
 * <p>
 * 管理一个广告位的加载、显示和事件处理。
 * </p>
 * <p>
 * Manages the loading, showing and event handling of one ad position.
 * </p>
 */
public class AdItem2 {

    private static final int FLAG_BIT_1 = 1;
    private static final int FLAG_BIT_2 = 2;
    private static final int FLAG_BIT_4 = 4;
    private static final int FLAG_BIT_8 = 8;
    private static final int FLAG_BIT_16 = 16;
    private static final int FLAG_BIT_32 = 32;
    private static final int FLAG_BIT_64 = 64;
    private static final int FLAG_BIT_128 = 128;
    private static final int FLAG_BIT_256 = 256;
    private static final int FLAG_BIT_512 = 512;
    private static final int FLAG_BIT_1024 = 1024;
    private static final int FLAG_BIT_2048 = 2048;
    //position id
    private final String positionId;
    private final String requestId;
    private static final SyncLock lock = new SyncLock();
    public volatile boolean released;
    public static long loadTimeout = 5000L;
    private AdCache2 adSource;
    private String logTag;
    private AdEventSink adListener;
    // 广告事件调度器
    private final AdEventDispatcher dispatcher;
    @Deprecated
    public static final String DEFAULT_TEXT = StringCipherUtil.encode("");
    private final AtomicBoolean loading = new AtomicBoolean();
    private final AtomicBoolean loading2;
    private boolean isFallbackEnabled;
    // 广告配置
    private AdChainNode adConfig;
    private AdConfig adConfig2;
    private boolean destroyed = false;
    private String cacheKey;
    private Context context;
    private AdLoadListener2 adConfigCache;
    private AdRequest adRequest;
    private String vAdPosId;
    private final Handler mainHandler;
    private AdLoader cachedLoader = null;
    private AdLoader currentLoader;
    private int loadCount;
    private String adPositionTypeName;
    private AdLifecycle lifecycle;
    private AdTracker tracker;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private StringBuilder logBuilder;
    private final Map<String, AdResponse> mLoaderMap = new ConcurrentHashMap<>();
    private List<AdStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private boolean isLoading;
    public String activeSourceKey;
    private long loadStartTime;
    private boolean isLoading2;
    // Flags
    private int flags = 0;
    private long startTime;
    private long requestTime;
    private long finishTime;

    /**
     * 使用请求创建广告项，不带配置和状态监听器。
     * <p>
     * Creates an ad item for the request, without config or status listener.
     * </p>
     */
    public AdItem2(Context context, @NonNull AdRequest adRequest) {
        this(context, adRequest, null, null);
    }

    /**
     * 取消正在进行的广告加载
     * <p>
     * Drops pending handler callbacks, clears the loading flag and marks the item as finished.
     * </p>
     */
    private void cancelLoading() {
        long startTime = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        loading2.compareAndSet(true, false);
        isFallbackEnabled = true;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 标记广告加载完成
     * <p>
     * Clears the loading flag and, if the item is not yet finished, cancels its scheduled requests.
     * </p>
     */
    private void finishLoading() {
        long startTime = System.currentTimeMillis();

        loading2.compareAndSet(true, false);

        if (!isFallbackEnabled) {
            AdScheduler.getInstance().cancelRequests(this);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 获取页面ID
     * <p>
     * Gets the page ID associated with the given ad item.
     * </p>
     *
     * @return 页面ID
     */
    public static String getPageId(AdItem2 item) {
        long startTime = System.currentTimeMillis();
        String result = item.logTag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * 检查标志位
     * <p>
     * Checks whether all of the given flag bits are set.
     * </p>
     *
     * @param targetFlags 要检查的标志位 / Flag bits to check
     * @return 如果设置了指定标志位返回true，否则返回false / Returns true if all the specified flag bits are set, false otherwise
     */
    private boolean hasAllFlags(int targetFlags) {
        long startTime = System.currentTimeMillis();
        boolean result = (flags & targetFlags) == targetFlags;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * 获取首选广告加载器
     * <p>
     * Gets the first of the selected top loaders.
     * </p>
     *
     * @return 首选的广告加载器 / The preferred ad loader
     */
    private AdLoader getPreferredLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader result = selectTopLoaders()[0];
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * 销毁加载器
     * <p>
     * Cancels and releases the given ad loader; does nothing for null.
     * </p>
     *
     * @param loader 要销毁的广告加载器 / The ad loader to destroy
     */
    private void destroyLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1756375972614L) {
                System.out.println(duration + "");
            }
            return;
        }

        loader.cancel();
        loader.release();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 通知广告事件
     * <p>
     * Passes the error, together with the current loader, to the dispatcher.
     * </p>
     *
     * @param error 错误信息 / Error information
     */
    private void notifyEvent(AdError2 error) {
        long startTime = System.currentTimeMillis();

        dispatcher.onAdFailed(this, getLoader(), error);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 加载并运行广告
     * <p>
     * Forwards to the item's dispatchShow.
     * </p>
     *
     * @param cacheKey 缓存键 / Cache key
     * @param config 广告位置配置 / Ad position configuration
     * @param onAdLoad 要执行的任务 / Task to run
     */
    public static void loadAndRun(AdItem2 item, String cacheKey, PositionConfigBean config, Runnable onAdLoad) {
        long startTime = System.currentTimeMillis();

        item.dispatchShow(cacheKey, config, onAdLoad);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 请求广告
     * <p>
     * Shows the best available loader, or reports the failure (code 701) and informs the listener.
     * </p>
     *
     * @param activity Activity实例 / Activity instance
     * @param requestType 请求类型 / Request type
     * @param config 广告位置配置 / Ad position configuration
     */
    private void requestAd(Activity activity, int requestType, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();

        Logger4.logInfo(StringCipherUtil.encode(""),
                StringCipherUtil.encode("") + positionId + StringCipherUtil.encode("") + (adConfig != null) + StringCipherUtil.encode("") + isFallbackEnabled + StringCipherUtil.encode("") + this);

        if (isAvailable() || flags == 0 || config == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1756375972614L) {
                System.out.println(duration + "");
            }
            return;
        }

        AdLoader fallbackLoader = getLoader();

        // 已结束且已有加载器时，直接使用它
        if (isFallbackEnabled && fallbackLoader != null) {
            destroyed = true;
            cachedLoader = fallbackLoader;
            loadAd(activity, requestType);

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1756375972614L) {
                System.out.println(duration + "");
            }
            return;
        }

        // 设置配置信息
        vAdPosId = config.getVAdPosId();
        loadCount = config.getAdPositionType();
        adPositionTypeName = config.getAdPositionTypeName();

        AdLoader[] topLoaders = selectTopLoaders();
        AdLoader bestLoader = topLoaders[0];

        Logger4.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + bestLoader);

        // 检查加载器可用性和价格限制
        if (bestLoader != null && !bestLoader.isExpired() && !isPriceBelowLimit(config, bestLoader)) {
            // 记录加载器信息
            Logger4.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + bestLoader.getSourceName() + 
                    StringCipherUtil.encode("") + bestLoader.getStatus() + 
                    StringCipherUtil.encode("") + bestLoader.getElapsedTime() + 
                    StringCipherUtil.encode("") + bestLoader.isBidding() + 
                    StringCipherUtil.encode("") + bestLoader.getFallbackFlag() + 
                    StringCipherUtil.encode("") + bestLoader.getTags() + 
                    StringCipherUtil.encode("") + bestLoader.getLoadState() + 
                    StringCipherUtil.encode("") + cacheKey);

            // 处理竞价广告
            if (bestLoader.isBidding()) {
                bestLoader = bestLoader.attachTo(activity, this, adConfig2, cacheKey, adListener);
                if (bestLoader != null) {
                    AdChainNode chainNode = adConfig;
                    if (chainNode != null) {
                        bestLoader.setParentNode(chainNode);
                    }
                }
            }

            if (bestLoader != null) {
                // 记录日志
                dispatcher.recordAdRequest(this, positionId, cacheKey);

                // 设置状态并加载
                destroyed = true;
                cachedLoader = bestLoader;

                AdChainNode chainNode = adConfig;
                String slotId = chainNode != null ? chainNode.getSlotId() : getCacheKey();
                AdReporter3.reportTwoStrings(positionId, slotId);

                if (bestLoader.getSourceInfo() != null && StringCipherUtil.encode("").equals(bestLoader.getSourceInfo().getSourceId())) {
                    AdChainManager.bindChain(bestLoader, bestLoader, topLoaders[1]);
                }

                bestLoader.show(activity, requestType, true);

                AdResponse cacheRecord = getCacheRecord(slotId);
                if (cacheRecord != null && cacheRecord.isActive()) {
                    attachPendingLoader(config);
                }

                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1756375972614L) {
                    System.out.println(duration + "");
                }
                return;
            }
        }

        reportLoadStat(config, requestType);

        if (adListener != null) {
            AdError2 error = new AdError2();
            error.setValue(701);
            error.setName(StringCipherUtil.encode(""));
            adListener.onError(error);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 复制广告项
     * <p>
     * Creates a new ad item with the source's context (or the app context), request and a copy of its config.
     * </p>
     *
     * @param source 源广告项 / Source ad item
     * @return 新的广告项 / New ad item
     */
    public static AdItem2 copy(AdItem2 source) {
        long startTime = System.currentTimeMillis();
        Context context = source.context != null ? source.context : SdkFacade.getApp();
        AdConfig config = source.adConfig2 != null ? source.adConfig2.copy() : null;
        AdItem2 copy = new AdItem2(context, source.adRequest, config);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
        return copy;
    }

    /**
     * 广告加载成功回调
     * <p>
     * Forwards to the item's onLoaded.
     * </p>
     *
     * @param config 广告位置配置 / Ad position configuration
     * @param loader 广告加载器 / Ad loader
     */
    public static void invokeLoaded(AdItem2 item, PositionConfigBean config, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        item.onLoaded(config, loader);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 处理广告结果
     * <p>
     * Forwards the error to the item's postHandleResult.
     * </p>
     *
     * @param error 错误信息 / Error information
     */
    public static void forwardEvent(AdItem2 item, AdError2 error) {
        long startTime = System.currentTimeMillis();

        item.postHandleResult(error);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 获取广告配置
     * <p>
     * Gets the ad chain node of the given ad item.
     * </p>
     *
     * @return 广告链配置 / Ad chain node
     */
    public static AdChainNode getAdConfig(AdItem2 item) {
        long startTime = System.currentTimeMillis();
        AdChainNode result = item.adConfig;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * 填充状态信息
     * <p>
     * Copies the host from the load state and sets the strategy level from the item's flags.
     * </p>
     *
     * @param data 广告明细数据 / Ad detail data
     * @param state 广告加载状态 / Ad loading state
     */
    private void fillStatus(AdDetail data, AdLoadState state) {
        long startTime = System.currentTimeMillis();
        data.setNotes(state.getHost());
        
        if (isFlagFourSet()) {
            data.setStgLevel(3);
        } else if (isFlagSixtyFourSet()) {
            data.setStgLevel(4);
        } else if (hasFlag2() || hasFlag32()) {
            if (isBannerType()) {
                data.setStgLevel(1);
            } else if (isFlagFiveTwelveSet()) {
                data.setStgLevel(2);
            } else if (isFlagEightOneSet()) {
                data.setStgLevel(2);
            } else {
                data.setStgLevel(0);
            }
        } else {
            data.setStgLevel(0);
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 报告加载统计信息
     * <p>
     * Builds an ad detail record from the config and hands it to AdReporter3 with code 701.
     * </p>
     */
    private void reportLoadStat(PositionConfigBean config, int requestType) {
        long startTime = System.currentTimeMillis();

        // 创建广告详情对象
        AdDetail adDetail = new AdDetail();

        // 设置基础信息
        if (adConfig2 != null) {
            adDetail.setSlotId(adConfig2.getSlotId());
            adDetail.setPositionId(positionId);
            adDetail.setName(adConfig2.getSlotId());
            adDetail.setCacheJson(adConfig2.getExtras());
        }

        // 设置配置信息
        if (config == null) {
            config = ConfigCache.getPositionConfigWithFallback(positionId);
        }
        if (config != null) {
            adDetail.setCategory(config.getCpAdPosId());
            adDetail.setVAdPosId(config.getVAdPosId());
            adDetail.setVadPosName(config.getVadPosName());
            adDetail.setAdPosName(config.getAdPosName());
            adDetail.setAdPositionType(config.getAdPositionType());
            adDetail.setAdPositionTypeName(config.getAdPositionTypeName());
            adDetail.setPredictId(StringCipherUtil.encode(""));
            adDetail.setLabel(String.valueOf(requestType));
            adDetail.setAdSceneId(StringCipherUtil.encode(""));
            adDetail.setStgId(config.getStgId());
            adDetail.setDescription(config.getStgName());
            adDetail.setCoverUrl(config.getCrowdId());
            adDetail.setEndpoint(config.getModuleId());
            adDetail.setToken(config.getModuleName());
            adDetail.setLimit2(config.getEcpmLimit());
            adDetail.setCacheKey(cacheKey);
        }

        // 上报统计信息
        AdReporter3.reportAdFinalStats(adDetail, getCurrentAdInfo(), 
                701, 
                StringCipherUtil.encode(""));

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 发布加载任务
     * <p>
     * Posts loadFromRequestResult through MainThreadPoster.
     * </p>
     */
    private void postLoad() {
        long startTime = System.currentTimeMillis();
        MainThreadPoster.postToMain(this::loadFromRequestResult);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 广告加载失败
     * <p>
     * Notifies the dispatcher and, while still loading, posts an error result (code 500).
     * </p>
     *
     * @param loader 广告加载器 / Ad loader
     */
    private void onLoadFailed(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        dispatcher.requestAd(this);

        if (loading2.get()) {
            AdError2 error = new AdError2(500, StringCipherUtil.encode(""));
            postHandleResult(error);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 获取调度器
     * <p>
     * Gets the ad event dispatcher of the given ad item.
     * </p>
     *
     * @return 广告事件调度器 / Ad event dispatcher
     */
    public static AdEventDispatcher getDispatcher(AdItem2 item) {
        long startTime = System.currentTimeMillis();
        AdEventDispatcher result = item.dispatcher;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * 取消广告加载
     * <p>
     * Cancels the current ad loading of the given ad item.
     * </p>
     */
    public static void cancel(AdItem2 item) {
        long startTime = System.currentTimeMillis();
        item.cancelLoading();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 获取加载监听器
     * <p>
     * Gets the load listener of the given ad item.
     * </p>
     *
     * @return 加载监听器 / Load listener
     */
    public static AdLoadListener2 getListener(AdItem2 item) {
        long startTime = System.currentTimeMillis();
        AdLoadListener2 result = item.adConfigCache;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * 显示广告
     * <p>
     * Records, reports and shows the ad chain node, if there is one.
     * </p>
     *
     * @param activity Activity实例 / Activity instance
     * @param requestType 请求类型 / Request type
     */
    private void showAd(Activity activity, int requestType) {
        long startTime = System.currentTimeMillis();

        if (!isAvailable() && adConfig != null) {
            dispatcher.recordAdRequest(this, positionId, adConfig.getSlotId());
            AdReporter3.reportTwoStrings(positionId, adConfig.getSlotId());
            adConfig.showAd(activity, requestType);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 检查是否已结束
     * <p>
     * Checks whether the given ad item has been marked as finished.
     * </p>
     *
     * @return 已结束返回true，否则返回false / Returns true if finished, false otherwise
     */
    public static boolean isFinished(AdItem2 item) {
        long startTime = System.currentTimeMillis();
        boolean result = item.isFallbackEnabled;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
        return result;
    }
}
