/*
 * Coordinates loading and showing ads for one ad position. The constructor resolves the position
 * id, mapping an app-side id when AdPositionManager2 knows it. Each public load entry clears the
 * bit word flags, sets its own mode bits and calls startLoad, which first checks SDK init, release
 * and the server's closed-position list. startLoad then branches: mode 64 replays a stored
 * high-ecpm config, mode 1024 replays a LoadConfig, and every other mode fetches the position
 * config and runs requestAd. LoadCallback takes the fetched config, reuses a pooled, factory or
 * cached loader when it can, and otherwise reports and calls dispatchShow to build a new loader
 * chain into adConfig, which getLoader, showAd and clearLoadingPos read afterwards. A static
 * LockHolder shared by every instance is reached through the static helpers and TimingFacade, and
 * most methods time themselves with a wall-clock check that prints only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONObject;

public class AdLoadManager {

    /**
     * Used to build requests, reports and loaders; release2 sets it to null, and copy then falls
     * back to the application context for the new manager.
     */
    private Context context;
    /**
     * Guard of the reset-mode (flag 1) path in requestAd: compareAndSet(false, true) lets one such
     * load run at a time, cancelLoading or finishLoading clear it, and onLoadFailed reports its
     * error only while it is set.
     */
    private final AtomicBoolean loading2;
    /**
     * Ended marker: cancelLoading sets it once a result or failure arrives, and scheduleRetry
     * clears it when a new chain starts. isFinished, finishLoading, loadPosition and
     * requestAd(Activity, int, config) read it to tell whether the last load is over.
     */
    private boolean isFallbackEnabled;
    private String adPositionTypeName;
    /**
     * Session name of the latest requestAd(bean, name) call; dispatchShow sends it as the
     * request's stgId, and selectTopLoaders logs it and passes it to requestLoader.
     */
    private String cacheKey;
    /**
     * Key used when the wrapped onAdLoaded puts a reusable loader back into the pool or settings
     * cache; it also keys the ad source that getAdSource creates, and clearLoadingPos relabels its
     * record through markAdStatus.
     */
    public String activeSourceKey;
    /**
     * Set true by the wrapped no-argument onAdClosed and reset by dispatchShow before it destroys
     * the old chain; while it is true, dispatchShow skips its debug warning about replacing a
     * loader that is not ready.
     */
    private boolean isLoading;
    /**
     * One store shared by every instance; the static helpers below and TimingFacade's static
     * methods all read or write it.
     */
    private static final LockHolder lock = new LockHolder();
    private static final int DEFAULT_BUFFER_SIZE = 1024;
    /**
     * When true, getLoader falls back to the best ranked loader from selectTopLoaders if the chain
     * has none or its loader expired; requestAd(Activity, int, config) sets it and startLoad
     * clears it.
     */
    private boolean destroyed = false;
    /**
     * Tag for log lines, built from the position id in the constructor; logPosition replaces it,
     * so getPageId may differ from the static getLogTag, which returns the raw position id.
     */
    private String logTag;
    /**
     * The caller's view settings: read for the preload setting, slot id and extras, copied by
     * copy, and replaced by showAdAt only when a non-null value is passed.
     */
    private AdViewConfig adConfig2;
    /**
     * Position id used for config lookups, reports and the dispatcher; when the request id was a
     * mapped local id, this holds the id it maps to.
     */
    private final String positionId;
    @Deprecated
    public static final String DEFAULT_TEXT = StringCipherUtil.encode("");
    /**
     * Single bits of the flags word; methods below mix these names with the same values written as
     * literals, such as 64, 256, 1024 and 2048.
     */
    private static final int FLAG_BIT_1 = 0x00000001;
    private static final int FLAG_BIT_2 = 0x00000002;
    private static final int FLAG_BIT_4 = 0x00000004;
    private static final int FLAG_BIT_8 = 0x00000008;
    private static final int FLAG_BIT_16 = 0x00000010;
    private static final int FLAG_BIT_32 = 0x00000020;
    private static final int FLAG_BIT_256 = 0x00000100;
    private static final int FLAG_BIT_512 = 0x00000200;
    /**
     * Release marker returned by isAvailable: release2 sets it and no code in this class clears
     * it, so afterwards startLoad, the private showAd, loadPosition, requestAd(Activity, int,
     * config) and LoadCallback all return early.
     */
    private final AtomicBoolean loading = new AtomicBoolean();
    /**
     * The request's own id when it was a mapped local id, else null; getPositionKey returns it,
     * and the loader lookups pass it as an extra key.
     */
    private final String adPosition;
    /**
     * Ad position type taken from the config, 0 when a request has none; its decimal text is the
     * pool, factory and registry key in loadAdForPosition and selectBestLoader.
     */
    private int loadCount;
    /**
     * Wrapper built by setAdListener around the caller's listener; this manager's load, show,
     * close and failure events all pass through it.
     */
    private AdEventSink adListener;
    private long loadStartTime;
    private long startTime;
    /**
     * Uptime stamp given with the high-ecpm item; loadHighEcpmAd writes it as the record's expiry,
     * so LoadCallback measures elapsed time from the fetch rather than from the replay.
     */
    private long fetchTimeMillis;
    private static final int DEFAULT_TIMEOUT_UNITS = 0x40;
    private static final int CACHE_SIZE_LIMIT = 2048;
    /**
     * Per-position dispatcher that receives load, failure and strategy events and supplies the ad
     * id, request times and response state used in reports.
     */
    private final AdEventDispatcher dispatcher;
    public static long timeoutMillis = 5000L;
    /**
     * Head of the current loader chain; onLoaded, buildLoadReport and the node callback in
     * dispatchLoad replace it, and getLoader, the private showAd, countLoaders, checkChainValid
     * and markAdStatus read or walk it.
     */
    private AdChainNode adConfig;
    /**
     * LoadConfig given by setConfig; in backup mode (flag 1024) loadFromRequestResult replays its
     * result instead of fetching a config.
     */
    private LoadConfig lifecycle;
    /**
     * Loader handed in by setCurrentLoader; with flag 8, requestAd and LoadCallback wrap it in a
     * new chain instead of loading.
     */
    private AdLoader currentLoader;
    /**
     * Virtual position id from the config; getPositionId prefers it over positionId when it is
     * non-empty, and the reset-mode path registers it with AdLoadRequestCache.
     */
    private String vAdPosId;
    private static final int DEFAULT_CAPACITY = 0x80;
    /**
     * Ad source created on first use by getAdSource; notifyLoaderReady adds loaders to it and
     * requestLoader looks them up.
     */
    private AdListener7 adSource;
    private AdChainNode callbackChain;
    private String advertisingId;
    /**
     * TaskEntry records keyed by session or source key, created on demand by getCacheRecord and
     * never removed by this class; they carry timing stamps, counts, labels, the active and
     * enabled states and the owner report record.
     */
    private final Map<String, TaskEntry> adIdCounts = new ConcurrentHashMap<>();
    /**
     * Loader picked and shown by requestAd(Activity, int, config); clearLoadingPos may report it
     * in place of the chain's loader, and attachPendingLoader binds it to the chain.
     */
    private AdLoader cachedLoader = null;
    private AdEventSink callbackSafe;
    /**
     * Set by the wrapped onAdFailed when the failure text equals one fixed constant, cleared by
     * startLoad and the constructor, and read by canReplace.
     */
    public volatile boolean released;
    private static final int FLAG_BIT_64 = 64; //0b000000000000000000001000000;
    @Deprecated
    public static final String DEPRECATED_TEXT = StringCipherUtil.cipher("");
    private String configKey;
    /**
     * Extra listeners handed to every AdEventSink that setAdListener builds; the list is
     * copy-on-write, so addListener may run while another thread iterates it.
     */
    private List<AdListener5> listeners = new CopyOnWriteArrayList<>();
    private boolean isManual;
    private WrappedString adRequest;
    /**
     * Mode bits. Each load entry clears the word and then sets its own: reset 1, markPending 2,
     * loadAd(PriceHolder) 4, setCurrentLoader 8, reloadAd 32, setHighEcpmItem 64, setConfig 1024,
     * resetLoading 2|128, refreshCache 256|32, resetForRetry 256|2, loadBackupAd 512|2,
     * resetStatus 512|32, loadBackupAdExtra 2048|2. invalidate adds 16 without clearing. Zero
     * means no load entry has run, which loadPosition and requestAd(Activity, int, config) treat
     * as nothing to do.
     */
    private int flags = 0;
    /**
     * High-ecpm position config given by setHighEcpmItem; loadHighEcpmAd replays it and
     * getBidLimitEcpm reads its limit.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    /**
     * Log of this manager's load steps, kept only in debug mode; created lazily by appendLog or
     * getLog.
     */
    private StringBuilder logBuilder;
    /**
     * Callback created by loadPosition when no local config exists; LoadCallback forwards both of
     * its outcomes to it, so a config fetched later can still lead to a show.
     */
    private PositionConfigCallback adConfigCache;
    /**
     * Set by buildLoadReport, both on this manager and on the loader's bound manager; isReady()
     * returns it, and no code in this class clears it.
     */
    private boolean isLoading2;
    /**
     * Price request given to loadAd; getPrice and getEcpm read its price, and clearLoadingPos
     * reads its start time and ids when flag 4 is set, which loadAd sets in the same call.
     */
    private PriceHolder priceHolder;
    /**
     * Main-looper handler that holds scheduleRetry's delayed reset; cancelLoading removes
     * everything queued on it.
     */
    private final Handler mainHandler;
    private long requestTime;
    private boolean preloadEnabled;
    private String activeKey;
    public String adPosId;
    private List<TaskEntry> loadEntries = new CopyOnWriteArrayList<>();
    private String pageId;
    // 标志位常量
    private static final int ON_AD_CLOSED = 512;
    private static final int ON_AD_SHOW = 16;
    private static final int MAX_AD_CACHE = 2048;
    private static final int CLOSED = 256;
    private static final int AD_SHOW = 2;
    private static final int AD_CLICKED = 32;
    private static final int LOAD = 1;
    private static final int AD_SHOWN = 4;
    private static final int LOADED = 8;
    private static final int FAILED = 64;
    private static final int MIN_AD_CACHE = 128;
    @Deprecated
    public static final String DEBUG_INFO = StringCipherUtil.decode("");
    private long loadEndTime;
    private static final int FLAG_BIT_128 = 128;
    private static final int FLAG_BIT_1024 = 1024;
    private static final int FLAG_BIT_2048 = 2048;
    private String requestId;
    public static long loadTimeout = 5000L;
    private AdTracker tracker;
    private final Map<String, TaskEntry> mLoaderMap = new ConcurrentHashMap<>();
    private List<AdStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private long finishTime;

    /**
     * Returns the store shared by every manager. The elapsed wall-clock time is printed only when
     * it exceeds the fixed threshold; the same guard wraps most methods of this class.
     */
    public static LockHolder getSharedStore() {
        long start = System.currentTimeMillis();
        LockHolder holder = lock;
        long end = System.currentTimeMillis();
        if (end - start > 1756375972614L) {
            System.out.println(end - start + "");
        }
        return holder;
    }
    /**
     * Stores a key in the store shared by every manager.
     */
    public static void saveToSharedStore(String key) {
        long start = System.currentTimeMillis();
        lock.storeKey(key);
        long end = System.currentTimeMillis();
        if (end - start > 1756375972614L) {
            System.out.println(end - start + "");
        }
    }
    /**
     * Ranks up to two loaders by ecpm: slot 0 holds the best and slot 1 the runner-up. The
     * selector's pair is merged with up to two extra loaders that the ad source holds under the
     * mapped request id. requestAd(Activity, int, config) shows slot 0 and passes slot 1 to
     * trackReplacement, and getPreferredLoader returns slot 0.
     */
    private AdLoader[] selectTopLoaders() {
        long start = System.currentTimeMillis();
        // The result is indexed directly further down, so the selector is expected to return two
        // slots, either of which may be null.
        AdLoader[] loaders = AdLoaderSelector.pickLoaders(positionId, this, null, true, false);
        if (loaders != null) {
            if (loaders[0] != null) {
                // Each selector loader is logged with its source, type, priority, ecpm, weight,
                // style and the session key.
                LogHelper.logInfo(StringCipherUtil.decode(""), StringCipherUtil.decode("")+ loaders[0].getSourceName() + StringCipherUtil.decode("")+ loaders[0].getSourceId() + StringCipherUtil.decode("")+ loaders[0].getAdType() + StringCipherUtil.decode("")+  loaders[0].getPriority()+ StringCipherUtil.decode("")+loaders[0].getEcpm() + StringCipherUtil.decode("")+  loaders[0].getWeight()+ StringCipherUtil.decode("")+loaders[0].getAdStyle()+ StringCipherUtil.decode("")+cacheKey);
            }
            if (loaders[1] != null) {
                LogHelper.logInfo(StringCipherUtil.decode(""), StringCipherUtil.decode("")+  loaders[1].getSourceName() + StringCipherUtil.decode("")+loaders[1].getSourceId() + StringCipherUtil.decode("")+  loaders[1].getAdType() + StringCipherUtil.decode("")+  loaders[1].getPriority()+ StringCipherUtil.decode("")+loaders[1].getEcpm() + StringCipherUtil.decode("")+ loaders[1].getWeight()+ StringCipherUtil.decode("")+loaders[1].getAdStyle()+StringCipherUtil.decode("")+cacheKey);
            }
        }
        // Extra candidates exist only when the request id was a mapped local id; requestLoader
        // asks the ad source for types 0 and 1 under that id and the session key.
        String positionKey = getPositionKey();
        AdLoader firstExtra = null;
        AdLoader secondExtra = null;
        if (positionKey != null) {
            firstExtra = requestLoader(positionKey, cacheKey,0);
            if (firstExtra != null) {
                LogHelper.logInfo(StringCipherUtil.decode(""), StringCipherUtil.decode("")+ firstExtra.getSourceName() + StringCipherUtil.decode("")+ firstExtra.getSourceId() + StringCipherUtil.decode("")+ firstExtra.getAdType() + StringCipherUtil.decode("")+firstExtra.getPriority()+  StringCipherUtil.decode("")+firstExtra.getEcpm()+ StringCipherUtil.decode("")+ firstExtra.getWeight() + StringCipherUtil.decode("")+ firstExtra.getAdStyle() + StringCipherUtil.decode("")+cacheKey);
            }
            secondExtra = requestLoader(positionKey, cacheKey,1);
            if (secondExtra != null) {
                LogHelper.logInfo(StringCipherUtil.decode(""), StringCipherUtil.decode("")+ secondExtra.getSourceName() + StringCipherUtil.decode("")+ secondExtra.getSourceId() + StringCipherUtil.decode("")+ secondExtra.getAdType() + StringCipherUtil.decode("")+ secondExtra.getPriority()+  StringCipherUtil.decode("")+secondExtra.getEcpm()+ StringCipherUtil.decode("")+ secondExtra.getWeight() + StringCipherUtil.decode("")+ secondExtra.getAdStyle() + StringCipherUtil.decode("")+cacheKey);
            }
        }
        // Each extra is inserted into the two slots by ecpm, and ties go to the extra. Example:
        // with slots [A 10, B 5], an extra at 7 gives [A, extra], an extra at 12 gives [extra, A]
        // and drops B, and an extra at 4 leaves the slots unchanged.
        AdLoader[] topLoaders = { loaders[0], loaders[1] };
        // An empty slot 0 takes the extra without any comparison and leaves slot 1 as it was.
        if (topLoaders[0] == null) {
            topLoaders[0] = firstExtra;
        } else if (firstExtra != null) {
            if (firstExtra.getEcpm() >= topLoaders[0].getEcpm()) {
                topLoaders[1] = topLoaders[0];
                topLoaders[0] = firstExtra;
            } else if (topLoaders[1] == null || firstExtra.getEcpm() >= topLoaders[1].getEcpm()) {
                topLoaders[1] = firstExtra;
            }
        }
        if (topLoaders[0] == null) {
            topLoaders[0] = secondExtra;
        } else if (secondExtra != null) {
            if (secondExtra.getEcpm() >= topLoaders[0].getEcpm()) {
                topLoaders[1] = topLoaders[0];
                topLoaders[0] = secondExtra;
            } else if (topLoaders[1] == null || secondExtra.getEcpm() >= topLoaders[1].getEcpm()) {
                topLoaders[1] = secondExtra;
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1756375972614L) {
            System.out.println(end - start + "");
        }
        return topLoaders;
    }
    /**
     * Static setter for the ended marker; LoadCallback clears it when a new chain starts. Returns
     * the value written.
     */
    public static boolean setPreloadEnabled(AdLoadManager manager, boolean enabled) {
        long start = System.currentTimeMillis();
        manager.isFallbackEnabled = enabled;
        long end = System.currentTimeMillis();
        if (end - start > 1756375972614L) {
            System.out.println(end - start + "");
        }
        return enabled;
    }
    /**
     * Labels the record for key by the shape of the current chain, for use by LoadCallback.
     */
    public static void applyActiveKey(AdLoadManager manager, String key) {
        long start = System.currentTimeMillis();
        manager.markAdStatus(key);
        long end = System.currentTimeMillis();
        if (end - start > 1756375972614L) {
            System.out.println(end - start + "");
        }
    }
    /**
     * Static accessor that LoadCallback uses to get the context for event tracking; the result is
     * null after release2.
     */
    public static Context getContext(AdLoadManager manager) {
        long start = System.currentTimeMillis();
        Context result = manager.context;
        long end = System.currentTimeMillis();
        if (end - start > 1756375972614L) {
            System.out.println(end - start + "");
        }
        return result;
    }
    /**
     * Looks for a ready loader in three caches before any network load. These are the pool keyed
     * by position type, the factory keyed by type, raw position id and mapped id, and the settings
     * cache keyed by resolved position id when the config enables caching. The winner is marked
     * used unless keepAvailable is true, which the paused path passes so the loader stays
     * available.
     */
    private AdLoader loadAdForPosition(PositionConfigBean bean, boolean keepAvailable) {
        long start = System.currentTimeMillis();
        String positionIdText = getPositionId();
        String loadCountKey = getLoadCountText();
        String countKey = getCountText();
        // A caller whose view settings ask for preload never takes from the pool.
        boolean skipPool = this.getListener() != null && getListener().isPreload();
        AdLoader poolLoader;
        // The pool is consulted only when AdPositionCache allows it for this position and config;
        // an empty pool triggers refreshPosition for the type key.
        if (!skipPool && AdPositionCache.getInstance().checkPositionAllowed(positionId, bean)) {
            LogHelper.logInfoLeveled(logTag, StringCipherUtil.decode(""), 2);
            poolLoader = AdLoaderCache.getPool().takeLoader(loadCountKey, false);
            if (poolLoader != null) {
                LogHelper.logInfo(logTag,  StringCipherUtil.decode("")+ poolLoader.getSourceId());
                LogHelper.logInfo(logTag, StringCipherUtil.decode("")+ poolLoader.getEcpm());
            } else {
                LogHelper.logInfoLeveled(logTag, StringCipherUtil.decode(""), 2);
                AdPositionCache.getInstance().refreshPosition(loadCountKey);
            }
        } else {
            if (skipPool) {
                LogHelper.logInfo(logTag, StringCipherUtil.decode(""));
            } else {
                LogHelper.logInfo(logTag, StringCipherUtil.decode(""));
            }
            poolLoader = null;
        }
        AdLoader factoryLoader = AdLoaderCache.getFactory().createLoader(countKey, getPositionId2(), getPositionKey(),false);
        // Apart from createLoader's result, the factory reports whether it holds a loader for the
        // type and position; that answer decides below whether a factory result can count at all.
        boolean factoryActive = AdLoaderCache.getFactory().hasLoader(countKey, positionIdText);
        if (factoryLoader != null) {
            LogHelper.logInfo(logTag, StringCipherUtil.decode("")+ factoryLoader.getSourceId());
            LogHelper.logInfo(logTag, StringCipherUtil.decode("")+ factoryLoader.getEcpm());
        } else {
            LogHelper.logInfoLeveled(logTag, StringCipherUtil.decode(""), 2);
        }
        AdLoader cachedLoader = null;
        if (bean.isEnableCache()) {
            LogHelper.logInfoLeveled(logTag, StringCipherUtil.decode(""), 2);
            // The settings cache is keyed by the resolved position id, which is the virtual id
            // when one is set.
            cachedLoader = AdLoaderCache.getSettings().getLoader(positionIdText);
            if (cachedLoader != null) {
                LogHelper.logInfo(logTag,  StringCipherUtil.decode("")+ cachedLoader.getSourceId());
                LogHelper.logInfo(logTag,  StringCipherUtil.decode("")+ cachedLoader.getEcpm());
            } else {
                LogHelper.logInfoLeveled(logTag,  StringCipherUtil.decode(""), 2);
            }
        } else {
            LogHelper.logInfo(logTag,  StringCipherUtil.decode(""));
        }
        // Ties go to the first argument of pickHigherPriority, so a settings-cache loader beats an
        // equal pool or factory loader, and a pool loader beats an equal factory loader. Example:
        // pool 3, factory 3 and cached 2 give the pool loader.
        AdLoader bestLoader = pickHigherPriority(cachedLoader, pickHigherPriority(poolLoader, factoryLoader));
        // A factory loader on its own is discarded unless the factory also reports holding one for
        // this type and position.
        if (poolLoader == null && cachedLoader == null && !factoryActive) {
            LogHelper.logDebug(logTag,  StringCipherUtil.decode(""));
            bestLoader = null;
        }
        if (bestLoader != null) {
            // the pool loader lost: record its own price and the winning price
            if (poolLoader != null && bestLoader != poolLoader) {
                poolLoader.getStatistics().setBidEcpm(poolLoader.getEcpm());
                double winnerEcpm = bestLoader.getEcpm();
                poolLoader.getStatistics().setWinEcpm(winnerEcpm);
            }
            LogHelper.logInfo(logTag,  StringCipherUtil.decode("")+ bestLoader.getSourceId());
            if(!keepAvailable){
                bestLoader.markUsed();
            }
            if (bestLoader.isFromPool()) {
                this.activeSourceKey = loadCountKey;
            }
            if (bestLoader.isFromFactory()) {
                this.activeSourceKey = countKey;
            }
            this.activeSourceKey = positionIdText;
            long end = System.currentTimeMillis();
            if (end - start > 1756375972614L) {
                System.out.println(end - start + "");
            }
            return bestLoader;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1756375972614L) {
            System.out.println(end - start + "");
        }
        return null;
    }
    /**
     * Runs on a TaskExecutor thread, started by startLoad. It reads the position config with its
     * fallback, then passes the config and a session name from ReportHelper.getVersionName to
     * requestAd on the main thread.
     */
    private void scheduleConfigLoad() {
        long start = System.currentTimeMillis();
        PositionConfigBean config = AdConfigCache.getPositionConfigWithFallback(positionId);
        String versionName = ReportHelper.getVersionName();
        MainThreadPoster.postToMain(() -> requestAdTimed(config, versionName));
        long end = System.currentTimeMillis();
        if (end - start > 1756375972614L) {
            System.out.println(end - start + "");
        }
    }
    /**
     * Installs node as the current chain before running runnable, so the completer, which is
     * scheduleRetry for config loads, finds the new chain. The work is passed to
     * MainThreadPoster.runOrPostToMain.
     */
    private void runInBackground(Runnable runnable, AdChainNode node) {
        long start = System.currentTimeMillis();
        MainThreadPoster.runOrPostToMain(() -> setCallbackAndRun(node, runnable), false);
        long end = System.currentTimeMillis();
        if (end - start > 1756375972614L) {
            System.out.println(end - start + "");
        }
    }
    /**
     * Static setter for isLoading, used by the wrapped onAdClosed; returns the value written.
     */
    public static boolean setLoadingInFlight(AdLoadManager manager, boolean loading) {
        long start = System.currentTimeMillis();
        manager.isLoading = loading;
        long end = System.currentTimeMillis();
        if (end - start > 1756375972614L) {
            System.out.println(end - start + "");
        }
        return loading;
    }
    /**
     * Handles a fetched config in a fixed order: reset-mode reuse and reporting, then
     * setCurrentLoader reuse, then paused reuse, and finally a fresh config request whose result
     * returns through LoadCallback. The flag-1 and paused branches return only when they produce
     * an ad and otherwise fall through to the request. The flag-8 branch always returns.
     */
    private void requestAd(@Nullable PositionConfigBean bean, String name) {
        long start_ts = System.currentTimeMillis();
        // dispatchShow later subtracts this stamp from the current uptime to get the request's
        // wait time.
        this.loadStartTime = SystemClock.uptimeMillis();
        // Without a config the bid strategy type is 0.
        int priority1 = bean != null ? bean.getBidStrategyType() : 0x0;
        LogHelper.logDebugLeveled(this.logTag, StringCipherUtil.encode("") + getPositionId2() + StringCipherUtil.encode("") + AdRequestBuilder2.describeStrategy(priority1), 0x2);
        this.cacheKey = name;
        // Reset mode (flag 1): reports the request, copies the config fields and tries an existing
        // or cached loader before asking the server again.
        if (isFlagOneSet()) {
            AdPosition appvers = new AdPosition();
            String position = positionId;
            appvers.setPositionId(position);
            String key = name;
            appvers.setSessionId(key);
            ReportHelper.reportAdRequest(appvers);
            if (bean != null) {
                this.vAdPosId = bean.getVAdPosId();
                this.loadCount = bean.getAdPositionType();
                this.adPositionTypeName = bean.getAdPositionTypeName();
                dispatcher.bindPositionConfig(bean, key);
                this.activeSourceKey = getPositionId();
                boolean isEmpty = TextUtils.isEmpty(this.vAdPosId);
                // A non-empty virtual id is registered with AdLoadRequestCache; when addRequest
                // returns true, this call ends here without loading.
                if (!isEmpty) {
                    AdLoadRequestCache service = AdLoadRequestCache.getInstance();
                    String postId = this.vAdPosId;
                    boolean result = service.addRequest(postId, this);
                    if (result) {
                        LogHelper.logVerbose(this.logTag, positionId + " " + this.vAdPosId + StringCipherUtil.encode(""));
                        long start2_ts = System.currentTimeMillis() - start_ts;
                        if (start2_ts > 1756375972614L) {
                            System.out.println(start2_ts + "");
                        }
                        return;
                    }
                    LogHelper.logVerbose(this.logTag, positionId + " " + this.vAdPosId + StringCipherUtil.encode(""));
                }
            }
            // A second reset-mode call while the guard is held logs and returns, until
            // cancelLoading or finishLoading clears the guard.
            boolean succeed = loading2.compareAndSet(false, true);
            if (!succeed) {
                LogHelper.logError(this.logTag, StringCipherUtil.encode(""));
                long start2_ts = System.currentTimeMillis() - start_ts;
                if (start2_ts > 1756375972614L) {
                    System.out.println(start2_ts + "");
                }
                return;
            }
            // try to reuse the existing loader if it's still valid
            if (!checkChainValid()) {
                AdLoader existing = getLoader();
                if (existing != null && !existing.isShown() && !isBelowBidLimit(bean, existing)
                        && !existing.isExpired()) {
                    LogHelper.logError(this.logTag, StringCipherUtil.encode(""));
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
            // The slot id from the view settings, or null, starts the dispatcher's load record.
            String stg = getListener() != null ? getListener().getSlotId() : null;
            dispatcher.startLoad(stg);
            if (bean != null) {
                this.vAdPosId = bean.getVAdPosId();
                this.loadCount = bean.getAdPositionType();
                this.adPositionTypeName = bean.getAdPositionTypeName();
                // keepAvailable is false here, so a loader found in a cache is taken out of reuse.
                AdLoader responseOrNull = loadAdForPosition(bean, false);
                // A cached loader under the bid limit is not used, and the call falls through to
                // the flag checks and the fresh request below.
                if (responseOrNull != null && !isBelowBidLimit(bean, responseOrNull)) {
                    // buildLoadReport builds and starts the chain for the cached loader. The
                    // config request below still goes out, without a callback, unless
                    // shouldSkipReport says this strategy type needs none.
                    buildLoadReport(bean, responseOrNull, name);
                    if (!AdRequestBuilder2.shouldSkipReport(priority1)) {
                        AdRequestBuilder2 request = AdRequestBuilder2.builder()
                                .setAdPosition(adPosition).setPositionId(positionId).setAdPositionType(loadCount)
                                .setSessionId(name).setPrice(getPrice()).setStatusCode(getStatusCode())
                                .setBidStrategyType(priority1).build();
                        AdConfigLoader.getInstance(context)
                                .loadPositionConfig(request);
                    }
                    long start2_ts = System.currentTimeMillis() - start_ts;
                    if (start2_ts > 1756375972614L) {
                        System.out.println(start2_ts + "");
                    }
                    return;
                }
            }
        }
        // setCurrentLoader mode (flag 8): the stored loader is wrapped through onLoaded. This
        // branch returns whether or not a loader was stored.
        if (this.isFlagEightSet() && bean != null) {
            this.vAdPosId = bean.getVAdPosId();
            this.loadCount = bean.getAdPositionType();
            this.adPositionTypeName = bean.getAdPositionTypeName();
            this.activeSourceKey = getPositionId();
            AdLoader result = this.currentLoader;
            if (result != null) {
                this.onLoaded(bean, result);
                LogHelper.logVerbose(this.logTag, positionId + " " + this.vAdPosId + StringCipherUtil.encode(""));
            }
            long start2_ts = System.currentTimeMillis() - start_ts;
            if (start2_ts > 1756375972614L) {
                System.out.println(start2_ts + "");
            }
            return;
        }
        // Paused mode (flag 128): a cached loader may be used without being marked used; if there
        // is none, or it is under the bid limit, the fresh request below runs.
        if (this.isPaused() && bean != null) {
            this.vAdPosId = bean.getVAdPosId();
            AdLoader result = this.loadAdForPosition(bean, true);
            if (result != null && !this.isBelowBidLimit(bean, result)) {
                LogHelper.logDebug(this.logTag, positionId + " " + this.vAdPosId + StringCipherUtil.encode(""));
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
        LogHelper.logVerbose(this.logTag, StringCipherUtil.encode("") + positionId + StringCipherUtil.encode(""));

        // The session's record is stamped with the current uptime; LoadCallback reads this stamp
        // back to measure how long the config request took.
        TaskEntry targetResponse = getCacheRecord(name);
        long expireMills = SystemClock.uptimeMillis();
        targetResponse.setExpiry(expireMills);

        if (bean != null) {
            loadCount = bean.getAdPositionType();
        } else {
            loadCount = 0;
        }

        // LoadCallback carries the session name, so the result updates this same record and its
        // reports.
        AdRequestBuilder2.Builder builder = AdRequestBuilder2.builder()
                .setAdPosition(adPosition)
                .setPositionId(positionId)
                .setAdPositionType(loadCount)
                .setSessionId(name)
                .setPrice(getPrice())
                .setStatusCode(getStatusCode())
                .setBidStrategyType(priority1)
                .setCallback(new LoadCallback(this, name));
        AdViewConfig adConfig = this.adConfig2;

        // Preload view settings ask for a low-latency request.
        boolean low_latency = adConfig != null && adConfig.isPreload();

        AdRequestBuilder2 nextCfg = builder.setLowLatency(low_latency)
                .build();

        AdConfigLoader
                .getInstance(this.context)
                .loadPositionConfig(nextCfg);
        long last = System.currentTimeMillis() - start_ts;
        if (last > 1756375972614L) {
            System.out.println(last + "");
        }
    }
    /**
     * Stores a boolean flag under key in the shared store.
     */
    public static void markCached(String key, boolean value) {
        long singleton_timestamp = System.currentTimeMillis();
        lock.putFlag(key, value);
        long total_duration = System.currentTimeMillis() - singleton_timestamp;
        if (total_duration > 1756375972614L) {
            System.out.println(total_duration + "");
        }
    }
    /**
     * Entry point that scheduleConfigLoad posts onto the main thread.
     */
    private void requestAdTimed(PositionConfigBean bean, String name) {
        long singleton_timestamp = System.currentTimeMillis();
        requestAd(bean, name);
        long total_duration = System.currentTimeMillis() - singleton_timestamp;
        if (total_duration > 1756375972614L) {
            System.out.println(total_duration + "");
        }
    }
    /**
     * Static accessor for the mapped request id; the result is null when the id was not mapped.
     */
    public static String getAdPosition(AdLoadManager record) {
        long singleton_timestamp = System.currentTimeMillis();
        String value = record.adPosition;
        long total_duration = System.currentTimeMillis() - singleton_timestamp;
        if (total_duration > 1756375972614L) {
            System.out.println(total_duration + "");
        }
        return value;
    }
    /**
     * Stores a string under key in the shared store.
     */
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
        // The log tag is replaced by a constant prefix plus the position id.
        logPosition(StringCipherUtil.encode("") + positionId);
        LoadConfig meta = lifecycle;
        // A stored result must exist; without one the listener gets onAdFailed and nothing loads.
        if (meta != null && meta.getResult() != null) {
            String ver = ReportHelper.getVersionName();
            // A new session name and a record stamped now, so LoadCallback measures from this
            // replay.
            TaskEntry targetResponse = getCacheRecord(ver);
            long expireMills = SystemClock.uptimeMillis();
            targetResponse.setExpiry(expireMills);
            if (lifecycle.getResult().isSuccess()) {
                new LoadCallback(this, ver).onConfigLoaded(lifecycle.getResult());
            } else {
                String describe = lifecycle.getResult().errorMsg;
                // The replay fails with code -1, so LoadCallback.onError takes its plain logging
                // branch rather than the one for -2.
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
    /**
     * Runs on a TaskExecutor thread, started by startLoad in high-ecpm mode, and moves the replay
     * to the main thread.
     */
    private void runOnWorker() {
        long singleton_timestamp = System.currentTimeMillis();
        Runnable start = () -> loadHighEcpmAd();
        MainThreadPoster.postToMain(start);
        long total_duration = System.currentTimeMillis() - singleton_timestamp;
        if (total_duration > 1756375972614L) {
            System.out.println(total_duration + "");
        }
    }
    /**
     * Static setter used by LoadCallback; returns the value written.
     */
    public static String setAdPositionTypeName(AdLoadManager target, String adPositionTypeName) {
        long singleton_timestamp = System.currentTimeMillis();
        target.adPositionTypeName = adPositionTypeName;
        long total_duration = System.currentTimeMillis() - singleton_timestamp;
        if (total_duration > 1756375972614L) {
            System.out.println(total_duration + "");
        }
        return adPositionTypeName;
    }
    /**
     * Wraps a given loader in a new terminal chain and starts it; used for setCurrentLoader mode.
     * The session carries this manager, the listener, the context and the view settings, plus the
     * config's strategy id and position type. Its index is 0 for bidding type 0 and 1 for any
     * other type.
     */
    private void onLoaded(PositionConfigBean originalConfig, AdLoader loader) {
        long singleton_timestamp = System.currentTimeMillis();
        SessionState ctx = new SessionState();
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
        // The new chain replaces adConfig before onAttached, so getLoader already returns this
        // loader when the chain starts.
        adConfig = AdTerminalNode.create(ctx, loader);

        appendLog(StringCipherUtil.encode("") + loader.getSource().getKey());
        appendLog(StringCipherUtil.encode("") + loader.getBiddingType());
        appendLog(StringCipherUtil.encode("") + loader.getAdType());
        appendLog(StringCipherUtil.encode(""));
        appendLog(StringCipherUtil.encode("") + loader.getStatus());

        // The dispatcher records the strategy config before the chain starts.
        dispatcher.onStrategyConfig(originalConfig);
        adConfig.onAttached();
        long total_duration = System.currentTimeMillis() - singleton_timestamp;
        if (total_duration > 1756375972614L) {
            System.out.println(total_duration + "");
        }
    }
    /**
     * Returns whichever loader is non-null; with two, it returns the higher priority one, and ties
     * go to incoming. Two nulls give null. Example: incoming 5 against strategy 5 gives incoming,
     * and incoming 4 against strategy 6 gives strategy.
     */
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
    /**
     * Common start of every load entry. Callers must set flags before calling, because the mode
     * branch below reads them. The checks run in order: an SDK that is not initialized fails the
     * listener, a released manager only logs, and a position on the server's close list fails the
     * listener.
     */
    private void startLoad() {
        long a = System.currentTimeMillis();
        if (!SdkFacade.isInitialized()) {
            AdEventSink listener = adListener;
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
            LogHelper.logError(logTag,
                    StringCipherUtil.decode(""));
            long b = System.currentTimeMillis();
            if(b-a>1756375972614L) {
                System.out.println(b-a+"");
            }
            return;
        }
        // These are cleared only after the first two checks, so a failed SDK check or a released
        // manager leaves them as they were.
        released = false;

        destroyed = false;

        AdConfig4 adConfig4 = AdConfigCache.loadShowStatisticsCached();
        List<String> itemConfig;
        if (adConfig4 != null) {
            itemConfig = adConfig4.closePositionList;
        } else {
            itemConfig = null;
        }
        // The close list comes from the cached show-statistics config; a missing config or list
        // means no position is closed.
        if (itemConfig != null && itemConfig.size() > 0 && itemConfig.contains(positionId)) {
            StringCipherUtil.decode("");
            LogHelper.logWarn(logTag,
                    StringCipherUtil.decode(""));
            AdEventSink listener = adListener;
            if (listener != null) {
                listener.onAdFailed(StringCipherUtil.decode(""));
            }
            long b = System.currentTimeMillis();
            if(b-a>1756375972614L) {
                System.out.println(b-a+"");
            }
            return;
        }

        // The dispatcher's record is reset before any load branch starts.
        dispatcher.reset();

        // High-ecpm mode (flag 64) replays the stored item on the main thread through runOnWorker
        // instead of fetching a config.
        if(isFlagSixtyFourSet()) {
            LogHelper.logDebug(logTag,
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
        // Backup mode (flag 1024) replays the stored LoadConfig through postLoad.
        if(isBackupMode()) {
            LogHelper.logDebug(logTag,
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
        // Every other mode fetches the position config on an executor thread and continues in
        // requestAd.
        TaskExecutor.execute(() -> scheduleConfigLoad());
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }
    /**
     * Stores an int under key in the shared store.
     */
    public static void putToStore(String key, int value) {
        long a = System.currentTimeMillis();
        lock.put(key, value);
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }
    /**
     * Static bridge from loadPosition's parked callback into requestAd(Activity, int, config).
     */
    public static void callRequestAd(AdLoadManager item, Activity activity, int position, PositionConfigBean config) {
        long a = System.currentTimeMillis();
        item.requestAd(activity, position, config);
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }
    /**
     * Static accessor for the loader set by setCurrentLoader.
     */
    public static AdLoader adLoaderOf(AdLoadManager item) {
        long a = System.currentTimeMillis();
        AdLoader loader = item.currentLoader;
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
        return loader;
    }
    /**
     * Release path run by postRefresh. The release marker is set first, so any later startLoad,
     * show or LoadCallback call returns early.
     */
    private void release2() {
        long a = System.currentTimeMillis();
        LogHelper.logDebug(logTag, this + StringCipherUtil.decode(""));
        loading.set(true);
        AdEventSink listener = adListener;
        if (listener != null) {
            // onAdClosed(null) calls AdEventSink's one-argument overload; the no-argument override
            // in setAdListener, which sets isLoading, does not run here.
            listener.onAdClosed(null);
        }
        AdLoader loader = getLoader();
        // The chain's loader is destroyed only when AdLoadRequestCache reports this manager
        // loadable and the loader has finished; otherwise it is only logged or left alone.
        if (loader != null) {
            if (!AdLoadRequestCache.getInstance().isLoadable(this)) {
                LogHelper.logVerboseLeveled(logTag,
                        this
                        + StringCipherUtil.decode(""),
                        2);
            } else if (loader.isFinished()) {
                LogHelper.logVerboseLeveled(logTag, this + StringCipherUtil.decode("") + loader, 2);
                destroyLoader(loader);
            }
        }
        // Without the context, showLoader shows nothing and copy falls back to the application
        // context.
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
    /**
     * Removes the given bits and keeps the rest. Example: flags 0b1010 with flag 2 gives 0b1000.
     */
    private void clearFlag(int flag) {
        long a = System.currentTimeMillis();
        flags = ~flag & flags;
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }
    /**
     * The node becomes the current chain before runnable runs.
     */
    private void setCallbackAndRun(AdChainNode chainNode, Runnable runnable) {
        long a = System.currentTimeMillis();
        adConfig = chainNode;
        runnable.run();
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }
    /**
     * Delivers event to the listener's onAdError on the main thread through sendEventSafely, which
     * skips a null listener.
     */
    private void notifyEventOnMain(ValueItem event) {
        long a = System.currentTimeMillis();
        MainThreadPoster.postToMain(() -> sendEventSafely(event));
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }
    /**
     * Starts the loader dispatcher. For each node it hands back, runInBackground installs the node
     * as the chain and then runs runnable, which is scheduleRetry for config loads.
     */
    private void dispatchLoad(AdLoaderDispatcher.AdLoadRequest loadRequest, Runnable runnable) {
        long a = System.currentTimeMillis();
        AdLoaderDispatcher.loadAds(loadRequest, node -> runInBackground(runnable, node));
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }
    public static AdEventSink callbackSafeOf(AdLoadManager item) {
        long a = System.currentTimeMillis();
        AdEventSink callback = item.callbackSafe;
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
        return callback;
    }
    /**
     * High-ecpm replay. With an item, a new session record is stamped with fetchTimeMillis and the
     * item goes through LoadCallback as a success or as error -1. Without an item the listener
     * gets onAdFailed.
     */
    private void loadHighEcpmAd() {
        long a = System.currentTimeMillis();
        logPosition(StringCipherUtil.decode("") + positionId);
        if (highEcpmItem != null) {
            String requestId = ReportHelper.getVersionName();
            getCacheRecord(requestId).setExpiry(fetchTimeMillis);
            if (highEcpmItem.isSuccess()) {
                new LoadCallback(this, requestId).onConfigLoaded(highEcpmItem);
            } else {
                new LoadCallback(this, requestId).onError(-1, highEcpmItem.errorMsg);
            }
        } else {
            AdEventSink listener = adListener;
            if (listener != null) {
                listener.onAdFailed(StringCipherUtil.decode(""));
            }
        }
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }
    /**
     * Preload entry (flag 4) with a price request. The price holder has to be set here, because
     * clearLoadingPos reads its start time and ids in this mode.
     */
    public void loadAd(PriceHolder request) {
        long a = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(4);
        this.priceHolder = request;
        startLoad();
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }
    /**
     * Records the ad source under key in the registry of the current mode: the high-ecpm registry
     * if bit 64 is set, else the backup one if bit 1024 is set, else the default one.
     */
    public void recordAdSource(String key) {
        long a = System.currentTimeMillis();
        AdListener7 source = getAdSource();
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
    /**
     * Ad info of the current loader, or null when getLoader finds none.
     */
    public AntiAddictionBase getAdInfo() {
        long a = System.currentTimeMillis();
        AdLoader loader = getLoader();
        AntiAddictionBase info = loader != null ? loader.getAdInfo() : null;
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
    /**
     * Backup load with bits 512 and 2, so getStatusCode gives 4 and fillStatus gives strategy
     * level 2.
     */
    public void loadBackupAd() {
        long a = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(512);
        addStatusFlag(2);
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
    /**
     * Adds one to the record's count, creating the record on first use.
     */
    public void incrementCount(String key) {
        long a = System.currentTimeMillis();
        TaskEntry info = getCacheRecord(key);
        info.setCount(info.getCount() + 1);
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }
    /**
     * Config of the current loader, or null when there is none.
     */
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
    /**
     * Reload entry with bit 32 alone, so getStatusCode gives -1 and fillStatus gives level 0.
     */
    public void reloadAd() {
        long a = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(32);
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
    /**
     * Shows the current loader in this manager's context when that context is an Activity.
     */
    public void showAd() {
        long a = System.currentTimeMillis();
        showLoader(getLoader());
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }
    /**
     * Never returns null: the record for key is created on first use. A new record copies the
     * position's enabled state from PositionStateRegistry at that moment, and clearLoadingPos
     * turns it off after publishing the chain once.
     */
    public TaskEntry getCacheRecord(String key) {
        long a = System.currentTimeMillis();
        TaskEntry info;
        if (adIdCounts.containsKey(key)) {
            info = adIdCounts.get(key);
        } else {
            info = new TaskEntry();
            info.setEnabled(PositionStateRegistry.getInstance().stateOf(positionId));
            adIdCounts.put(key, info);
        }
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
        return info;
    }
    /**
     * Bits 2048 and 2, so getStatusCode gives 7 and fillStatus gives level 2.
     */
    public void loadBackupAdExtra() {
        long a = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(2048);
        addStatusFlag(2);
        startLoad();
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
    }
    /**
     * Decimal text of the position type, used as the pool key.
     */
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
        boolean l = hasAllFlags(128);
        long b = System.currentTimeMillis();
        if(b-a>1756375972614L) {
            System.out.println(b-a+"");
        }
        return l;
    }
    /**
     * 设置广告监听
     *
     * @param adListener 广告数据加载监听
     */
    public void setAdListener(AdListener5 adListener) {
        // Each call replaces the previous wrapper. The constructor calls this even when no
        // listener was given, so a wrapper exists from construction on.
        long tm = System.currentTimeMillis();
        this.adListener = new AdEventSink(adListener, listeners) {
            @Override
            public void onAdError(ValueItem error) {
                long mt = System.currentTimeMillis();
                // Errors are reported under the position id and passed to the dispatcher with the
                // current loader before the listeners hear them.
                StatsReporter2.reportSource(getReportKeyOf(AdLoadManager.this), error);
                forwardEvent(AdLoadManager.this, error);
                super.onAdError(error);
                long tnt = System.currentTimeMillis() - mt;
                if (tnt > 1756375972614L) System.out.println(tnt + "");
            }

            @Override
            public void onAdShowed() {
                long mt = System.currentTimeMillis();
                StatsReporter2.reportError(getReportKeyOf(AdLoadManager.this));
                // The dispatcher learns of the show on the main thread, with whatever loader
                // getLoader returns at that time.
                MainThreadPoster.postToMain(() -> dispatchLoaded());
                super.onAdShowed();
                long tnt = System.currentTimeMillis() - mt;
                if (tnt > 1756375972614L) System.out.println(tnt + "");
            }

            @Override
            public void onAdLoaded() {
                long mt2 = System.currentTimeMillis();
                AdLoader loader = getLoader();
                // LoaderScheduler sees every load result first, whether or not it passes the bid
                // limit.
                LoaderScheduler.onResult(AdLoadManager.this, loader);
                LogHelper.logDebug(getPageId(AdLoadManager.this), AdLoadManager.this + StringCipherUtil.cipher("") + (loader != null ? loader.getIndex() : -1));
                // A bidding loader under the position's bid limit turns the success into a
                // failure, reported with code 2; a null loader never counts as under the limit.
                if (isBelowBidLimit(null, loader)) {
                    onAdFailed(StringCipherUtil.cipher(""));
                    ReportHelper.reportAdWithMessage(loader.getConfig(), 2, StringCipherUtil.cipher(""));
                    long tnt2 = System.currentTimeMillis() - mt2;
                    if (tnt2 > 1756375972614L) System.out.println(tnt2 + "");
                } else {
                    if (isFlagOneSet()) {
                        StatsReporter2.reportLoader(getReportKeyOf(AdLoadManager.this), getLoader());
                    }
                    // cancel clears the load guard, drops the pending delayed reset and sets the
                    // ended marker before the listeners hear of the success.
                    cancel(AdLoadManager.this);
                    super.onAdLoaded();
                    // 缓存仍可复用的广告
                    if (isAvailable() && loader != null && !loader.isLoading() && !loader.isShown() && loader.getCount() != 0) {
                        // Reached only when the manager has been released and the loader is idle,
                        // unshown and has a non-zero count. Flag 64 stores into the pool and other
                        // modes into the settings cache, both under activeSourceKey.
                        if (isFlagSixtyFourSet()) {
                            AdLoaderCache.getPool().storeLoader(activeSourceKey, loader);
                        } else {
                            AdLoaderCache.getSettings().putLoader(activeSourceKey, loader);
                        }
                    }
                    long tnt21 = System.currentTimeMillis() - mt2;
                    if (tnt21 > 1756375972614L) System.out.println(tnt21 + "");
                }
            }

            @Override
            public void onAdClosed() {
                long mt = System.currentTimeMillis();
                // Records that the show closed, so dispatchShow does not warn when it replaces
                // this chain.
                setLoadingInFlight(AdLoadManager.this, true);
                super.onAdClosed();
                long tnt = System.currentTimeMillis() - mt;
                if (tnt > 1756375972614L) System.out.println(tnt + "");
            }

            @Override
            public void onAdFailed(String error) {
                long mt = System.currentTimeMillis();
                LogHelper.logDebug(getPageId(AdLoadManager.this), AdLoadManager.this + StringCipherUtil.cipher("") + error);
                if (isFlagOneSet()) {
                    StatsReporter2.reportPosition(getReportKeyOf(AdLoadManager.this), error);
                }
                // A failure also ends the load: the guard is cleared, the delayed reset dropped
                // and the ended marker set.
                cancel(AdLoadManager.this);
                // Only a failure text equal to this one constant marks the manager released.
                if (StringCipherUtil.cipher("").equals(error)) {
                    released = true;
                }
                super.onAdFailed(error);
                long tnt = System.currentTimeMillis() - mt;
                if (tnt > 1756375972614L) System.out.println(tnt + "");
            }

            private void dispatchLoaded() {
                long mt = System.currentTimeMillis();
                // Called on the main thread from onAdShowed and passes the current loader to the
                // dispatcher's onAdLoaded.
                AdEventDispatcher reporter = getDispatcher(AdLoadManager.this);
                AdLoadManager manager = AdLoadManager.this;
                reporter.onAdLoaded(manager, manager.getLoader());
                long tnt = System.currentTimeMillis() - mt;
                if (tnt > 1756375972614L) System.out.println(tnt + "");
            }
        };
        long tnt3 = System.currentTimeMillis() - tm;
        if (tnt3 > 1756375972614L) System.out.println(tnt3 + "");
    }
    public boolean hasFlag16() {
        long tm = System.currentTimeMillis();
        boolean b = hasAllFlags(16);
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
        return b;
    }
    public boolean hasFlag32() {
        long tm = System.currentTimeMillis();
        boolean b = hasAllFlags(32);
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
        return b;
    }
    /**
     * 显示广告
     */
    public void showAd(Activity activity, AdViewConfig adListener) {
        long tm = System.currentTimeMillis();
        showAdAt(activity, -1, adListener);
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
    }
    /**
     * Reads the record's visible state; a new key gets a fresh record, created with its default
     * state.
     */
    public boolean isReady(String cacheKey) {
        long tm = System.currentTimeMillis();
        boolean b = getCacheRecord(cacheKey).isVisible();
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
        return b;
    }
    /**
     * Unlike release2, this fires the no-argument onAdClosed, which sets isLoading, destroys the
     * loader only while it is still loading, and leaves the release marker and the context
     * untouched.
     */
    public void release() {
        long tm = System.currentTimeMillis();
        AdEventSink sink = adListener;
        if (sink != null) {
            sink.onAdClosed();
        }
        AdLoader loader = getLoader();
        if (loader != null && loader.isLoading()) {
            destroyLoader(loader);
        }
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
    }
    /**
     * Looks up a loader in the ad source by key, position id and type; selectTopLoaders passes the
     * mapped id and the session key.
     */
    public AdLoader requestLoader(String key, String positionId, int type) {
        long tm = System.currentTimeMillis();
        AdLoader loader = getAdSource().findLoader(key, positionId, type);
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
        return loader;
    }
    /**
     * Outside debug mode nothing is stored and a fixed constant is returned; in debug mode the
     * line is appended and the whole log so far is returned.
     */
    public String appendLog(String log) {
        long tm = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            String tnnt = StringCipherUtil.cipher("");
            long tnt = System.currentTimeMillis() - tm;
            if (tnt > 1756375972614L) System.out.println(tnt + "");
            return tnnt;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(log).append("\n");
        String str = logBuilder.toString();
        long tnt2 = System.currentTimeMillis() - tm;
        if (tnt2 > 1756375972614L) System.out.println(tnt2 + "");
        return str;
    }
    public String getLog() {
        long tm = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String str = logBuilder.toString();
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
        return str;
    }
    /**
     * Counts chain nodes by walking parents, starting from the group when the head is a queue
     * manager. Example: node A whose parent is B gives 2. An empty chain also gives 1, so
     * scheduleRetry's delay multiplier is never 0.
     */
    public int countLoaders() {
        long tm = System.currentTimeMillis();
        int count = 0;
        AdChainNode group = adConfig;
        if (group instanceof AdQueueManager) {
            group = ((AdQueueManager) group).getGroup();
        }
        if (group == null) {
            count++;
        }
        while (group != null) {
            group = group.getParent();
            count++;
        }
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
        return count;
    }
    /**
     * Copies the winning candidate's unit, label, offset, start and key onto the record's owner;
     * with no candidate or no owner nothing changes.
     */
    public void applyConfig(String cacheKey, RuleLookup.Candidate info) {
        long tm = System.currentTimeMillis();
        if (info == null) {
            long tnt = System.currentTimeMillis() - tm;
            if (tnt > 1756375972614L) System.out.println(tnt + "");
            return;
        }
        AdPosition adLoaderInfo = getCacheRecord(cacheKey).getOwner();
        if (adLoaderInfo != null) {
            adLoaderInfo.setCaption(info.unit);
            adLoaderInfo.setTitle4(info.label);
            adLoaderInfo.setRatio2(info.offset);
            adLoaderInfo.setRatio(info.start);
            adLoaderInfo.setComment(info.key);
            // The scroll position defaults to 2 and takes mode2 only when mode2 is positive.
            // Example: mode2 3 gives 3, and mode2 0 gives 2.
            adLoaderInfo.setScrollPosition(2);
            if (adLoaderInfo.getMode2() > 0) {
                adLoaderInfo.setScrollPosition(adLoaderInfo.getMode2());
            } else {
                adLoaderInfo.setScrollPosition(2);
            }
            Catalog.Section pattern = info.pattern;
            // The pattern's start becomes the priority, and its end and count become the range
            // text; without a pattern both keep their earlier values.
            if (pattern != null) {
                adLoaderInfo.setPriority(pattern.getStart());
                adLoaderInfo.setRangeText(info.pattern.getEnd(), info.pattern.getCount());
            }
        }
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
    }
    public boolean hasFlag2() {
        long tm = System.currentTimeMillis();
        boolean b = hasAllFlags(2);
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
        return b;
    }
    public void addListener(AdListener5 adConfig) {
        long tm = System.currentTimeMillis();
        listeners.add(adConfig);
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
    }
    /**
     * The virtual id wins when it is non-empty. The result is the settings-cache key, and outside
     * modes 64 and 1024 it also becomes activeSourceKey.
     */
    public String getPositionId() {
        long tm = System.currentTimeMillis();
        if (TextUtils.isEmpty(vAdPosId)) {
            String str = positionId;
            long tnt = System.currentTimeMillis() - tm;
            if (tnt > 1756375972614L) System.out.println(tnt + "");
            return str;
        }
        String str = vAdPosId;
        long tnt2 = System.currentTimeMillis() - tm;
        if (tnt2 > 1756375972614L) System.out.println(tnt2 + "");
        return str;
    }
    /**
     * Limit from the high-ecpm item, or null when no item was given.
     */
    public Double getBidLimitEcpm() {
        long tm = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = highEcpmItem;
        if (item == null) {
            long tnt = System.currentTimeMillis() - tm;
            if (tnt > 1756375972614L) System.out.println(tnt + "");
            return null;
        }
        Double dd = item.bidLimitEcpm;
        long tnt22 = System.currentTimeMillis() - tm;
        if (tnt22 > 1756375972614L) System.out.println(tnt22 + "");
        return dd;
    }
    /**
     * Reset entry: flag 1 selects requestAd's reporting path, which first tries existing or cached
     * loaders.
     */
    public void reset() {
        long tm = System.currentTimeMillis();
        LogHelper.logDebug(logTag, this + StringCipherUtil.cipher(""));
        resetFlags();
        addStatusFlag(FLAG_BIT_1);
        startLoad();
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
    }
    public boolean isPositionLoaded(String cacheKey) {
        long tm = System.currentTimeMillis();
        boolean b = getCacheRecord(cacheKey).isActive();
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
        return b;
    }
    /**
     * Returns the release marker set by release2; true means this manager no longer loads or
     * shows.
     */
    public boolean isAvailable() {
        long tm = System.currentTimeMillis();
        boolean b = loading.get();
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
        return b;
    }
    /**
     * Bits 512 and 32, so getStatusCode gives 4 and fillStatus gives level 2.
     */
    public void resetStatus() {
        long tm = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(512);
        addStatusFlag(FLAG_BIT_32);
        startLoad();
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
    }
    public AdEventSink getAdListener() {
        long tm = System.currentTimeMillis();
        AdEventSink adEventSink = adListener;
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
        return adEventSink;
    }
    /**
     * Retry and paused bits together; the paused branch in requestAd may use a cached loader
     * without taking it.
     */
    public void resetLoading() {
        long tm = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(FLAG_BIT_2);
        addStatusFlag(128);
        startLoad();
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
    }
    /**
     * Collects candidates from the pool (only when hasFlagSet is true), the factory, the settings
     * cache and, when BottomAdPoolManager allows it, the registry under the type key. The list is
     * sorted by LoaderPriorityComparator and its first entry is returned. A source that has
     * nothing still adds null, so the comparator decides where nulls end up.
     */
    public AdLoader selectBestLoader(boolean hasFlagSet, boolean passedBoolean) {
        long tm = System.currentTimeMillis();
        String cacheKey = getPositionId();
        String key = getLoadCountText();
        String eventType = getCountText();
        String type2 = getLoadCountText2();
        List<AdLoader> allLoaders = new ArrayList<>();
        if (hasFlagSet) {
            allLoaders.add(AdLoaderCache.getPool().getLoaderByKey(key, passedBoolean));
        }
        allLoaders.add(AdLoaderCache.getFactory().createLoader(eventType, getPositionId2(), getPositionKey(), passedBoolean));
        allLoaders.add(AdLoaderCache.getSettings().getOrCreateLoader(cacheKey, passedBoolean));
        PositionConfigBean config = AdConfigCache.getPositionConfigWithFallback(positionId);
        if (BottomAdPoolManager.getInstance().isPoolAllowed(positionId, config)) {
            allLoaders.add(AdLoaderCache.getRegistry().get(type2));
        }
        Collections.sort(allLoaders, new LoaderPriorityComparator());
        AdLoader loader = allLoaders.get(0);
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
        return loader;
    }
    /**
     * Null view settings keep the previous ones; the show then runs on the main thread through the
     * private showAd.
     */
    public void showAdAt(Activity activity, int position, AdViewConfig adListener) {
        long tm = System.currentTimeMillis();
        if (adListener != null) {
            this.adConfig2 = adListener;
        }
        MainThreadPoster.postToMain(() -> showAd(activity, position));
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
    }
    /**
     * Stores size on the record for cacheKey, creating the record if needed.
     */
    public void setPriority(String cacheKey, int size) {
        long tm = System.currentTimeMillis();
        getCacheRecord(cacheKey).setSize(size);
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
    }
    /**
     * Sets premium on the record's owner; the owner exists once LoadCallback.onConfigLoaded has
     * run for this key.
     */
    public void setCacheEnabled(String cacheKey, boolean enabled) {
        long tm = System.currentTimeMillis();
        getCacheRecord(cacheKey).getOwner().setPremium(enabled);
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
    }
    /**
     * Replaces the log tag; getPageId returns the new value from then on.
     */
    public void logPosition(String pageId) {
        long tm = System.currentTimeMillis();
        this.logTag = pageId;
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
    }
    /**
     * True when a chain exists, reports itself enabled, and its loader is not under the bid limit;
     * an enabled chain without a loader also gives true.
     */
    public boolean hasValidLoader() {
        long tm2 = System.currentTimeMillis();
        AdChainNode node = adConfig;
        if (node != null) {
            if (node.checkEnabled()) {
                boolean b = !isBelowBidLimit(null, getLoader());
                long tnt2 = System.currentTimeMillis() - tm2;
                if (tnt2 > 1756375972614L) System.out.println(tnt2 + "");
                return b;
            } else {
                long tnt2 = System.currentTimeMillis() - tm2;
                if (tnt2 > 1756375972614L) System.out.println(tnt2 + "");
                return false;
            }
        } else {
            long tnt2 = System.currentTimeMillis() - tm2;
            if (tnt2 > 1756375972614L) System.out.println(tnt2 + "");
            return false;
        }
    }
    public boolean isFlagEightSet() {
        long time = System.currentTimeMillis();
        try {
            return hasAllFlags(FLAG_BIT_8);
        } finally {
            long spent = System.currentTimeMillis() - time;
            if (spent > 1756375972614L) {
                System.out.println(spent + "");
            }
        }
    }
    public boolean isFlagFourSet() {
        long time = System.currentTimeMillis();
        try {
            return hasAllFlags(FLAG_BIT_4);
        } finally {
            long spent = System.currentTimeMillis() - time;
            if (spent > 1756375972614L) {
                System.out.println(spent + "");
            }
        }
    }
    public String getLoadCountText2() {
        long time = System.currentTimeMillis();
        try {
            return String.valueOf(loadCount);
        } finally {
            long spent = System.currentTimeMillis() - time;
            if (spent > 1756375972614L) {
                System.out.println(spent + "");
            }
        }
    }
    /**
     * Adds a loader to the ad source, where requestLoader, and through it selectTopLoaders, can
     * find it.
     */
    public void notifyLoaderReady(String loaderKey, AdLoader loader) {
        long time = System.currentTimeMillis();
        try {
            getAdSource().addLoader(loaderKey, loader);
        } finally {
            long spent = System.currentTimeMillis() - time;
            if (spent > 1756375972614L) {
                System.out.println(spent + "");
            }
        }
    }
    /**
     * Request time that the dispatcher recorded for loaderKey.
     */
    public long getCacheAge(String loaderKey) {
        long time = System.currentTimeMillis();
        try {
            return dispatcher.getRequestTime(loaderKey);
        } finally {
            long spent = System.currentTimeMillis() - time;
            if (spent > 1756375972614L) {
                System.out.println(spent + "");
            }
        }
    }
    /**
     * Bit 256, set by refreshCache and resetForRetry.
     */
    public boolean isBannerType() {
        long time = System.currentTimeMillis();
        try {
            return hasAllFlags(256);
        } finally {
            long spent = System.currentTimeMillis() - time;
            if (spent > 1756375972614L) {
                System.out.println(spent + "");
            }
        }
    }
    public boolean isFlagOneSet() {
        long time = System.currentTimeMillis();
        try {
            return hasAllFlags(FLAG_BIT_1);
        } finally {
            long spent = System.currentTimeMillis() - time;
            if (spent > 1756375972614L) {
                System.out.println(spent + "");
            }
        }
    }
    /**
     * Bit 64, set by setHighEcpmItem.
     */
    public boolean isFlagSixtyFourSet() {
        long time = System.currentTimeMillis();
        try {
            return hasAllFlags(64);
        } finally {
            long spent = System.currentTimeMillis() - time;
            if (spent > 1756375972614L) {
                System.out.println(spent + "");
            }
        }
    }
    /**
     * Shows in an activity once a config is available. Nothing happens after release, or while
     * flags is 0 because no load entry has run. With a local config it goes straight to
     * requestAd(Activity, int, config); without one it parks a callback in adConfigCache, which
     * LoadCallback forwards to later.
     */
    public void loadPosition(final Activity activity, final int maxCount) {
        long time = System.currentTimeMillis();
        try {
            if (isAvailable() || flags == 0) {
                return;
            }
            PositionConfigBean cfg = AdConfigCache.getPositionConfig(positionId);
            if (cfg == null) {
                // No local config yet: wait for it through a callback
                adConfigCache = new PositionConfigCallback() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        long time = System.currentTimeMillis();
                        try {
                            if (getListener2(AdLoadManager.this) != null) {
                                ValueItem info = new ValueItem();
                                info.setValue(errorCode);
                                info.setName(errorMessage);
                                getListener2(AdLoadManager.this).onLoadFailed(info);
                            }
                        } finally {
                            long spent = System.currentTimeMillis() - time;
                            if (spent > 1756375972614L) {
                                System.out.println(spent + "");
                            }
                        }
                    }

                    @Override
                    public void onConfigLoaded(PositionConfigBean data) {
                        long time = System.currentTimeMillis();
                        try {
                            callRequestAd(AdLoadManager.this, activity, maxCount, data);
                        } finally {
                            long spent = System.currentTimeMillis() - time;
                            if (spent > 1756375972614L) {
                                System.out.println(spent + "");
                            }
                        }
                    }
                };
                // The ended marker is set once the last load has finished, so in that case the
                // parked callback fails at once with code 701 instead of waiting for LoadCallback.
                if (isFallbackEnabled) {
                    LogHelper.logDebug(logTag, StringCipherUtil.decode("") + positionId);
                    adConfigCache.onError(701, StringCipherUtil.decode(""));
                } else {
                    LogHelper.logDebug(logTag, StringCipherUtil.decode("") + positionId);
                }
            } else {
                LogHelper.logDebug(logTag, StringCipherUtil.decode("") + positionId);
                requestAd(activity, maxCount, cfg);
            }
        } finally {
            long spent = System.currentTimeMillis() - time;
            if (spent > 1756375972614L) {
                System.out.println(spent + "");
            }
        }
    }
    public boolean isFlagFiveTwelveSet() {
        long time = System.currentTimeMillis();
        try {
            return hasAllFlags(512);
        } finally {
            long spent = System.currentTimeMillis() - time;
            if (spent > 1756375972614L) {
                System.out.println(spent + "");
            }
        }
    }
    /**
     * Writes the show record for loaderKey once per record, using the record's active state as the
     * already-reported mark; later calls only log. It first snapshots values from the record and
     * its owner. It then reports through the chosen loader's info or the owner record, publishes
     * the chain on that first report while the record is enabled, and relabels activeSourceKey.
     * Synchronized, so two calls on the same manager cannot both pass the active check.
     */
    public synchronized void clearLoadingPos(String loaderKey) {
        long time = System.currentTimeMillis();
        try {
            AdLoader selectedLoader = null;
            TaskEntry adConfigBean = getCacheRecord(loaderKey);
            boolean hasError = adConfigBean.isActive();
            int codeSeat = adConfigBean.getIndex();
            int networkType = adConfigBean.getSize();
            int oaid = adConfigBean.getPriority();
            String customData = adConfigBean.getLabel();
            // The owner is dereferenced directly, so the record must already have one, which
            // LoadCallback.onConfigLoaded sets.
            AdPosition ownerInfo = adConfigBean.getOwner();
            int sdkVersionCode = ownerInfo.getLevel();
            boolean isOaid = ownerInfo.isVisible();
            String mediationStatus = ownerInfo.getLanguage3();
            // The owner's id comes from the dispatcher's current ad id.
            ownerInfo.setOwnerId(dispatcher.getAdId());
            // hasError turns true here when this call makes the first report, and only then is the
            // cached loader attached at the end.
            if (!hasError) {
                hasError = true;
                selectedLoader = getLoader();
                long startLoadTime = ownerInfo.getBaseTime();
                long nowTime = SystemClock.uptimeMillis();
                // Prefer the cached loader when it belongs to this key and ranks higher
                if (cachedLoader != null && cachedLoader.getLoaderKey().equals(loaderKey) &&
                        (selectedLoader == null || selectedLoader.getPriority() < cachedLoader.getPriority())) {
                    // Example: with a chain loader of priority 2 and a cached loader of priority 5
                    // under the same key, the cached loader is reported.
                    selectedLoader = cachedLoader;
                    LogHelper.logDebug(StringCipherUtil.decode("") + positionId, StringCipherUtil.decode("") + selectedLoader.getAdSourceName());
                }
                if (selectedLoader != null) {
                    AdPosition loaderInfo;
                    // The loader's own info is used when it has not loaded yet or was loaded for
                    // this key; a loader loaded for another key falls back to the owner record.
                    if (!selectedLoader.isLoaded() || selectedLoader.getLoaderKey().equals(loaderKey)) {
                        loaderInfo = selectedLoader.getLoaderInfo();
                        loaderInfo.setShortName(selectedLoader.getAdSourceName());
                        if (isFlagFourSet()) {
                            loaderInfo.setAlias(selectedLoader.getAdSourceName());
                            loaderInfo.setTitle2(selectedLoader.getSourceInfo().getKey());
                            loaderInfo.setFactor(selectedLoader.getPriority());
                            loaderInfo.setCode2(selectedLoader.getLoaderInfo().getStgText());
                            // Time from the price request's start to the moment the loader
                            // finished loading.
                            loaderInfo.setLastUpdated(selectedLoader.getLoadedTime() - priceHolder.getStartTime());
                        }
                    } else {
                        StringCipherUtil.decode("");
                        LogHelper.logInfo(StringCipherUtil.decode("") + positionId, StringCipherUtil.decode(""));
                        loaderInfo = ownerInfo;
                        if (isFlagFourSet()) {
                            loaderInfo.setAlias(loaderInfo.getCaption());
                            loaderInfo.setTitle2(loaderInfo.getSummary4());
                            loaderInfo.setFactor(loaderInfo.getEcpmValue());
                            loaderInfo.setCode2(loaderInfo.getStgText());
                            // In the fallback case the elapsed time runs up to now on the
                            // elapsed-realtime clock.
                            loaderInfo.setLastUpdated(SystemClock.elapsedRealtime() - priceHolder.getStartTime());
                        }
                    }

                    LogHelper.logDebug(StringCipherUtil.decode("") + positionId, StringCipherUtil.decode("") + loaderInfo.getCaption() + StringCipherUtil.decode("") + loaderInfo.getSourceName() + StringCipherUtil.decode("") + loaderInfo.getEcpmValue());
                    // The host comes from the dispatcher's state and the strategy level from the
                    // mode bits.
                    fillStatus(loaderInfo, getCurrentAdInfo());

                    // Scene ids follow a fixed priority of modes: 4, 64, 1024, 256, 512, 2048;
                    // with none of these bits set, no scene id is written.
                    if (isFlagFourSet()) {
                        loaderInfo.setAdSceneId(StringCipherUtil.decode(""));
                        loaderInfo.setNote(priceHolder.getNote());
                        loaderInfo.setCategory3(priceHolder.getStatId());
                        loaderInfo.setAdPosId(priceHolder.getAdPosId());
                        loaderInfo.setCategory2(priceHolder.getSourceTag());
                    } else if (isFlagSixtyFourSet()) {
                        loaderInfo.setAdSceneId(StringCipherUtil.decode(""));
                    } else if (isBackupMode()) {
                        loaderInfo.setAdSceneId(StringCipherUtil.decode(""));
                    } else if (isBannerType()) {
                        loaderInfo.setAdSceneId(StringCipherUtil.decode(""));
                    } else if (isFlagFiveTwelveSet()) {
                        loaderInfo.setAdSceneId(StringCipherUtil.decode(""));
                    } else if (isFlagEightOneSet()) {
                        loaderInfo.setAdSceneId(StringCipherUtil.decode(""));
                    }
                    // The ad object's hash tells reports which ad instance was shown.
                    if (selectedLoader.getAdObject() != null) {
                        loaderInfo.setPriority2(selectedLoader.getAdObject().hashCode());
                    }
                    // Values snapshotted at the top of this method are copied onto the reported
                    // info.
                    loaderInfo.setPremium(ownerInfo.isPremium());
                    loaderInfo.setShowLimitRaw(codeSeat);
                    loaderInfo.setAdPosTypeValue(networkType);
                    loaderInfo.setPageCount(oaid);
                    loaderInfo.setSummary2(customData);
                    loaderInfo.setLevel2(sdkVersionCode);
                    loaderInfo.setVisible(isOaid);
                    loaderInfo.setUseLocalStgReason(mediationStatus);
                    long recordStartTime = adConfigBean.getStartTime();
                    // Time from the record's start to the snapshot; zero or less is recomputed
                    // from a fresh uptime. Example: start 1000 and snapshot 1000 give 0, so a
                    // fresh uptime of 1004 gives 4.
                    long spendTime = nowTime - recordStartTime;
                    if (spendTime <= 0) {
                        spendTime = SystemClock.uptimeMillis() - recordStartTime;
                    }
                    dispatcher.setStartTime(spendTime);
                    LogHelper.logDebugLeveled(StringCipherUtil.decode(""), StringCipherUtil.decode(""), 2);
                    LogHelper.logDebugLeveled(StringCipherUtil.decode(""), StringCipherUtil.decode("") + loaderInfo.getCaption() + StringCipherUtil.decode("") + spendTime, 2);
                    LogHelper.logDebugLeveled(StringCipherUtil.decode(""), StringCipherUtil.decode(""), 2);

                    ReportHelper.reportAdFullStats(loaderInfo, recordStartTime, nowTime, spendTime);

                    // Marking the record active makes every later call for this key skip the
                    // report.
                    adConfigBean.setActive(true);
                    // The chain is published once per record: enabled comes from
                    // PositionStateRegistry when the record was created and is turned off here.
                    if (adConfigBean.isEnabled()) {
                        adConfigBean.setEnabled(false);
                        dispatcher.publishChain(adConfig);
                    }
                    AdPosition info = selectedLoader.getLoaderInfo();
                    AdRequestExtras.getInstance().submitRequest(true, info.getAdType(), selectedLoader.getRequestTag(), info.getSourceName(), selectedLoader.getAdSourceName(), selectedLoader.getAdId(), info.getResolvedValue(), info.getSummary4(), false, System.currentTimeMillis());

                } else {
                    // No loader at all: the owner record is reported with this manager's hash, and
                    // the remaining cache time serves as spend time.
                    AdPosition loaderInfo = ownerInfo;
                    fillStatus(loaderInfo, getCurrentAdInfo());
                    if (isFlagFourSet()) {
                        loaderInfo.setAdSceneId(StringCipherUtil.decode(""));
                    } else if (isFlagSixtyFourSet()) {
                        loaderInfo.setAdSceneId(StringCipherUtil.decode(""));
                    } else if (isBackupMode()) {
                        loaderInfo.setAdSceneId(StringCipherUtil.decode(""));
                    } else if (isBannerType()) {
                        loaderInfo.setAdSceneId(StringCipherUtil.decode(""));
                    } else if (isFlagFiveTwelveSet()) {
                        loaderInfo.setAdSceneId(StringCipherUtil.decode(""));
                    } else if (isFlagEightOneSet()) {
                        loaderInfo.setAdSceneId(StringCipherUtil.decode(""));
                    }
                    loaderInfo.setPriority2(this.hashCode());
                    loaderInfo.setShowLimitRaw(codeSeat);
                    loaderInfo.setAdPosTypeValue(networkType);
                    loaderInfo.setPageCount(oaid);
                    loaderInfo.setSummary2(customData);
                    loaderInfo.setDuration(SystemClock.uptimeMillis());
                    ReportHelper.reportAdFullStats(loaderInfo, startLoadTime, nowTime, loaderInfo.getRemainingCacheTime());
                    LogHelper.logDebugLeveled(StringCipherUtil.decode(""), StringCipherUtil.decode(""), 2);
                    LogHelper.logDebugLeveled(StringCipherUtil.decode(""), StringCipherUtil.decode("") + positionId + StringCipherUtil.decode("") + loaderInfo.getRemainingCacheTime(), 2);
                    LogHelper.logDebugLeveled(StringCipherUtil.decode(""), StringCipherUtil.decode(""), 2);
                    dispatcher.setStartTime(loaderInfo.getRemainingCacheTime());

                    adConfigBean.setActive(true);
                    if (adConfigBean.isEnabled()) {
                        adConfigBean.setEnabled(false);
                        dispatcher.publishChain(adConfig);
                    }
                }
            } else {
                hasError = false;
                LogHelper.logDebug(StringCipherUtil.decode("") + positionId, StringCipherUtil.decode(""));
            }
            // The label for activeSourceKey is refreshed on every call, whether or not a report
            // was made.
            markAdStatus(this.activeSourceKey);
            if (hasError) {
                attachPendingLoader(null);
            }
        } finally {
            long spent = System.currentTimeMillis() - time;
            if (spent > 1756375972614L) {
                System.out.println(spent + "");
            }
        }
    }
    /**
     * High-ecpm entry. The item and both times are stored before startLoad because the replay
     * reads them; startTime also serves as request time and duration in LoadCallback's reports.
     */
    public void setHighEcpmItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long fetchTime, long startTime) {
        long time = System.currentTimeMillis();
        try {
            resetFlags();
            addStatusFlag(64);
            this.highEcpmItem = item;
            this.fetchTimeMillis = fetchTime;
            this.startTime = startTime;
            startLoad();
        } finally {
            long spent = System.currentTimeMillis() - time;
            if (spent > 1756375972614L) {
                System.out.println(spent + "");
            }
        }
    }
    /**
     * Returns the marker set by buildLoadReport.
     */
    public boolean isReady() {
        long codeTraceStartTime = System.currentTimeMillis();
        boolean booleanResult = isLoading2;
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return booleanResult;
    }
    /**
     * Backup entry: the LoadConfig is stored before startLoad so that postLoad can replay it.
     */
    public void setConfig(LoadConfig newValue) {
        long codeTraceStartTime = System.currentTimeMillis();
        resetFlags();
        lifecycle = newValue;
        addStatusFlag(1024);
        startLoad();
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
    }
    public boolean isFlagEightOneSet() {
        long codeTraceStartTime = System.currentTimeMillis();
        boolean booleanResult = hasAllFlags(2048);
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return booleanResult;
    }
    public ApiResponseState getCurrentAdInfo() {
        long codeTraceStartTime = System.currentTimeMillis();
        ApiResponseState methodResult = dispatcher.getState();
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return methodResult;
    }
    /**
     * Runs release2 through MainThreadPoster.runOrPostToMain.
     */
    public void postRefresh() {
        long codeTraceStartTime = System.currentTimeMillis();
        MainThreadPoster.runOrPostToMain(() -> {
            release2();
        }, false);
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
    }
    /**
     * True when getLoader returns a loader that reports itself valid.
     */
    public boolean hasValidLoader2() {
        long codeTraceStartTime = System.currentTimeMillis();
        boolean booleanResult = getLoader() != null && getLoader().isValid();
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return booleanResult;
    }
    /**
     * Null until loadAd(PriceHolder) has supplied a price request; the value goes into every
     * config request.
     */
    public Double getPrice() {
        long codeTraceStartTime = System.currentTimeMillis();
        if (priceHolder == null) {
            long timeCost = System.currentTimeMillis() - codeTraceStartTime;
            if (timeCost > 1756375972614L) {
                System.out.println(timeCost + "");
            }
            return null;
        }
        Double priceAmount = priceHolder.getPrice();
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return priceAmount;
    }
    /**
     * Flags as binary text for reports. Example: after loadBackupAd (512|2) the text is
     * 1000000010.
     */
    public String getFlagsBinary() {
        long codeTraceStartTime = System.currentTimeMillis();
        String methodResult = Integer.toBinaryString(flags);
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return methodResult;
    }
    /**
     * Label that markAdStatus stored for this key.
     */
    public String getSourceName(String sourceKey) {
        long codeTraceStartTime = System.currentTimeMillis();
        String methodResult = getCacheRecord(sourceKey).getLabel();
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return methodResult;
    }
    /**
     * Bits 256 and 32, so getStatusCode gives 5 and fillStatus gives level 1.
     */
    public void refreshCache() {
        long codeTraceStartTime = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(256);
        addStatusFlag(32);
        startLoad();
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
    }
    /**
     * The chain's loader comes first. After requestAd(Activity, int, config) has set destroyed, a
     * missing or expired chain loader is replaced by the top ranked loader, which is computed anew
     * on each call.
     */
    public AdLoader getLoader() {
        long codeTraceStartTime = System.currentTimeMillis();
        AdLoader targetLoader = adConfig != null ? adConfig.obtainLoader(false) : null;
        if (destroyed && (targetLoader == null || targetLoader.isExpired())) {
            targetLoader = getPreferredLoader();
        }
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return targetLoader;
    }
    /**
     * An empty chain counts as valid; otherwise every node from the head up through its parents
     * must report isChainValid.
     */
    public boolean checkChainValid() {
        long codeTraceStartTime = System.currentTimeMillis();
        AdChainNode currentNode = adConfig;
        if (currentNode == null) {
            long timeCost = System.currentTimeMillis() - codeTraceStartTime;
            if (timeCost > 1756375972614L) {
                System.out.println(timeCost + "");
            }
            return true;
        }
        while (currentNode != null) {
            if (!currentNode.isChainValid()) {
                long timeCost = System.currentTimeMillis() - codeTraceStartTime;
                if (timeCost > 1756375972614L) {
                    System.out.println(timeCost + "");
                }
                return false;
            }
            currentNode = currentNode.getParent();
        }
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return true;
    }
    /**
     * Copies source id, source type, ad type, platform, priority, ecpm and bid type from the
     * loader's info onto the record's owner; nothing is copied when the record has no owner.
     */
    public void copyLoaderInfo(String sourceKey, AdLoader sourceLoader) {
        long codeTraceStartTime = System.currentTimeMillis();
        TaskEntry targetRecord = getCacheRecord(sourceKey);
        AdPosition sourceInfo = sourceLoader.getLoaderInfo();
        AdPosition targetInfo = targetRecord.getOwner();
        if (targetInfo != null) {
            targetInfo.setSourceId(sourceInfo.getSourceId());
            targetInfo.setSourceType(sourceInfo.getSourceType());
            targetInfo.setAdType(sourceInfo.getAdType());
            targetInfo.setPlatform(sourceInfo.getPlatform());
            targetInfo.setPriority(sourceInfo.getPriority());
            targetInfo.setEcpm(sourceInfo.getEcpm());
            targetInfo.setBidType(sourceInfo.getBidType());
        }
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
    }
    public int getSourceCount(String sourceKey) {
        long codeTraceStartTime = System.currentTimeMillis();
        int methodResult = getCacheRecord(sourceKey).getCount();
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return methodResult;
    }
    /**
     * False without a chain; otherwise true when the chain's index lookup finds the loader.
     */
    public boolean containsLoader(AdLoader checkedLoader) {
        long codeTraceStartTime = System.currentTimeMillis();
        if (adConfig != null) {
            boolean booleanResult = adConfig.indexOfLoader(checkedLoader) >= 0;
            long timeCost = System.currentTimeMillis() - codeTraceStartTime;
            if (timeCost > 1756375972614L) {
                System.out.println(timeCost + "");
            }
            return booleanResult;
        }
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return false;
    }
    @Deprecated
    public void showToast() {
        long codeTraceStartTime = System.currentTimeMillis();
        // The toast appears only in debug mode; the dispatcher's status report runs either way,
        // with the view settings' slot id or null.
        if (SdkFacade.isDebugMode()) {
            Toast.makeText(context, StringCipherUtil.decode(""), Toast.LENGTH_SHORT).show();
        }
        dispatcher.reportStatus(adConfig2 != null ? adConfig2.getSlotId() : null);
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
    }
    /**
     * Bits 256 and 2, so getStatusCode gives 5 and fillStatus gives level 1.
     */
    public void resetForRetry() {
        long codeTraceStartTime = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(256);
        addStatusFlag(2);
        startLoad();
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
    }
    public String getAdKey() {
        long codeTraceStartTime = System.currentTimeMillis();
        String methodResult = activeSourceKey;
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return methodResult;
    }
    /**
     * Bit 1024, set by setConfig.
     */
    public boolean isBackupMode() {
        long codeTraceStartTime = System.currentTimeMillis();
        boolean booleanResult = hasAllFlags(1024);
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return booleanResult;
    }
    /**
     * The width is passed on as the show position, and the view settings stay as they are.
     */
    public void loadAdAt(Activity activity, int expressWidth) {
        long codeTraceStartTime = System.currentTimeMillis();
        showAdAt(activity, expressWidth, null);
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
    }
    /**
     * Created only once. Its kind depends on the mode bits, and its key on activeSourceKey, at the
     * first call; later mode changes keep the same source.
     */
    public AdListener7 getAdSource() {
        long codeTraceStartTime = System.currentTimeMillis();
        if (adSource != null) {
            long timeCost = System.currentTimeMillis() - codeTraceStartTime;
            if (timeCost > 1756375972614L) {
                System.out.println(timeCost + "");
            }
            return adSource;
        }
        // Created lazily, by the kind of position this manager serves
        if (isBannerType()) {
            adSource = AdLoaderCache.createKey(activeSourceKey);
        } else if (isBackupMode()) {
            adSource = AdLoaderCache.createTask(activeSourceKey);
        } else {
            adSource = AdLoaderCache.newRequest(activeSourceKey);
        }
        AdListener7 methodResult = adSource;
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return methodResult;
    }
    public String getLogTag() {
        long codeTraceStartTime = System.currentTimeMillis();
        String methodResult = logTag;
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return methodResult;
    }
    public AdViewConfig getListener() {
        long codeTraceStartTime = System.currentTimeMillis();
        AdViewConfig methodResult = adConfig2;
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return methodResult;
    }
    public AdChainNode getLoaderChain() {
        long codeTraceStartTime = System.currentTimeMillis();
        AdChainNode methodResult = adConfig;
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return methodResult;
    }
    public void invalidate() {
        long codeTraceStartTime = System.currentTimeMillis();
        addStatusFlag(16);
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
    }
    // Maps the first matching status check to a code, or -1 when none matches
    public int getStatusCode() {
        long codeTraceStartTime = System.currentTimeMillis();
        // The checks run in a fixed order, so with several bits set the earliest match wins.
        // Example: resetStatus (512|32) gives 4, resetForRetry (256|2) gives 5, and reset (1)
        // gives -1.
        if (isWaiting()) {
            long timeCost = System.currentTimeMillis() - codeTraceStartTime;
            if (timeCost > 1756375972614L) {
                System.out.println(timeCost + "");
            }
            return 2;
        }
        if (isFlagSixtyFourSet()) {
            long timeCost = System.currentTimeMillis() - codeTraceStartTime;
            if (timeCost > 1756375972614L) {
                System.out.println(timeCost + "");
            }
            return 3;
        }
        if (isFlagFiveTwelveSet()) {
            long timeCost = System.currentTimeMillis() - codeTraceStartTime;
            if (timeCost > 1756375972614L) {
                System.out.println(timeCost + "");
            }
            return 4;
        }
        if (isBannerType()) {
            long timeCost = System.currentTimeMillis() - codeTraceStartTime;
            if (timeCost > 1756375972614L) {
                System.out.println(timeCost + "");
            }
            return 5;
        }
        if (isBackupMode()) {
            long timeCost = System.currentTimeMillis() - codeTraceStartTime;
            if (timeCost > 1756375972614L) {
                System.out.println(timeCost + "");
            }
            return 6;
        }
        if (isFlagEightOneSet()) {
            long timeCost = System.currentTimeMillis() - codeTraceStartTime;
            if (timeCost > 1756375972614L) {
                System.out.println(timeCost + "");
            }
            return 7;
        }
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return -1;
    }
    // True when a bidding loader's ecpm is below the position's bid limit
    public boolean isBelowBidLimit(PositionConfigBean positionConfig, AdLoader checkedLoader) {
        long codeTraceStartTime = System.currentTimeMillis();
        boolean booleanResult = false;
        // Non-bidding loaders and null are never under the limit.
        if (checkedLoader != null && checkedLoader.isBidding()) {
            if (positionConfig == null) {
                // Without a config argument, the cached config for the raw position id is used.
                positionConfig = AdConfigCache.getPositionConfig(positionId);
            }
            // Without any config the limit is -1, so an ecpm of 0 or more passes. Example: ecpm
            // 3.5 against a limit of 5.0 counts as under the limit.
            double bidEcpmLimit = -1.0;
            if (positionConfig != null) {
                bidEcpmLimit = positionConfig.getBidEcpmLimit();
            }
            Logger4.INSTANCE.debug(StringCipherUtil.decode(""),
                    StringCipherUtil.decode("") + positionId
                    + StringCipherUtil.decode("") + checkedLoader.getSourceId()
                    + StringCipherUtil.decode("") + checkedLoader.getEcpm()
                    + StringCipherUtil.decode("") + bidEcpmLimit);
            if (checkedLoader.getEcpm() < bidEcpmLimit) {
                booleanResult = true;
            }
            long timeCost = System.currentTimeMillis() - codeTraceStartTime;
            if (timeCost > 1756375972614L) {
                System.out.println(timeCost + "");
            }
            return booleanResult;
        }
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return false;
    }
    /**
     * Raw position id, ignoring any virtual id.
     */
    public String getPositionId2() {
        long codeTraceStartTime = System.currentTimeMillis();
        String methodResult = positionId;
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return methodResult;
    }
    /**
     * Bit 4, set by loadAd(PriceHolder).
     */
    public boolean isWaiting() {
        long codeTraceStartTime = System.currentTimeMillis();
        boolean booleanResult = hasAllFlags(4);
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return booleanResult;
    }
    /**
     * Bit 2 alone, so getStatusCode gives -1 and fillStatus gives level 0.
     */
    public void markPending() {
        long codeTraceStartTime = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(2);
        startLoad();
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
    }
    public String getCacheKey() {
        long codeTraceStartTime = System.currentTimeMillis();
        String methodResult = cacheKey;
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return methodResult;
    }
    public void loadAdDefault(Activity activity) {
        long codeTraceStartTime = System.currentTimeMillis();
        showAdAt(activity, -1, null);
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
    }
    /**
     * Same text as getLoadCountText; used as the factory key.
     */
    public String getCountText() {
        long codeTraceStartTime = System.currentTimeMillis();
        String methodResult = String.valueOf(loadCount);
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return methodResult;
    }
    /**
     * The loader is stored before startLoad so that the flag-8 branches find it.
     */
    public void setCurrentLoader(AdLoader updatedLoader) {
        long codeTraceStartTime = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(8);
        currentLoader = updatedLoader;
        startLoad();
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
    }
    /**
     * Builds a manager without an extra listener.
     */
    public AdLoadManager(Context context, @NonNull WrappedString adRequest,
                         AdViewConfig adConfig) {
        this(context, adRequest, adConfig, null);
    }
    public AdLoadManager(Context context, @NonNull WrappedString adRequest,
                         AdViewConfig adConfig,
                         AdListener5 loaderConfig) {
        this.context = context;
        // The handler is bound to the main looper whatever thread builds the manager.
        mainHandler = new Handler(Looper.getMainLooper());
        // A mapped request id is kept as adPosition and resolved to the real position id
        if (AdPositionManager2.getInstance().containsLocalId(adRequest.getValue())) {
            adPosition = adRequest.getValue();
            positionId = AdPositionManager2.getInstance().mapPositionId(adPosition);
        } else {
            adPosition = null;
            positionId = adRequest.getValue();
        }
        this.adConfig2 = adConfig;
        setAdListener(loaderConfig);
        this.adRequest = adRequest;
        logTag = StringCipherUtil.decode("") + positionId;
        // The loading guard starts clear, so the first reset-mode load can take it.
        loading2 = new AtomicBoolean(false);
        dispatcher = new AdEventDispatcher(positionId);
        released = false;
    }
    /**
     * Static methods work on the store shared by all managers; instance methods act on one
     * manager's dispatcher, ended marker and records.
     */
    public static final class TimingFacade {
        private final AdLoadManager manager;
        public TimingFacade(final AdLoadManager manager) {
            this.manager = manager;
        }
        /** 获取加载缓存 */
        public static Map<String, String> getStats() {
            // 时间标记：开关
            long l0 = System.currentTimeMillis();

            Map<String, String> snapshot = getSharedStore().snapshot();

            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - l0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
            return snapshot;
        }
        /** 缓存是否加载完成 */
        public static boolean isReady() {
            // 时间标记：开关
            long l0 = System.currentTimeMillis();

            boolean populated = getSharedStore().isPopulated();

            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - l0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
            return populated;
        }
        public static void applyConfig(final JSONObject config) {
            // 时间标记：开关
            long l0 = System.currentTimeMillis();

            // Applies a JSON config to the shared store.
            getSharedStore().apply(config);

            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - l0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
        }

        public void release() {
            // 时间标记：开关
            long l0 = System.currentTimeMillis();

            // Marks the dispatcher's record as successful.
            getDispatcher(manager).markSuccess();

            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - l0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
        }

        public void pauseTimer() {
            // 时间标记：开关
            long l0 = System.currentTimeMillis();

            // Marks the dispatcher's record as failed.
            getDispatcher(manager).markFailed();

            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - l0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
        }
        public boolean isLoading() {
            // 时间标记：开关
            long l0 = System.currentTimeMillis();

            // Returns the ended marker from isFinished, which is true once cancelLoading has run
            // and no new chain has started since.
            boolean finished = isFinished(manager);

            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - l0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
            return finished;
        }
        public void addListener(RuleLookup.Candidate candidate) {
            // 时间标记：开关
            long l0 = System.currentTimeMillis();

            // Passes the candidate to the dispatcher as the ad source name.
            getDispatcher(manager).setAdSourceName(candidate);

            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - l0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
        }
        public void updatePrice(final double adPrice, final String adTitle, final String key) {
            // 时间标记：开关
            long l0 = System.currentTimeMillis();

            // Writes the price to both ratio fields and the title to both text fields of the
            // record's owner; with no owner, nothing changes.
            AdPosition adConfig = manager.getCacheRecord(key).getOwner();
            if (adConfig != null) {
                adConfig.setRatio(adPrice);
                adConfig.setRatio2(adPrice);
                adConfig.setTitle4(adTitle);
                adConfig.setCaption(adTitle);
            } else {
                // 时间标记：开关
                long elapsed = System.currentTimeMillis() - l0;
                if (elapsed > 1756375972614L) {
                    System.out.println(elapsed + "");
                }
                return;
            }

            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - l0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
        }
    }
    /**
     * Receives the outcome of a position config request for one session key and carries the load
     * on. An error is logged, reported and passed to the listeners. A config goes through the same
     * reuse order as requestAd before a new chain is dispatched. Both outcomes are ignored once
     * the manager is released.
     */
    public static class LoadCallback implements PositionConfigCallback {

        private final AdLoadManager manager;
        /**
         * Session key. The record it names holds the request's start stamp and, after a config
         * arrives, the owner report record.
         */
        private final String adPosId;

        public LoadCallback(final AdLoadManager manager, final String adPosId) {
            this.adPosId = adPosId;
            this.manager = manager;
        }

        @Override
        public void onError(final int errorCode, final String errorMsg) {
            // 时间标记：开关
            long startTime0 = System.currentTimeMillis();

            // Ignored once the manager is released; a null manager is also accepted.
            if (manager == null || manager.isAvailable()) {
                // 时间标记：开关
                long elapsed = System.currentTimeMillis() - startTime0;
                if (elapsed > 1756375972614L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // 事件回调
            if (getListener(manager) != null) {
                // The callback parked by loadPosition hears of the error before anything else.
                getListener(manager).onError(errorCode, errorMsg);
            }
            // Start stamp written before the request was sent, or the fetch time for high-ecpm
            // replays.
            long startTime = manager.getCacheRecord(adPosId).getExpiry();
            if (errorCode == -2) {
                LogHelper.logError(null,
                                   StringCipherUtil.encode(""));
                LogHelper.logError(null,
                                   StringCipherUtil.encode("") + getLogTag(manager) +
                                                            StringCipherUtil.encode("") + errorCode + " " + errorMsg +
                                                            StringCipherUtil.encode(""));
                LogHelper.logError(null,
                                   StringCipherUtil.encode(""));
                LogHelper.logError(null,
                                   StringCipherUtil.encode(""));
                LogHelper.logError(null,
                                   StringCipherUtil.encode(""));
                LogHelper.logError(null,
                                   StringCipherUtil.encode(""));
            } else {
                LogHelper.logError(null,
                                   getLogTag(manager) + StringCipherUtil.encode("") + errorCode + " " + errorMsg);
            }
            // Config latency. Example: a stamp of 10000 and a current uptime of 10450 give 450 ms.
            long timeConsuming = SystemClock.uptimeMillis() - startTime;
            LogHelper.logInfo(null,
                              StringCipherUtil.encode("") + getLogTag(manager) +
                                                       StringCipherUtil.encode("") +
                                                       timeConsuming);
            AdPosition posConfig = new AdPosition();
            posConfig.setPriority2(manager.hashCode());
            posConfig.setAdPosId(adPosId);
            posConfig.setLogTag(getLogTag(manager));
            posConfig.setUpdatedAt(startTime);
            // High-ecpm loads report the stored start time as duration; other modes report the
            // current uptime.
            if (manager.isFlagSixtyFourSet()) {
                posConfig.setDuration(getStartTime(manager));
            } else {
                posConfig.setDuration(SystemClock.uptimeMillis());
            }
            if (manager.isFlagFourSet()) {
                posConfig.setAdSceneId(StringCipherUtil.encode(""));
            } else if (manager.isFlagSixtyFourSet()) {
                posConfig.setAdSceneId(StringCipherUtil.encode(""));
            } else if (manager.isBackupMode()) {
                posConfig.setAdSceneId(StringCipherUtil.encode(""));
            } else if (manager.isBannerType()) {
                posConfig.setAdSceneId(StringCipherUtil.encode(""));
            } else if (manager.isFlagFiveTwelveSet()) {
                posConfig.setAdSceneId(StringCipherUtil.encode(""));
            } else if (manager.isFlagEightOneSet()) {
                posConfig.setAdSceneId(StringCipherUtil.encode(""));
            } else {
                posConfig.setAdSceneId(StringCipherUtil.encode(""));
            }
            posConfig.setLevel(errorCode);
            posConfig.setLabel2(errorMsg);
            // The mode bits go into the report as binary text.
            posConfig.setFlagsBinary(manager.getFlagsBinary());
            if (getTracker(manager) != null) {
                posConfig.setCacheJson(getTracker(manager).getSummary());
            }
            ReportHelper.reportAdDetail(posConfig);
            // 上报事件
            EventTracker3
                    .getInstance(getContext(manager))
                    .trackCodedEvent(3,
                                     getLogTag(manager),
                                     "",
                                     "",
                                     errorMsg
                                    );

            // 主线程回调方法
            MainThreadPoster.postToMain(() -> notifyFailedWithMsg(errorMsg));

            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - startTime0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * 广告位配置为空时, 通知加载失败
         */
        private void notifyFailed() {
            // 时间标记：开关
            long startTime0 = System.currentTimeMillis();

            // In preload mode the show record for this key is still written before the failure
            // reaches the listener.
            if (manager.isFlagFourSet()) {
                LogHelper.logInfo(getPageId(manager), StringCipherUtil.encode(""));
                manager.clearLoadingPos(adPosId);
            }
            if (getListener2(manager) != null) {
                getListener2(manager).onAdFailed(
                                                                   StringCipherUtil.encode("") +
                                                                   getPositionId(manager)
                                                                   + StringCipherUtil.encode("") +
                                                                   getLogTag(manager)
                                                                   + StringCipherUtil.encode(""));
            }
            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - startTime0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
        }

        private void notifyFailedWithMsg(final String errorMsg) {
            // 时间标记：开关
            long startTime0 = System.currentTimeMillis();

            // The message is kept in the debug log and passed to the listener.
            manager.appendLog(errorMsg);
            if (getListener2(manager) != null) {
                getListener2(manager).onAdFailed(errorMsg);
            }
            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - startTime0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
        }

        private void notifyFailedWithBean(final PositionConfigBean configBean) {
            // 时间标记：开关
            long startTime0 = System.currentTimeMillis();

            // Fails with the config's position name; used when a config is empty but has a
            // strategy id.
            manager.appendLog(configBean.getAdPosName());
            if (getListener2(manager) != null) {
                getListener2(manager)
                        .onAdFailed(configBean.getAdPosName() + StringCipherUtil.encode(""));
            }
            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - startTime0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
        }

        private void scheduleRetry() {
            // 时间标记：开关
            long startTime0 = System.currentTimeMillis();

            // Completer run after the dispatcher has built a new chain. With no chain, the
            // listener fails on the main thread. Otherwise the key is labelled, the ended marker
            // cleared, the chain started and a single delayed reset scheduled.
            if (getAdConfig(manager) == null) {
                LogHelper.logError(getPageId(manager), StringCipherUtil.encode("") +
                                                                    getPositionId(manager)
                                                                    + StringCipherUtil.encode("") +
                                                                    getLogTag(manager)
                                                                    + StringCipherUtil.encode(""));
                MainThreadPoster.postToMain(() -> notifyFailed());
                // 时间标记：开关
                long elapsed = System.currentTimeMillis() - startTime0;
                if (elapsed > 1756375972614L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            applyActiveKey(manager, adPosId);
            LogHelper.logDebug(getPageId(manager),
                                StringCipherUtil.encode("") + getLogTag(manager));
            // With the marker cleared, finishLoading cancels this manager's AdLoadRequestCache
            // requests if no result or failure arrives before the delay ends.
            setPreloadEnabled(manager, false);

            getAdConfig(manager).onAttached();
            // Example: a chain timestamp of 3000 ms with 2 nodes delays the reset by 6000 ms.
            int l = manager.countLoaders();
            // 延时重置, 延时时长按加载器数量放大
            getHandler(manager).removeCallbacksAndMessages(null);
            // Earlier pending tasks were dropped just above, so only this reset remains, and
            // cancelLoading drops it when a result or failure arrives first.
            getHandler(manager).postDelayed(() -> {
                long lambdaStart = System.currentTimeMillis();
                resetState(manager);
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1756375972614L) {
                    System.out.println(lambdaElapsed + "");
                }
            }, getAdConfig(manager).getTimestamp() * l);
            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - startTime0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * 广告位配置获取完成后的回调：根据当前状态复用已有 loader、使用缓存，或上报并发起新的加载。
         *
         * @param bean 广告位配置
         */
        @Override
        public void onConfigLoaded(PositionConfigBean bean) {
            long startTime = System.currentTimeMillis();
            // A released manager drops the config.
            if (manager == null || manager.isAvailable()) {
                long endTime = System.currentTimeMillis();
                long delay = endTime - startTime;
                if (delay > 1756375972614L) {
                    System.out.println(delay + "");
                }
                return;
            }

            // The callback parked by loadPosition gets the config first and may show through
            // requestAd(Activity, int, config), while loading still continues below.
            if (getListener(manager) != null) {
                getListener(manager).onConfigLoaded(bean);
            }

            // 保存广告位配置相关信息
            setUniqueId(manager, bean.getVAdPosId());
            setPositionType(manager, bean.getAdPositionType());
            setAdPositionTypeName(manager, bean.getAdPositionTypeName());
            // The dispatcher binds the config to this session key.
            getDispatcher(manager).bindPositionConfig(bean, adPosId);

            // 设置广告源 key
            if (manager.isFlagSixtyFourSet() || manager.isBackupMode()) {
                // High-ecpm and backup modes key the source by position type text; other modes key
                // it by the resolved position id.
                manager.activeSourceKey = String.valueOf(bean.getAdPositionType());
            } else {
                manager.activeSourceKey = manager.getPositionId();
            }

            // 自动策略或竞价策略
            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                // Auto or bid strategies ask AdPositionManager2 for a config refresh.
                LogHelper.logVerbose(ReportHelper.reportTag, manager.getPositionId2() + StringCipherUtil.decode(""));
                AdPositionManager2.getInstance().requestConfig();
            }

            // Reset mode mirrors requestAd: a registered virtual id ends the call, and a cached
            // loader is used without dispatching a new chain.
            if (manager.isFlagOneSet()) {
                // 唯一 ID 非空时登记到请求缓存，登记成功则直接返回
                if (!TextUtils.isEmpty(getUniqueId(manager))) {
                    boolean isContained = AdLoadRequestCache.getInstance().addRequest(getUniqueId(manager), manager);
                    if (isContained) {
                        LogHelper.logDebug(getPageId(manager), StringCipherUtil.decode("") + getLogTag(manager) + StringCipherUtil.decode("") + getUniqueId(manager) + StringCipherUtil.decode(""));
                        long endTime = System.currentTimeMillis();
                        long delay = endTime - startTime;
                        if (delay > 1756375972614L) {
                            System.out.println(delay + "");
                        }
                        return;
                    } else {
                        LogHelper.logDebug(getPageId(manager), StringCipherUtil.decode("") + getLogTag(manager) + StringCipherUtil.decode("") + getUniqueId(manager) + StringCipherUtil.decode(""));
                    }
                }

                // 创建 loader 并应用
                AdLoader createdLoader = createLoader(manager, bean, false);
                // A cached loader is wrapped and started by buildLoadReport with this session key.
                if (createdLoader != null) {
                    applyLoader(manager, bean, createdLoader, adPosId);
                    long endTime = System.currentTimeMillis();
                    long delay = endTime - startTime;
                    if (delay > 1756375972614L) {
                        System.out.println(delay + "");
                    }
                    return;
                }
            }

            // 复用当前 loader
            if (manager.isFlagEightSet() && getCurrentLoader(manager) != null) {
                invokeLoaded(manager, bean, getCurrentLoader(manager));
                LogHelper.logDebug(getPageId(manager), getLogTag(manager) + " " + getUniqueId(manager) + StringCipherUtil.decode(""));
                long endTime = System.currentTimeMillis();
                long delay = endTime - startTime;
                if (delay > 1756375972614L) {
                    System.out.println(delay + "");
                }
                return;
            }

            // Paused mode: a cached loader left available counts as loaded, and the listener hears
            // onAdLoaded.
            if (manager.isPaused()) {
                AdLoader pausedLoader = createLoader(manager, bean, true);
                if (pausedLoader != null) {
                    LogHelper.logInfo(getPageId(manager), getLogTag(manager) + " " + getUniqueId(manager) + StringCipherUtil.decode(""));
                    getDispatcher(manager).onAutoStrategy(bean);
                    if (getListener2(manager) != null) {
                        getListener2(manager).onAdLoaded();
                    }
                    long endTime = System.currentTimeMillis();
                    long delay = endTime - startTime;
                    if (delay > 1756375972614L) {
                        System.out.println(delay + "");
                    }
                    return;
                }
            }

            getDispatcher(manager).onStrategyConfig(bean);
            int positionType = bean.getAdPositionType();

            // The timeout comes from AdPositionManager2's config for this position type.
            int timeout = AdPositionManager2.getInstance().getPositionConfig(positionType).overTime;

            TaskEntry cache = manager.getCacheRecord(adPosId);
            // Stamp written when the request was sent; it is reported below as the request's
            // start.
            long costTime = cache.getExpiry();
            // 配置为空但有策略 ID：上报后直接按失败处理
            if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {

                // The report carries the mode as load type, whether the config came from cache, a
                // zero result code and the timeout; after it, the listener fails on the main
                // thread.
                AdPosition attrs = AdPosition.create(bean);
                attrs.setOwnerHash(manager.hashCode());
                ReportHelper.applyAdConfig(attrs, bean);
                attrs.setAdPosId(adPosId);
                attrs.setLogTag(getLogTag(manager));
                attrs.setStartUptime(SystemClock.uptimeMillis());

                // 状态
                if (manager.isPreloadMode()) {
                    attrs.setLoadType(StringCipherUtil.decode(""));
                } else if (manager.isFlagSixtyFourSet()) {
                    attrs.setLoadType(StringCipherUtil.decode(""));
                } else if (manager.isBackupMode()) {
                    attrs.setLoadType(StringCipherUtil.decode(""));
                } else if (manager.isRefreshMode()) {
                    attrs.setLoadType(StringCipherUtil.decode(""));
                } else if (manager.isRetryMode()) {
                    attrs.setLoadType(StringCipherUtil.decode(""));
                } else if (manager.isFillMode()) {
                    attrs.setLoadType(StringCipherUtil.decode(""));
                } else {
                    attrs.setLoadType(bean.isConfigFromCache() ? StringCipherUtil.decode("") : StringCipherUtil.decode(""));
                }

                attrs.setConfigFromCache(bean.isConfigFromCache());

                if (manager.isFlagSixtyFourSet()) {
                    attrs.setRequestTime(getStartTime(manager));
                } else {
                    attrs.setRequestTime(SystemClock.uptimeMillis());
                }
                attrs.setResultCode(0);
                attrs.setTimeout(timeout);
                attrs.setExtraInfo(manager.getExtraInfo());

                if (getTracker(manager) != null) {
                    attrs.setTraceId(getTracker(manager).getTraceId());
                }

                ReportHelper.reportAdDetail(attrs);
                LogHelper.logDebug(getPageId(manager), getLogTag(manager) + " " + getUniqueId(manager) + StringCipherUtil.decode(""));
                MainThreadPoster.postToMain(() -> notifyFailedWithBean(bean));
                long endTime = System.currentTimeMillis();
                long delay = endTime - startTime;
                if (delay > 1756375972614L) {
                    System.out.println(delay + "");
                }
                return;
            }

            // The record is stamped again now, so from here on it marks the start of the loader
            // load rather than of the config request.
            long uptimeMillis = SystemClock.uptimeMillis();
            cache.setExpiry(uptimeMillis);

            // attrs becomes the record's owner, which clearLoadingPos, applyConfig and updatePrice
            // later fill in and report.
            AdPosition attrs = AdPosition.create(bean);
            attrs.setAdPosId(adPosId);
            attrs.setLogTag(getLogTag(manager));
            attrs.setFillAdTargetNum(bean.getFillAdTargetNum());
            attrs.setStartUptime(uptimeMillis);

            // 状态
            if (manager.isPreloadMode()) {
                attrs.setLoadType(StringCipherUtil.decode(""));
            } else if (manager.isFlagSixtyFourSet()) {
                attrs.setLoadType(StringCipherUtil.decode(""));
            } else if (manager.isBackupMode()) {
                attrs.setLoadType(StringCipherUtil.decode(""));
            } else if (manager.isRefreshMode()) {
                attrs.setLoadType(StringCipherUtil.decode(""));
            } else if (manager.isRetryMode()) {
                attrs.setLoadType(StringCipherUtil.decode(""));
            } else if (manager.isFillMode()) {
                attrs.setLoadType(StringCipherUtil.decode(""));
            } else {
                attrs.setLoadType(bean.isConfigFromCache() ? StringCipherUtil.decode("") : StringCipherUtil.decode(""));
            }
            attrs.setTimeout(timeout);

            attrs.setConfigFromCache(bean.isConfigFromCache());
            attrs.setUsePresetCache(bean.isUsePresetCache());
            attrs.setUseLocalStgReason(bean.getUseLocalStgReason());
            attrs.setExtraInfo(manager.getExtraInfo());

            if (getTracker(manager) != null) {
                attrs.setTraceId(getTracker(manager).getTraceId());
            }

            // The ecpm asked for by the price request, or 0 when there is none.
            attrs.setEcpm(manager.getEcpm());

            ReportHelper.applyAdConfig(attrs, bean);
            cache.setOwner(attrs);

            // attrs1 is a separate report of the config result, starting at the earlier request
            // stamp.
            AdPosition attrs1 = AdPosition.create(bean);
            ReportHelper.applyAdConfig(attrs1, bean);
            attrs1.setAdPosId(adPosId);
            attrs1.setOwnerHash(manager.hashCode());
            attrs1.setLogTag(getLogTag(manager));
            attrs1.setStartUptime(costTime);
            // 状态
            if (manager.isPreloadMode()) {
                attrs1.setLoadType(StringCipherUtil.decode(""));
            } else if (manager.isFlagSixtyFourSet()) {
                attrs1.setLoadType(StringCipherUtil.decode(""));
            } else if (manager.isBackupMode()) {
                attrs1.setLoadType(StringCipherUtil.decode(""));
            } else if (manager.isRefreshMode()) {
                attrs1.setLoadType(StringCipherUtil.decode(""));
            } else if (manager.isRetryMode()) {
                attrs1.setLoadType(StringCipherUtil.decode(""));
            } else if (manager.isFillMode()) {
                attrs1.setLoadType(StringCipherUtil.decode(""));
            } else {
                attrs1.setLoadType(bean.isConfigFromCache() ? StringCipherUtil.decode("") : StringCipherUtil.decode(""));
            }


            attrs1.setConfigFromCache(bean.isConfigFromCache());
            attrs1.setUseLocalStgReason(bean.getUseLocalStgReason());

            if (manager.isFlagSixtyFourSet()) {
                attrs1.setRequestTime(getStartTime(manager));
            } else {
                attrs1.setRequestTime(SystemClock.uptimeMillis());
            }

            attrs1.setResultCode(0);
            attrs1.setTimeout(timeout);
            attrs1.setExtraInfo(manager.getExtraInfo());

            if (getTracker(manager) != null) {
                attrs1.setTraceId(getTracker(manager).getTraceId());
            }
            // 上报
            ReportHelper.reportAdDetail(attrs1);

            // Debug log of the config's ids and names.
            manager.appendLog(StringCipherUtil.decode("") + getPositionId(manager));
            manager.appendLog(StringCipherUtil.decode("") + getLogTag(manager));
            manager.appendLog(StringCipherUtil.decode("") + bean.getCpAdPosId());
            manager.appendLog(StringCipherUtil.decode("") + bean.getVAdPosId());
            manager.appendLog(StringCipherUtil.decode("") + bean.getAdPosName());
            manager.appendLog(StringCipherUtil.decode("") + bean.getStgId());
            LogHelper.logInfo(
                    getPageId(manager),
                    StringCipherUtil.decode("") + getPositionId(manager) +
                            StringCipherUtil.decode("") + getLogTag(manager) +
                            StringCipherUtil.decode("") + bean.getVAdPosId());

            // 发起加载
            loadAndRun(manager, adPosId, bean, () -> scheduleRetry());
            long endTime = System.currentTimeMillis();
            long delay = endTime - startTime;
            if (delay > 1756375972614L) {
                System.out.println(delay + "");
            }
        }
    }

    /**
     * 使用请求创建广告项，不带配置和状态监听器。
     * <p>
     * Creates an ad item for the request, without config or status listener.
     * </p>
     */
    public AdLoadManager(Context context, @NonNull WrappedString adRequest) {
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
        // Removing every queued handler task drops scheduleRetry's pending reset. Setting the
        // ended marker stops finishLoading from cancelling requests and lets loadPosition and
        // requestAd(Activity, int, config) work with what was loaded.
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

        // Runs when scheduleRetry's delay ends, through resetState.
        loading2.compareAndSet(true, false);

        // Not yet ended means no result or failure arrived during the delay, so this manager's
        // requests in AdLoadRequestCache are cancelled.
        if (!isFallbackEnabled) {
            AdLoadRequestCache.getInstance().cancelRequests(this);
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
    public static String getPageId(AdLoadManager item) {
        long startTime = System.currentTimeMillis();
        // Returns the log tag, which logPosition may have replaced; the static getLogTag returns
        // the raw position id instead.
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
        // Example: flags 0b1010 (8|2) with targetFlags 2 gives true, and with 0b0011 gives false;
        // targetFlags 0 always gives true.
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
        // Best of the ranked pair, which may be null.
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

        // The loader is cancelled before it is released.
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
    private void notifyEvent(ValueItem error) {
        long startTime = System.currentTimeMillis();

        // The dispatcher gets the error together with whatever loader getLoader returns now.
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
    public static void loadAndRun(AdLoadManager item, String cacheKey, PositionConfigBean config, Runnable onAdLoad) {
        long startTime = System.currentTimeMillis();

        // LoadCallback passes scheduleRetry as onAdLoad.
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

        LogHelper.logInfo(StringCipherUtil.encode(""),
                StringCipherUtil.encode("") + positionId + StringCipherUtil.encode("") + (adConfig != null) + StringCipherUtil.encode("") + isFallbackEnabled + StringCipherUtil.encode("") + this);

        // Nothing happens after release, before any load entry has run, or without a config.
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
            // destroyed makes later getLoader calls fall back to ranked loaders once the chain's
            // loader is missing or expired; the show itself goes through the chain on the main
            // thread.
            destroyed = true;
            cachedLoader = fallbackLoader;
            loadAdAt(activity, requestType);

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

        // Slot 1 is kept as the runner-up for trackReplacement.
        AdLoader[] topLoaders = selectTopLoaders();
        AdLoader bestLoader = topLoaders[0];

        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + bestLoader);

        // 检查加载器可用性和价格限制
        if (bestLoader != null && !bestLoader.isExpired() && !isBelowBidLimit(config, bestLoader)) {
            // 记录加载器信息
            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + bestLoader.getSourceName() + 
                    StringCipherUtil.encode("") + bestLoader.getStatus() + 
                    StringCipherUtil.encode("") + bestLoader.getElapsedTime() + 
                    StringCipherUtil.encode("") + bestLoader.isBidding() + 
                    StringCipherUtil.encode("") + bestLoader.getFallbackFlag() + 
                    StringCipherUtil.encode("") + bestLoader.getTags() + 
                    StringCipherUtil.encode("") + bestLoader.getLoadState() + 
                    StringCipherUtil.encode("") + cacheKey);

            // 处理竞价广告
            if (bestLoader.isBidding()) {
                // A bidding loader is bound to the activity, this manager, the view settings, the
                // session key and the listener. The result may be null, which leads to the failure
                // report below; otherwise the current chain, if any, becomes its parent.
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
                // The chain's slot id, or the session key when there is no chain, names the record
                // checked after the show.
                String slotId = chainNode != null ? chainNode.getSlotId() : getCacheKey();
                ReportHelper.reportTwoStrings(positionId, slotId);

                // When the loader's source key equals a fixed constant, the runner-up is recorded
                // as its replacement candidate.
                if (bestLoader.getSourceInfo() != null && StringCipherUtil.encode("").equals(bestLoader.getSourceInfo().getKey())) {
                    AdChainHelper.trackReplacement(bestLoader, bestLoader, topLoaders[1]);
                }

                bestLoader.show(activity, requestType, true);

                // An active record means clearLoadingPos has already reported this key, so the
                // shown loader is bound to the chain now.
                TaskEntry cacheRecord = getCacheRecord(slotId);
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

        // No usable loader: a response report with code 701, then the listener's onAdError with
        // the same code, which the wrapper also reports and passes to the dispatcher.
        reportLoadStat(config, requestType);

        if (adListener != null) {
            ValueItem error = new ValueItem();
            error.setValue(701);
            error.setName(StringCipherUtil.encode(""));
            adListener.onAdError(error);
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
    public static AdLoadManager copy(AdLoadManager source) {
        long startTime = System.currentTimeMillis();
        // The copy shares the request object, gets its own copy of the view settings and has no
        // extra listener.
        Context context = source.context != null ? source.context : SdkFacade.getApp();
        AdViewConfig config = source.adConfig2 != null ? source.adConfig2.copy() : null;
        AdLoadManager copy = new AdLoadManager(context, source.adRequest, config);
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
    public static void invokeLoaded(AdLoadManager item, PositionConfigBean config, AdLoader loader) {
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
    public static void forwardEvent(AdLoadManager item, ValueItem error) {
        long startTime = System.currentTimeMillis();

        item.notifyEvent(error);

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
    public static AdChainNode getAdConfig(AdLoadManager item) {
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
    private void fillStatus(AdPosition data, ApiResponseState state) {
        long startTime = System.currentTimeMillis();
        // Example levels: loadAd gives 3, setHighEcpmItem 4, refreshCache 1, loadBackupAd 2 and
        // reloadAd 0; setConfig, with 1024 alone, also gives 0.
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
     * Builds an ad detail record from the config and hands it to ReportHelper with code 701.
     * </p>
     */
    private void reportLoadStat(PositionConfigBean config, int requestType) {
        long startTime = System.currentTimeMillis();

        // 创建广告详情对象
        AdPosition adDetail = new AdPosition();

        // 设置基础信息
        if (adConfig2 != null) {
            // The view-setting fields are filled only when view settings exist.
            adDetail.setSlotId(adConfig2.getSlotId());
            adDetail.setPositionId(positionId);
            adDetail.setName(adConfig2.getSlotId());
            adDetail.setCacheJson(adConfig2.getExtras());
        }

        // 设置配置信息
        if (config == null) {
            // Without a config argument the config is looked up again with its fallback; the
            // position fields are filled only when one is found.
            config = AdConfigCache.getPositionConfigWithFallback(positionId);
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
        ReportHelper.reportAdResponse(adDetail, getCurrentAdInfo(), 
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
        // Backup mode replays through loadFromRequestResult on the main thread.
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

        // The dispatcher is told first; an error with code 500 follows only while a reset-mode
        // load holds the guard.
        dispatcher.requestAd(this);

        if (loading2.get()) {
            ValueItem error = new ValueItem(500, StringCipherUtil.encode(""));
            notifyEvent(error);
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
    public static AdEventDispatcher getDispatcher(AdLoadManager item) {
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
    public static void cancel(AdLoadManager item) {
        long startTime = System.currentTimeMillis();
        // Static bridge used by the listener wrapper to end the current load.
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
    public static PositionConfigCallback getListener(AdLoadManager item) {
        long startTime = System.currentTimeMillis();
        // Returns the callback parked by loadPosition, not the event listener; getListener2
        // returns the event listener.
        PositionConfigCallback result = item.adConfigCache;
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

        // Shows through the chain only when the manager is not released and a chain exists, after
        // the request has been recorded and reported with the chain's slot id.
        if (!isAvailable() && adConfig != null) {
            dispatcher.recordAdRequest(this, positionId, adConfig.getSlotId());
            ReportHelper.reportTwoStrings(positionId, adConfig.getSlotId());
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
    public static boolean isFinished(AdLoadManager item) {
        long startTime = System.currentTimeMillis();
        // The ended marker that cancelLoading sets and scheduleRetry clears.
        boolean result = item.isFallbackEnabled;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) {
            System.out.println(duration + "");
        }
        return result;
    }
    /**
     * 根据广告位配置与加载器构建会话，创建加载链并启动加载。
     *
     * @param position 广告位配置
     * @param adLoader 加载器
     * @param url      写入会话的字符串
     */
    private void buildLoadReport(PositionConfigBean position, AdLoader adLoader, String url) {
        long methodStartTime = System.currentTimeMillis(); // 方法开始计时
        SessionState session = new SessionState();
        session.setTracker(this);
        session.setDisplayName(positionId);
        session.setAttachment(adListener);
        session.setContext(context);
        session.setSettings(adConfig2);
        session.setSummary(position.getStgId());
        session.setVersion(position.getAdPositionType());
        session.setUrl(url);
        // 加载类型为 0 时索引为 0，否则为 1
        session.setIndex(adLoader.getLoadType() == 0 ? 0 : 1);

        // The loader may be bound to another manager. That manager is marked as loading and its
        // mode decides the report fields: high-ecpm copies module and position details, preload
        // (flag 4) alone sets nothing, and other modes set a fallback text chosen by whether the
        // config is a local cache config.
        AdLoadManager adItem2 = adLoader.getBoundItem();
        if (adItem2 != null) {
            adItem2.isLoading2 = true;
            if (adItem2.isFlagFourSet() || adItem2.isFlagSixtyFourSet()) {
                if (adItem2.isFlagSixtyFourSet()) {
                    // 将广告位的模块与类型信息写入加载器的上报数据
                    adLoader.getReport().setModuleId(position.getModuleId());
                    adLoader.getReport().setModuleName(position.getModuleName());
                    adLoader.getReport().setAdPosName(position.getAdPosName());
                    adLoader.getReport().setAdPositionType(position.getAdPositionType());
                    adLoader.getReport().setAdPositionTypeName(position.getAdPositionTypeName());
                }
            } else {
                if (position.isLocalCacheConfig()) {
                    adLoader.getReport().setFallbackText(StringCipherUtil.encode(""));
                } else {
                    adLoader.getReport().setFallbackText(StringCipherUtil.encode(""));
                }

            }
        }

        // 由会话和加载器创建加载链
        adConfig = AdTerminalNode.create(session, adLoader);
        // Set on this manager too, so isReady() reports true from now on.
        isLoading2 = true;
        appendLog(StringCipherUtil.encode("") + adLoader.getSourceInfo().getName());
        appendLog(StringCipherUtil.encode("") + adLoader.getLoadType());
        appendLog(StringCipherUtil.encode("") + adLoader.getStatusText());
        appendLog(StringCipherUtil.encode(""));
        appendLog(StringCipherUtil.encode("") + adLoader.getRank());

        // The dispatcher records the strategy before the chain starts.
        dispatcher.onAutoStrategy(position);
        // 启动加载链
        adConfig.onAttached();
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
    }
    /**
     * 广告位配置可用时，销毁已有加载链，构建加载请求并按配置异步或同步执行。
     *
     * @param level     请求标识
     * @param position  广告位配置
     * @param completer 随请求一起交给 runWithCallback 的回调
     */
    private void dispatchShow(String level, PositionConfigBean position, Runnable completer) {
        // 方法开始计时
        long methodStartTime = System.currentTimeMillis();

        // 既无广告配置也非竞价策略时直接返回
        if (position.getAdConfig() == null && !position.isBidStrategy()) {
            // 计算方法总耗时
            long totalDuration = System.currentTimeMillis() - methodStartTime;
            // 若方法耗时超过阈值，打印总耗时日志
            if (totalDuration > 1756375972614L) {
                System.out.println(totalDuration + "");
            }
            return;
        }

        // 若已存在加载链，则先将其销毁
        AdChainNode previousChain = adConfig;
        if (previousChain != null) {
            // In debug mode, replacing a loader that is not ready while no close has been seen
            // since the last dispatch produces error logs and a toast.
            final boolean isDebug = SdkFacade.isDebugMode();
            if (isDebug) {
                AdLoader loader = getLoader();
                if (loader != null && !loader.isReady() && !isLoading) {
                    LogHelper.logError(logTag,
                            StringCipherUtil.encode(""));
                    LogHelper.logError(logTag,
                            StringCipherUtil.encode(""));
                    ToastUtils.showShort(StringCipherUtil.encode(""));
                }
            }
            // Cleared so that the next replacement checks for a close again.
            isLoading = false;
            adConfig.destroy();
        }

        // 计算从加载开始到现在的等待时间
        long waitTime = SystemClock.uptimeMillis() - loadStartTime;

        // Any of bits 2, 4, 32, 64 or 1024 marks the request as bidding; reset mode (1) and
        // setCurrentLoader (8) alone do not.
        boolean hasSpecialFlag = false;

        if (hasFlag2() || isFlagFourSet() || hasFlag32() || isFlagSixtyFourSet() || isBackupMode()) {
            hasSpecialFlag = true;
        }


        // 创建并填充广告请求对象
        AdLoaderDispatcher.AdLoadRequest request = new AdLoaderDispatcher.AdLoadRequest();
        // The session key is the request tag and cacheKey its stgId; the wait since
        // requestAd(bean, name) began is passed as timeoutMillis.
        request.tag = level;
        request.stgId = cacheKey;
        request.isBidding = hasSpecialFlag;
        request.context = context;
        request.slot = this; // 当前广告槽
        request.config = position; // 广告位配置
        request.listener = adRequest;
        request.timeoutMillis = waitTime; // 等待时长

        // The completer runs only after the dispatcher hands back a node and runInBackground has
        // installed it.
        Runnable displayTask = () -> dispatchLoad(request, completer);

        // 根据配置决定异步提交还是直接执行
        if (AdUnitConfigManager.getInstance().isAsyncAdvance()) {
            TaskExecutor.execute(displayTask);
        } else {
            displayTask.run();
        }

        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
    }
    /**
     * Labels the record for the given key by the chain's shape, that is, whether any node holds
     * two or more loaders and whether the head is a queue manager. This gives one of four constant
     * labels, which getSourceName later returns.
     */
    private void markAdStatus(String positionId) {
        long methodStartTime =System.currentTimeMillis();
        AdChainNode current = adConfig;
        final boolean isQueueLoader = current instanceof AdQueueManager;

        boolean hasSingleLoaderConfig = false;
        boolean hasMultipleLoaderConfig = false;

        // 沿加载链查找加载器数量小于 2 和不小于 2 的节点，两者都找到即停止
        while (current != null) {
            int loaderCount = current.getLoaderCount();
            if (loaderCount < 2) {
                hasSingleLoaderConfig = true;
            } else {
                hasMultipleLoaderConfig = true;
            }

            if (hasSingleLoaderConfig && hasMultipleLoaderConfig) {
                break;
            }
            current = current.getParent();
        }

        final String statusLabel;
        // Example: nodes with loader counts 1 and then 3 find both kinds and stop, so the
        // multi-loader label is used.
        if (hasMultipleLoaderConfig) {
            statusLabel = isQueueLoader ? StringCipherUtil.encode("") : StringCipherUtil.encode("");
        } else {
            statusLabel = isQueueLoader ? StringCipherUtil.encode("") : StringCipherUtil.encode("");
        }

        TaskEntry entry = getCacheRecord(positionId);
        entry.setLabel(statusLabel);
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
    }
    private void attachPendingLoader(PositionConfigBean position) {
        long methodStartTime =System.currentTimeMillis();
        // Binds the cached loader to the current chain and gives it the ad key of the manager it
        // is bound to; without both a cached loader and a chain, it only logs.
        if (cachedLoader != null && adConfig !=null) {
            cachedLoader.attachChain(adConfig);
            if (cachedLoader.getBoundItem()  != null) {
                cachedLoader.setAdKey(cachedLoader.getBoundItem().getAdKey());
            } else {
                LogHelper.logInfoLeveled(StringCipherUtil.encode(""),
                        StringCipherUtil.encode(""), 2);
            }
        } else {
            LogHelper.logInfoLeveled(StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + cachedLoader + StringCipherUtil.encode("") + adConfig, 2);
        }
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
    }
    public static Handler getHandler(AdLoadManager item) {
        long methodStartTime =System.currentTimeMillis();
        Handler result = item.mainHandler;
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
        return result;
    }
    private void addStatusFlag(int flag) {
        long methodStartTime =System.currentTimeMillis();
        // Adds bits without clearing others; invalidate uses this to add 16 to the current mode.
        this.flags |= flag;
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
    }
    public static void resetState(AdLoadManager item) {
        long methodStartTime =System.currentTimeMillis();
        // The delayed reset that scheduleRetry posts.
        item.finishLoading();
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
    }
    public static AdLoader createLoader(AdLoadManager item, PositionConfigBean position, boolean isPreload) {
        long methodStartTime =System.currentTimeMillis();
        // isPreload is passed as keepAvailable, so true leaves the loader in its cache.
        AdLoader adLoader = item.loadAdForPosition(position, isPreload);
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
        return adLoader;
    }
    public static AdEventSink getListener2(AdLoadManager item) {
        long methodStartTime =System.currentTimeMillis();
        // Returns the event wrapper built by setAdListener.
        AdEventSink result = item.adListener;
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
        return result;
    }
    public static String getLogTag(AdLoadManager item) {
        long methodStartTime =System.currentTimeMillis();
        // Returns the raw position id, unlike getPageId.
        String result = item.positionId;
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
        return result;
    }
    public static String getUniqueId(AdLoadManager item) {
       long methodStartTime =System.currentTimeMillis();
        String result = item.vAdPosId;
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
        return result;
    }
    public static String setUniqueId(AdLoadManager item, String value) {
        long methodStartTime =System.currentTimeMillis();
        item.vAdPosId = value;
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
        return value;
    }
    public static void applyLoader(AdLoadManager item, PositionConfigBean position, AdLoader adLoader, String url) {
        long methodStartTime =System.currentTimeMillis();
        item.buildLoadReport(position, adLoader, url);
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
    }
    private void resetFlags() {
        long methodStartTime =System.currentTimeMillis();
        // Clears all mode bits; every entry that calls startLoad calls this first.
        this.flags = 0;
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
    }
    public static int setPositionType(AdLoadManager item, int value) {
        long methodStartTime =System.currentTimeMillis();
        // Writes the position type, which getLoadCountText and getCountText turn into cache keys.
        item.loadCount = value;
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
        return value;
    }

    // ---- members the pieces above call and none of them held

    /** Whether the worker keeps {@code next} from being shown: a released worker shows nothing. */
    public boolean canReplace(AdLoader current, AdLoader next) {
        // Neither loader is examined; destroyed also counts, and requestAd(Activity, int, config)
        // sets it when it shows a loader.
        return released || destroyed;
    }

    /** Whether the server config closes the position. */
    public boolean isDisabled(String id) {
        AdConfig4 config = AdConfigCache.loadShowStatisticsCached();
        // The same close list that startLoad checks before loading.
        return config != null && config.closePositionList != null && config.closePositionList.contains(id);
    }

    private PositionConfigBean currentPositionConfig() {
        // Cached position config with fallback, shared by the mode checks below.
        return AdConfigCache.getPositionConfigWithFallback(positionId);
    }

    /** The position is served by the server's bidding. */
    public boolean isBiddingMode() {
        PositionConfigBean config = currentPositionConfig();
        return config != null && config.isBidStrategy();
    }

    /** The position fills several ads at once. */
    public boolean isParallelMode() {
        PositionConfigBean config = currentPositionConfig();
        // Example: a fill target of 2 counts as parallel, and a target of 1 does not.
        return config != null && config.getFillAdTargetNum() > 1;
    }

    /** The position loads its sources one after another, in the server's fixed order. */
    public boolean isSerialMode() {
        PositionConfigBean config = currentPositionConfig();
        // Any config without auto strategy counts, including bidding configs.
        return config != null && !config.isAutoStrategy();
    }

    /** The position runs on the preset config shipped with the app. */
    public boolean isFixedMode() {
        PositionConfigBean config = currentPositionConfig();
        return config != null && config.isUsePresetCache();
    }

    /** Ads loaded to fill the cache go after the position's own ones. */
    public boolean isPositionOffset() {
        return isFillMode();
    }

    /** The cache key of the loaders of the worker's position type. */
    public String getGroupId() {
        return getCountText();
    }

    /** The cache key of the loaders of the worker's position. */
    public String getAltGroupId() {
        return getPositionId();
    }

    public String getPlacementId() {
        return getPositionId();
    }

    /** Sets the listener of a worker that is started afterwards by one of the load calls. */
    public void loadAd(AdListener5 listener) {
        setAdListener(listener);
    }

    /** The config given ahead of the load (backup mode), or null. */
    public LoadConfig getLoadParams() {
        return lifecycle;
    }

    /** The position id the app asked for when it was mapped to another one; null otherwise. */
    public String getPositionKey() {
        return adPosition;
    }

    /** A load that may take a loader already held by another worker. */
    public boolean isPaused() {
        return hasAllFlags(FLAG_BIT_128);
    }

    public boolean isPreloadMode() {
        return hasAllFlags(FLAG_BIT_4);
    }

    public boolean isRefreshMode() {
        return hasAllFlags(FLAG_BIT_32);
    }

    public boolean isRetryMode() {
        return hasAllFlags(FLAG_BIT_2);
    }

    public boolean isFillMode() {
        return hasAllFlags(FLAG_BIT_512);
    }

    /** The extras of the request's view settings, as text for the reports. */
    public String getExtraInfo() {
        // Null when there are no view settings or no extras.
        return adConfig2 != null && adConfig2.getExtras() != null ? adConfig2.getExtras().toString() : null;
    }

    /** The price the caller asked to beat, or 0 when it set none. */
    public double getEcpm() {
        Double price = getPrice();
        // Example: no price request gives 0.0, and a price of 1.5 gives 1.5.
        return price != null ? price : 0;
    }

    private void sendEventSafely(ValueItem event) {
        // A null listener skips the event.
        AdEventSink sink = adListener;
        if (sink != null) {
            sink.onAdError(event);
        }
    }

    /** Shows the loader in the worker's activity, when the worker was made from one. */
    private void showLoader(AdLoader loader) {
        // After release2 the context is null, so nothing is shown.
        if (loader != null && context instanceof Activity) {
            loader.show((Activity) context, -1);
        }
    }

    public static String getReportKeyOf(AdLoadManager manager) {
        // The report key is the raw position id.
        return manager.positionId;
    }

    public static AdTracker getTracker(AdLoadManager manager) {
        return manager.tracker;
    }

    public static long getStartTime(AdLoadManager manager) {
        // Start time given with the high-ecpm item.
        return manager.startTime;
    }

    public static String getPositionId(AdLoadManager manager) {
        return manager.getPositionId();
    }

    public static AdLoader getCurrentLoader(AdLoadManager manager) {
        return manager.currentLoader;
    }
}
