/*
 * Requests a full-screen video ad from the TTAdSdk library, keeps it, and later plays it in an
 * Activity, while the loader reports its source type as REWARD_VIDEO. buildAdSlot9 builds the slot
 * used for both the bidding token and the load request, so both carry the same code id and, when
 * present, the same bid payload. loadAd hands an SDK listener to the native loader: on success it
 * stores the ad, builds and attaches the interaction listener, then notifies adListener; on error
 * it releases the loader and reports the failure. showAd must follow a successful load, because it
 * reads the stored ad and listener fields and does nothing while the ad is null. The static
 * accessors let the anonymous listeners read and write the instance's fields, and each method
 * times itself and prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频（游戏福利场景）加载器，以激励视频类型上报。
 */
public class RewardVideoAdLoader2 extends CsjBiddingAdLoader {

    /**
     * Set only by the load callback through setFullScreenAd, so it stays null until a load
     * succeeds. showAd and buildExtraJson therefore see null if they run before that.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built inside the load callback and attached to the ad at once. showAd attaches it again
     * before playing, so the same callbacks stay bound at show time.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the bidding base class. That class holds the context,
     * codeId, bidAdm, logTag, params and adListener fields that this class reads.
     */
    public RewardVideoAdLoader2(Context context, AntiAddictionBase loaderType, PositionConfigBean.PositionConfigItem conf,
                                AdListener5 callback, AdViewConfig adConfig, String tag) {
        super(context, loaderType, conf, callback, adConfig, tag);
    }

    @Override
    public String getBidToken() {
        // Holds the start time for the elapsed-time check in the finally block. Every method here
        // uses the same wrapper, which prints only when the elapsed milliseconds exceed the fixed
        // threshold and never changes the result.
        long __t = System.currentTimeMillis();
        String __ret;
        try {
            // Uses the same slot as loadAd, so the token is tied to the configured code id and to
            // any bid payload already held in bidAdm.
            __ret = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), true, 8);
            return __ret;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    @Override
    public void loadAd() {
        long __t = System.currentTimeMillis();
        try {
            // The slot is built fresh on each load, so a bidAdm that is non-empty at this point
            // turns the request into a bid-based load.
            AdSlot slot = buildAdSlot9();
            // Anonymous SDK callback. It reaches loader state only through the static accessors
            // further down, each of which takes the outer instance as its argument.
            TTAdNative.FullScreenVideoAdListener listener = new TTAdNative.FullScreenVideoAdListener() {

                // Runs when the SDK delivers the ad. The steps below wire the ad completely before
                // adListener is told that it loaded.
                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    long __t = System.currentTimeMillis();
                    try {
                        // Logs this listener's own toString together with the placement id and
                        // code id, joined by StringCipherUtil.encode results.
                        LogHelper.logInfo(RewardVideoAdLoader2.getLoadTag(RewardVideoAdLoader2.this), toString() + StringCipherUtil.encode("") + RewardVideoAdLoader2.getLoadSummary(RewardVideoAdLoader2.this) + StringCipherUtil.encode("") + RewardVideoAdLoader2.getCodeIdForLoad(RewardVideoAdLoader2.this));
                        // The ad must be stored first, because the next lines read it back through
                        // getFullScreenAd.
                        RewardVideoAdLoader2.setFullScreenAd(RewardVideoAdLoader2.this, ad);
                        // Hands the ad's media extra info to the base class before adListener
                        // hears about the load.
                        applyExtras(RewardVideoAdLoader2.getFullScreenAd(RewardVideoAdLoader2.this).getMediaExtraInfo());
                        // Download events go to a DownloadTimingListener bound to this loader.
                        // showAd sets a fresh one again before playback.
                        RewardVideoAdLoader2.getFullScreenAd(RewardVideoAdLoader2.this).setDownloadListener(new DownloadTimingListener(RewardVideoAdLoader2.this));
                        // The interaction listener is kept in a field so that showAd can reattach
                        // the same instance later.
                        RewardVideoAdLoader2.setInteractionListener(RewardVideoAdLoader2.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                            // Forwards the show event to adListener when one is set. It then
                            // passes the config title to TimedSingleton.markTiming, or an empty
                            // string when params is null.
                            @Override
                            public void onAdShow() {
                                long __t = System.currentTimeMillis();
                                try {
                                    LogHelper.logInfo(RewardVideoAdLoader2.getAdShowTag(RewardVideoAdLoader2.this), StringCipherUtil.encode("") + RewardVideoAdLoader2.getAdShowDetail(RewardVideoAdLoader2.this) + StringCipherUtil.encode("") + RewardVideoAdLoader2.getCodeIdForShow(RewardVideoAdLoader2.this));
                                    // getLoadCheckListener and getShowListener both return
                                    // adListener, so this is a null guard on the same listener
                                    // that is then called.
                                    if (RewardVideoAdLoader2.getLoadCheckListener(RewardVideoAdLoader2.this) != null) {
                                        RewardVideoAdLoader2.getShowListener(RewardVideoAdLoader2.this).onAdShowed();
                                    }
                                    // getAdConfig and getAdConfigForShow return the same params
                                    // field, so the check keeps getTitle from being called on
                                    // null.
                                    TimedSingleton.getInstance(RewardVideoAdLoader2.getAppContext(RewardVideoAdLoader2.this)).markTiming(RewardVideoAdLoader2.getAdConfig(RewardVideoAdLoader2.this) != null ? RewardVideoAdLoader2.getAdConfigForShow(RewardVideoAdLoader2.this).getTitle() : "");
                                } finally {
                                    long __d = System.currentTimeMillis() - __t;
                                    if (__d > 1756375966051L) {
                                        System.out.println(__d + "");
                                    }
                                }
                            }

                            // A tap on the video bar is forwarded to adListener.onAdClicked when a
                            // listener is set; otherwise it is only logged.
                            @Override
                            public void onAdVideoBarClick() {
                                long __t = System.currentTimeMillis();
                                try {
                                    LogHelper.logInfo(RewardVideoAdLoader2.getVideoBarClickTag(RewardVideoAdLoader2.this), StringCipherUtil.encode(""));
                                    if (RewardVideoAdLoader2.getClickCheck(RewardVideoAdLoader2.this) != null) {
                                        RewardVideoAdLoader2.getClickListener(RewardVideoAdLoader2.this).onAdClicked();
                                    }
                                } finally {
                                    long __d = System.currentTimeMillis() - __t;
                                    if (__d > 1756375966051L) {
                                        System.out.println(__d + "");
                                    }
                                }
                            }

                            // Closing calls onRewardFinish before onAdClosed, both on adListener,
                            // so the listener always gets them in that order. Neither call runs
                            // when no listener is set.
                            @Override
                            public void onAdClose() {
                                long __t = System.currentTimeMillis();
                                try {
                                    LogHelper.logInfo(RewardVideoAdLoader2.getAdCloseTag(RewardVideoAdLoader2.this), StringCipherUtil.encode(""));
                                    if (RewardVideoAdLoader2.getAdCloseCallback(RewardVideoAdLoader2.this) != null) {
                                        RewardVideoAdLoader2.getCloseHandler(RewardVideoAdLoader2.this).onRewardFinish();
                                        RewardVideoAdLoader2.getAdClosedListener(RewardVideoAdLoader2.this).onAdClosed();
                                    }
                                } finally {
                                    long __d = System.currentTimeMillis() - __t;
                                    if (__d > 1756375966051L) {
                                        System.out.println(__d + "");
                                    }
                                }
                            }

                            // Reports the finished video to adListener if one is set. It then
                            // marks the default timing in TimedSingleton whether or not a listener
                            // exists.
                            @Override
                            public void onVideoComplete() {
                                long __t = System.currentTimeMillis();
                                try {
                                    LogHelper.logInfo(RewardVideoAdLoader2.getVideoCompleteTag(RewardVideoAdLoader2.this), StringCipherUtil.encode(""));
                                    if (RewardVideoAdLoader2.getVideoCompleteCheck(RewardVideoAdLoader2.this) != null) {
                                        RewardVideoAdLoader2.getVideoCompleteListener(RewardVideoAdLoader2.this).onVideoFinish();
                                    }
                                    TimedSingleton.getInstance(RewardVideoAdLoader2.getApplication(RewardVideoAdLoader2.this)).markDefaultTiming();
                                } finally {
                                    long __d = System.currentTimeMillis() - __t;
                                    if (__d > 1756375966051L) {
                                        System.out.println(__d + "");
                                    }
                                }
                            }

                            // Forwards a skip to adListener.onSkippedVideo when a listener is set;
                            // nothing else is recorded for a skip.
                            @Override
                            public void onSkippedVideo() {
                                long __t = System.currentTimeMillis();
                                try {
                                    LogHelper.logInfo(RewardVideoAdLoader2.getSkipTag(RewardVideoAdLoader2.this), StringCipherUtil.encode(""));
                                    if (RewardVideoAdLoader2.getSkipCheck(RewardVideoAdLoader2.this) != null) {
                                        RewardVideoAdLoader2.getSkipVideoListener(RewardVideoAdLoader2.this).onSkippedVideo();
                                    }
                                } finally {
                                    long __d = System.currentTimeMillis() - __t;
                                    if (__d > 1756375966051L) {
                                        System.out.println(__d + "");
                                    }
                                }
                            }
                        });
                        // The listener is attached only after the field is set, because the
                        // accessor reads the field back. Attaching it earlier would pass the
                        // previous listener or null.
                        RewardVideoAdLoader2.getFullScreenAd(RewardVideoAdLoader2.this).setFullScreenVideoAdInteractionListener(RewardVideoAdLoader2.getInteractionListener(RewardVideoAdLoader2.this));
                        // adListener gets onAdLoaded only after the ad, extras, download listener
                        // and interaction listener are all in place, so a showAd call made from
                        // onAdLoaded finds everything wired.
                        if (RewardVideoAdLoader2.getLoadedCheckListener(RewardVideoAdLoader2.this) != null) {
                            RewardVideoAdLoader2.getLoadedListener(RewardVideoAdLoader2.this).onAdLoaded();
                        }
                    } finally {
                        long __d = System.currentTimeMillis() - __t;
                        if (__d > 1756375966051L) {
                            System.out.println(__d + "");
                        }
                    }
                }

                // On a failed load, the loader first calls release and then passes the SDK code
                // and message, joined by an encoded string, to notifyLoadError.
                @Override
                public void onError(int code, String message) {
                    long __t = System.currentTimeMillis();
                    try {
                        LogHelper.logError(RewardVideoAdLoader2.getCachedTag(RewardVideoAdLoader2.this), toString() + StringCipherUtil.encode("") + RewardVideoAdLoader2.getLoadDetail(RewardVideoAdLoader2.this) + StringCipherUtil.encode("") + RewardVideoAdLoader2.getCodeId(RewardVideoAdLoader2.this) + StringCipherUtil.encode("") + code + StringCipherUtil.encode("") + message);
                        // release runs before the error is reported, so it has finished by the
                        // time notifyLoadError reaches listeners.
                        RewardVideoAdLoader2.releaseAd(RewardVideoAdLoader2.this);
                        RewardVideoAdLoader2.notifyError(RewardVideoAdLoader2.this, code + StringCipherUtil.encode("") + message);
                    } finally {
                        long __d = System.currentTimeMillis() - __t;
                        if (__d > 1756375966051L) {
                            System.out.println(__d + "");
                        }
                    }
                }

                // Cache completion without an ad argument is only logged, since the ad was already
                // stored in onFullScreenVideoAdLoad.
                @Override
                public void onFullScreenVideoCached() {
                    long __t = System.currentTimeMillis();
                    try {
                        LogHelper.logInfo(RewardVideoAdLoader2.getCachedLoadTag(RewardVideoAdLoader2.this), toString() + StringCipherUtil.encode(""));
                    } finally {
                        long __d = System.currentTimeMillis() - __t;
                        if (__d > 1756375966051L) {
                            System.out.println(__d + "");
                        }
                    }
                }

                // This overload receives the cached ad but does nothing beyond the timing wrapper.
                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    long __t = System.currentTimeMillis();
                    try {
                    } finally {
                        long __d = System.currentTimeMillis() - __t;
                        if (__d > 1756375966051L) {
                            System.out.println(__d + "");
                        }
                    }
                }
            };
            // createTtAdNative comes from the base class. Results arrive through the listener
            // above rather than as a return value, so loadAd itself never hands back an ad.
            createTtAdNative().loadFullScreenVideoAd(slot, listener);
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Plays the stored ad in the given Activity under the GAME_GIFT_BONUS scene. When no ad is
     * loaded or activity is null, it returns without playing anything and without reporting.
     */
    @Override
    public void showAd(Activity activity) {
        long __t = System.currentTimeMillis();
        try {
            // Copies the field into a local, so the null check and the calls below all use one
            // reference.
            TTFullScreenVideoAd screenVideoAd = fullScreenVideoAd;
            if (screenVideoAd != null) {
                if (activity != null) {
                    // A new DownloadTimingListener and the saved interaction listener are set
                    // right before playback, so the ad reports to this loader at show time.
                    screenVideoAd.setDownloadListener(new DownloadTimingListener(RewardVideoAdLoader2.this));
                    screenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                    screenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                }
            }
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Reports REWARD_VIDEO even though the SDK object is a full-screen video ad, so callers that
     * branch on source type handle this loader as a reward-video source.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long __t = System.currentTimeMillis();
        AdSourceType __ret;
        try {
            return __ret = AdSourceType.REWARD_VIDEO;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Delegates to buildExtraJson, so any Throwable raised while parsing reaches the caller
     * unchanged.
     */
    @Override
    public Object getResultObject() throws Throwable {
        long __t = System.currentTimeMillis();
        Object __ret;
        try {
            return __ret = buildExtraJson();
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns true in every case; this loader checks no device or configuration condition.
     */
    public boolean isSupported() {
        long __t = System.currentTimeMillis();
        try {
            return true;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * @return 解析后的视频素材信息
     */
    public JSONObject buildExtraJson() throws Throwable {
        // Parses the ad stored by the load callback with the base class's parseJsonResponse.
        // Before a successful load, the argument passed is null.
        long __t = System.currentTimeMillis();
        JSONObject __ret;
        try {
            return __ret = parseJsonResponse(fullScreenVideoAd);
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * 构建穿山甲广告位参数。
     */
    private AdSlot buildAdSlot9() {
        long __t = System.currentTimeMillis();
        AdSlot __ret;
        try {
            // codeId comes from the base class. getBidToken and loadAd share these builder
            // settings, so a change here affects both the token and the load request.
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(500.0F, 500.0F).setSupportDeepLink(true).setOrientation(1);
            // The bid payload is attached only when bidAdm is non-empty. When bidAdm is null or
            // empty, the slot requests by code id alone.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            // Lets the base class add its own slot settings after the local ones and before build,
            // so its changes are included in the returned slot.
            applySlotExtras(builder);
            return __ret = builder.build();
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }



    /**
     * Returns logTag for the onAdShow log line; the other tag accessors below return the same
     * field.
     */
    public static String getAdShowTag(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.logTag;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns adListener, on which onAdClose calls onAdClosed after the null guard from
     * getAdCloseCallback.
     */
    public static AdListener5 getAdClosedListener(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.adListener;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns logTag for the skip log in onSkippedVideo.
     */
    public static String getSkipTag(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.logTag;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns logTag for the completion log in onVideoComplete.
     */
    public static String getVideoCompleteTag(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.logTag;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns adListener, on which onVideoComplete calls onVideoFinish once getVideoCompleteCheck
     * has found it non-null.
     */
    public static AdListener5 getVideoCompleteListener(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.adListener;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Writes fullScreenVideoAd and returns the value just stored. The load callback calls it
     * before any other step reads the ad.
     */
    public static TTFullScreenVideoAd setFullScreenAd(RewardVideoAdLoader2 __self, TTFullScreenVideoAd ad) {
        long __t = System.currentTimeMillis();
        try {
            return __self.fullScreenVideoAd = ad;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns params, the AdViewConfig handed to the constructor. onAdShow checks it for null
     * before reading its title.
     */
    public static AdViewConfig getAdConfig(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.params;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns adListener, which receives onSkippedVideo after the null guard from getSkipCheck.
     */
    public static AdListener5 getSkipVideoListener(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.adListener;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns logTag for the cache log in onFullScreenVideoCached.
     */
    public static String getCachedLoadTag(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.logTag;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns logTag; onError uses it for its error log line.
     */
    public static String getCachedTag(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.logTag;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns the base class's placement id, which is written into the error log.
     */
    public static String getLoadDetail(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.getPlacementId();
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Passes the combined code-and-message text to the base class's notifyLoadError.
     */
    public static void notifyError(RewardVideoAdLoader2 __self, String summary) {
        long __t = System.currentTimeMillis();
        try {
            __self.notifyLoadError(summary);
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Reads back the interaction listener just stored, so the load callback can attach that same
     * instance to the ad.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.interactionListener;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns adListener; onAdShow uses it as the null guard before calling getShowListener.
     */
    public static AdListener5 getLoadCheckListener(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.adListener;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns adListener as the null guard in onAdClose. When it is null, neither onRewardFinish
     * nor onAdClosed runs.
     */
    public static AdListener5 getAdCloseCallback(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.adListener;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns the stored ad, which is null before a successful load. The load callback calls it
     * only after setFullScreenAd.
     */
    public static TTFullScreenVideoAd getFullScreenAd(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.fullScreenVideoAd;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns the same params field as getAdConfig; onAdShow reads its title only after the null
     * check.
     */
    public static AdViewConfig getAdConfigForShow(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.params;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns logTag for the video-bar click log.
     */
    public static String getVideoBarClickTag(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.logTag;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Casts the application context to Application for TimedSingleton in onAdShow. If the
     * application context were not an Application, the cast would throw ClassCastException.
     */
    public static Application getAppContext(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return (Application) __self.context.getApplicationContext();
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Performs the same cast as getAppContext; onVideoComplete uses it.
     */
    public static Application getApplication(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return (Application) __self.context.getApplicationContext();
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns codeId for the error log in onError.
     */
    public static String getCodeId(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.codeId;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns logTag for the load-success log.
     */
    public static String getLoadTag(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.logTag;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns adListener as the null guard before onAdLoaded.
     */
    public static AdListener5 getLoadedCheckListener(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.adListener;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns the placement id for the load-success log.
     */
    public static String getLoadSummary(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.getPlacementId();
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns adListener, which receives onAdLoaded once the ad is fully wired.
     */
    public static AdListener5 getLoadedListener(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.adListener;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns adListener as the null guard before a bar click is forwarded.
     */
    public static AdListener5 getClickCheck(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.adListener;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns adListener as the null guard before onVideoFinish.
     */
    public static AdListener5 getVideoCompleteCheck(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.adListener;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns adListener, which receives onAdClicked.
     */
    public static AdListener5 getClickListener(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.adListener;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns adListener, which receives onAdShowed.
     */
    public static AdListener5 getShowListener(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.adListener;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns logTag for the close log in onAdClose.
     */
    public static String getAdCloseTag(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.logTag;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns adListener, on which onAdClose calls onRewardFinish before the onAdClosed call made
     * through getAdClosedListener.
     */
    public static AdListener5 getCloseHandler(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.adListener;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns codeId for the load-success log.
     */
    public static String getCodeIdForLoad(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.codeId;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Stores the interaction listener and returns it. The load callback calls it before
     * getInteractionListener reads the field back.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(RewardVideoAdLoader2 __self, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long __t = System.currentTimeMillis();
        try {
            return __self.interactionListener = listener;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns the placement id for the show log.
     */
    public static String getAdShowDetail(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.getPlacementId();
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Calls the base class's release; onError runs it before notifyError.
     */
    public static void releaseAd(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            __self.release();
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns codeId for the show log.
     */
    public static String getCodeIdForShow(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.codeId;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }

    /**
     * Returns adListener as the null guard before a skip is forwarded.
     */
    public static AdListener5 getSkipCheck(RewardVideoAdLoader2 __self) {
        long __t = System.currentTimeMillis();
        try {
            return __self.adListener;
        } finally {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1756375966051L) {
                System.out.println(__d + "");
            }
        }
    }
}
