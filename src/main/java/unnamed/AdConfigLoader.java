/*
 * Fetches ad configuration over the network (per-position settings, high-eCPM pools, preload
 * settings and product-to-position mappings) and hands the parsed beans to caller callbacks. A
 * position request first checks the repository's preset holder and, if it has a bean, skips the
 * network. Otherwise the server response goes through fetchPosition, which may swap in a cached
 * pre-strategy bean, and then deliverBean, which uses applyBaseConfig to copy position-level
 * fields onto every ad and bid item before the caller sees the bean. Network failures go to
 * handleLoadError, which tries AdConfigCache and then the repository before reporting a code and
 * message from buildErrorInfo. One shared instance is created lazily from the application context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles network requests for ad configuration data
 * Manages fallback to local cache when network fails
 * Processes both position-specific and high-eCPM configurations
 */
public class AdConfigLoader {
    /**
     * Volatile so the double-checked locking in getInstance never lets another thread see a partly
     * constructed instance.
     */
    private static volatile AdConfigLoader instance;
    /**
     * The application context rather than the caller's, so the long-lived singleton does not hold
     * on to an Activity.
     */
    private final Context appContext;
    /**
     * Sends every request this class makes, each with a success listener and an error listener.
     */
    private final ConfigNetwork network;
    private final BottomAdConfigLoader requestFactory;
    private static final String blankText;

    /**
     * Decides whether a loaded configuration may be stored in the persistent cache
     */
    private boolean validateCache(AdRequestBuilder2 requestBuilder, PositionConfigBean configBean) {
        boolean bidListMissing = false;
        boolean canCache = true;

        // A bid strategy with a null or zero-size bid list on the request counts as missing bids.
        if (configBean.isBidStrategy() &&
                (requestBuilder.getBidList() == null || requestBuilder.getBidList().size() == 0)) {
            bidListMissing = true;
        }

        // Any one of these three conditions blocks persistent caching. fetchPosition then keeps
        // the bean in memory only.
        if (configBean.isUsePreStg() || bidListMissing ||
                configBean.isUsePresetCache()) {
            canCache = false;
        }

        // Logs only when caching is refused. The pre-strategy reason is logged in preference to
        // missing bids, and the preset-cache case logs nothing.
        if (LogHelper.isEnabled() && !canCache) {
            if (!configBean.isUsePreStg()) {
                if (bidListMissing) {
                    LogHelper.logDebug(StringCipherUtil.decode(""), StringCipherUtil.decode("")+requestBuilder.getPositionId()+StringCipherUtil.decode(""));
                }
            } else {
                LogHelper.logDebug(StringCipherUtil.decode(""), StringCipherUtil.decode("")+requestBuilder.getPositionId()+StringCipherUtil.decode(""));
            }
        }

        return canCache;
    }

    /**
     * Dispatches parsing of high-eCPM configuration
     */
    private void dispatchParse(ResultCallback5 callback, JSONObject jsonObject) {
        // Parsing runs on TaskExecutor, off the network callback thread; parseHighEcpmConfig posts
        // the result back to the main thread.
        TaskExecutor.execute(() -> {
            parseHighEcpmConfig(jsonObject, callback);
        });
    }

    /**
     * Applies base configuration to ad items
     */
    private void applyBaseConfig(String productId, String posId, PositionConfigBean configBean,
                                 ArrayList<PositionConfigBean.PositionConfigItem> items) {
        // A null item list is a no-op, since both getAdConfig and getBidConfigs are passed in
        // unchecked.
        if (items == null) {
            return;
        }

        // Each item's values are overwritten with the parent bean's. productId is null when called
        // from applyPoolConfigs.
        for (PositionConfigBean.PositionConfigItem item : items) {
            item.setVAdPosId(configBean.getVAdPosId());
            item.setVadPosName(configBean.getVadPosName());
            item.setAdProductID(productId);
            item.setAdPositionID(posId);
            item.setStgId(configBean.getStgId());
            item.setStgName(configBean.getStgName());
            item.setCrowdId(configBean.getCrowdId());
            item.setModuleId(configBean.getModuleId());
            item.setModuleName(configBean.getModuleName());
            item.setCpAdPosId(configBean.getCpAdPosId());
            item.setAdPosName(configBean.getAdPosName());
            item.setAdPositionType(configBean.getAdPositionType());
            item.setAdPositionTypeName(configBean.getAdPositionTypeName());
            // The bean's show limit is stored on the item as its max show count.
            item.setMaxShowCount(configBean.getShowLimit());
            item.setEcpmLimit(configBean.getEcpmLimit());
            item.setMuted(configBean.getMuted());
            item.setIp(configBean.getIp());
            item.setAutoStrategyId(configBean.getAutoStrategyId());
            item.setAutoStrategyType(configBean.getAutoStrategyType());
            item.setBidStrategyType(configBean.getBidStrategyType());
            item.setUsePresetCache(configBean.isUsePresetCache());
            item.setUseLocalStgReason(configBean.getUseLocalStgReason());
        }
    }

    /**
     * Parses high-eCPM configuration response
     */
    private void parseHighEcpmConfig(JSONObject jsonObject, ResultCallback5 callback) {
        // fastjson re-parses the string form of the org.json object into the bean.
        HighEcpmPositionConfigBean configBean = JSON.parseObject(jsonObject.toString(), HighEcpmPositionConfigBean.class);

        // Each of the four pool lists may be null; applyPoolConfigs skips null lists.
        if (configBean != null) {
            applyPoolConfigs(configBean.poolConfigs);
            applyPoolConfigs(configBean.errorPoolConfigs);
            applyPoolConfigs(configBean.bottomAdPoolConfigs);
            applyPoolConfigs(configBean.errorBottomAdPoolConfigs);
        }

        // The callback runs on the main thread even when parsing yields null, so onSuccess can
        // receive null.
        MainThreadPoster.postToMain(() -> {
            callback.onSuccess(configBean);
        });
    }

    /**
     * Handles network error when loading position config
     */
    private void handleLoadError(AdRequestBuilder2 requestBuilder, VolleyError error) {
        PositionConfigBean localBean = null;

        // A NoConnectionError leaves localBean null, so no cache fallback is tried and the caller
        // gets onError.
        if (!(error instanceof NoConnectionError)) {
            // Try fallback to local cache
            if (!requestBuilder.isBlocked()) {
                // The first fallback is AdConfigCache. If it has nothing, the repository is asked
                // with source type 0.
                localBean = AdConfigCache.getPositionConfig(requestBuilder.getPositionId());

                if (localBean == null) {
                    LogHelper.logDebug(StringCipherUtil.decode(""), StringCipherUtil.decode("")+error.getClass().getSimpleName());

                    localBean = PositionConfigRepository.getInstance().loadFont(requestBuilder.getPositionId(), 0).getPositionConfig();

                    if (localBean == null) {
                        LogHelper.logDebug(StringCipherUtil.decode(""), StringCipherUtil.decode("")+requestBuilder.getPositionId()+StringCipherUtil.decode(""));
                    }
                } else {
                    LogHelper.logDebug(StringCipherUtil.decode(""), StringCipherUtil.decode(""));
                }
            } else {
                LogHelper.logWarn(StringCipherUtil.decode(""), StringCipherUtil.decode("")+error);
            }
        }

        // Computed for both outcomes: with a fallback bean it becomes the local-strategy reason
        // (code and message joined), otherwise it is passed to onError.
        Pair<Integer, String> errorInfo = buildErrorInfo(error);

        // The fallback bean is flagged as local cache and delivered straight to the caller's
        // callback, bypassing the caching wrapper in fetchPosition. It is then stored in memory
        // only.
        if (localBean != null) {
            localBean.setLocalCacheConfig(true);
            localBean.setUseLocalStgReason(errorInfo.first + StringCipherUtil.decode("") + errorInfo.second);
            deliverBean(requestBuilder, requestBuilder.getCallback(), localBean);
            AdConfigCache.putPositionConfigMemory(requestBuilder.getPositionId(), localBean);
        } else if (requestBuilder.getCallback() != null) {
            requestBuilder.getCallback().onError(errorInfo.first, errorInfo.second);
        }
    }

    /**
     * Handles a loaded position configuration, preferring a cached pre-strategy one
     */
    private void fetchPosition(AdRequestBuilder2 requestBuilder, PositionConfigBean configBean) {
        // Runs for every bean that reaches here, including a preset bean from loadPositionConfig.
        AdConfigCache.addIgnoredPosition(requestBuilder.getPositionId());

        // Only positive position types are recorded in TimedSetOps.
        if (configBean.getAdPositionType() > 0) {
            TimedSetOps.addInt(configBean.getAdPositionType());
        }

        PositionConfigBean finalBean = null;
        // Marks the server bean as fresh. A cached pre-strategy bean that replaces it keeps its
        // own flag.
        configBean.setLocalCacheConfig(false);

        // When the server says to use the pre-strategy, the previously cached bean for this
        // position is preferred. If none is cached, the server bean is delivered instead.
        if (configBean.isUsePreStg()) {
            LogHelper.logDebugLeveled(StringCipherUtil.decode(""), StringCipherUtil.decode("")+requestBuilder.getPositionId(), 2);

            finalBean = AdConfigCache.getPositionConfig(requestBuilder.getPositionId());

            if (finalBean != null) {
                if (SdkFacade.isDebugMode()) {
                    LogHelper.logDebugLeveled(StringCipherUtil.decode(""), StringCipherUtil.decode("")+JSON.toJSONString(finalBean), 2);
                }

                finalBean.setUseLocalStgReason(StringCipherUtil.decode(""));
            }
        }

        PositionConfigBean finalFinalBean = finalBean;
        // The wrapper stores the delivered bean before forwarding it, so the caller's callback
        // sees it only after it has been cached.
        deliverBean(requestBuilder, new PositionConfigCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                if (requestBuilder.getCallback() != null) {
                    requestBuilder.getCallback().onError(errorCode, errorMessage);
                }
            }

            @Override
            public void onConfigLoaded(PositionConfigBean configBean) {
                if (configBean != null) {
                    // Stored persistently when validateCache allows it, otherwise only in memory.
                    if (validateCache(requestBuilder, configBean)) {
                        LogHelper.logDebugLeveled(StringCipherUtil.decode(""), StringCipherUtil.decode("")+requestBuilder.getPositionId()+StringCipherUtil.decode(""), 2);

                        AdConfigCache.cachePositionConfig(requestBuilder.getPositionId(), configBean);
                    } else {
                        AdConfigCache.putPositionConfigMemory(requestBuilder.getPositionId(), configBean);
                    }
                }

                if (requestBuilder.getCallback() != null) {
                    requestBuilder.getCallback().onConfigLoaded(configBean);
                }
            }
        },finalFinalBean !=null? finalFinalBean:configBean);
    }

    /**
     * Builds error information for failed requests
     */
    private Pair<Integer, String> buildErrorInfo(VolleyError error) {
        // Defaults: the message is the error's class name followed by its message, and the code is
        // -500. For example, a TimeoutError ends as code 500 with a fixed message, and an unlisted
        // error type gets code -1 with the default message.
        String errorMessage = error.getClass().getSimpleName() + StringCipherUtil.decode("") + error.getMessage();
        int errorCode = -500;

        // A server error carries its own code and gets a prefix on its message.
        if (error instanceof YGServerError) {
            errorMessage = StringCipherUtil.decode("") + errorMessage;
            errorCode = ((YGServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            // A parse error keeps -500 and appends every stack frame to the message.
            StringBuilder stackBuilder = new StringBuilder();
            stackBuilder.append(StringCipherUtil.decode(""));

            for (StackTraceElement element : error.getStackTrace()) {
                stackBuilder.append(StringCipherUtil.decode(""));
                stackBuilder.append(element.toString());
            }

            errorMessage = errorMessage + stackBuilder.toString();
        } else if (error instanceof TimeoutError) {
            errorCode = 500;
            errorMessage = StringCipherUtil.decode("");
        } else if (error instanceof NoConnectionError) {
            // A missing connection keeps -500 but replaces the message.
            errorMessage = StringCipherUtil.decode("");
        } else {
            errorCode = -1;
        }

        return new Pair(errorCode, errorMessage);
    }

    /**
     * Delivers configuration bean to callback
     */
    private void deliverBean(AdRequestBuilder2 requestBuilder, PositionConfigCallback callback, PositionConfigBean configBean) {
        // The algorithm-strategy sync runs before the callback check, so it happens even when no
        // callback is given.
        if (configBean != null && configBean.isAlgStrategy()) {
            SyncCounter.getInstance().syncToServer();
        }

        if (callback == null) {
            return;
        }

        // A null or empty bean is reported as onError with code -1.
        if (configBean != null && !configBean.isEmpty()) {
            // A missing ip is filled from the config tag before applyBaseConfig, so every item
            // copies the filled value.
            if (TextUtils.isEmpty(configBean.getIp())) {
                configBean.setIp(AdPositionManager2.getInstance().getConfigTag());
            }

            // Both the ad list and the bid list get the position-level fields and this request's
            // product and position ids.
            applyBaseConfig(requestBuilder.getProductId(), requestBuilder.getPositionId(), configBean, configBean.getAdConfig());
            applyBaseConfig(requestBuilder.getProductId(), requestBuilder.getPositionId(), configBean, configBean.getBidConfigs());

            callback.onConfigLoaded(configBean);
        } else {
            callback.onError(-1, StringCipherUtil.decode(""));
        }
    }

    /**
     * Applies pool configurations
     */
    private void applyPoolConfigs(List<? extends PositionConfigBean> configBeans) {
        if (configBeans != null) {
            for (PositionConfigBean bean : configBeans) {
                // The pool id serves as both the cp and the virtual position id. It is set before
                // applyBaseConfig so the items inherit it, and the product id stays null.
                bean.setCpAdPosId(bean.getAdPoolId());
                bean.setVAdPosId(bean.getAdPoolId());
                bean.setAdPosName(bean.getAdPoolName());

                applyBaseConfig(null, bean.getAdPoolId(), bean, bean.getAdConfig());
                applyBaseConfig(null, bean.getAdPoolId(), bean, bean.getBidConfigs());
            }
        }
    }

    private AdConfigLoader(Context context) {
        this.appContext = context.getApplicationContext();
        this.network = new ConfigNetwork(appContext);
        this.requestFactory = new BottomAdConfigLoader();
    }

    /**
     * Thread-safe singleton getter
     */
    public static AdConfigLoader getInstance(Context context) {
        // The context is used only by the call that creates the instance. Later calls ignore their
        // argument.
        if (instance == null) {
            synchronized (AdConfigLoader.class) {
                if (instance == null) {
                    instance = new AdConfigLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * Loads ad product ID to position ID mappings
     */
    public void loadAdProdIdMappings(ResultCallback5 <List<AdProdID2PosAdIDBean>> callback) {
        network.fetchAdProdIdMappings(jsonObject -> {
            // A missing data array and a network error both call onFail(null), so these failures
            // carry no message.
            JSONArray dataArray = jsonObject.optJSONArray(StringCipherUtil.decode(""));

            if (dataArray == null) {
                callback.onFail(null);
            } else {
                // Unlike the preload and high-eCPM paths, parsing happens on the listener's own
                // thread.
                callback.onSuccess(JSON.parseArray(dataArray.toString(), AdProdID2PosAdIDBean.class));
            }
        }, error -> {
            callback.onFail(null);
        });
    }

    /**
     * Loads main preload configuration
     */
    public void loadPreLoadConfig(ResultCallback5<PreLoadBean> callback) {
        network.fetchPreLoad(jsonObject -> {
            // The bean is parsed on a worker thread and the outcome is posted to the main thread.
            // A null parse result becomes onFail.
            TaskExecutor.execute(() -> {
                PreLoadBean preLoadBean = JSON.parseObject(jsonObject.toString(), PreLoadBean.class);
                MainThreadPoster.postToMain(() -> {
                    if (preLoadBean != null) {
                        callback.onSuccess(preLoadBean);
                    } else {
                        callback.onFail(StringCipherUtil.decode(""));
                    }
                });
            });
        }, error -> {
            // The error path calls onFail directly, without MainThreadPoster.
            callback.onFail(error.getMessage());
        });
    }

    /**
     * Loads high-eCPM configuration
     */
    public void loadHighEcpmConfig(ResultCallback5 <HighEcpmPositionConfigBean> callback) {
        network.fetchHighEcpm(jsonObject -> {
            // A successful response is parsed off-thread through dispatchParse. A failure passes
            // only the error's message.
            dispatchParse(callback, jsonObject);
        }, error -> {
            callback.onFail(error.getMessage());
        });
    }

    /**
     * Loads position-specific configuration
     */
    public void loadPositionConfig(AdRequestBuilder2 requestBuilder) {
        Callbacks.ResponseListener<PositionConfigBean> successListener = configBean -> {
            fetchPosition(requestBuilder, configBean);
        };

        Callbacks.ErrorListener errorListener = error -> {
            handleLoadError(requestBuilder, error);
        };

        // The repository is queried with the request's own source type, unlike the fallback in
        // handleLoadError, which uses 0.
        PositionConfigHolder holder = PositionConfigRepository.getInstance().loadFont(
                requestBuilder.getPositionId(), requestBuilder.getSourceType());

        // A preset bean goes through fetchPosition as if the server had sent it. Because
        // usePresetCache is set, validateCache keeps it out of the persistent cache.
        if (holder.usePresetCache) {
            PositionConfigBean presetBean = holder.getPositionConfig();

            // If the holder asks for the preset but has no bean, the request falls through to the
            // network.
            if (presetBean != null) {
                LogHelper.logDebug(StringCipherUtil.decode(""), StringCipherUtil.decode("")+requestBuilder.getPositionId()+StringCipherUtil.decode(""));

                presetBean.setUseLocalStgReason(StringCipherUtil.decode(""));
                presetBean.setUsePresetCache(true);

                successListener.onResponse(presetBean);
                return;
            }
        }

        network.requestPosition(requestBuilder, successListener, errorListener);
    }

    static {
        blankText = StringCipherUtil.decode("");
    }
}
