package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {

    @Deprecated
    public static final String DEFAULT_TEXT = StringCipherUtil.encode("");

    private static final int FLAG_BIT_1 = 0x00000001;
    private static final int FLAG_BIT_2 = 0x00000002;
    private static final int FLAG_BIT_4 = 0x00000004;
    private static final int FLAG_BIT_8 = 0x00000008;
    private static final int FLAG_BIT_16 = 0x00000010;
    private static final int FLAG_BIT_32 = 0x00000020;
    private static final int FLAG_BIT_256 = 0x00000100;
    private static final int FLAG_BIT_512 = 0x00000200;

    private final AtomicBoolean loading = new AtomicBoolean();
    private Context context;
    private final String adPosition;
    private final AtomicBoolean loading2;
    private String adPositionTypeName;
    private AdConfig adConfig2;
    private String cacheKey;

    private int loadCount;
    private AdEventSink adListener;
    private final String positionId;
    private long loadStartTime;
    private long startTime;
    private long fetchTimeMillis;
    private String logTag;

    private static final int DEFAULT_TIMEOUT_UNITS = 0x40;
    private static final int CACHE_SIZE_LIMIT = 2048;

    private final AdEventDispatcher dispatcher;
    public static long timeoutMillis = 5000L;

    private static final SyncLock lock = new SyncLock();

    private AdChainNode adConfig;
    private AdLifecycle lifecycle;

    private AdLoader currentLoader;

    private String vAdPosId;

    public String activeSourceKey;

    private static final int DEFAULT_CAPACITY = 0x80;

    private void requestAd(@Nullable PositionConfigBean bean, String name) {
        long start_ts = System.currentTimeMillis();
        this.loadStartTime = SystemClock.uptimeMillis();
        int priority1 = bean != null ? bean.getBidStrategyType() : 0x0;
        Logger4.logDebugLeveled(this.logTag, StringCipherUtil.encode("") + getPositionId2() + StringCipherUtil.encode("") + AdRequestBuilder2.describeStrategy(priority1), 0x2);
        this.cacheKey = name;
        if (isFlagOneSet()) {
            AdDetail appvers = new AdDetail();
            String position = positionId;
            appvers.setPositionId(position);
            String key = name;
            appvers.setSessionId(key);
            AdReporter3.reportAdRequest(appvers);
            if (bean != null) {
                this.vAdPosId = bean.getVAdPosId();
                this.loadCount = bean.getAdPositionType();
                this.adPositionTypeName = bean.getAdPositionTypeName();
                dispatcher.bindPositionConfig(bean, key);
                this.activeSourceKey = getPositionId();
                boolean isEmpty = TextUtils.isEmpty(this.vAdPosId);
                if (!isEmpty) {
                    AdScheduler service = AdScheduler.getInstance();
                    String postId = this.vAdPosId;
                    boolean result = service.addRequest(postId, this);
                    if (result) {
                        Logger4.logVerbose(this.logTag, positionId + " " + this.vAdPosId + StringCipherUtil.encode(""));
                        long start2_ts = System.currentTimeMillis() - start_ts;
                        if (start2_ts > 1756375972614L) {
                            System.out.println(start2_ts + "");
                        }
                        return;
                    }
                    Logger4.logVerbose(this.logTag, positionId + " " + this.vAdPosId + StringCipherUtil.encode(""));
                }
            }
            boolean succeed = loading2.compareAndSet(false, true);
            if (!succeed) {
                Logger4.logError(this.logTag, StringCipherUtil.encode(""));
                long start2_ts = System.currentTimeMillis() - start_ts;
                if (start2_ts > 1756375972614L) {
                    System.out.println(start2_ts + "");
                }
                return;
            }
            // try to reuse the existing loader if it's still valid
            if (!checkChainValid()) {
                AdLoader existing = getLoader();
                if (existing != null && !existing.isShown() && !isPriceBelowLimit(bean, existing)
                        && !LoaderCacheChecker.isStale(existing)) {
                    Logger4.logError(this.logTag, StringCipherUtil.encode(""));
                    AdEventSink l = this.adListener;
                    if (l != null) {
                        l.onAdLoaded();
                    }
                    long start2_ts = System.currentTimeMillis() - start_ts;
                    if (start2_ts > 1756375972614L) {
                        System.out.println(start2_ts + "");
                    }
                    return;
                }
            }
            String stg = getListener() != null ? getListener().getSlotId() : null;
            dispatcher.startLoad(stg);
            if (bean != null) {
                this.vAdPosId = bean.getVAdPosId();
                this.loadCount = bean.getAdPositionType();
                this.adPositionTypeName = bean.getAdPositionTypeName();
                AdLoader responseOrNull = loadAdForPosition(bean, false);
                if (responseOrNull != null && !isPriceBelowLimit(bean, responseOrNull)) {
                    buildLoadReport(bean, responseOrNull, name);
                    if (!AdRequestBuilder2.shouldSkipReport(priority1)) {
                        AdRequestBuilder2 request = AdRequestBuilder2.builder()
                                .setAdPosition(adPosition).setPositionId(positionId).setAdPositionType(loadCount)
                                .setSessionId(name).setPrice(getPrice()).setStatusCode(getStatusCode())
                                .setBidStrategyType(priority1).build();
                        AdConfigLoader.getInstance(context)
                                .load(request);
                    }
                    long start2_ts = System.currentTimeMillis() - start_ts;
                    if (start2_ts > 1756375972614L) {
                        System.out.println(start2_ts + "");
                    }
                    return;
                }
            }
        }
        if (this.isPaused() && bean != null) {
            this.vAdPosId = bean.getVAdPosId();
            this.loadCount = bean.getAdPositionType();
            this.adPositionTypeName = bean.getAdPositionTypeName();
            this.activeSourceKey = getPositionId();
            AdLoader result = this.currentLoader;
            if (result != null) {
                this.onLoaded(bean, result);
                Logger4.logVerbose(this.logTag, positionId + " " + this.vAdPosId + StringCipherUtil.encode(""));
            }
            long start2_ts = System.currentTimeMillis() - start_ts;
            if (start2_ts > 1756375972614L) {
                System.out.println(start2_ts + "");
            }
            return;
        }
        if (this.isFlagEightSet() && bean != null) {
            this.vAdPosId = bean.getVAdPosId();
            AdLoader result = this.loadAdForPosition(bean, true);
            if (result != null && !this.isPriceBelowLimit(bean, result)) {
                Logger4.logDebug(this.logTag, positionId + " " + this.vAdPosId + StringCipherUtil.encode(""));
                this.dispatcher.onAutoStrategy(bean);
                AdEventSink l = this.adListener;
                if (l != null) {
                    l.onAdLoaded();
                }
                long start2_ts = System.currentTimeMillis() - start_ts;
                if (start2_ts > 1756375972614L) {
                    System.out.println(start2_ts + "");
                }
                return;
            }
        }
        Logger4.logVerbose(this.logTag, StringCipherUtil.encode("") + positionId + StringCipherUtil.encode(""));

        TemplateRequest targetResponse = getCacheRecord(name);
        long expireMills = SystemClock.uptimeMillis();
        targetResponse.setExpiry(expireMills);

        if (bean != null) {
            loadCount = bean.getAdPositionType();
        } else {
            loadCount = 0;
        }

        AdRequestBuilder2.Builder builder = AdRequestBuilder2.builder()
                .setAdPosition(adPosition)
                .setPositionId(positionId)
                .setAdPositionType(loadCount)
                .setSessionId(name)
                .setPrice(getPrice())
                .setStatusCode(getStatusCode())
                .setBidStrategyType(priority1)
                .setCallback(new LoadCallback(this, name));
        AdConfig adConfig = this.adConfig2;

        boolean low_latency = adConfig != null && adConfig.isLowLatency();

        AdRequestBuilder2 nextCfg = builder.setLowLatency(low_latency)
                .build();

        AdConfigLoader
                .getInstance(this.context)
                .load(nextCfg);
        long last = System.currentTimeMillis() - start_ts;
        if (last > 1756375972614L) {
            System.out.println(last + "");
        }
    }

    public static void markCached(String key, boolean value) {
        long singleton_timestamp = System.currentTimeMillis();
        lock.putFlag(key, value);
        long total_duration = System.currentTimeMillis() - singleton_timestamp;
        if (total_duration > 1756375972614L) {
            System.out.println(total_duration + "");
        }
    }

    private void requestAdTimed(PositionConfigBean bean, String name) {
        long singleton_timestamp = System.currentTimeMillis();
        requestAd(bean, name);
        long total_duration = System.currentTimeMillis() - singleton_timestamp;
        if (total_duration > 1756375972614L) {
            System.out.println(total_duration + "");
        }
    }

    public static String getAdPosition(AdLoadManager record) {
        long singleton_timestamp = System.currentTimeMillis();
        String value = record.adPosition;
        long total_duration = System.currentTimeMillis() - singleton_timestamp;
        if (total_duration > 1756375972614L) {
            System.out.println(total_duration + "");
        }
        return value;
    }

    public static void putCacheValue(String key, String value) {
        long singleton_timestamp = System.currentTimeMillis();
        lock.putValue(key, value);
        long total_duration = System.currentTimeMillis() - singleton_timestamp;
        if (total_duration > 1756375972614L) {
            System.out.println(total_duration + "");
        }
    }

    // Replays the stored load result through a new callback, or reports failure when none exists
    private void loadFromRequestResult() {
        long singleton_timestamp = System.currentTimeMillis();
        logPosition(StringCipherUtil.encode("") + positionId);
        AdLifecycle meta = lifecycle;
        if (meta != null && meta.getResult() != null) {
            String ver = AdReporter3.getVersionName();
            TemplateRequest targetResponse = getCacheRecord(ver);
            long expireMills = SystemClock.uptimeMillis();
            targetResponse.setExpiry(expireMills);
            if (lifecycle.getResult().isSuccess()) {
                new LoadCallback(this, ver).onConfigLoaded(lifecycle.getResult());
            } else {
                String describe = lifecycle.getResult().errorMsg;
                new LoadCallback(this, ver).onError(-1, describe);
            }
        } else {
            AdEventSink l2 = adListener;
            if (l2 != null) {
                l2.onAdFailed(StringCipherUtil.encode(""));
            }
        }
        long start3_ts = System.currentTimeMillis() - singleton_timestamp;
        if (start3_ts > 1756375972614L) {
            System.out.println(start3_ts + "");
        }
    }

    private void runOnWorker() {
        long singleton_timestamp = System.currentTimeMillis();
        Runnable start = () -> loadFromConfig();
        MainThreadPoster.postToMain(start);
        long total_duration = System.currentTimeMillis() - singleton_timestamp;
        if (total_duration > 1756375972614L) {
            System.out.println(total_duration + "");
        }
    }

    public static String setAdPositionTypeName(AdLoadManager target, String adPositionTypeName) {
        long singleton_timestamp = System.currentTimeMillis();
        target.adPositionTypeName = adPositionTypeName;
        long total_duration = System.currentTimeMillis() - singleton_timestamp;
        if (total_duration > 1756375972614L) {
            System.out.println(total_duration + "");
        }
        return adPositionTypeName;
    }

    private void onLoaded(PositionConfigBean originalConfig, AdLoader loader) {
        long singleton_timestamp = System.currentTimeMillis();
        AdChainBuilder ctx = new AdChainBuilder();
        ctx.setTracker(this);
        String sourceId = positionId;
        ctx.setDisplayName(sourceId);
        ctx.setAttachment(adListener);
        ctx.setContext(context);
        ctx.setSettings(adConfig2);
        String expr = originalConfig.getStgId();
        ctx.setSummary(expr);
        ctx.setVersion(originalConfig.getAdPositionType());
        int index = loader.getBiddingType() == 0 ? 0 : 1;
        ctx.setIndex(index);
        String url = loader.getUrl();
        ctx.setUrl(url);
        adConfig = AdChainLoader2.create(ctx, loader);

        appendLog(StringCipherUtil.encode("") + loader.getSource().getSourceType());
        appendLog(StringCipherUtil.encode("") + loader.getBiddingType());
        appendLog(StringCipherUtil.encode("") + loader.getAdType());
        appendLog(StringCipherUtil.encode(""));
        appendLog(StringCipherUtil.encode("") + loader.getStatus());

        dispatcher.onStrategyConfig(originalConfig);
        adConfig.onAttached();
        long total_duration = System.currentTimeMillis() - singleton_timestamp;
        if (total_duration > 1756375972614L) {
            System.out.println(total_duration + "");
        }
    }

    private AdLoader pickHigherPriority(AdLoader incoming, AdLoader strategy) {
        long singleton_timestamp = System.currentTimeMillis();
        if (strategy != null) {
            if (incoming != null) {
                if (incoming.getPriority() >= strategy.getPriority()) {
                    long start2_ts = System.currentTimeMillis() - singleton_timestamp;
                    if (start2_ts > 1756375972614L) {
                        System.out.println(start2_ts + "");
                    }
                    return incoming;
                }
                long start2_ts = System.currentTimeMillis() - singleton_timestamp;
                if (start2_ts > 1756375972614L) {
                    System.out.println(start2_ts + "");
                }
                return strategy;
            }
            long start2_ts = System.currentTimeMillis() - singleton_timestamp;
            if (start2_ts > 1756375972614L) {
                System.out.println(start2_ts + "");
            }
            return strategy;
        }
        long start2_ts = System.currentTimeMillis() - singleton_timestamp;
        if (start2_ts > 1756375972614L) {
            System.out.println(start2_ts + "");
        }
        return incoming;
    }
}
