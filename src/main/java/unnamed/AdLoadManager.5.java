package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoadManager {
    private static final int FLAG_BIT_1 = 0x1;
    private static final int FLAG_BIT_2 = 0x2;
    private static final int FLAG_BIT_4 = 0x4;
    private static final int FLAG_BIT_8 = 0x8;
    private static final int FLAG_BIT_32 = 0x20;


    public static long timeoutMillis = 5000L;
    public boolean isFlagEightSet() {
        long time = System.currentTimeMillis();
        try {
            return checkFlag(FLAG_BIT_8);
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
            return checkFlag(FLAG_BIT_4);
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

    public void notifyLoaderReady(String loaderKey, AdLoader loader) {
        long time = System.currentTimeMillis();
        try {
            getAdSource().onLoaderReady(loaderKey, loader);
        } finally {
            long spent = System.currentTimeMillis() - time;
            if (spent > 1756375972614L) {
                System.out.println(spent + "");
            }
        }
    }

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

    public boolean isBannerType() {
        long time = System.currentTimeMillis();
        try {
            return checkFlag(256);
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
            return checkFlag(FLAG_BIT_1);
        } finally {
            long spent = System.currentTimeMillis() - time;
            if (spent > 1756375972614L) {
                System.out.println(spent + "");
            }
        }
    }


    public boolean isFlagSixtyFourSet() {
        long time = System.currentTimeMillis();
        try {
            return checkFlag(64);
        } finally {
            long spent = System.currentTimeMillis() - time;
            if (spent > 1756375972614L) {
                System.out.println(spent + "");
            }
        }
    }


    public void loadPosition(final Activity activity, final int maxCount) {
        long time = System.currentTimeMillis();
        try {
            if (isAvailable() || flags == 0) {
                return;
            }
            PositionConfigBean cfg = AdConfigManager.loadPositionConfig(positionId);
            if (cfg == null) {
                // No local config yet: wait for it through a callback
                adConfigCache = new AdLoaderCache() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        long time = System.currentTimeMillis();
                        try {
                            if (getListener2(AdLoadManager.this) != null) {
                                ValueItem info = new ValueItem();
                                info.setValue(errorCode);
                                info.setName(errorMessage);
                                getListener2(AdLoadManager.this).onEvent(info);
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
                            onBeanLoaded(AdLoadManager.this, activity, maxCount, data);
                        } finally {
                            long spent = System.currentTimeMillis() - time;
                            if (spent > 1756375972614L) {
                                System.out.println(spent + "");
                            }
                        }
                    }
                };
                if (isFallbackEnabled) {
                    LogUtil.logDebug(logTag, StringCipherUtil.decode("") + positionId);
                    adConfigCache.onError(701, StringCipherUtil.decode(""));
                } else {
                    LogUtil.logDebug(logTag, StringCipherUtil.decode("") + positionId);
                }
            } else {
                LogUtil.logDebug(logTag, StringCipherUtil.decode("") + positionId);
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
            return checkFlag(512);
        } finally {
            long spent = System.currentTimeMillis() - time;
            if (spent > 1756375972614L) {
                System.out.println(spent + "");
            }
        }
    }

    public synchronized void clearLoadingPos(String loaderKey) {
        long time = System.currentTimeMillis();
        try {
            AdLoader selectedLoader = null;
            AdSourceInfo adConfigBean = getCacheRecord(loaderKey);
            boolean hasError = adConfigBean.isActive();
            int codeSeat = adConfigBean.getIndex();
            int networkType = adConfigBean.getSize();
            int oaid = adConfigBean.getPriority();
            String customData = adConfigBean.getLabel();
            AdLoaderInfo ownerInfo = adConfigBean.getOwner();
            int sdkVersionCode = ownerInfo.getLevel();
            boolean isOaid = ownerInfo.isVisible();
            String mediationStatus = ownerInfo.getLanguage3();
            ownerInfo.setOwnerId(dispatcher.getAdId());
            if (!hasError) {
                hasError = true;
                selectedLoader = getLoader();
                long startLoadTime = ownerInfo.getBaseTime();
                long nowTime = SystemClock.uptimeMillis();
                // Prefer the cached loader when it belongs to this key and ranks higher
                if (cachedLoader != null && cachedLoader.getLoaderKey().equals(loaderKey) &&
                        (selectedLoader == null || selectedLoader.getPriority() < cachedLoader.getPriority())) {
                    selectedLoader = cachedLoader;
                    LogUtil.logDebug(StringCipherUtil.decode("") + positionId, StringCipherUtil.decode("") + selectedLoader.getAdSourceName());
                }
                if (selectedLoader != null) {
                    AdLoaderInfo loaderInfo;
                    if (!selectedLoader.isLoaded() || selectedLoader.getLoaderKey().equals(loaderKey)) {
                        loaderInfo = selectedLoader.getLoaderInfo();
                        loaderInfo.setShortName(selectedLoader.getAdSourceName());
                        if (isFlagFourSet()) {
                            loaderInfo.setAlias(selectedLoader.getAdSourceName());
                            loaderInfo.setTitle2(selectedLoader.getSourceInfo().getId());
                            loaderInfo.setFactor(selectedLoader.getPriority());
                            loaderInfo.setCode2(selectedLoader.getLoaderInfo().getStgText());
                            loaderInfo.setLastUpdated(selectedLoader.getLoadedTime() - priceHolder.getStartTime());
                        }
                    } else {
                        StringCipherUtil.decode("");
                        LogUtil.logInfo(StringCipherUtil.decode("") + positionId, StringCipherUtil.decode(""));
                        loaderInfo = ownerInfo;
                        if (isFlagFourSet()) {
                            loaderInfo.setAlias(loaderInfo.getCaption());
                            loaderInfo.setTitle2(loaderInfo.getSummary4());
                            loaderInfo.setFactor(loaderInfo.getEcpmValue());
                            loaderInfo.setCode2(loaderInfo.getStgText());
                            loaderInfo.setLastUpdated(SystemClock.elapsedRealtime() - priceHolder.getStartTime());
                        }
                    }

                    LogUtil.logDebug(StringCipherUtil.decode("") + positionId, StringCipherUtil.decode("") + loaderInfo.getCaption() + StringCipherUtil.decode("") + loaderInfo.getSourceName() + StringCipherUtil.decode("") + loaderInfo.getEcpmValue());
                    fillStatus(loaderInfo, getCurrentAdInfo());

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
                    if (selectedLoader.getAdObject() != null) {
                        loaderInfo.setPriority2(selectedLoader.getAdObject().hashCode());
                    }
                    loaderInfo.setPremium(ownerInfo.getPremium());
                    loaderInfo.setShowLimitRaw(codeSeat);
                    loaderInfo.setAdPosTypeValue(networkType);
                    loaderInfo.setPageCount(oaid);
                    loaderInfo.setSummary2(customData);
                    loaderInfo.setLevel2(sdkVersionCode);
                    loaderInfo.setVisible(isOaid);
                    loaderInfo.setUseLocalStgReason(mediationStatus);
                    long recordStartTime = adConfigBean.getStartTime();
                    long spendTime = nowTime - recordStartTime;
                    if (spendTime <= 0) {
                        spendTime = SystemClock.uptimeMillis() - recordStartTime;
                    }
                    dispatcher.setStartTime(spendTime);
                    LogUtil.logDebugLeveled(StringCipherUtil.decode(""), StringCipherUtil.decode(""), 2);
                    LogUtil.logDebugLeveled(StringCipherUtil.decode(""), StringCipherUtil.decode("") + loaderInfo.getCaption() + StringCipherUtil.decode("") + spendTime, 2);
                    LogUtil.logDebugLeveled(StringCipherUtil.decode(""), StringCipherUtil.decode(""), 2);

                    ReportHelper.reportAdFullStats(loaderInfo, recordStartTime, nowTime, spendTime);

                    adConfigBean.setActive(true);
                    if (adConfigBean.isEnabled()) {
                        adConfigBean.setEnabled(false);
                        dispatcher.publishChain(adConfig);
                    }
                    AdLoaderInfo info = selectedLoader.getLoaderInfo();
                    AdRequestExtras.getInstance().submitRequest(true, info.getAdType(), selectedLoader.getRequestTag(), info.getSourceName(), selectedLoader.getAdSourceName(), selectedLoader.getAdId(), info.getResolvedValue(), info.getSummary4(), false, System.currentTimeMillis());

                } else {
                    AdLoaderInfo loaderInfo = ownerInfo;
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
                    LogUtil.logDebugLeveled(StringCipherUtil.decode(""), StringCipherUtil.decode(""), 2);
                    LogUtil.logDebugLeveled(StringCipherUtil.decode(""), StringCipherUtil.decode("") + positionId + StringCipherUtil.decode("") + loaderInfo.getRemainingCacheTime(), 2);
                    LogUtil.logDebugLeveled(StringCipherUtil.decode(""), StringCipherUtil.decode(""), 2);
                    dispatcher.setStartTime(loaderInfo.getRemainingCacheTime());

                    adConfigBean.setActive(true);
                    if (adConfigBean.isEnabled()) {
                        adConfigBean.setEnabled(false);
                        dispatcher.publishChain(adConfig);
                    }
                }
            } else {
                hasError = false;
                LogUtil.logDebug(StringCipherUtil.decode("") + positionId, StringCipherUtil.decode(""));
            }
            setActiveSourceKey(this.activeSourceKey);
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

    @Deprecated
    public static final String DEFAULT_TEXT = StringCipherUtil.decode("");
    private int flags = 0;
    private final String positionId;
    private final AdPositionManager3 dispatcher;
    private long startTime;
    private String logTag;
    private long fetchTimeMillis;
    private boolean isLoading2;
    private AdLoader cachedLoader = null;
    private boolean isFallbackEnabled;
    public String activeSourceKey;
    private AdLoaderCache adConfigCache;
    private LoaderChainNode adConfig;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdLoader currentLoader;
    private int loadCount;
    private PriceHolder priceHolder;

    public void setHighEcpmItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long fetchTime, long startTime) {
        long time = System.currentTimeMillis();
        try {
            resetFlags();
            addStatusFlag(64);
            this.highEcpmItem = item;
            this.fetchTimeMillis = fetchTime;
            this.startTime = startTime;
            loadAd();
        } finally {
            long spent = System.currentTimeMillis() - time;
            if (spent > 1756375972614L) {
                System.out.println(spent + "");
            }
        }
    }
}
