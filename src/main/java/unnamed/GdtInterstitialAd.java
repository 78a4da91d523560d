/*
 * Wraps the com.qq.e unified interstitial SDK as a bidding adapter on top of
 * BaseBiddingRewardAdapter. loadAd builds an SDK listener, creates the UnifiedInterstitialAD for
 * the current activity, applies muted video options and starts a full-screen load. The SDK's
 * callbacks then report the price and extras, set the ready flag and forward load, exposure,
 * click, video-complete and close events to the inherited listener field. showAd, the bid
 * notifications and destroyAd act on the same interstitialAd field, so they do nothing until
 * loadAd has created it. Static accessors let the anonymous listeners reach the adapter's members.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAd extends BaseBiddingRewardAdapter {

    /**
     * Stays null until loadAd gets past its activity check, and is replaced by a new SDK object on
     * each later loadAd call; the anonymous listeners read it through getInterstitialAd.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(Context context, AntiAddictionBase adParams, PositionConfigBean.PositionConfigItem slotConfig, AdListener5 adListener, AdViewConfig positionName, String sdkPlatform) {
        super(context, adParams, slotConfig, adListener, positionName, sdkPlatform);
    }

    @Override
    public void loadAd() {
        // The SDK ad needs an activity, so without one the load fails at once. The event is
        // tracked, then onLoadFailed and notifyFailure run with the same encoded message, and in
        // debug mode a short toast shows the position name followed by that message.
        if (getCurrentActivity() == null) {
            String keyEncoded = StringManager.encodeString("");
            FrontlineFileMonitor.trackEvent(tag, keyEncoded);
            onLoadFailed();
            notifyFailure(keyEncoded);
            if (DataAssembler.gainGlobalConfig().isDebugMode()) {
                Toast.makeText(context,
                    StringManager.encodeString("") + positionName + " " +
                    keyEncoded, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // One listener instance serves the whole load, so every SDK event for this ad is routed
        // through the callbacks below.
        UnifiedInterstitialADListener callback = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                FrontlineFileMonitor.trackEvent(null,
                    StringManager.encodeString(""));
                // The eCPM and its level go to onPriceReceived, and extras are applied, before
                // ready is set and onAdLoaded fires, so the price is already recorded when the
                // listener hears of the load.
                onPriceReceived(getInterstitialAd(GdtInterstitialAd.this).getECPM(), getInterstitialAd(GdtInterstitialAd.this).getECPMLevel());
                applyExtras(getInterstitialAd(GdtInterstitialAd.this).getExtraInfo());
                ready = true;
                // The listener may be null, so each forward below is guarded by a check on the
                // same field it then calls.
                if (getLoadedCallbackChecked(GdtInterstitialAd.this) != null) {
                    getLoadedCallback(GdtInterstitialAd.this).onAdLoaded();
                }
                // The media listener is attached only once the ad has been received. Of its
                // callbacks only onVideoComplete forwards to the adapter's listener; the rest just
                // track an event.
                getInterstitialAd(GdtInterstitialAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        FrontlineFileMonitor.trackEvent(null,
                            StringManager.encodeString(""));
                    }

                    @Override
                    public void onVideoLoading() {
                        FrontlineFileMonitor.trackEvent(null,
                            StringManager.encodeString(""));
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        // The reported duration is appended to the tracked message as a number.
                        FrontlineFileMonitor.trackEvent(null,
                            StringManager.encodeString("") +
                            videoDuration);
                    }

                    @Override
                    public void onVideoStart() {
                        FrontlineFileMonitor.trackEvent(null,
                            StringManager.encodeString(""));
                    }

                    @Override
                    public void onVideoPause() {
                        FrontlineFileMonitor.trackEvent(null,
                            StringManager.encodeString(""));
                    }

                    @Override
                    public void onVideoComplete() {
                        FrontlineFileMonitor.trackEvent(null,
                            StringManager.encodeString(""));
                        if (getVideoCompleteCallbackChecked(GdtInterstitialAd.this) != null) {
                            getVideoCompleteCallback(GdtInterstitialAd.this).onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        // When adError is null the tracked message gets an empty suffix instead of
                        // the error text and code.
                        FrontlineFileMonitor.trackEvent(null,
                            StringManager.encodeString("") + (
                                (adError != null) ?
                                    (StringManager.encodeString("") +
                                        adError.getErrorMsg() +
                                        StringManager.encodeString("") +
                                        adError.getErrorCode()) :
                                    "")
                        );
                    }

                    @Override
                    public void onVideoPageOpen() {
                        FrontlineFileMonitor.trackEvent(null,
                            StringManager.encodeString(""));
                    }

                    @Override
                    public void onVideoPageClose() {
                        FrontlineFileMonitor.trackEvent(null,
                            StringManager.encodeString(""));
                    }
                });
            }

            @Override
            public void onADExposure() {
                FrontlineFileMonitor.trackEvent(null,
                    StringManager.encodeString(""));
                if (getExposureCallbackChecked(GdtInterstitialAd.this) != null) {
                    getExposureCallback(GdtInterstitialAd.this).onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                FrontlineFileMonitor.trackEvent(null,
                    StringManager.encodeString(""));
                if (getClickCallbackChecked(GdtInterstitialAd.this) != null) {
                    getClickCallback(GdtInterstitialAd.this).onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                FrontlineFileMonitor.trackEvent(null,
                    StringManager.encodeString(""));
                // A single null check covers two calls, onAdDismissed and then onAdClosed, both
                // made on the same listener object.
                if (getCloseCallbackChecked(GdtInterstitialAd.this) != null) {
                    getCloseCallback(GdtInterstitialAd.this).onAdDismissed();
                    getClosedCallback(GdtInterstitialAd.this).onAdClosed();
                }
            }

            // Leaving the application, as well as the render success and failure callbacks below,
            // is ignored: nothing is tracked or forwarded.
            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
                FrontlineFileMonitor.trackEvent(null,
                    StringManager.encodeString(""));
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onVideoCached() {
                FrontlineFileMonitor.trackEvent(null,
                    StringManager.encodeString(""));
            }

            @Override
            public void onNoAD(final AdError adError) {
                // A bid report is sent first. The failure is then tracked, and the static helpers
                // run the base class's onLoadFailed and then notifyFailure with the error code and
                // message joined.
                sendBidReport("", 0, 3);
                FrontlineFileMonitor.trackEvent(null,
                    StringManager.encodeString("") +
                    adError.getErrorMsg());
                notifyLoadFailure(GdtInterstitialAd.this);
                reportFailure(GdtInterstitialAd.this, adError.getErrorCode() +
                    StringManager.encodeString("") +
                    adError.getErrorMsg());
            }
        };

        // The activity is fetched again here. The five-argument constructor, with null as its
        // fourth argument, is used only when extraData is non-empty; otherwise the three-argument
        // form is used.
        Activity safeActivity = getCurrentActivity();
        if (!TextUtils.isEmpty(extraData)) {
            interstitialAd = new UnifiedInterstitialAD(safeActivity,
                placementId,
                callback,
                null,
                extraData
            );
        } else {
            interstitialAd = new UnifiedInterstitialAD(safeActivity,
                placementId,
                callback
            );
        }

        // Video options must be set after interstitialAd is assigned, because configureVideoOption
        // does nothing on null, and before loadFullScreenAD so that they apply to this load.
        configureVideoOption();
        interstitialAd.loadFullScreenAD();
    }

    @Override
    public void onBidResult(String winnerPlatform, int biddingPrice) {
        if (interstitialAd != null) {
            FrontlineFileMonitor.logEvent(tag,
                StringManager.encodeString("") +
                getSlotConfig().getSlotId() +
                StringManager.encodeString("") +
                placementId +
                StringManager.encodeString("") +
                winnerPlatform +
                StringManager.encodeString("") +
                biddingPrice);
            // 竞价失败，上报竞价损失
            interstitialAd.sendLossNotification(
                biddingPrice,
                1,
                winnerPlatform
            );
        }
    }

    @Override
    public void destroyAd() {
        // The base class is torn down first, then the SDK ad is destroyed. The field keeps its
        // reference afterwards.
        super.destroyAd();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Returns silently if loadAd never created the ad; it does not check the ready flag.
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Delegates to getAdInfoJson, so any Throwable from parseResponse propagates to the
        // caller.
        return getAdInfoJson();
    }

    @Override
    public void onBidFailed() {
        if (interstitialAd != null) {
            configureVideoOption();
            // 竞价成功，调用 sendWinNotification
            interstitialAd.sendWinNotification(price);
        }
    }

// 配置视频静音播放参数
    private void configureVideoOption() {
        if (interstitialAd != null) {
            VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setDetailPageMuted(true)
                .build();

            interstitialAd.setVideoOption(videoOption);
        }
    }

// 供回调访问外部实例成员的静态访问方法
    public static AdListener5 getLoadedCallbackChecked(GdtInterstitialAd adapter) {
        return adapter.listener;
    }

    public static AdListener5 getLoadedCallback(GdtInterstitialAd adapter) {
        return adapter.listener;
    }

    public static AdListener5 getClickCallbackChecked(GdtInterstitialAd adapter) {
        return adapter.listener;
    }

    public static AdListener5 getClickCallback(GdtInterstitialAd adapter) {
        return adapter.listener;
    }

    public static AdListener5 getVideoCompleteCallbackChecked(GdtInterstitialAd adapter) {
        return adapter.listener;
    }

    public static AdListener5 getVideoCompleteCallback(GdtInterstitialAd adapter) {
        return adapter.listener;
    }

    public static AdListener5 getExposureCallbackChecked(GdtInterstitialAd adapter) {
        return adapter.listener;
    }

    public static AdListener5 getExposureCallback(GdtInterstitialAd adapter) {
        return adapter.listener;
    }

    public static AdListener5 getCloseCallbackChecked(GdtInterstitialAd adapter) {
        return adapter.listener;
    }

    public static AdListener5 getCloseCallback(GdtInterstitialAd adapter) {
        return adapter.listener;
    }

    public static AdListener5 getClosedCallback(GdtInterstitialAd adapter) {
        return adapter.listener;
    }

    /**
     * Lets the anonymous listener call the inherited onLoadFailed on the adapter it was created
     * for.
     */
    public static void notifyLoadFailure(GdtInterstitialAd adapter) {
        adapter.onLoadFailed();
    }

    /**
     * Lets the anonymous listener call the inherited notifyFailure with the combined error
     * message.
     */
    public static void reportFailure(GdtInterstitialAd adapter, String msg) {
        adapter.notifyFailure(msg);
    }

    /**
     * Returns the current SDK object, which is null before a successful loadAd.
     */
    public static UnifiedInterstitialAD getInterstitialAd(GdtInterstitialAd adapter) {
        return adapter.interstitialAd;
    }

    /**
     * Sets the inherited ready flag and returns the value it was given, so it can be used within
     * an expression.
     */
    public static boolean setReadyFlag(GdtInterstitialAd adapter, boolean value) {
        adapter.ready = value;
        return value;
    }

    @Override
    public boolean isPreloadable() {
        return true;
    }

    /**
     * Hands the current SDK object, null before loadAd, to the inherited parseResponse to build
     * the ad-info JSON.
     */
    public JSONObject getAdInfoJson() throws Throwable {
        return parseResponse(interstitialAd);
    }
}
