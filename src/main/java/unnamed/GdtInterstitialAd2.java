/*
 * Adapts a full-screen unified interstitial ad from the com.qq.e SDK to the base bidding adapter.
 * loadAd needs an Activity. It builds one listener that records the ad's price and extras, marks
 * the adapter ready, and forwards load, exposure, click, close and video-finish events to the
 * single inherited adListener. It then creates the SDK ad, with or without a bid token, applies
 * the mute option and starts the load. Once loaded, showAd displays the ad, the bid callbacks
 * report win or loss to the SDK, and destroy releases it.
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
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class GdtInterstitialAd2 extends BaseBiddingRewardAdapter {

    /**
     * Set by each loadAd that finds an Activity, and null until then, so showAd, the bid
     * notifications and destroy all guard against null before touching it.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd2(Context context, AntiAddictionBase adRequestParams, PositionConfigBean.PositionConfigItem item, AdListener5 adListener, AdViewConfig adViewConfig, String posId) {
        super(context, adRequestParams, item, adListener, adViewConfig, posId);
    }

    @Override
    public AdSourceType getAdSourceType() {

        try {

            return AdSourceType.REWARD_VIDEO;
        } finally {

        }
    }

    /**
     * Returns the same JSON that buildExtraJson derives from the current SDK ad.
     */
    @Override
    public Object getResultObject() throws Throwable {

        try {
            return buildExtraJson();
        } finally {

        }
    }

    @Override
    public void loadAd() {

        try {
            // Without an Activity the load ends here: it logs, calls retryLoad, reports the error
            // through notifyLoadError and, in debug mode, shows a toast that includes the position
            // name. No SDK object is created, so interstitialAd keeps its previous value.
            if (getActivity() == null) {
                String errMsg = StringCipherUtil.encode("");
                LogHelper.logInfo(logTag, errMsg);
                retryLoad();
                notifyLoadError(errMsg);
                if (SdkFacade.isDebugMode()) {
                    Toast.makeText(context, StringCipherUtil.encode("") + getPositionName() + " " + errMsg, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // One listener instance serves the whole load. Its callbacks reach adapter state
            // through the static helpers at the end of the class.
            UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {

                    try {

                        LogHelper.logInfo(null, StringCipherUtil.encode(""));

                        // Price and level go to onPriceReceived, and extras are applied, before
                        // ready is set and onAdLoaded fires, so code reacting to the load already
                        // has the bid data in place.
                        onPriceReceived(getInterstitialAD(GdtInterstitialAd2.this).getECPM(), getInterstitialAD(GdtInterstitialAd2.this).getECPMLevel());

                        applyExtras(getInterstitialAD(GdtInterstitialAd2.this).getExtraInfo());

                        setAdReady(GdtInterstitialAd2.this, true);
                        if (getLoadedListenerRef(GdtInterstitialAd2.this) != null) {
                            getLoadedListener(GdtInterstitialAd2.this).onAdLoaded();
                        }

                        // The media listener is attached only after an ad arrives, so video events
                        // are observed only for a received ad.
                        getInterstitialAD(GdtInterstitialAd2.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                            @Override
                            public void onVideoInit() {

                                try {
                                    // Most video callbacks only log. Completion is the one that
                                    // reaches the outer listener.
                                    LogHelper.logInfo(null, StringCipherUtil.encode(""));
                                } finally {

                                }
                            }

                            @Override
                            public void onVideoLoading() {

                                try {
                                    LogHelper.logInfo(null, StringCipherUtil.encode(""));
                                } finally {

                                }
                            }

                            @Override
                            public void onVideoReady(long duration) {

                                try {
                                    // The duration passed in by the SDK is appended to the log
                                    // message as is.
                                    LogHelper.logInfo(null, StringCipherUtil.encode("") + duration);
                                } finally {

                                }
                            }

                            @Override
                            public void onVideoStart() {

                                try {
                                    LogHelper.logInfo(null, StringCipherUtil.encode(""));
                                } finally {

                                }
                            }


                            @Override
                            public void onVideoPageOpen() {

                                try {
                                    LogHelper.logInfo(null, StringCipherUtil.encode(""));
                                } finally {

                                }
                            }

                            @Override
                            public void onVideoPageClose() {

                                try {
                                    LogHelper.logInfo(null, StringCipherUtil.encode(""));
                                } finally {

                                }
                            }

                            @Override
                            public void onVideoPause() {

                                try {
                                    LogHelper.logInfo(null, StringCipherUtil.encode(""));
                                } finally {

                                }
                            }

                            @Override
                            public void onVideoComplete() {

                                try {
                                    LogHelper.logInfo(null, StringCipherUtil.encode(""));
                                    // A finished video is forwarded as onVideoFinish, but only
                                    // when an adListener is set.
                                    if (getVideoListenerRef(GdtInterstitialAd2.this) != null) {
                                        getVideoListener(GdtInterstitialAd2.this).onVideoFinish();
                                    }
                                } finally {

                                }
                            }

                            @Override
                            public void onVideoError(AdError error) {

                                try {
                                    // A null error still logs the prefix, with an empty suffix in
                                    // place of the message and code.
                                    LogHelper.logInfo(null, StringCipherUtil.encode("") + (error != null ? (StringCipherUtil.encode("") + error.getErrorMsg() + StringCipherUtil.encode("") + error.getErrorCode()) : ""));
                                } finally {

                                }
                            }
                        });

                    } finally {

                    }
                }

                @Override
                public void onNoAD(AdError error) {

                    try {

                        // The bid report is sent with price 0 before retryLoad runs and the error
                        // is reported. The error text is the error code followed by the SDK
                        // message.
                        sendBidReport("", 0, 3);
                        LogHelper.logInfo(null, StringCipherUtil.encode("") + error.getErrorMsg());
                        invokeCleanup(GdtInterstitialAd2.this);
                        notifyError(GdtInterstitialAd2.this, error.getErrorCode() + StringCipherUtil.encode("") + error.getErrorMsg());
                    } finally {

                    }
                }

                @Override
                public void onADOpened() {

                    try {
                        LogHelper.logInfo(null, StringCipherUtil.encode(""));
                    } finally {

                    }
                }

                @Override
                public void onADExposure() {

                    try {
                        LogHelper.logInfo(null, StringCipherUtil.encode(""));
                        // The SDK exposure event is what the outer listener receives as
                        // onAdShowed.
                        if (getExposureListenerRef(GdtInterstitialAd2.this) != null) {
                            getExposureListener(GdtInterstitialAd2.this).onAdShowed();
                        }
                    } finally {

                    }
                }

                @Override
                public void onADClicked() {

                    try {
                        LogHelper.logInfo(null, StringCipherUtil.encode(""));
                        // Clicks are forwarded only when an adListener is present; otherwise they
                        // are just logged.
                        if (getClickListenerRef(GdtInterstitialAd2.this) != null) {
                            getClickListener(GdtInterstitialAd2.this).onAdClicked();
                        }
                    } finally {

                    }
                }

                @Override
                public void onADLeftApplication() {

                    // Leaving the application is received but not acted on.
                    try {
                    } finally {

                    }
                }

                @Override
                public void onADClosed() {

                    try {
                        LogHelper.logInfo(null, StringCipherUtil.encode(""));
                        // Both callbacks go to the same listener object, with onAdDismissed always
                        // called before onAdClosed.
                        if (getCloseListenerRef(GdtInterstitialAd2.this) != null) {
                            getCloseCallback(GdtInterstitialAd2.this).onAdDismissed();
                            getCloseListener(GdtInterstitialAd2.this).onAdClosed();
                        }
                    } finally {

                    }
                }

                @Override
                public void onRenderSuccess() {

                    // Render success and render failure are not acted on; load success and failure
                    // come from onADReceive and onNoAD.
                    try {
                    } finally {

                    }
                }

                @Override
                public void onVideoCached() {

                    try {
                        // Caching of the video is only logged.
                        LogHelper.logInfo(null, StringCipherUtil.encode(""));
                    } finally {

                    }
                }

                @Override
                public void onRenderFail() {

                    try {
                    } finally {

                    }
                }
            };

            Activity activity = getActivity();
            // A null or empty bidToken selects the plain constructor. Any other value is passed to
            // the bidding constructor, with null as the fourth argument.
            if (TextUtils.isEmpty(bidToken)) {
                interstitialAd = new UnifiedInterstitialAD(activity, codeId, listener);
            } else {
                interstitialAd = new UnifiedInterstitialAD(activity, codeId, listener, null, bidToken);
            }

            // Video options are set before loadFullScreenAD so they apply to the ad being loaded.
            applyVideoOption();
            interstitialAd.loadFullScreenAD();
        } finally {

        }
    }

    /**
     * Always returns true, so this adapter takes part in bidding.
     */
    @Override
    public boolean supportsBidding() {

        try {

            return true;
        } finally {

        }
    }

    @Override
    public void onBidFailed() {

        // Sends nothing when no SDK ad has been created yet.
        try {

            if (interstitialAd != null) {
                interstitialAd.sendWinNotification(getBidPrice());
            }
        } finally {

        }
    }

    @Override
    public void onBidResult(String adnId, int price) {

        try {

            // Logs the source name, code id, winning adn id and price, then passes the winning
            // price, reason 1 and adnId to sendLossNotification. Nothing happens if no ad exists.
            if (interstitialAd != null) {
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + getSourceName() + StringCipherUtil.encode("") + codeId + StringCipherUtil.encode("") + adnId + StringCipherUtil.encode("") + price);
                interstitialAd.sendLossNotification(price, 1, adnId);
            }
        } finally {

        }
    }

    @Override
    public void showAd(Activity activity) {

        try {
            // Does not consult the ready flag. It only requires that an SDK ad object exists.
            if (interstitialAd != null) {
                interstitialAd.showFullScreenAD(activity);
            }
        } finally {

        }
    }

    /**
     * Always returns true, regardless of load state or readiness.
     */
    public boolean isAvailable() {

        try {

            return true;
        } finally {

        }
    }

    @Override
    public void destroy() {

        try {

            // The base class is destroyed first, then the SDK ad if one was created.
            super.destroy();
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
        } finally {

        }
    }

    /**
     * Passes the current ad, possibly null before any load, to parseResponse and returns its JSON.
     */
    public JSONObject buildExtraJson() throws Throwable {

        try {

            return parseResponse(interstitialAd);
        } finally {

        }
    }

    private void applyVideoOption() {

        try {

            // mode 0 keeps the SDK defaults; mode 1 mutes both autoplay and the detail page
            if (interstitialAd == null || adInfo.getMuted() == 0) {
                return;
            }
            // Only the value 1 mutes. For example, a muted value of 2 passes the early return,
            // gives muted = false, and still installs an option with both autoplay and detail page
            // unmuted.
            boolean muted = adInfo.getMuted() == 1;

            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(muted)
                    .setDetailPageMuted(muted)
                    .build();
            interstitialAd.setVideoOption(option);
        } finally {

        }
    }

    /**
     * Lets the anonymous listener report a load error through this adapter's notifyLoadError.
     */
    public static void notifyError(GdtInterstitialAd2 adapter, String errorMsg) {

        try {
            adapter.notifyLoadError(errorMsg);
        } finally {

        }
    }

    /**
     * Delegates to retryLoad, the same call loadAd makes when no Activity is available.
     */
    public static void invokeCleanup(GdtInterstitialAd2 adapter) {

        try {
            adapter.retryLoad();
        } finally {

        }
    }

    /**
     * Assigns the inherited ready flag and returns the assigned value.
     */
    public static boolean setAdReady(GdtInterstitialAd2 adapter, boolean ready) {

        try {
            return adapter.ready = ready;
        } finally {

        }
    }

    /**
     * This and the other listener getters below all return the same adListener field. The Ref
     * variants are used for null checks and the others for the calls, so both read one shared
     * reference.
     */
    public static AdListener5 getLoadedListener(GdtInterstitialAd2 adapter) {

        try {
            return adapter.adListener;
        } finally {

        }
    }

    public static AdListener5 getCloseListener(GdtInterstitialAd2 adapter) {

        try {
            return adapter.adListener;
        } finally {

        }
    }

    public static AdListener5 getCloseCallback(GdtInterstitialAd2 adapter) {

        try {
            return adapter.adListener;
        } finally {

        }
    }

    public static AdListener5 getExposureListener(GdtInterstitialAd2 adapter) {

        try {
            return adapter.adListener;
        } finally {

        }
    }

    public static AdListener5 getClickListener(GdtInterstitialAd2 adapter) {

        try {
            return adapter.adListener;
        } finally {

        }
    }

    public static AdListener5 getVideoListener(GdtInterstitialAd2 adapter) {

        try {
            return adapter.adListener;
        } finally {

        }
    }

    /**
     * Reads the field at call time, so callbacks act on whichever SDK ad the most recent loadAd
     * stored.
     */
    public static UnifiedInterstitialAD getInterstitialAD(GdtInterstitialAd2 adapter) {

        try {
            return adapter.interstitialAd;
        } finally {

        }
    }

    public static AdListener5 getLoadedListenerRef(GdtInterstitialAd2 adapter) {

        try {
            return adapter.adListener;
        } finally {

        }
    }

    public static AdListener5 getCloseListenerRef(GdtInterstitialAd2 adapter) {

        try {
            return adapter.adListener;
        } finally {

        }
    }

    public static AdListener5 getExposureListenerRef(GdtInterstitialAd2 adapter) {

        try {
            return adapter.adListener;
        } finally {

        }
    }

    public static AdListener5 getClickListenerRef(GdtInterstitialAd2 adapter) {

        try {
            return adapter.adListener;
        } finally {

        }
    }

    /**
     * Used before forwarding video completion. A null listener means onVideoFinish is skipped.
     */
    public static AdListener5 getVideoListenerRef(GdtInterstitialAd2 adapter) {

        try {
            return adapter.adListener;
        } finally {

        }
    }
}
