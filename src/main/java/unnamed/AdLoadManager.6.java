package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {
    private static final int FLAG_BIT_32 = 0x20;
    @Deprecated
    public static final String DEFAULT_TEXT = StringCipherUtil.decode("");
    private Context context;
    private final String adPosition;
    private final String positionId;
    private final Handler mainHandler;
    private AdSource adSource;

    private String cacheKey;
    public String activeSourceKey;
    private String logTag;
    private boolean destroyed = false;
    private boolean isLoading2;
    private AdLoaderCache adConfigCache;
    private AdLoader currentLoader;
    private final AtomicBoolean loading2;
    private int loadCount;
    private AdListener adConfig2;
    private LoadConfig lifecycle;
    private final AdReporter dispatcher;
    public volatile boolean released;
    private LoaderChainNode adConfig;
    private PriceHolder priceHolder;
    private AdRequest adRequest;
    private int flags = 0;
    private long fetchTimeMillis;
    private static final LockHolder lock = new LockHolder();

    public boolean isReady() {
        long codeTraceStartTime = System.currentTimeMillis();
        boolean booleanResult = isLoading2;
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return booleanResult;
    }

    public void setConfig(LoadConfig newValue) {
        long codeTraceStartTime = System.currentTimeMillis();
        resetFlags();
        lifecycle = newValue;
        addStatusFlag(1024);
        notifyStatusChanged();
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
    }

    public boolean isFlagEightOneSet() {
        long codeTraceStartTime = System.currentTimeMillis();
        boolean booleanResult = checkFlag(2048);
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return booleanResult;
    }

    public AdReport getCurrentAdInfo() {
        long codeTraceStartTime = System.currentTimeMillis();
        AdReport methodResult = dispatcher.getAdInfo();
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return methodResult;
    }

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

    public boolean hasValidLoader2() {
        long codeTraceStartTime = System.currentTimeMillis();
        boolean booleanResult = getLoader() != null && getLoader().isValid();
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return booleanResult;
    }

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

    public String getFlagsBinary() {
        long codeTraceStartTime = System.currentTimeMillis();
        String methodResult = Integer.toBinaryString(flags);
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return methodResult;
    }

    public String getSourceName(String sourceKey) {
        long codeTraceStartTime = System.currentTimeMillis();
        String methodResult = getCacheRecord(sourceKey).getName();
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return methodResult;
    }

    public void refreshCache() {
        long codeTraceStartTime = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(256);
        addStatusFlag(32);
        notifyStatusChanged();
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
    }

    public AdLoader getLoader() {
        long codeTraceStartTime = System.currentTimeMillis();
        AdLoader targetLoader = adConfig != null ? adConfig.getLoader() : null;
        if (destroyed && (targetLoader == null || targetLoader.isExpired())) {
            targetLoader = getFirstLoader();
        }
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return targetLoader;
    }

    public boolean checkChainValid() {
        long codeTraceStartTime = System.currentTimeMillis();
        LoaderChainNode currentNode = adConfig;
        if (currentNode == null) {
            long timeCost = System.currentTimeMillis() - codeTraceStartTime;
            if (timeCost > 1756375972614L) {
                System.out.println(timeCost + "");
            }
            return true;
        }
        while (currentNode != null) {
            if (!currentNode.isValid()) {
                long timeCost = System.currentTimeMillis() - codeTraceStartTime;
                if (timeCost > 1756375972614L) {
                    System.out.println(timeCost + "");
                }
                return false;
            }
            currentNode = currentNode.getNext();
        }
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return true;
    }

    public void copyLoaderInfo(String sourceKey, AdLoader sourceLoader) {
        long codeTraceStartTime = System.currentTimeMillis();
        AdSourceInfo targetRecord = getCacheRecord(sourceKey);
        AdLoaderInfo sourceInfo = sourceLoader.getLoaderInfo();
        AdLoaderInfo targetInfo = targetRecord.getLoaderInfo();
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

    public boolean containsLoader(AdLoader checkedLoader) {
        long codeTraceStartTime = System.currentTimeMillis();
        if (adConfig != null) {
            boolean booleanResult = adConfig.contains(checkedLoader);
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
        if (SdkFacade.isDebugMode()) {
            Toast.makeText(context, StringCipherUtil.decode(""), Toast.LENGTH_SHORT).show();
        }
        dispatcher.reportStatus(adConfig2 != null ? adConfig2.getStatusInfo() : null);
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
    }

    public void resetForRetry() {
        long codeTraceStartTime = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(256);
        addStatusFlag(2);
        notifyStatusChanged();
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
    }

    public void incrementCount(String sourceKey) {
        long codeTraceStartTime = System.currentTimeMillis();
        AdSourceInfo targetRecord = getCacheRecord(sourceKey);
        targetRecord.setCount(targetRecord.getCount() + 1);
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

    public boolean isBackupMode() {
        long codeTraceStartTime = System.currentTimeMillis();
        boolean booleanResult = checkFlag(1024);
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return booleanResult;
    }

    public void loadAdAt(Activity activity, int expressWidth) {
        long codeTraceStartTime = System.currentTimeMillis();
        showAdAt(activity, expressWidth, null);
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
    }

    public AdSource getAdSource() {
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
            adSource = AdSourceFactory.createForBanner(activeSourceKey);
        } else if (isBackupMode()) {
            adSource = AdSourceFactory.createForBackup(activeSourceKey);
        } else {
            adSource = AdSourceFactory.createDefault(activeSourceKey);
        }
        AdSource methodResult = adSource;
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

    public AdListener getListener() {
        long codeTraceStartTime = System.currentTimeMillis();
        AdListener methodResult = adConfig2;
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return methodResult;
    }

    public LoaderChainNode getLoaderChain() {
        long codeTraceStartTime = System.currentTimeMillis();
        LoaderChainNode methodResult = adConfig;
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
        if (isWaiting()) {
            long timeCost = System.currentTimeMillis() - codeTraceStartTime;
            if (timeCost > 1756375972614L) {
                System.out.println(timeCost + "");
            }
            return 2;
        }
        if (isStatusThree()) {
            long timeCost = System.currentTimeMillis() - codeTraceStartTime;
            if (timeCost > 1756375972614L) {
                System.out.println(timeCost + "");
            }
            return 3;
        }
        if (isStatusFour()) {
            long timeCost = System.currentTimeMillis() - codeTraceStartTime;
            if (timeCost > 1756375972614L) {
                System.out.println(timeCost + "");
            }
            return 4;
        }
        if (isStatusFive()) {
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
        if (checkedLoader != null && checkedLoader.isBidding()) {
            if (positionConfig == null) {
                positionConfig = PositionConfigStore.get(positionId);
            }
            double bidEcpmLimit = -1.0;
            if (positionConfig != null) {
                bidEcpmLimit = positionConfig.getBidEcpmLimit();
            }
            LogUtil.debug(StringCipherUtil.decode(""),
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

    public String getPositionId2() {
        long codeTraceStartTime = System.currentTimeMillis();
        String methodResult = positionId;
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return methodResult;
    }

    public boolean isWaiting() {
        long codeTraceStartTime = System.currentTimeMillis();
        boolean booleanResult = checkFlag(4);
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return booleanResult;
    }

    public void markPending() {
        long codeTraceStartTime = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(2);
        notifyStatusChanged();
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

    public String getCountText() {
        long codeTraceStartTime = System.currentTimeMillis();
        String methodResult = String.valueOf(loadCount);
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
        return methodResult;
    }

    public void setCurrentLoader(AdLoader updatedLoader) {
        long codeTraceStartTime = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(8);
        currentLoader = updatedLoader;
        notifyStatusChanged();
        long timeCost = System.currentTimeMillis() - codeTraceStartTime;
        if (timeCost > 1756375972614L) {
            System.out.println(timeCost + "");
        }
    }

    public AdLoadManager(Context context, @NonNull AdRequest adRequest,
                         AdListener adConfig) {
        this(context, adRequest, adConfig, null);
    }

    public AdLoadManager(Context context, @NonNull AdRequest adRequest,
                         AdListener adConfig,
                         AdConfig loaderConfig) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        // A mapped request id is kept as adPosition and resolved to the real position id
        if (PositionIdMapper.getInstance().hasMapping(adRequest.getPositionId())) {
            adPosition = adRequest.getPositionId();
            positionId = PositionIdMapper.getInstance().getMappedId(adPosition);
        } else {
            adPosition = null;
            positionId = adRequest.getPositionId();
        }
        this.adConfig2 = adConfig;
        loadAd(loaderConfig);
        this.adRequest = adRequest;
        logTag = StringCipherUtil.decode("") + positionId;
        loading2 = new AtomicBoolean(false);
        dispatcher = new AdReporter(positionId);
        released = false;
    }
}
