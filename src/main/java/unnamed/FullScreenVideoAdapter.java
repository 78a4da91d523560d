/*
 * Adapts the TTAdSdk full-screen video ad to the loader contract inherited from
 * CsjBiddingAdLoader: it fetches a bidding token, loads an ad and shows it on an Activity. loadAd
 * passes a slot from buildAdSlot to the SDK, and the result comes back through an anonymous
 * listener. On error that listener releases the adapter and reports the failure. On success it
 * stores the ad and a newly built interaction listener in the two fields, then tells adListener
 * the ad loaded. showAd and getResultObject read those stored fields later, and the anonymous
 * callbacks reach the adapter's state through the static accessors at the end.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Marked deprecated but still a complete adapter. It reports AdSourceType.FULL_VIDEO and keeps its
 * per-ad state in the two fields below, which are filled only by the load callback.
 */
@Deprecated
public class FullScreenVideoAdapter extends CsjBiddingAdLoader {

    /**
     * Interaction listener built in onFullScreenVideoAdLoad. It stays null until a load succeeds,
     * and showAd attaches it to the ad again just before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * The loaded SDK ad object. It is null before a successful load, and showAd does nothing while
     * it is null.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Passes every argument straight to CsjBiddingAdLoader, which holds context, adListener,
     * params, codeId and logTag. The accessors below read those inherited fields.
     */
    public FullScreenVideoAdapter(Context application, AntiAddictionBase advertising, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adAdapterListen, AdViewConfig adViewConfig, String errorExtra) {
        super(application, advertising, positionConfigItem, adAdapterListen, adViewConfig, errorExtra);
    }

    @Override
    public String getBidToken() {
        // Elapsed-time bookkeeping: the finally block runs whether the SDK call returns or throws,
        // so an exception from getBiddingToken still propagates to the caller after the
        // measurement.
        long startTime = System.currentTimeMillis();
        try {
            // 8 is the full screen video ad type
            return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        } finally {
            // The elapsed milliseconds are printed only when they exceed the constant; otherwise
            // the finally block has no visible effect.
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        try {
            // A fresh TTAdNative is created on every load call, and the ad slot is rebuilt from
            // buildAdSlot. Calling loadAd twice therefore issues two independent requests, and
            // whichever success arrives last overwrites the stored ad.
            TTAdNative mTTAdNative = createTtAdNative();
            // The outcome is delivered through this listener rather than a return value, so loadAd
            // returns before the ad exists. Code that needs the ad must wait for the
            // adListener.onAdLoaded notification sent at the end of onFullScreenVideoAdLoad.
            mTTAdNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    long startTime = System.currentTimeMillis();
                    try {
                        // Inside this anonymous class, this.toString() describes the listener
                        // object, not the adapter. The log line joins the listener, placement id,
                        // code id, SDK error code i and message s.
                        LogHelper.logError(getErrorTag(FullScreenVideoAdapter.this), this.toString() + (StringCipherUtil.encode("")) + getErrorMessage(FullScreenVideoAdapter.this) + (StringCipherUtil.encode("")) + getErrorExtraB(FullScreenVideoAdapter.this) + (StringCipherUtil.encode("")) + i + (StringCipherUtil.encode("")) + s);
                        // The adapter is released before the failure is reported. Code reacting to
                        // notifyLoadError then sees an adapter that has already been released.
                        releaseAd(FullScreenVideoAdapter.this);
                        // The error string passed on combines the numeric SDK code and its
                        // message, so callers receive both in one value.
                        reportError(FullScreenVideoAdapter.this, i + (StringCipherUtil.encode("")) + s);
                    } finally {
                        long takeUpTime = System.currentTimeMillis() - startTime;
                        if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
                    }
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                    long startTime = System.currentTimeMillis();
                    try {
                        // Logs the load success with the placement id (via getShowTagExtra) and
                        // the code id (via getErrorExtra) before any state changes.
                        LogHelper.logInfo(getLoadTag(FullScreenVideoAdapter.this), this.toString() + (StringCipherUtil.encode("")) + getShowTagExtra(FullScreenVideoAdapter.this) + (StringCipherUtil.encode("")) + getErrorExtra(FullScreenVideoAdapter.this));
                        // The ad must be stored first, because every following step reads it back
                        // through getFullScreenVideoAdField rather than using the parameter
                        // directly.
                        setFullScreenVideoAd(FullScreenVideoAdapter.this, ttFullScreenVideoAd);
                        // Media extra info from the loaded ad is handed to the inherited
                        // applyExtras before any listener is attached. Whatever that stores is in
                        // place when the loaded notification goes out.
                        applyExtras(getFullScreenVideoAdField(FullScreenVideoAdapter.this).getMediaExtraInfo());

                        // The download listener gets the adapter itself, so download progress can
                        // be tied back to this adapter instance.
                        getFullScreenVideoAdField(FullScreenVideoAdapter.this).setDownloadListener(new DownloadTimingListener(FullScreenVideoAdapter.this));

                        // Builds the interaction listener once per successful load and keeps it in
                        // the field. showAd can then attach the same instance again before
                        // showing.
                        setInteractionListener(FullScreenVideoAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                            @Override
                            public void onAdShow() {
                                long startTime = System.currentTimeMillis();
                                try {
                                    // Logs the show with the placement id and code id. The
                                    // listener identity is not included here because these inner
                                    // callbacks do not call toString.
                                    LogHelper.logInfo(getShowTag(FullScreenVideoAdapter.this), (StringCipherUtil.encode("")) + getShowExtra(FullScreenVideoAdapter.this) + (StringCipherUtil.encode("")) + getShowFallbackTag(FullScreenVideoAdapter.this));
                                    // getShowTarget and getShowCallback both return adListener, so
                                    // this null check guards the onAdShowed call that follows.
                                    if (getShowTarget(FullScreenVideoAdapter.this) != null) {
                                        getShowCallback(FullScreenVideoAdapter.this).onAdShowed();
                                    }
                                    // Records show timing under the ad title taken from params.
                                    // getAdBean and getAdBeanForShow both return params, so when
                                    // params is null the empty-string branch is used and getTitle
                                    // is never called on null.
                                    TimedSingleton.getInstance(getApplicationContext(FullScreenVideoAdapter.this)).markTiming(getAdBean(FullScreenVideoAdapter.this) != null ? getAdBeanForShow(FullScreenVideoAdapter.this).getTitle() : "");
                                } finally {
                                    long takeUpTime = System.currentTimeMillis() - startTime;
                                    if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
                                }
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                long startTime = System.currentTimeMillis();
                                try {
                                    // A video bar click is logged with the log tag only, with no
                                    // placement or code id.
                                    LogHelper.logInfo(getVideoBarClickTag(FullScreenVideoAdapter.this), (StringCipherUtil.encode("")));
                                    // Both accessors return adListener, so the click is forwarded
                                    // only when a listener exists. The click is dropped silently
                                    // otherwise.
                                    if (getVideoBarClickCallback(FullScreenVideoAdapter.this) != null) {
                                        getClickCallback(FullScreenVideoAdapter.this).onAdClicked();
                                    }
                                } finally {
                                    long takeUpTime = System.currentTimeMillis() - startTime;
                                    if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
                                }
                            }

                            @Override
                            public void onAdClose() {
                                long startTime = System.currentTimeMillis();
                                try {
                                    // Close is logged before the listener is notified, so the log
                                    // entry appears even if a listener callback throws.
                                    LogHelper.logInfo(getCloseTag(FullScreenVideoAdapter.this), (StringCipherUtil.encode("")));
                                    // When adListener is null, neither dismissal nor close is
                                    // reported. When it is present, both are reported in a fixed
                                    // order.
                                    if (getCloseCallback(FullScreenVideoAdapter.this) != null) {
                                        // onAdDismissed is called before onAdClosed. Listeners
                                        // that rely on this sequence would break if the two calls
                                        // were swapped.
                                        getCloseTarget(FullScreenVideoAdapter.this).onAdDismissed();
                                        getCloseListener(FullScreenVideoAdapter.this).onAdClosed();
                                    }
                                } finally {
                                    long takeUpTime = System.currentTimeMillis() - startTime;
                                    if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                long startTime = System.currentTimeMillis();
                                try {
                                    // Completion is logged with the log tag only.
                                    LogHelper.logInfo(getVideoCompleteTag(FullScreenVideoAdapter.this), (StringCipherUtil.encode("")));
                                    if (getVideoCompleteTarget(FullScreenVideoAdapter.this) != null) {
                                        getVideoCompleteCallback(FullScreenVideoAdapter.this).onVideoFinish();
                                    }
                                    // Default timing is marked even when no listener is attached,
                                    // because this call sits outside the null check. The show
                                    // callback uses markTiming with a title instead.
                                    TimedSingleton.getInstance(getAppContext(FullScreenVideoAdapter.this)).markDefaultTiming();
                                } finally {
                                    long takeUpTime = System.currentTimeMillis() - startTime;
                                    if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                long startTime = System.currentTimeMillis();
                                try {
                                    // Skip is logged with the log tag only.
                                    LogHelper.logInfo(getSkipTag(FullScreenVideoAdapter.this), (StringCipherUtil.encode("")));
                                    // getSkipCallback and getSkipVideoCallback both return
                                    // adListener. The skip is forwarded only when that listener is
                                    // non-null.
                                    if (getSkipCallback(FullScreenVideoAdapter.this) != null) {
                                        getSkipVideoCallback(FullScreenVideoAdapter.this).onSkippedVideo();
                                    }
                                } finally {
                                    long takeUpTime = System.currentTimeMillis() - startTime;
                                    if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
                                }
                            }
                        });
                        // The listener is read back from the field rather than from the
                        // constructor expression. This attaches exactly the instance that showAd
                        // will re-attach later.
                        getFullScreenVideoAdField(FullScreenVideoAdapter.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdapter.this));
                        // The loaded notification is sent last, so a listener that calls showAd
                        // right away finds the ad, its extras, download listener and interaction
                        // listener already in place.
                        if (getLoadedCallback(FullScreenVideoAdapter.this) != null) {
                            getLoadCallback(FullScreenVideoAdapter.this).onAdLoaded();
                        }
                    } finally {
                        long takeUpTime = System.currentTimeMillis() - startTime;
                        if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
                    }
                }

                @Override
                public void onFullScreenVideoCached() {
                    long startTime = System.currentTimeMillis();
                    try {
                        // The no-argument cache callback only logs the listener with the log tag;
                        // it changes no state.
                        LogHelper.logInfo(getCachedTag(FullScreenVideoAdapter.this), this.toString() + (StringCipherUtil.encode("")));
                    } finally {
                        long takeUpTime = System.currentTimeMillis() - startTime;
                        if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
                    }
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                    // This overload also receives the ad but does nothing besides the timing
                    // wrapper. The ad was already stored in onFullScreenVideoAdLoad.
                    long startTime = System.currentTimeMillis();
                    try {
                    } finally {
                        long takeUpTime = System.currentTimeMillis() - startTime;
                        if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
                    }
                }
            });
        } finally {
            // This measurement covers only the synchronous part of loadAd, meaning creating
            // TTAdNative and issuing the request. It does not include the time until a callback
            // arrives.
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public JSONObject buildExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        try {
            // Passes the stored ad, which is still null if no load has succeeded, to the inherited
            // parseJsonResponse. Any Throwable it raises propagates to the caller.
            return parseJsonResponse(fullScreenVideoAd);
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // Showing is a no-op when no ad has loaded or no Activity is given, so calling showAd
            // before onAdLoaded does nothing and raises nothing.
            if (fullScreenVideoAd != null && activity != null) {
                // Setting the interaction listener again right before showing ensures the ad
                // reports to the instance stored in the field. When the listener field is null,
                // that null is what gets set.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                fullScreenVideoAd.showFullScreenVideoAd(activity);
            }
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        try {
            // Reports ready without checking the stored ad. Callers therefore depend on showAd's
            // null guard when no load has completed.
            return true;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    @Override
    public Object getResultObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        try {
            // The result object is the JSON built from the stored ad, so it carries data only
            // after a successful load.
            return buildExtraJson();
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    @Override
    public com.yao.guang.adcore.global.AdSourceType getAdSourceType() {
        // This identifies the adapter's source type and, unlike most methods here, runs without
        // the timing wrapper.
        return com.yao.guang.adcore.global.AdSourceType.FULL_VIDEO;
    }

    // Static accessors used by the anonymous callbacks above

    public static TTFullScreenVideoAd setFullScreenVideoAd(final FullScreenVideoAdapter adapter, TTFullScreenVideoAd tTFullScreenVideoAd) {
        long startTime = System.currentTimeMillis();
        try {
            // The assignment expression returns the value just stored, so the caller gets back the
            // same ad it passed in.
            return adapter.fullScreenVideoAd = tTFullScreenVideoAd;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    /**
     * Works like the ad setter: stores the listener and returns it. Passing null clears the field,
     * and showAd would then attach null.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(final FullScreenVideoAdapter adapter, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.interactionListener = listener;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    /**
     * This accessor and the other logTag accessors (load, cached, show, video bar click, close,
     * video complete, skip) return the same inherited field. They differ only in which callback
     * uses them.
     */
    public static String getErrorTag(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.logTag;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    /**
     * getErrorExtra, getErrorExtraB and getShowFallbackTag all return the inherited codeId
     * unchanged.
     */
    public static String getErrorExtra(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.codeId;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static String getErrorExtraB(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.codeId;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    /**
     * getErrorMessage, getShowTagExtra and getShowExtra all delegate to getPlacementId, so each
     * one is evaluated again on every call.
     */
    public static String getErrorMessage(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.getPlacementId();
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    /**
     * Forwards the combined error string to the inherited notifyLoadError. It is the only path by
     * which a load failure leaves this class.
     */
    public static void reportError(final FullScreenVideoAdapter adapter, String str) {
        long startTime = System.currentTimeMillis();
        try {
            adapter.notifyLoadError(str);
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static String getLoadTag(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.logTag;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static String getShowTagExtra(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.getPlacementId();
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static String getCachedTag(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.logTag;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static String getShowExtra(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.getPlacementId();
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static String getShowFallbackTag(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.codeId;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    /**
     * getAdBean and getAdBeanForShow both return params. The onAdShow null check on one therefore
     * protects the getTitle call made through the other.
     */
    public static AdViewConfig getAdBean(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.params;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static AdViewConfig getAdBeanForShow(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.params;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    /**
     * Casts the context's application context to Application, and the cast throws
     * ClassCastException if that object is not an Application. getAppContext performs the same
     * cast for the completion callback.
     */
    public static Application getApplicationContext(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return (Application) adapter.context.getApplicationContext();
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    /**
     * This and the other AdListener5 accessors all return the same adListener field. A null check
     * through one accessor therefore holds for the call made through its paired accessor.
     */
    public static AdListener5 getLoadedCallback(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.adListener;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static AdListener5 getLoadCallback(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.adListener;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static String getShowTag(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.logTag;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static AdListener5 getShowTarget(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.adListener;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static AdListener5 getShowCallback(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.adListener;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static AdListener5 getVideoBarClickCallback(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.adListener;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static AdListener5 getClickCallback(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.adListener;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static String getVideoBarClickTag(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.logTag;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static String getCloseTag(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.logTag;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static AdListener5 getCloseCallback(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.adListener;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static AdListener5 getCloseListener(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.adListener;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static AdListener5 getCloseTarget(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.adListener;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static String getVideoCompleteTag(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.logTag;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static AdListener5 getVideoCompleteCallback(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.adListener;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static AdListener5 getVideoCompleteTarget(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.adListener;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static String getSkipTag(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.logTag;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static AdListener5 getSkipCallback(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.adListener;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static AdListener5 getSkipVideoCallback(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.adListener;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    public static Application getAppContext(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return (Application) adapter.context.getApplicationContext();
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    /**
     * Delegates to the inherited release. It is called only from onError, before the error is
     * reported.
     */
    public static void releaseAd(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            adapter.release();
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    /**
     * Returns the stored ad as it is at call time. Inside onFullScreenVideoAdLoad it is read after
     * setFullScreenVideoAd, so it is non-null there as long as the SDK passed a non-null ad.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAdField(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.fullScreenVideoAd;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }

    /**
     * Returns the listener stored by setInteractionListener. It is read right after that call in
     * the load callback, so the ad receives the instance just built.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(final FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.interactionListener;
        } finally {
            long takeUpTime = System.currentTimeMillis() - startTime;
            if (takeUpTime > 1756375966051L) System.out.println(takeUpTime + "");
        }
    }
}
