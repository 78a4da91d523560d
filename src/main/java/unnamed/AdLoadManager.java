package unnamed;
import android.content.Context;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {

    private Context context;
    private final AtomicBoolean loading2;
    private boolean isFallbackEnabled;
    private String adPositionTypeName;
    private String cacheKey;
    public String activeSourceKey;
    private boolean isLoading;
    private static final LockHolder lock = new LockHolder();
    private static final int DEFAULT_BUFFER_SIZE = 1024;
    private boolean destroyed = false;
    private String logTag;
    private AdListener adConfig2;
    private final String positionId;

    public static LockHolder getSharedStore() {
        long start = System.currentTimeMillis();
        LockHolder holder = lock;
        long end = System.currentTimeMillis();
        if (end - start > 1756375972614L) {
            System.out.println(end - start + "");
        }
        return holder;
    }
    public static void saveToSharedStore(String key) {
        long start = System.currentTimeMillis();
        lock.storeKey(key);
        long end = System.currentTimeMillis();
        if (end - start > 1756375972614L) {
            System.out.println(end - start + "");
        }
    }
    private AdLoader[] selectTopLoaders() {
        long start = System.currentTimeMillis();
        AdLoader[] loaders = AdLoaderSelector.pickLoaders(positionId, this, null, true, false);
        if (loaders != null) {
            if (loaders[0] != null) {
                LogUtil.logInfo(StringCipherUtil.decode(""), StringCipherUtil.decode("")+ loaders[0].getSourceName() + StringCipherUtil.decode("")+ loaders[0].getSourceId() + StringCipherUtil.decode("")+ loaders[0].getAdType() + StringCipherUtil.decode("")+  loaders[0].getPriority()+ StringCipherUtil.decode("")+loaders[0].getEcpm() + StringCipherUtil.decode("")+  loaders[0].getWeight()+ StringCipherUtil.decode("")+loaders[0].getAdStyle()+ StringCipherUtil.decode("")+cacheKey);
            }
            if (loaders[1] != null) {
                LogUtil.logInfo(StringCipherUtil.decode(""), StringCipherUtil.decode("")+  loaders[1].getSourceName() + StringCipherUtil.decode("")+loaders[1].getSourceId() + StringCipherUtil.decode("")+  loaders[1].getAdType() + StringCipherUtil.decode("")+  loaders[1].getPriority()+ StringCipherUtil.decode("")+loaders[1].getEcpm() + StringCipherUtil.decode("")+ loaders[1].getWeight()+ StringCipherUtil.decode("")+loaders[1].getAdStyle()+StringCipherUtil.decode("")+cacheKey);
            }
        }
        String positionKey = getPositionKey();
        AdLoader firstExtra = null;
        AdLoader secondExtra = null;
        if (positionKey != null) {
            firstExtra = requestLoader(positionKey, cacheKey,0);
            if (firstExtra != null) {
                LogUtil.logInfo(StringCipherUtil.decode(""), StringCipherUtil.decode("")+ firstExtra.getSourceName() + StringCipherUtil.decode("")+ firstExtra.getSourceId() + StringCipherUtil.decode("")+ firstExtra.getAdType() + StringCipherUtil.decode("")+firstExtra.getPriority()+  StringCipherUtil.decode("")+firstExtra.getEcpm()+ StringCipherUtil.decode("")+ firstExtra.getWeight() + StringCipherUtil.decode("")+ firstExtra.getAdStyle() + StringCipherUtil.decode("")+cacheKey);
            }
            secondExtra = requestLoader(positionKey, cacheKey,1);
            if (secondExtra != null) {
                LogUtil.logInfo(StringCipherUtil.decode(""), StringCipherUtil.decode("")+ secondExtra.getSourceName() + StringCipherUtil.decode("")+ secondExtra.getSourceId() + StringCipherUtil.decode("")+ secondExtra.getAdType() + StringCipherUtil.decode("")+ secondExtra.getPriority()+  StringCipherUtil.decode("")+secondExtra.getEcpm()+ StringCipherUtil.decode("")+ secondExtra.getWeight() + StringCipherUtil.decode("")+ secondExtra.getAdStyle() + StringCipherUtil.decode("")+cacheKey);
            }
        }
        AdLoader[] topLoaders = { loaders[0], loaders[1] };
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
    public static boolean setPreloadEnabled(AdLoadManager manager, boolean enabled) {
        long start = System.currentTimeMillis();
        manager.isFallbackEnabled = enabled;
        long end = System.currentTimeMillis();
        if (end - start > 1756375972614L) {
            System.out.println(end - start + "");
        }
        return enabled;
    }
    public static void applyActiveKey(AdLoadManager manager, String key) {
        long start = System.currentTimeMillis();
        manager.markAdStatus(key);
        long end = System.currentTimeMillis();
        if (end - start > 1756375972614L) {
            System.out.println(end - start + "");
        }
    }

    public static Context getContext(AdLoadManager manager) {
        long start = System.currentTimeMillis();
        Context result = manager.context;
        long end = System.currentTimeMillis();
        if (end - start > 1756375972614L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    private AdLoader loadAdForPosition(PositionConfigBean bean, boolean keepAvailable) {
        long start = System.currentTimeMillis();
        String positionIdText = getPositionId();
        String loadCountKey = getLoadCountText();
        String countKey = getCountText();
        boolean skipPool = this.getListener() != null && getListener().shouldSkip();
        AdLoader poolLoader;
        if (!skipPool && AdPositionCache.getInstance().checkPositionAllowed(positionId, bean)) {
            LogUtil.logInfoLeveled(logTag, StringCipherUtil.decode(""), 2);
            poolLoader = AdSourceFactory.getPool().takeLoader(loadCountKey, false);
            if (poolLoader != null) {
                LogUtil.logInfo(logTag,  StringCipherUtil.decode("")+ poolLoader.getSourceId());
                LogUtil.logInfo(logTag, StringCipherUtil.decode("")+ poolLoader.getEcpm());
            } else {
                LogUtil.logInfoLeveled(logTag, StringCipherUtil.decode(""), 2);
                AdPositionCache.getInstance().refreshPosition(loadCountKey);
            }
        } else {
            if (skipPool) {
                LogUtil.logInfo(logTag, StringCipherUtil.decode(""));
            } else {
                LogUtil.logInfo(logTag, StringCipherUtil.decode(""));
            }
            poolLoader = null;
        }
        AdLoader factoryLoader = AdSourceFactory.getFactory().createLoader(countKey, getPositionId2(), getSecondaryKey(),false);
        boolean factoryActive = AdSourceFactory.getFactory().activateKey(positionIdText, countKey);
        if (factoryLoader != null) {
            LogUtil.logInfo(logTag, StringCipherUtil.decode("")+ factoryLoader.getSourceId());
            LogUtil.logInfo(logTag, StringCipherUtil.decode("")+ factoryLoader.getEcpm());
        } else {
            LogUtil.logInfoLeveled(logTag, StringCipherUtil.decode(""), 2);
        }
        AdLoader cachedLoader = null;
        if (bean.isEnableCache()) {
            LogUtil.logInfoLeveled(logTag, StringCipherUtil.decode(""), 2);
            cachedLoader = AdSourceFactory.getSettings().getCachedLoader(positionIdText);
            if (cachedLoader != null) {
                LogUtil.logInfo(logTag,  StringCipherUtil.decode("")+ cachedLoader.getSourceId());
                LogUtil.logInfo(logTag,  StringCipherUtil.decode("")+ cachedLoader.getEcpm());
            } else {
                LogUtil.logInfoLeveled(logTag,  StringCipherUtil.decode(""), 2);
            }
        } else {
            LogUtil.logInfo(logTag,  StringCipherUtil.decode(""));
        }
        AdLoader bestLoader = pickHigherPriority(cachedLoader, pickHigherPriority(poolLoader, factoryLoader));
        if (poolLoader == null && cachedLoader == null && !factoryActive) {
            LogUtil.logDebug(logTag,  StringCipherUtil.decode(""));
            bestLoader = null;
        }
        if (bestLoader != null) {
            // the pool loader lost: record its own price and the winning price
            if (poolLoader != null && bestLoader != poolLoader) {
                poolLoader.getStatistics().setBidEcpm(poolLoader.getEcpm());
                double winnerEcpm = bestLoader.getEcpm();
                poolLoader.getStatistics().setWinEcpm(winnerEcpm);
            }
            LogUtil.logInfo(logTag,  StringCipherUtil.decode("")+ bestLoader.getSourceId());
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

    private void scheduleConfigLoad() {
        long start = System.currentTimeMillis();
        PositionConfigBean config = AdConfigManager.getPositionConfigWithFallback(positionId);
        String versionName = ReportHelper.getVersionName();
        ThreadUtil.postToMain(() -> requestAdTimed(config, versionName));
        long end = System.currentTimeMillis();
        if (end - start > 1756375972614L) {
            System.out.println(end - start + "");
        }
    }

    private void runInBackground(Runnable runnable, AdChainNode node) {
        long start = System.currentTimeMillis();
        ThreadUtil.runOrPostToMain(() -> setCallbackAndRun(node, runnable), false);
        long end = System.currentTimeMillis();
        if (end - start > 1756375972614L) {
            System.out.println(end - start + "");
        }
    }

    public static boolean setLoadingInFlight(AdLoadManager manager, boolean loading) {
        long start = System.currentTimeMillis();
        manager.isLoading = loading;
        long end = System.currentTimeMillis();
        if (end - start > 1756375972614L) {
            System.out.println(end - start + "");
        }
        return loading;
    }
}
