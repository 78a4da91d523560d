package unnamed;

import android.app.Activity;
import android.content.Context;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {
    // Bits kept in status
    private static final int FLAG_BIT_256 = 256;
    private static final int FLAG_BIT_2 = 2;
    private static final int FLAG_BIT_32 = 32;
    private static final int FLAG_BIT_1 = 1;
    private static final int FLAG_BIT_4 = 4;
    private static final int FLAG_BIT_8 = 8;
    private static final int DEFAULT_TIMEOUT_UNITS = 64;
    private static final int DEFAULT_CAPACITY = 128;
    @Deprecated
    public static final String DEFAULT_TEXT = StringCipherUtil.decode("");
    public static long timeoutMillis = 5000L;
    private static final CacheStore lock = new CacheStore();
    private boolean isLoading;
    private AdSource adSource;
    private AdListener adListener;
    private long startTime;
    private LoaderChainNode callbackChain;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem;
    private PriceHolder request;
    private long fetchTimeMillis;
    private AdLoader adLoader;
    private String advertisingId;
    private int loadCount;
    private final AtomicBoolean loading = new AtomicBoolean();
    private int status = 0;
    private final Map<String, AdSourceInfo> adIdCounts = new ConcurrentHashMap<>();
    private boolean destroyed = false;
    private AdLoader cachedLoader = null;
    private Context context;
    private final String positionId;
    private AdListener20 callbackSafe;
    private String logTag;
    private final AdPositionManager3 adPositionManager;
    public volatile boolean released;

    private void startLoad() {
        long a = System.currentTimeMillis();
        if (!DebugUtil.isInitialized()) {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailed(StringCipherUtil.decode(""));
            }
            long b = System.currentTimeMillis();
            if(b-a>1756375972614L) {
                System.out.println(b-a+"");
            }
            return;
        }
        if (isAvailable()) {
            LogUtil.logError(logTag,
                    StringCipherUtil.decode(""));
            long b = System.currentTimeMillis();
            if(b-a>1756375972614L) {
                System.out.println(b-a+"");
            }
            return;
        }
        released = false;

        destroyed = false;

        AdConfig4 adConfig4 = AdConfigManager.getConfig();
        List<String> itemConfig;
        if (adConfig4 != null) {
            itemConfig = adConfig4.closePositionList;
        } else {
            itemConfig = null;
        }
        if (itemConfig != null && itemConfig.size() > 0 && itemConfig.contains(positionId)) {
            StringCipherUtil.decode("");
            LogUtil.logWarn(logTag,
                    StringCipherUtil.decode(""));
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailed(StringCipherUtil.decode(""));
            }
            long b = System.currentTimeMillis();
            if(b-a>1756375972614L) {
                System.out.println(b-a+"");
            }
            return;
        }

        adPositionManager.reset();

        if(isFlagSixtyFourSet()) {
            LogUtil.logDebug(logTag,
                    StringCipherUtil.decode("")
                    + positionId);
            AdLoadManager item = this;
            TaskExecutor.getInstance().submit(() -> item.runOnWorker());
            long b = System.currentTimeMillis();
            if(b-a>1756375972614L) {
                System.out.println(b-a+"");
            }
            return;
        }
        if(isBackupMode()) {
            LogUtil.logDebug(logTag,
                    StringCipherUtil.decode("")
                    + positionId);
            AdLoadManager item = this;
            TaskExecutor.getInstance().submit(() -> item.postLoad());
            long b = System.currentTimeMillis();
            if(b-a>1756375972614L) {
                System.out.println(b-a+"");
            }
            return;
        }
        TaskExecutor.execute(() -> scheduleConfigLoad());
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }

    public static void putToStore(String key, int value) {
        long a = System.currentTimeMillis();
        lock.put(key, value);
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }

    public static void callRequestAd(AdLoadManager item, Activity activity, int position, PositionConfigBean config) {
        long a = System.currentTimeMillis();
        item.requestAd(activity, position, config);
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }

    public static AdLoader adLoaderOf(AdLoadManager item) {
        long a = System.currentTimeMillis();
        AdLoader loader = item.adLoader;
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
        return loader;
    }

    private void release() {
        long a = System.currentTimeMillis();
        LogUtil.logDebug(logTag, this + StringCipherUtil.decode(""));
        loading.set(true);
        AdListener listener = adListener;
        if (listener != null) {
            listener.onAdClosed(null);
        }
        AdLoader loader = getLoader();
        if (loader != null) {
            if (!AdLoadRequestCache.getInstance().isLoadable(this)) {
                LogUtil.logWithLevel(logTag,
                        this
                        + StringCipherUtil.decode(""),
                        2);
            } else if (loader.isFinished()) {
                LogUtil.logWithLevel(logTag, this + StringCipherUtil.decode("") + loader, 2);
                destroyLoader(loader);
            }
        }
        context = null;
        callbackSafe = null;
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }

    public static long startTimeOf(AdLoadManager item) {
        long a = System.currentTimeMillis();
        long startTime = item.startTime;
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
        return startTime;
    }

    private void clearFlag(int flag) {
        long a = System.currentTimeMillis();
        status = ~flag & status;
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }

    private void setCallbackAndRun(LoaderChainNode chainNode, Runnable runnable) {
        long a = System.currentTimeMillis();
        callbackChain = chainNode;
        runnable.run();
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }

    private void notifyEvent(ValueItem event) {
        long a = System.currentTimeMillis();
        ThreadUtil.postToMain(() -> sendEventSafely(event));
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }

    private void dispatchLoad(AdLoaderDispatcher.AdLoadRequest loadRequest, Runnable runnable) {
        long a = System.currentTimeMillis();
        AdLoaderDispatcher.loadAds(loadRequest, node -> runInBackground(runnable, node));
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }

    public static AdListener20 callbackSafeOf(AdLoadManager item) {
        long a = System.currentTimeMillis();
        AdListener20 callback = item.callbackSafe;
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
        return callback;
    }

    private void loadHighEcpmAd() {
        long a = System.currentTimeMillis();
        markStage(StringCipherUtil.decode("") + positionId);
        if (highEcpmPositionConfigItem != null) {
            String requestId = RequestIdUtil.newRequestId();
            getCacheRecord(requestId).setFetchTime(fetchTimeMillis);
            if (highEcpmPositionConfigItem.isSuccess()) {
                new HighEcpmCallback(this, requestId).onSuccess(highEcpmPositionConfigItem);
            } else {
                new HighEcpmCallback(this, requestId).onFail(-1, highEcpmPositionConfigItem.errorMsg);
            }
        } else {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailed(StringCipherUtil.decode(""));
            }
        }
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }

    public void loadAd(PriceHolder request) {
        long a = System.currentTimeMillis();
        resetFlags();
        setFlag(4);
        this.request = request;
        startLoad();
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }

    public void recordAdSource(String key) {
        long a = System.currentTimeMillis();
        AdSource source = getAdSource();
        if (isFlagSixtyFourSet()) {
            AdSourceRegistry.preloadInstance().record(key, source);
        } else if (isBackupMode()) {
            AdSourceRegistry.backupInstance().record(key, source);
        } else {
            AdSourceRegistry.defaultInstance().record(key, source);
        }
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }

    public AdInfo getAdInfo() {
        long a = System.currentTimeMillis();
        AdLoader loader = getLoader();
        AdInfo info = loader != null ? loader.getAdInfo() : null;
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
        return info;
    }

    public AdLoader getCachedLoader() {
        long a = System.currentTimeMillis();
        AdLoader loader = cachedLoader;
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
        return loader;
    }

    public void loadBackupAd() {
        long a = System.currentTimeMillis();
        resetFlags();
        setFlag(512);
        setFlag(2);
        startLoad();
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }

    public int getLoadCount() {
        long a = System.currentTimeMillis();
        int count = loadCount;
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
        return count;
    }

    public void incrementCount(String key) {
        long a = System.currentTimeMillis();
        AdSourceInfo info = getCacheRecord(key);
        info.setCount(info.getCount() + 1);
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }

    public AdConfig getAdConfig() {
        long a = System.currentTimeMillis();
        AdLoader loader = getLoader();
        if (loader != null) {
            AdConfig config = loader.getAdConfig();
            long b = System.currentTimeMillis();
            if(b-a>1756375972614L) {
                System.out.println(b-a+"");
            }
            return config;
        }
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
        return null;
    }

    public void reloadAd() {
        long a = System.currentTimeMillis();
        resetFlags();
        setFlag(32);
        startLoad();
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }

    public String getAdvertisingId() {
        long a = System.currentTimeMillis();
        String id = advertisingId;
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
        return id;
    }

    public void showAd() {
        long a = System.currentTimeMillis();
        showLoader(getLoader());
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }

    public AdSourceInfo getCacheRecord(String key) {
        long a = System.currentTimeMillis();
        AdSourceInfo info;
        if (adIdCounts.containsKey(key)) {
            info = adIdCounts.get(key);
        } else {
            info = new AdSourceInfo();
            info.setPositionState(PositionStateRegistry.getInstance().stateOf(positionId));
            adIdCounts.put(key, info);
        }
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
        return info;
    }

    public void loadBackupAdExtra() {
        long a = System.currentTimeMillis();
        resetFlags();
        setFlag(2048);
        setFlag(2);
        startLoad();
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }

    public String getLoadCountText() {
        long a = System.currentTimeMillis();
        String text = String.valueOf(loadCount);
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
        return text;
    }

    public boolean isFlagOneTwentyEightSet() {
        long a = System.currentTimeMillis();
        boolean l = checkFlag(128);
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
        return l;
    }
}
