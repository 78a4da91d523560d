/*
 * Loads and shows a full-screen video ad through the TTAdSdk ad network, on top of a
 * bidding-capable base loader. loadAd builds an ad slot and hands a listener to the SDK. On
 * success it stores the returned ad, applies the ad's media extras and attaches a download
 * listener. It also builds an interaction listener that forwards show, click, close, completion
 * and skip events to the shared AdListener5. On failure it releases the loader and reports the
 * error. showAd reattaches both listeners and displays the stored ad, so it only has an effect
 * after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class TtFullScreenVideoLoader extends CsjBiddingAdLoader {
    /**
     * Ad stored by the success callback. It stays null until a load succeeds and is set back to
     * null by destroy. showAd and createExtraJson both read it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built inside the success callback and attached there and again in showAd. It is null until a
     * load succeeds.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public TtFullScreenVideoLoader(Context context, AntiAddictionBase logCallback, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adCallback, AdViewConfig adInfo, String tag) {
        // Every argument goes to the base class; this class adds no state of its own at
        // construction.
        super(context, logCallback, positionConfigItem, adCallback, adInfo, tag);
    }

    // Static accessors used by the anonymous SDK listeners below
    public static String getVideoBarClickTag(TtFullScreenVideoLoader loader) {
        return loader.logTag;
    }

    public static String getAdCloseTag(TtFullScreenVideoLoader loader) {
        return loader.logTag;
    }

    public static AdListener5 getCloseListener(TtFullScreenVideoLoader loader) {
        return loader.adListener;
    }

    public static AdListener5 getCompleteListener(TtFullScreenVideoLoader loader) {
        return loader.adListener;
    }

    public static String getSkipTag(TtFullScreenVideoLoader loader) {
        return loader.logTag;
    }

    public static AdListener5 getCloseCallback(TtFullScreenVideoLoader loader) {
        return loader.adListener;
    }

    public static AdListener5 getSkipListener(TtFullScreenVideoLoader loader) {
        return loader.adListener;
    }

    public static AdListener5 getClosedListener(TtFullScreenVideoLoader loader) {
        return loader.adListener;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(TtFullScreenVideoLoader loader) {
        return loader.interactionListener;
    }

    public static String getLoadedTag(TtFullScreenVideoLoader loader) {
        return loader.logTag;
    }

    public static AdListener5 getVideoCompleteListener(TtFullScreenVideoLoader loader) {
        return loader.adListener;
    }

    public static String getShowTag(TtFullScreenVideoLoader loader) {
        return loader.logTag;
    }

    public static String getShowName(TtFullScreenVideoLoader loader) {
        return loader.getPlacementId();
    }

    public static String getAdCode(TtFullScreenVideoLoader loader) {
        return loader.codeId;
    }

    public static String getAdName(TtFullScreenVideoLoader loader) {
        return loader.getPlacementId();
    }

    public static AdListener5 getLoadedListener(TtFullScreenVideoLoader loader) {
        return loader.adListener;
    }

    public static void clearAd(TtFullScreenVideoLoader loader) {
        // Delegates to the inherited release(). The load error path calls this before it reports
        // the failure.
        loader.release();
    }

    public static Application getApplication(TtFullScreenVideoLoader loader) {
        // Casts the context's application context to Application. The load callbacks pass the
        // result to TimedSingleton.getInstance.
        return (Application) loader.context.getApplicationContext();
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(TtFullScreenVideoLoader loader,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        // Stores the listener and returns it, so the call can also serve as an expression. The
        // load callback ignores the return value.
        loader.interactionListener = listener;
        return listener;
    }

    public static String getCachedTag(TtFullScreenVideoLoader loader) {
        return loader.logTag;
    }

    public static AdListener5 getShowListener(TtFullScreenVideoLoader loader) {
        return loader.adListener;
    }

    public static void reportError(TtFullScreenVideoLoader loader, String message) {
        // Forwards to the inherited notifyLoadError. onError builds the message from the SDK error
        // code and message.
        loader.notifyLoadError(message);
    }

    public static TTFullScreenVideoAd setFullScreenVideoAd(TtFullScreenVideoLoader loader, TTFullScreenVideoAd ad) {
        // Stores the ad and returns it. The success callback then reads it back through
        // getFullScreenVideoAd rather than using the callback argument directly.
        loader.fullScreenVideoAd = ad;
        return ad;
    }

    public static String getLoadTag(TtFullScreenVideoLoader loader) {
        return loader.logTag;
    }

    public static String getErrorTag(TtFullScreenVideoLoader loader) {
        return loader.logTag;
    }

    public static AdListener5 getClickListener(TtFullScreenVideoLoader loader) {
        return loader.adListener;
    }

    public static AdViewConfig getAdInfo(TtFullScreenVideoLoader loader) {
        return loader.params;
    }

    public static Application getAppContext(TtFullScreenVideoLoader loader) {
        return (Application) loader.context.getApplicationContext();
    }

    public static String getAdCodeForShow(TtFullScreenVideoLoader loader) {
        return loader.codeId;
    }

    public static AdViewConfig getAdInfoForShow(TtFullScreenVideoLoader loader) {
        return loader.params;
    }

    public static AdListener5 getClickCallback(TtFullScreenVideoLoader loader) {
        return loader.adListener;
    }

    public static AdListener5 getShowCallback(TtFullScreenVideoLoader loader) {
        return loader.adListener;
    }

    public static AdListener5 getClickNotifier(TtFullScreenVideoLoader loader) {
        return loader.adListener;
    }

    public static String getNameForLoad(TtFullScreenVideoLoader loader) {
        return loader.getPlacementId();
    }

    public static TTFullScreenVideoAd getFullScreenVideoAd(TtFullScreenVideoLoader loader) {
        return loader.fullScreenVideoAd;
    }

    public static String getCodeForLoad(TtFullScreenVideoLoader loader) {
        return loader.codeId;
    }

    public static AdListener5 getLoadListener(TtFullScreenVideoLoader loader) {
        return loader.adListener;
    }

    @Override
    public String getBidToken() {
        // Asks the SDK for a bidding token for a slot built the same way as the one loadAd uses.
        // The remaining arguments are passed exactly as given.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    @Override
    public void loadAd() {
        // The outcome is not returned from this call; it arrives through exactly one of onError or
        // onFullScreenVideoAdLoad below.
        createTtAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Logs the SDK error code and message together with the placement id and code id
                // before any cleanup.
                LogHelper.logError(getLoadTag(TtFullScreenVideoLoader.this), toString() + StringCipherUtil.encode("") + getAdName(TtFullScreenVideoLoader.this) + StringCipherUtil.encode("") + getCodeForLoad(TtFullScreenVideoLoader.this) + StringCipherUtil.encode("") + code + StringCipherUtil.encode("") + message);
                // Cleanup runs before the error report, so the loader is released by the time
                // notifyLoadError is reached.
                clearAd(TtFullScreenVideoLoader.this);
                reportError(TtFullScreenVideoLoader.this, code + StringCipherUtil.encode("") + message);
            }

            @Override
            public void onFullScreenVideoCached() {
                // This caching callback only logs, and the one-argument overload below is empty,
                // so caching never changes loader state.
                LogHelper.logInfo(getCachedTag(TtFullScreenVideoLoader.this), toString() + StringCipherUtil.encode(""));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogHelper.logInfo(getLoadedTag(TtFullScreenVideoLoader.this), toString() + StringCipherUtil.encode("") + getNameForLoad(TtFullScreenVideoLoader.this) + StringCipherUtil.encode("") + getAdCode(TtFullScreenVideoLoader.this));
                // The ad must be stored first, because applyExtras and both listener calls below
                // read it back through getFullScreenVideoAd.
                setFullScreenVideoAd(TtFullScreenVideoLoader.this, ttFullScreenVideoAd);
                applyExtras(getFullScreenVideoAd(TtFullScreenVideoLoader.this).getMediaExtraInfo());
                // A fresh DownloadTimingListener bound to this loader is attached here, and
                // another is attached in showAd.
                getFullScreenVideoAd(TtFullScreenVideoLoader.this).setDownloadListener(new DownloadTimingListener(TtFullScreenVideoLoader.this));
                setInteractionListener(TtFullScreenVideoLoader.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogHelper.logInfo(getShowTag(TtFullScreenVideoLoader.this), StringCipherUtil.encode("") + getShowName(TtFullScreenVideoLoader.this) + StringCipherUtil.encode("") + getAdCodeForShow(TtFullScreenVideoLoader.this));
                        // Each event null-checks adListener before calling it. Both accessors in
                        // each pair read the same field, so the check covers the call that
                        // follows.
                        if (getShowListener(TtFullScreenVideoLoader.this) != null) {
                            getShowCallback(TtFullScreenVideoLoader.this).onAdShowed();
                        }
                        // Records a timing entry under the ad config's title, or under an empty
                        // string when no config was supplied.
                        TimedSingleton.getInstance(getAppContext(TtFullScreenVideoLoader.this)).markTiming(getAdInfo(TtFullScreenVideoLoader.this) != null ? getAdInfoForShow(TtFullScreenVideoLoader.this).getTitle() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogHelper.logInfo(getVideoBarClickTag(TtFullScreenVideoLoader.this), StringCipherUtil.encode(""));
                        if (getClickNotifier(TtFullScreenVideoLoader.this) != null) {
                            getClickCallback(TtFullScreenVideoLoader.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogHelper.logInfo(getAdCloseTag(TtFullScreenVideoLoader.this), StringCipherUtil.encode(""));
                        // A close reports two events to the same listener: first onAdDismissed,
                        // then onAdClosed.
                        if (getCloseListener(TtFullScreenVideoLoader.this) != null) {
                            getCloseCallback(TtFullScreenVideoLoader.this).onAdDismissed();
                            getClosedListener(TtFullScreenVideoLoader.this).onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        // All tag accessors return logTag, so every event here is logged under the
                        // same tag.
                        LogHelper.logInfo(getErrorTag(TtFullScreenVideoLoader.this), StringCipherUtil.encode(""));
                        if (getVideoCompleteListener(TtFullScreenVideoLoader.this) != null) {
                            getCompleteListener(TtFullScreenVideoLoader.this).onVideoFinish();
                        }
                        // Unlike onAdShow, completion marks the default timing rather than one
                        // keyed by a title.
                        TimedSingleton.getInstance(getApplication(TtFullScreenVideoLoader.this)).markDefaultTiming();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogHelper.logInfo(getSkipTag(TtFullScreenVideoLoader.this), StringCipherUtil.encode(""));
                        if (getSkipListener(TtFullScreenVideoLoader.this) != null) {
                            // A skip is forwarded as onSkippedVideo on the same shared listener
                            // that receives every other event.
                            getClickListener(TtFullScreenVideoLoader.this).onSkippedVideo();
                        }
                    }
                });
                // Attaches the listener just built. showAd attaches this same stored instance
                // again before displaying the ad.
                getFullScreenVideoAd(TtFullScreenVideoLoader.this).setFullScreenVideoAdInteractionListener(getInteractionListener(TtFullScreenVideoLoader.this));
                // onAdLoaded fires only after the ad is stored and fully wired. A listener that
                // calls showAd right away therefore finds both fields set.
                if (getLoadListener(TtFullScreenVideoLoader.this) != null) {
                    getLoadedListener(TtFullScreenVideoLoader.this).onAdLoaded();
                }
            }
        });
    }

    /**
     * Builds the result JSON from the stored ad through the inherited parseJsonResponse. It passes
     * null if no load has succeeded, and any Throwable propagates to the caller.
     */
    public JSONObject createExtraJson() throws Throwable {
        return parseJsonResponse(fullScreenVideoAd);
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the ad reference is dropped. After that, showAd does
        // nothing until another load succeeds.
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports INTERACTION as the source type, even though this loader shows a full-screen
        // video.
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isReady() {
        // Returns false in every case, whether or not an ad has been loaded.
        return false;
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing, with no callback or log, when no ad is stored or the activity is null.
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new DownloadTimingListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows the ad with the GAME_GIFT_BONUS scene constant and a null third argument.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public Object getResultObject() throws Throwable {
        // Returns the same JSON that createExtraJson builds and passes on any Throwable it throws.
        return createExtraJson();
    }
}
