package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>广告管理类</p>
 */
public class AdLoadManager {
    private static final int CACHE_SIZE_LIMIT = 2048;
    public static long timeoutMillis = 5 * 1000;

    private static final int FLAG_BIT_1 = 1; //0b000000000000000000000000001;
    private static final int FLAG_BIT_2 = 2; //0b000000000000000000000000010;
    private static final int FLAG_BIT_4 = 4; //0b000000000000000000000000100;
    private static final int FLAG_BIT_8 = 8; //0b000000000000000000000001000;
    private static final int FLAG_BIT_32 = 32; //0b000000000000000000000100000;
    private static final int FLAG_BIT_64 = 64; //0b000000000000000000001000000;

    @Deprecated
    public static final String DEPRECATED_TEXT = StringCipherUtil.cipher("");

    private final AtomicBoolean loading = new AtomicBoolean();
    private final AdReporter dispatcher;
    private final String positionId;
    private String configKey;
    private List<AdConfig> listeners = new CopyOnWriteArrayList<>();
    private boolean isManual;
    private AdLoader currentLoader;
    public String activeSourceKey;
    private long startTime;
    private AdRequest adRequest;
    private AdEventSink adListener;
    private AdListener adConfig2;
    private int flags = 0;
    private boolean isFallbackEnabled;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    public volatile boolean released;
    private String vAdPosId;
    private String logTag;
    private LoaderChainNode adConfig;
    private StringBuilder logBuilder;
    private AdLoaderCache adConfigCache;
    private AdSource adSource;

    /**
     * 设置广告监听
     *
     * @param adListener 广告数据加载监听
     */
    public void setAdListener(AdConfig adListener) {
        long tm = System.currentTimeMillis();
        this.adListener = new AdEventSink(adListener, listeners) {
            @Override
            public void onAdError(AdError2 error) {
                long mt = System.currentTimeMillis();
                StatsReporter2.reportSource(getReportKeyOf(AdLoadManager.this), error);
                forwardEvent(AdLoadManager.this, error);
                super.onAdError(error);
                long tnt = System.currentTimeMillis() - mt;
                if (tnt > 1756375972614L) System.out.println(tnt + "");
            }

            @Override
            public void onAdShow() {
                long mt = System.currentTimeMillis();
                StatsReporter2.reportError(getReportKeyOf(AdLoadManager.this));
                ThreadUtil.postToMain(() -> dispatchLoaded());
                super.onAdShow();
                long tnt = System.currentTimeMillis() - mt;
                if (tnt > 1756375972614L) System.out.println(tnt + "");
            }

            @Override
            public void onAdLoaded() {
                long mt2 = System.currentTimeMillis();
                AdLoader loader = getLoader();
                LoaderScheduler.onResult(AdLoadManager.this, loader);
                LogUtil.logDebug(getPageIdOf(AdLoadManager.this), AdLoadManager.this + StringCipherUtil.cipher("") + (loader != null ? loader.getIndex() : -1));
                if (isPriceBelowLimit(null, loader)) {
                    onAdFailed(StringCipherUtil.cipher(""));
                    AdReporter3.reportAdWithMessage(loader.getConfig(), 2, StringCipherUtil.cipher(""));
                    long tnt2 = System.currentTimeMillis() - mt2;
                    if (tnt2 > 1756375972614L) System.out.println(tnt2 + "");
                } else {
                    if (isFlagOneSet()) {
                        StatsReporter2.reportLoader(getReportKeyOf(AdLoadManager.this), getLoader());
                    }
                    cancel(AdLoadManager.this);
                    super.onAdLoaded();
                    // 缓存仍可复用的广告
                    if (isAvailable() && loader != null && !loader.isLoading() && !loader.isShown() && loader.getCount() != 0) {
                        if (isFlagSixtyFourSet()) {
                            AdSourceFactory.getPool().storeLoader(activeSourceKey, loader);
                        } else {
                            AdSourceFactory.getSettings().saveLoader(activeSourceKey, loader);
                        }
                    }
                    long tnt21 = System.currentTimeMillis() - mt2;
                    if (tnt21 > 1756375972614L) System.out.println(tnt21 + "");
                }
            }

            @Override
            public void onAdClosed() {
                long mt = System.currentTimeMillis();
                setLoadingInFlight(AdLoadManager.this, true);
                super.onAdClosed();
                long tnt = System.currentTimeMillis() - mt;
                if (tnt > 1756375972614L) System.out.println(tnt + "");
            }

            @Override
            public void onAdFailed(String error) {
                long mt = System.currentTimeMillis();
                LogUtil.logDebug(getPageIdOf(AdLoadManager.this), AdLoadManager.this + StringCipherUtil.cipher("") + error);
                if (isFlagOneSet()) {
                    StatsReporter2.reportPosition(getReportKeyOf(AdLoadManager.this), error);
                }
                cancel(AdLoadManager.this);
                if (StringCipherUtil.cipher("").equals(error)) {
                    released = true;
                }
                super.onAdFailed(error);
                long tnt = System.currentTimeMillis() - mt;
                if (tnt > 1756375972614L) System.out.println(tnt + "");
            }

            private void dispatchLoaded() {
                long mt = System.currentTimeMillis();
                AdReporter reporter = getDispatcherOf(AdLoadManager.this);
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
        boolean b = checkFlag(16);
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
        return b;
    }

    public boolean hasFlag32() {
        long tm = System.currentTimeMillis();
        boolean b = checkFlag(32);
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
        return b;
    }

    /**
     * 显示广告
     */
    public void showAd(Activity activity, AdListener adListener) {
        long tm = System.currentTimeMillis();
        showAdAt(activity, -1, adListener);
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
    }

    public boolean isReady(String cacheKey) {
        long tm = System.currentTimeMillis();
        boolean b = getCacheRecord(cacheKey).isVisible();
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
        return b;
    }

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

    public AdLoader requestLoader(String key, String positionId, int type) {
        long tm = System.currentTimeMillis();
        AdLoader loader = getAdSource().queryLoader(key, positionId, type);
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
        return loader;
    }

    public String appendLog(String log) {
        long tm = System.currentTimeMillis();
        if (!DebugUtil.isDebugMode()) {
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

    public int countLoaders() {
        long tm = System.currentTimeMillis();
        int count = 0;
        LoaderChainNode group = adConfig;
        if (group instanceof AdWrapperNode) {
            group = ((AdWrapperNode) group).getGroup();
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

    public void applyConfig(String cacheKey, AdRequestParams.AdRequestInfo info) {
        long tm = System.currentTimeMillis();
        if (info == null) {
            long tnt = System.currentTimeMillis() - tm;
            if (tnt > 1756375972614L) System.out.println(tnt + "");
            return;
        }
        AdLoaderInfo adLoaderInfo = getCacheRecord(cacheKey).getOwner();
        if (adLoaderInfo != null) {
            adLoaderInfo.setCaption(info.unit);
            adLoaderInfo.setTitle4(info.label);
            adLoaderInfo.setRatio2(info.offset);
            adLoaderInfo.setRatio(info.start);
            adLoaderInfo.setComment(info.key);
            adLoaderInfo.setScrollPosition(2);
            if (adLoaderInfo.getMode2() > 0) {
                adLoaderInfo.setScrollPosition(adLoaderInfo.getMode2());
            } else {
                adLoaderInfo.setScrollPosition(2);
            }
            ConfigSnapshot.Section pattern = info.pattern;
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
        boolean b = checkFlag(2);
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
        return b;
    }

    public void addListener(AdConfig adConfig) {
        long tm = System.currentTimeMillis();
        listeners.add(adConfig);
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
    }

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

    public void reset() {
        long tm = System.currentTimeMillis();
        LogUtil.logDebug(logTag, this + StringCipherUtil.cipher(""));
        resetFlags();
        addStatusFlag(FLAG_BIT_1);
        loadAd();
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

    public boolean isAvailable() {
        long tm = System.currentTimeMillis();
        boolean b = loading.get();
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
        return b;
    }

    public void resetStatus() {
        long tm = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(512);
        addStatusFlag(FLAG_BIT_32);
        loadAd();
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
    }

    public Attachment getAdListener() {
        long tm = System.currentTimeMillis();
        AdEventSink adEventSink = adListener;
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
        return adEventSink;
    }

    public void resetLoading() {
        long tm = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(FLAG_BIT_2);
        addStatusFlag(128);
        loadAd();
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
    }

    public AdLoader selectBestLoader(boolean hasFlagSet, boolean passedBoolean) {
        long tm = System.currentTimeMillis();
        String cacheKey = getPositionId();
        String key = getLoadCountText();
        String eventType = getCountText();
        String type2 = getLoadCountText2();
        List<AdLoader> allLoaders = new ArrayList<>();
        if (hasFlagSet) {
            allLoaders.add(AdSourceFactory.getPool().getLoaderByKey(key, passedBoolean));
        }
        allLoaders.add(AdSourceFactory.getFactory().createLoader(eventType, getPositionId2(), getPositionKey(), passedBoolean));
        allLoaders.add(AdSourceFactory.getSettings().loadFromSettings(cacheKey, passedBoolean));
        PositionConfigBean config = AdConfigManager.getPositionConfigWithFallback(positionId);
        if (BottomAdPoolManager.getInstance().isPoolAllowed(positionId, config)) {
            allLoaders.add(AdSourceFactory.getRegistry().lookupLoader(type2));
        }
        Collections.sort(allLoaders, new LoaderPriorityComparator());
        AdLoader loader = allLoaders.get(0);
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
        return loader;
    }

    public void showAdAt(Activity activity, int position, AdListener adListener) {
        long tm = System.currentTimeMillis();
        if (adListener != null) {
            this.adConfig2 = adListener;
        }
        ThreadUtil.postToMain(() -> doShowAd(activity, position));
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
    }

    public void setPriority(String cacheKey, int size) {
        long tm = System.currentTimeMillis();
        getCacheRecord(cacheKey).setSize(size);
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
    }

    public void setCacheEnabled(String cacheKey, boolean enabled) {
        long tm = System.currentTimeMillis();
        getCacheRecord(cacheKey).getOwner().setPremium(enabled);
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
    }

    public void logPosition(String pageId) {
        long tm = System.currentTimeMillis();
        this.logTag = pageId;
        long tnt = System.currentTimeMillis() - tm;
        if (tnt > 1756375972614L) System.out.println(tnt + "");
    }

    public boolean hasValidLoader() {
        long tm2 = System.currentTimeMillis();
        LoaderChainNode node = adConfig;
        if (node != null) {
            if (node.checkEnabled()) {
                boolean b = !isPriceBelowLimit(null, getLoader());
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

}
