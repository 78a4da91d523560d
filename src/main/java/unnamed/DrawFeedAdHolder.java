/*
 * Loads one draw-style feed ad through TTAdSdk and fits it into the CsjBiddingAdLoader lifecycle.
 * getBidToken supplies a bidding token, loadAd requests ads and keeps the first one,
 * createExpressView and showAd prepare display, and destroy releases the ad. The asynchronous load
 * callbacks go through the static helpers below to read and write the holder's fields, so the
 * stored TTDrawFeedAd is shared state that showAd and buildExtraJson expect a successful load to
 * have set. On success the ad is wrapped in a CsjNativeAdData before onAdLoaded fires; on an error
 * or an empty result the holder is released and a load error is reported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲 Draw Feed 广告容器
 */
public class DrawFeedAdHolder extends CsjBiddingAdLoader {

    /**
     * The first ad from the latest successful load; null until onDrawFeedAdLoad stores one, and
     * read by showAd, destroy and buildExtraJson.
     */
    private TTDrawFeedAd drawFeedAd;

    /**
     * All arguments pass unchanged to the base loader, which holds the adListener and codeId
     * fields that the static helpers read back.
     */
    public DrawFeedAdHolder(Context context,
                            AntiAddictionBase cacheAd,
                            PositionConfigBean.PositionConfigItem positionConfigBean,
                            AdListener5 adListener,
                            AdViewConfig adViewConfig,
                            String codeId) {
        super(context, cacheAd, positionConfigBean, adListener, adViewConfig, codeId);
    }

    /**
     * Builds the token from the same slot that loadAd requests with, and returns the SDK's token
     * as given.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // 9 is the draw feed ad type
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1756375966051L) {
            System.out.println(elapsedMs + "");
        }
        return biddingToken;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The request is asynchronous, so loadAd returns at once and the outcome arrives in
        // exactly one of the two callbacks below.
        createTtAdNative().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Releases the holder before reporting, so the error is raised against a cleared
                // holder; the code and message are joined into one string with the
                // StringCipherUtil.encode result between them.
                resetAdState(DrawFeedAdHolder.this);
                reportError(DrawFeedAdHolder.this, code + StringCipherUtil.encode("") + message);

                // Logs under this holder's code id so that the failure can be matched to its slot.
                LogHelper.logInfo(getCodeId(DrawFeedAdHolder.this), StringCipherUtil.encode(""));
                long elapsedMs = System.currentTimeMillis() - startTime;
                if (elapsedMs > 1756375966051L) {
                    System.out.println(elapsedMs + "");
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure: the holder is released, a load error
                // is reported and the method returns before onAdLoaded can fire.
                if (ads == null || ads.isEmpty()) {
                    clearAdState(DrawFeedAdHolder.this);
                    showErrorMessage(DrawFeedAdHolder.this, StringCipherUtil.encode(""));
                    long elapsedMs = System.currentTimeMillis() - startTime;
                    if (elapsedMs > 1756375966051L) {
                        System.out.println(elapsedMs + "");
                    }
                    return;
                } else {
                    // Only the first ad is kept and any others in the list are ignored; its media
                    // extra info goes to applyExtras as soon as it is stored.
                    setDrawFeedAd(DrawFeedAdHolder.this, ads.get(0));
                    applyExtras(getDrawFeedAd(DrawFeedAdHolder.this).getMediaExtraInfo());
                }

                // Allows the ad's video playback to be interrupted before the ad is wrapped and
                // handed to listeners.
                getDrawFeedAd(DrawFeedAdHolder.this).setCanInterruptVideoPlay(true);
                // Registers the wrapped ad with setNativeAdData before onAdLoaded is called, so a
                // listener reacting to the load already finds the native data set.
                setAdEventCallback(DrawFeedAdHolder.this,
                        new CsjNativeAdData(getDrawFeedAd(DrawFeedAdHolder.this),
                                getListenerCopy(DrawFeedAdHolder.this), DrawFeedAdHolder.this));
                // getCallbackListener and getAdListener read the same adListener field, so a null
                // listener just skips the notification.
                if (getCallbackListener(DrawFeedAdHolder.this) != null) {
                    getAdListener(DrawFeedAdHolder.this).onAdLoaded();
                }
                long elapsedMs = System.currentTimeMillis() - startTime;
                if (elapsedMs > 1756375966051L) {
                    System.out.println(elapsedMs + "");
                }
            }
        });
        long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1756375966051L) {
            System.out.println(elapsedMs + "");
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The SDK ad is destroyed only when a load has stored one; the base cleanup runs in every
        // case.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
        long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1756375966051L) {
            System.out.println(elapsedMs + "");
        }
    }

    /**
     * Reports FEED whether or not an ad has loaded.
     */
    @Override
    public com.yao.guang.adcore.global.AdSourceType getAdSourceType() {
        return com.yao.guang.adcore.global.AdSourceType.FEED;
    }

    /**
     * Reuses the base container when it is already a VideoDrawAdView or when params supplies no
     * container; for example, with params null, maskView stays null and the base container is
     * returned unchanged.
     */
    @Override
    public AdContainer createExpressView(AdContainer container) {
        long startTime = System.currentTimeMillis();
        AdContainer baseContainer = super.createExpressView(container);
        if (baseContainer instanceof VideoDrawAdView) {
            long elapsedMs = System.currentTimeMillis() - startTime;
            if (elapsedMs > 1756375966051L) {
                System.out.println(elapsedMs + "");
            }
            return baseContainer;
        }

        ViewGroup maskView = null;
        if (params != null) {
            maskView = params.getContainer();
        }
        if (maskView == null) {
            long elapsedMs = System.currentTimeMillis() - startTime;
            if (elapsedMs > 1756375966051L) {
                System.out.println(elapsedMs + "");
            }
            return baseContainer;
        }

        // Wraps the params container in a new VideoDrawAdView; params is non-null here because a
        // non-null maskView could only come from it.
        VideoDrawAdView drawAdView = new VideoDrawAdView(context, maskView);
        if (params.getSizes() != null) {
            drawAdView.setGradientColors(params.getSizes());
        }
        // An orientation of 0 leaves the view's text color at its default; any other value is
        // passed to setTextColor.
        if (params.getOrientation() != 0) {
            drawAdView.setTextColor(params.getOrientation());
        }

        long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1756375966051L) {
            System.out.println(elapsedMs + "");
        }
        return drawAdView;
    }

    /**
     * The host activity is handed to the ad only when non-null, while reportShown runs even with a
     * null host.
     */
    @Override
    public void showAd(Activity host) {
        long startTime = System.currentTimeMillis();
        if (host != null) {
            drawFeedAd.setActivityForDownloadApp(host);
        }
        reportShown();
        long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1756375966051L) {
            System.out.println(elapsedMs + "");
        }
    }

    /**
     * Delegates to buildExtraJson, so any Throwable from the JSON parsing reaches the caller.
     */
    @Override
    public Object getResultObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = buildExtraJson();
        long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1756375966051L) {
            System.out.println(elapsedMs + "");
        }
        return result;
    }

    /**
     * Parses the stored ad with parseJsonResponse; before a successful load this passes null.
     */
    public JSONObject buildExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = parseJsonResponse(drawFeedAd);
        long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1756375966051L) {
            System.out.println(elapsedMs + "");
        }
        return result;
    }

    /**
     * Static accessors let the anonymous load listener reach the holder's fields through an
     * explicit instance; this one and the two other listener getters return the same adListener
     * reference.
     */
    public static AdListener5 getAdListener(DrawFeedAdHolder instance) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = instance.adListener;

        long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1756375966051L) {
            System.out.println(elapsedMs + "");
        }
        return result;
    }

    public static String getCodeId(DrawFeedAdHolder instance) {
        long startTime = System.currentTimeMillis();

        String result = instance.codeId;

        long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1756375966051L) {
            System.out.println(elapsedMs + "");
        }
        return result;
    }

    /**
     * Same effect as resetAdState: both only call release().
     */
    public static void clearAdState(DrawFeedAdHolder instance) {
        long startTime = System.currentTimeMillis();

        instance.release();

        long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1756375966051L) {
            System.out.println(elapsedMs + "");
        }
    }

    /**
     * Same effect as showErrorMessage: both pass the message to notifyLoadError.
     */
    public static void reportError(DrawFeedAdHolder instance, String message) {
        long startTime = System.currentTimeMillis();

        instance.notifyLoadError(message);

        long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1756375966051L) {
            System.out.println(elapsedMs + "");
        }
    }

    public static TTDrawFeedAd getDrawFeedAd(DrawFeedAdHolder instance) {
        long startTime = System.currentTimeMillis();

        TTDrawFeedAd result = instance.drawFeedAd;

        long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1756375966051L) {
            System.out.println(elapsedMs + "");
        }
        return result;
    }

    public static void resetAdState(DrawFeedAdHolder instance) {
        long startTime = System.currentTimeMillis();

        instance.release();

        long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1756375966051L) {
            System.out.println(elapsedMs + "");
        }
    }

    /**
     * Returns the callback it was given so that the call can be used inline.
     */
    public static NativeAdData setAdEventCallback(DrawFeedAdHolder instance, NativeAdData callback) {
        long startTime = System.currentTimeMillis();

        instance.setNativeAdData(callback);

        long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1756375966051L) {
            System.out.println(elapsedMs + "");
        }
        return callback;
    }

    public static AdListener5 getCallbackListener(DrawFeedAdHolder instance) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = instance.adListener;

        long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1756375966051L) {
            System.out.println(elapsedMs + "");
        }
        return result;
    }

    public static void showErrorMessage(DrawFeedAdHolder instance, String message) {
        long startTime = System.currentTimeMillis();

        instance.notifyLoadError(message);

        long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1756375966051L) {
            System.out.println(elapsedMs + "");
        }
    }

    /**
     * Returns the adListener reference itself, the same object the other two listener getters
     * return.
     */
    public static AdListener5 getListenerCopy(DrawFeedAdHolder instance) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = instance.adListener;

        long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1756375966051L) {
            System.out.println(elapsedMs + "");
        }
        return result;
    }

    /**
     * Stores the given ad, null included, and returns it so that the caller can use the value
     * straight away.
     */
    public static TTDrawFeedAd setDrawFeedAd(DrawFeedAdHolder instance, TTDrawFeedAd drawFeedAd) {
        long startTime = System.currentTimeMillis();

        instance.drawFeedAd = drawFeedAd;

        long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1756375966051L) {
            System.out.println(elapsedMs + "");
        }
        return drawFeedAd;
    }
}
