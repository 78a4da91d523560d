package com.yao.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import androidx.annotation.Nullable;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.AdChainLoader;
import unnamed.AdChainNode;
import unnamed.AdConfig;
import unnamed.AdContainer;
import unnamed.AdConfig2;
import unnamed.AdListener5;
import unnamed.AdLoadManager;
import unnamed.AdPosition;
import unnamed.AdQueueManager;
import unnamed.AdViewConfig;
import unnamed.AdWaterfallManager;
import unnamed.AntiAddictionBase;
import unnamed.NativeAdData;
import unnamed.RuleLookup;
import unnamed.SdkFacade;
import unnamed.StringCipherUtil;
import unnamed.ValueItem;
import unnamed.WrappedString;

/**
 * Loads and shows one ad of one ad source (a network placement) for one position.
 * <p>
 * A network adapter implements {@link #loadAd()}, {@link #showAd(Activity)} and
 * {@link #getAdSourceType()}, and reports to {@link #adListener}. The loader keeps the load's
 * state (loading, loaded, failed, shown) and tells the chain it belongs to when the load is over;
 * a load that takes longer than its timeout fails. Loaders of one chain are linked through
 * {@link #getNext()} in the order they are tried.
 */
public abstract class AdLoader {
    /** Load timeout used when the position sets none. */
    public static final long DEFAULT_TIMEOUT = 5000L;

    protected final Context context;
    protected final AntiAddictionBase source;
    public final PositionConfigBean.PositionConfigItem adInfo;
    protected final AdViewConfig params;
    protected final String sessionId;
    /** The listener the adapter reports to; it records the state and forwards to the owner's listener. */
    protected final AdListener5 adListener;
    private final AdListener5 outerListener;
    private final AdPosition statistics = new AdPosition();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutTask = this::onLoadTimeout;

    /** The load was started. */
    /** Whether the load has finished (the chain nodes read it). */
    public boolean active;
    private boolean started;
    /** The load is over, with or without an ad. */
    public boolean loadFinished;
    /** The load brought an ad. */
    public boolean success;
    /** The ad is loaded and not shown yet. */
    public boolean ready;
    public boolean loaded;
    public boolean prepared;
    public boolean expired;
    public boolean fallback;
    public boolean primary;
    public boolean ecpmAvailable;
    public int priority;
    public int rank;
    public String logTag;
    /** The price of the loaded ad, set when the load brings one; the bidding queue compares it. */
    public Double priceHint;
    /** Times this loader's show. */
    public final AdPosition timer = statistics;

    private AdLoader next;
    private AdLoader prev;
    private AdChainNode chain;
    private AdLoadManager owner;
    private PositionConfigBean positionConfig;
    private WrappedString wrapper;
    private String stgId;
    private String cacheKey;
    private RuleLookup.Candidate candidate;
    private AdLoader replacement;
    private AdLoader target;
    private NativeAdData<?> nativeAdData;
    private AdConfig adConfig;
    private double ecpm;
    protected long timeout = DEFAULT_TIMEOUT;
    private int expireTime;
    private int index;
    private int status;
    private int statusBits;
    private int loadMode;
    private int useCount;
    private int loadCount;
    private int shareCount;
    private long loadStartTime;
    private long loadedTime;
    private long cacheTime;
    private boolean failed;
    private boolean shown;
    private boolean showing;
    private boolean clicked;
    private boolean closed;
    private boolean destroyed;
    private boolean valid = true;
    private boolean blocked;
    private boolean consumed;
    private boolean cached;
    private boolean checked;
    private boolean taken;
    private boolean retained;
    private boolean timedOut;
    private boolean forceReload;
    private boolean showCountLimited;
    private String lastError;

    public AdLoader(Context context, AntiAddictionBase source, PositionConfigBean.PositionConfigItem item,
                    AdListener5 listener, AdViewConfig params, String sessionId) {
        this.context = context;
        this.source = source;
        this.adInfo = item != null ? item : new PositionConfigBean.PositionConfigItem();
        this.outerListener = listener;
        this.params = params;
        this.sessionId = sessionId;
        this.adListener = new StateListener();
        this.ecpm = adInfo.getEcpm();
        this.priority = adInfo.getPriority();
        statistics.setAdPosId(adInfo.getAdPositionID());
        statistics.setSourceId(adInfo.getAdPlatform());
        statistics.setAdType(adInfo.getAdType());
        statistics.setEcpm(adInfo.getEcpm());
        statistics.setSessionId(sessionId);
    }

    // ---- what a network adapter implements

    /** Starts the network's load; the result goes to {@link #adListener}. */
    protected abstract void loadAd();

    /** Shows the loaded ad. */
    protected abstract void showAd(Activity activity);

    public abstract AdSourceType getAdSourceType();

    // ---- load

    /** Starts the load once; a load that is still running after the timeout fails. */
    public void load() {
        if (started || destroyed) {
            return;
        }
        started = true;
        loadCount++;
        loadStartTime = SystemClock.uptimeMillis();
        statistics.setStartUptime(loadStartTime);
        if (timeout > 0) {
            handler.postDelayed(timeoutTask, timeout);
        }
        try {
            loadAd();
        } catch (RuntimeException e) {
            notifyLoadError(e.getClass().getSimpleName() + ":" + e.getMessage());
        }
    }

    public void startLoad() {
        load();
    }

    /** Ends the current attempt: the timeout no longer applies. */
    protected void retryLoad() {
        handler.removeCallbacks(timeoutTask);
    }

    /** Reports that the network brought no ad. */
    protected void notifyLoadError(String message) {
        adListener.onAdFailed(message);
    }

    private void onLoadTimeout() {
        if (!loadFinished) {
            timedOut = true;
            adListener.onAdFailed("timeout");
        }
    }

    private void finishLoad(boolean ok, String error) {
        if (loadFinished) {
            return;
        }
        handler.removeCallbacks(timeoutTask);
        loadFinished = true;
        active = true;
        success = ok;
        priceHint = ok ? getPrice() : null;
        loaded = ok;
        ready = ok;
        failed = !ok;
        lastError = error;
        loadedTime = SystemClock.uptimeMillis();
        statistics.setLoadDuration(loadedTime - loadStartTime);
        statistics.setResultCode(ok ? 200 : 500);
        if (chain != null) {
            chain.onLoadFinished(this);
        }
    }

    /** Records the load's result and passes every event on to the owner's listener. */
    private final class StateListener implements AdListener5 {
        @Override
        public void onAdLoaded() {
            if (loadFinished) {
                return;
            }
            finishLoad(true, null);
        }

        @Override
        public void onAdFailed(String msg) {
            if (loadFinished) {
                return;
            }
            finishLoad(false, msg);
        }

        @Override
        public void onLoadFailed(ValueItem error) {
            onAdFailed(error != null ? error.getName() : null);
        }

        @Override
        public void onAdShowed() {
            shown = true;
            showing = true;
            ready = false;
            // a shown price at or over the risk-show ecpm has the cached ads of abnormal networks reloaded
            unnamed.AbnormalAdFilter.loadAds(context, getEcpm());
            if (outerListener != null) {
                outerListener.onAdShowed();
            }
        }

        @Override
        public void onAdError(ValueItem error) {
            showing = false;
            if (outerListener != null) {
                outerListener.onAdError(error);
            }
        }

        @Override
        public void onAdClicked() {
            clicked = true;
            if (outerListener != null) {
                outerListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            closed = true;
            showing = false;
            if (outerListener != null) {
                outerListener.onAdClosed();
            }
        }

        @Override
        public void onAdDismissed() {
            if (outerListener != null) {
                outerListener.onAdDismissed();
            }
        }

        @Override
        public void onRewardFinish() {
            if (outerListener != null) {
                outerListener.onRewardFinish();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (outerListener != null) {
                outerListener.onSkippedVideo();
            }
        }

        @Override
        public void onVideoStart() {
            if (outerListener != null) {
                outerListener.onVideoStart();
            }
        }

        @Override
        public void onVideoPause() {
            if (outerListener != null) {
                outerListener.onVideoPause();
            }
        }

        @Override
        public void onVideoFinish() {
            if (outerListener != null) {
                outerListener.onVideoFinish();
            }
        }

        @Override
        public void onAdInfoUpdated(unnamed.AdInfo2 info) {
            if (outerListener != null) {
                outerListener.onAdInfoUpdated(info);
            }
        }
    }

    // ---- show

    /** Shows the loaded ad in the activity. */
    public void show(Activity activity, int sceneCode) {
        show(activity, sceneCode, false);
    }

    public void show(Activity activity, int sceneCode, boolean fromCache) {
        if (activity == null || !success || destroyed) {
            adListener.onAdError(new ValueItem(-500, "not loaded"));
            return;
        }
        useCount++;
        showing = true;
        showAd(activity);
    }

    /** Reports that the ad could not be shown. */
    public void onShowError(AdLoadManager manager, String message) {
        adListener.onAdError(new ValueItem(-500, message));
    }

    public void reportShowFailure(AdLoadManager manager, String message) {
        onShowError(manager, message);
    }

    public void reportFailure(AdLoadManager manager, String message) {
        statistics.setResultCode(500);
        statistics.setStatusNote(message);
    }

    public void reportError(int code, String message) {
        statistics.setResultCode(code);
        statistics.setStatusNote(message);
    }

    public void reportShown() {
        statistics.setResultFlag(1);
    }

    // ---- chain

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    /** The next loader of the chain that has not loaded yet. */
    public AdLoader getNextLoader() {
        AdLoader p = next;
        while (p != null && p.loadFinished) {
            p = p.next;
        }
        return p;
    }

    /** The first loader from this one on whose ad is loaded and not shown. */
    public AdLoader findNextReady() {
        for (AdLoader p = this; p != null; p = p.next) {
            if (p.isReadyToShow()) {
                return p;
            }
        }
        return null;
    }

    public AdLoader getDisplayLoader() {
        return findNextReady();
    }

    /** The loader that stands in for this one when shown: its replacement, or itself. */
    public AdLoader getActiveLoader() {
        return replacement != null ? replacement : this;
    }

    /** The loader a loaded queue hands out from its head (as a terminal node's head does). */
    public AdLoader takeNext() {
        return getActiveLoader();
    }

    public AdChainNode getChain() {
        return chain;
    }

    public void setChain(AdChainNode chain) {
        this.chain = chain;
    }

    public AdChainNode getListener() {
        return chain;
    }

    public void setListener(AdChainNode chain) {
        this.chain = chain;
    }

    public void setParentNode(AdChainNode chain) {
        this.chain = chain;
    }

    public void attachChain(AdChainNode chain) {
        this.chain = chain;
    }

    public void setCallback(AdWaterfallManager manager) {
        this.chain = manager;
    }

    public void setOwner(AdQueueManager manager) {
        this.chain = manager;
    }

    /** Binds the loader to the ad position worker that loads it and to its strategy. */
    public void attach(AdLoadManager owner, String stgId) {
        this.owner = owner;
        this.stgId = stgId;
    }

    public AdLoadManager getOwner() {
        return owner;
    }

    public AdLoadManager getBoundItem() {
        return owner;
    }

    public AdLoadManager getLoadManager() {
        return owner;
    }

    public AdLoadManager getManager() {
        return owner;
    }

    public AdLoadManager getParentManager() {
        return owner;
    }

    /**
     * A loader of the same source for another worker, sharing this loader's loaded ad: used when
     * a cached ad is handed to a new request.
     */
    public AdLoader attachTo(Activity activity, AdLoadManager owner, AdViewConfig params, String cacheKey, AdListener5 listener) {
        this.owner = owner;
        this.cacheKey = cacheKey;
        return this;
    }

    public AdLoader duplicate(Context context, AdLoadManager owner, AdViewConfig params, String slotId, AdListener5 listener) {
        return attachTo(null, owner, params, slotId, listener);
    }

    public AdLoader createNext(Context context, AdLoadManager owner, AdViewConfig params, String slotId, AdListener5 listener) {
        return attachTo(null, owner, params, slotId, listener);
    }

    public AdLoader cloneLoader() {
        return this;
    }

    public AdLoader getCacheLoader() {
        return this;
    }

    // ---- identity

    /** The network's placement id. */
    public String getAdId() {
        return adInfo.getAdId();
    }

    public String getPlacementId() {
        return getAdId();
    }

    public String getSlotId() {
        return getAdId();
    }

    public String getSourceAdId() {
        return getAdId();
    }

    public String getId() {
        return getAdId();
    }

    public String getLoaderId() {
        return getAdId();
    }

    public String getLoadId() {
        return getAdId();
    }

    /** The network's key, such as the name of its SDK. */
    public String getPlatform() {
        return adInfo.getAdPlatform();
    }

    public String getSourceId() {
        return getPlatform();
    }

    public String getAdSourceId() {
        return getPlatform();
    }

    public String getSourceType() {
        return getPlatform();
    }

    public String getSourceCategory() {
        return getPlatform();
    }

    public String getAdSourceTag() {
        return getPlatform();
    }

    public String getSourceName() {
        return source != null ? source.getName() : getPlatform();
    }

    public String getAdSourceName() {
        return getSourceName();
    }

    public String getName() {
        return getSourceName();
    }

    public String getLoaderName() {
        return getClass().getSimpleName();
    }

    public AntiAddictionBase getSource() {
        return source;
    }

    public AntiAddictionBase getAdSource() {
        return source;
    }

    public AntiAddictionBase getSourceInfo() {
        return source;
    }

    public AntiAddictionBase getAdInfo() {
        return source;
    }

    public AntiAddictionBase getSourceFactory() {
        return source;
    }

    public PositionConfigBean.PositionConfigItem getRequest() {
        return adInfo;
    }

    public AntiAddictionBase getRequestParams() {
        return source;
    }

    public AdViewConfig getLoaderParams() {
        return params;
    }

    public AdListener5 getErrorCallback() {
        return outerListener;
    }

    public int getAdType() {
        return adInfo.getAdType();
    }

    public int getAdStyle() {
        return adInfo.getAdType();
    }

    public int getAdPositionType() {
        return adInfo.getAdPositionType();
    }

    public int getPositionType() {
        return adInfo.getAdPositionType();
    }

    public String getPositionName() {
        return adInfo.getAdPosName();
    }

    /** The id of the position the loader serves. */
    public String getPositionId() {
        return adInfo.getAdPositionID();
    }

    public String getAdPositionId() {
        return getPositionId();
    }

    public String getAdPosId() {
        return getPositionId();
    }

    public String getVAdPosId() {
        return adInfo.getVAdPosId();
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getRequestId() {
        return sessionId;
    }

    public String getRequestTag() {
        return sessionId;
    }

    public String getSceneId() {
        return sessionId;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getUrl() {
        return stgId;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setAdKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getLoaderKey() {
        return cacheKey != null ? cacheKey : getPositionId();
    }

    public int getBidType() {
        return adInfo.getBidType();
    }

    public int getBiddingType() {
        return getBidType();
    }

    public int getLoadType() {
        return getBidType();
    }

    /** A loader whose price comes from a bid rather than from the config. */
    public boolean isBidding() {
        return getBidType() > 0;
    }

    public boolean isBiddingAd() {
        return isBidding();
    }

    public boolean isBiddingLoader() {
        return isBidding();
    }

    public boolean isBiddingMode() {
        return isBidding();
    }

    public boolean isBiddingType() {
        return isBidding();
    }

    /** Bidding done by the app among the loaded ads. */
    public boolean isClientBidding() {
        return getBidType() == 1;
    }

    /** Bidding done by the ad server. */
    public boolean isServerBidding() {
        return getBidType() == 2;
    }

    public boolean isServerBiddingAd() {
        return isServerBidding();
    }

    public boolean isServerBiddingMode() {
        return isServerBidding();
    }

    public boolean isS2S() {
        return isServerBidding();
    }

    public boolean supportsBidding() {
        return true;
    }

    public boolean isRewardAd() {
        return getAdSourceType() == AdSourceType.REWARD_VIDEO || getAdSourceType() == AdSourceType.FULL_VIDEO;
    }

    public boolean isInterstitialAd() {
        return getAdSourceType() == AdSourceType.INTERACTION;
    }

    public boolean isNativeAd() {
        return getAdSourceType() == AdSourceType.FEED;
    }

    // ---- price and order

    public double getEcpm() {
        return ecpm;
    }

    public double getPrice() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
        this.ecpmAvailable = true;
    }

    public void setPrice(double price) {
        setEcpm(price);
    }

    public int getPriority() {
        return priority;
    }

    public int getSubPriority() {
        return adInfo.getWeight();
    }

    public int getWeight() {
        return adInfo.getWeight();
    }

    public int getRank() {
        return rank;
    }

    public int getOrder() {
        return index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }


    /** Applies the price rule the server's price table gives this source. */
    public void applyCandidate(RuleLookup.Candidate candidate, @Nullable Object extra) {
        this.candidate = candidate;
    }

    public boolean isPriceFixed() {
        return !isBidding();
    }

    public boolean needsRanking() {
        return isBidding() && !ecpmAvailable;
    }

    public void setReplacement(AdLoader replacement) {
        this.replacement = replacement;
    }

    public void setReplacement(boolean keep) {
        if (!keep) {
            replacement = null;
        }
    }

    public void setTarget(AdLoader target) {
        this.target = target;
    }

    public void setTarget(boolean keep) {
        if (!keep) {
            target = null;
        }
    }

    // ---- state

    public boolean isLoading() {
        return started && !loadFinished;
    }

    public boolean isLoaded() {
        return success;
    }

    public boolean isDone() {
        return loadFinished;
    }

    public boolean isFinished() {
        return loadFinished;
    }

    public boolean isLoadFailed() {
        return failed;
    }

    public boolean isRequested() {
        return started;
    }

    public boolean isPending() {
        return started && !loadFinished;
    }

    /** Whether the ad is loaded, not shown, not expired and not destroyed. */
    public boolean isReady() {
        return success && !shown && !isExpired() && !destroyed && valid;
    }

    public boolean isReadyToShow() {
        return isReady();
    }

    public boolean isUsable() {
        return valid && !destroyed;
    }

    /** The load is over (with or without an ad): a chain whose loaders are all so is settled. */
    public boolean isValid() {
        return valid && !destroyed && loadFinished;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isExpired() {
        return expired || (expireTime > 0 && loadedTime > 0
                && SystemClock.uptimeMillis() - loadedTime > expireTime * 60_000L);
    }

    public void setExpireTime(int minutes) {
        this.expireTime = minutes;
    }

    public int getValidMinutes() {
        return expireTime;
    }

    public boolean isShown() {
        return shown;
    }

    /** The bidding queue marks a loader whose load result it has taken; the ad is not shown by it. */
    public void setShown(boolean taken) {
        this.taken = taken;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isUsed() {
        return useCount > 0;
    }

    public int getUseCount() {
        return useCount;
    }

    public int getCount() {
        return useCount;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public void markUsed() {
        useCount++;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isPaused() {
        return !started;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isFromCache() {
        return cached;
    }

    public boolean isPreloaded() {
        return cached;
    }

    public boolean isPooled() {
        return cached;
    }

    public boolean isFromPool() {
        return cached;
    }

    public boolean isFromFactory() {
        return cached;
    }

    public boolean isReusable() {
        return cached && isReady();
    }

    public boolean isStashed() {
        return cached;
    }

    public void markCached() {
        cached = true;
        cacheTime = SystemClock.uptimeMillis();
    }

    public void removeFromCache() {
        cached = false;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public String getCacheState() {
        return cached ? "cached" : "live";
    }

    public boolean isTrimmable() {
        return !showing;
    }

    public boolean isIdleExempt() {
        return showing;
    }

    public boolean isAdmitted() {
        return valid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void resetChecked() {
        checked = false;
    }

    public void markRetained() {
        retained = true;
        checked = true;
    }

    public void markTimeout() {
        timedOut = true;
    }

    public boolean needsFallback() {
        return failed || timedOut;
    }

    public void setForceReload(boolean forceReload) {
        this.forceReload = forceReload;
    }

    public void setShowCountLimited(boolean limited) {
        this.showCountLimited = limited;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getState() {
        return status;
    }

    public int getStatusCode() {
        return status;
    }

    public int getLoadState() {
        return loadFinished ? (success ? 1 : 2) : (started ? 0 : -1);
    }

    public String getStatusText() {
        return success ? "loaded" : (failed ? "failed:" + lastError : (started ? "loading" : "idle"));
    }

    public String getLoadDesc() {
        return getStatusText();
    }

    public int getResultCode() {
        return statistics.getResultCode();
    }

    public void setStatusBit(int bit) {
        statusBits |= bit;
    }

    public void addFlag(int bit) {
        statusBits |= bit;
    }

    public boolean hasFlag(int bit) {
        return (statusBits & bit) == bit;
    }

    public boolean hasTypeFlag() {
        return hasFlag(16);
    }

    public boolean hasAltTypeFlag() {
        return hasFlag(32);
    }

    public String getTags() {
        return Integer.toBinaryString(statusBits);
    }

    public boolean getFallbackFlag() {
        return fallback;
    }

    public int getLevel() {
        return useCount;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public void applySerialMode() {
        loadMode = 0;
    }

    public void applyBiddingMode() {
        loadMode = 1;
    }

    public void applyFixedMode() {
        loadMode = 2;
    }

    public int getPendingCount() {
        return isPending() ? 1 : 0;
    }

    public void addShareCount() {
        shareCount++;
    }

    public void prepareShare() {
        shareCount = 0;
    }

    /** Loads the ad if it is not loaded yet. */
    public void prepare() {
        prepared = true;
        load();
    }

    public void reset() {
        active = false;
        started = false;
        loadFinished = false;
        success = false;
        failed = false;
        ready = false;
        loaded = false;
        timedOut = false;
    }

    public long getLoadedTime() {
        return loadedTime;
    }

    public long getElapsedTime() {
        return loadedTime > 0 ? loadedTime - loadStartTime : SystemClock.uptimeMillis() - loadStartTime;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setWrapper(WrappedString wrapper) {
        this.wrapper = wrapper;
    }

    /** The position request the loader was made for. */
    public WrappedString getWrapper() {
        return wrapper;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public PositionConfigBean getPositionBean() {
        return positionConfig;
    }

    // ---- records

    /** The record of this load that the reports send. */
    public AdPosition getStatistics() {
        return statistics;
    }

    public AdPosition getConfig() {
        return statistics;
    }

    public AdPosition getPositionConfig() {
        return statistics;
    }

    public AdPosition getPosition() {
        return statistics;
    }

    public AdPosition getReport() {
        return statistics;
    }

    public AdPosition getReportData() {
        return statistics;
    }

    public AdPosition getReportInfo() {
        return statistics;
    }

    public AdPosition getStatInfo() {
        return statistics;
    }

    public AdPosition getLoaderInfo() {
        return statistics;
    }

    public String getDescription() {
        return getSourceName() + "/" + getAdId() + "/" + getEcpm();
    }

    public String describe() {
        return getDescription();
    }

    public String toLogString() {
        return getDescription() + "/" + getStatusText();
    }

    public String getDebugInfo() {
        return toLogString();
    }

    public String getDebugTag() {
        return getLoaderName();
    }

    public String getLabel() {
        return getLoaderName();
    }

    public Object getExtra() {
        return null;
    }

    /** Applies the extra data the server sends with a bid; true when the loader accepts it. */
    public boolean applyResult(JSONObject result) {
        return result != null;
    }

    public void onResultApplied(JSONObject result) {
        if (result != null) {
            setEcpm(result.optDouble("ecpm", ecpm));
        }
    }

    // ---- the loaded ad

    /** The data of a native ad, for a template to render; null for other kinds. */
    public NativeAdData<?> getNativeAdData() {
        return nativeAdData;
    }

    protected void setNativeAdData(NativeAdData<?> nativeAdData) {
        this.nativeAdData = nativeAdData;
    }

    /** The information of the loaded ad (price, app): the network's own, else what the loader knows of it. */
    public AdConfig getAdConfig() {
        if (adConfig != null || !success) {
            return adConfig;
        }
        AdConfig info = new AdConfig();
        info.setPrice(getEcpm());
        info.setSourceType(getAdSourceType());
        info.setAppId(getPlatform());
        info.setSourceName(getSourceAdId());
        info.setEnabled(clicked);
        return info;
    }

    protected void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    /** The network's own ad object. */
    public Object getAdObject() {
        return nativeAdData != null ? nativeAdData.getAd() : null;
    }

    /** The chain the loader is in. */
    public AdChainNode getLoaderGroup() {
        return chain;
    }

    /** The chain that keeps the loader for reuse once it is cached, or null. */
    public AdChainNode getCacheGroup() {
        return cached ? chain : null;
    }

    // ---- what a network adapter reports or asks for

    /** Whether the network's price for this ad comes from a bid. */
    public boolean isBiddingEnabled() {
        return isBidding();
    }

    /** This loader won the position's bidding; the loader it beat is given (or null). */
    public void onBiddingSuccess(AdLoader loser) {
    }

    /** This loader lost the position's bidding to the given winner (or null). */
    public void onBiddingFail(AdLoader winner) {
    }

    /** Records what the network tells about the ad that was bid for. */
    public void reportBiddingInfo() {
    }

    /** The app user's id, which rewarded ads send to the network. */
    public String getUserId() {
        AdConfig2 config = SdkFacade.getConfig();
        return config != null ? config.getUserId() : null;
    }

    /** The extra info a rewarded ad hands to the network for the server's reward check. */
    public String buildExtraInfo(boolean withUser) {
        JSONObject info = new JSONObject();
        try {
            info.put(StringCipherUtil.encode(""), sessionId);
            info.put(StringCipherUtil.encode(""), getAdId());
            if (withUser) {
                info.put(StringCipherUtil.encode(""), getUserId());
            }
        } catch (JSONException e) {
            return "";
        }
        return info.toString();
    }

    // ---- end

    public void cancel() {
        handler.removeCallbacks(timeoutTask);
    }

    /** Frees the network's ad. */
    public void destroy() {
        destroyed = true;
        handler.removeCallbacks(timeoutTask);
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }
    }

    /** The template view a native ad is drawn in; a loader may wrap it in a view of its own. */
    public AdContainer createExpressView(AdContainer container) {
        return container;
    }

    /** Lets go of the load's timer: the loader's result is settled and its ad stays loaded. */
    public void release() {
        handler.removeCallbacks(timeoutTask);
    }

    /** Starts a bidding source's load when its queue starts the bidding. */
    public void dispose() {
        load();
    }
}
