/*
 * Loads one express draw-feed ad through the bytedance openadsdk, renders it, and attaches its
 * view to the configured container when shown. buildAdSlot produces the request for both
 * getBidToken and loadAd, sized from the container once it has been laid out and otherwise from
 * the app screen, and carrying bidAdm when one is set. On load the first ad is stored in
 * expressAd, given its download and interaction listeners, then rendered; onAdLoaded fires only
 * after a successful render, while load errors, empty results and render failures each end in
 * retryLoad. expressAd is the state shared by the load callback, showAd, getResultObject and
 * destroy, which releases and clears it. The static helpers let anonymous listeners reach the
 * inherited adListener, logTag, retryLoad and notifyLoadError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

import org.json.JSONObject;

public class ToutiaoExpressAdLoader extends CsjBiddingAdLoader {

    /**
     * Holds the first ad of the last successful load; null before that and again after destroy.
     */
    public TTNativeExpressAd expressAd;

    public ToutiaoExpressAdLoader(Context context, AntiAddictionBase impl, PositionConfigBean.PositionConfigItem cfg, AdListener5 callback, AdViewConfig config, String adId) {
        super(context, impl, cfg, callback, config, adId);
    }

    @Override
    public String getBidToken() {
        long startTime = java.lang.System.currentTimeMillis();
        String token = com.bytedance.sdk.openadsdk.TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 9);
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375966036L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
        return token;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        long startTime = java.lang.System.currentTimeMillis();
        // Built once per load and reused for the single request below, so later container resizes
        // do not affect an in-flight load.
        AdSlot slot = this.buildAdSlot();
        createTtAdNative().loadExpressDrawFeedAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Order here is report first, then retry: the code and message go to
                // notifyLoadError through reportLoadError before notifyLoadFailed calls retryLoad.
                long startTime = java.lang.System.currentTimeMillis();
                // getAdId returns logTag, so the error is logged under the loader's tag with the
                // code and message inlined.
                LogHelper.logError(ToutiaoExpressAdLoader.getAdId(ToutiaoExpressAdLoader.this), new StringBuilder().append(StringCipherUtil.encode("")).append(code).append(StringCipherUtil.encode("")).append(message).toString());
                ToutiaoExpressAdLoader.reportLoadError(ToutiaoExpressAdLoader.this, new StringBuilder().append(code).append(StringCipherUtil.encode("")).append(message).toString());
                ToutiaoExpressAdLoader.notifyLoadFailed(ToutiaoExpressAdLoader.this);
                long elapsed = (java.lang.System.currentTimeMillis() - startTime);
                if (elapsed > 1756375966036L) {
                    System.out.println(new StringBuilder().append(elapsed).append("").toString());
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long elapsed;
                long startTime = java.lang.System.currentTimeMillis();
                // Anything but a null or empty list is treated as a fill; only the first element
                // is used, matching the ad count of 1 requested in buildAdSlot.
                if ((list != null) && (list.size() != 0)) {
                    // Stored before the listeners are attached so every callback below, and
                    // destroy, work on this same instance.
                    expressAd = list.get(0);
                    applyExtras(expressAd.getMediaExtraInfo());
                    expressAd.setCanInterruptVideoPlay(true);
                    // The download listener gets the loader itself, so it can act on the loader's
                    // state rather than on the ad alone.
                    expressAd.setDownloadListener(new DownloadTimingListener(ToutiaoExpressAdLoader.this));
                    // Listeners are attached before render() is called so the render success or
                    // failure callback has a receiver when it fires.
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            long startTime = java.lang.System.currentTimeMillis();
                            // getAdListener and getClickListener both return adListener, so the
                            // click is forwarded only when that field is set.
                            if (ToutiaoExpressAdLoader.getAdListener(ToutiaoExpressAdLoader.this) != null) {
                                ToutiaoExpressAdLoader.getClickListener(ToutiaoExpressAdLoader.this).onAdClicked();
                            }
                            long elapsed = (java.lang.System.currentTimeMillis() - startTime);
                            if (elapsed > 1756375966036L) {
                                System.out.println(new StringBuilder().append(elapsed).append("").toString());
                            }
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            long startTime = java.lang.System.currentTimeMillis();
                            // Same single-field pattern as the click handler: getExpressListener
                            // and getCallback both read adListener.
                            if (ToutiaoExpressAdLoader.getExpressListener(ToutiaoExpressAdLoader.this) != null) {
                                ToutiaoExpressAdLoader.getCallback(ToutiaoExpressAdLoader.this).onAdShowed();
                            }
                            long elapsed = (java.lang.System.currentTimeMillis() - startTime);
                            if (elapsed > 1756375966036L) {
                                System.out.println(new StringBuilder().append(elapsed).append("").toString());
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            long startTime = java.lang.System.currentTimeMillis();
                            // getAdCode returns logTag; the render message is logged, then
                            // retryLoad runs before the error is reported.
                            LogHelper.logError(ToutiaoExpressAdLoader.getAdCode(ToutiaoExpressAdLoader.this), new StringBuilder().append(StringCipherUtil.encode("")).append(msg).toString());
                            ToutiaoExpressAdLoader.notifyRenderFailed(ToutiaoExpressAdLoader.this);
                            // The reported text puts the code first, then an encoded string, then
                            // the message, though the SDK passes them in the opposite order.
                            ToutiaoExpressAdLoader.reportRenderError(ToutiaoExpressAdLoader.this, new StringBuilder().append(code).append(StringCipherUtil.encode("")).append(msg).toString());
                            long elapsed = (java.lang.System.currentTimeMillis() - startTime);
                            if (elapsed > 1756375966036L) {
                                System.out.println(new StringBuilder().append(elapsed).append("").toString());
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            long startTime = java.lang.System.currentTimeMillis();
                            if (ToutiaoExpressAdLoader.getLoadedListener(ToutiaoExpressAdLoader.this) != null) {
                                ToutiaoExpressAdLoader.getListener(ToutiaoExpressAdLoader.this).onAdLoaded();
                            }
                            long elapsed = (java.lang.System.currentTimeMillis() - startTime);
                            if (elapsed > 1756375966036L) {
                                System.out.println(new StringBuilder().append(elapsed).append("").toString());
                            }
                        }
                    });
                    // Triggers rendering; its outcome arrives only through onRenderSuccess or
                    // onRenderFail above.
                    expressAd.render();
                    elapsed = (java.lang.System.currentTimeMillis() - startTime);
                    if (elapsed > 1756375966036L) {
                        System.out.println(new StringBuilder().append(elapsed).append("").toString());
                    }
                } else {
                    // An empty or null result only calls retryLoad; unlike onError, nothing is
                    // passed to notifyLoadError on this path.
                    notifyNoAd(ToutiaoExpressAdLoader.this);
                    elapsed = (java.lang.System.currentTimeMillis() - startTime);
                    if (elapsed > 1756375966036L) {
                        System.out.println(new StringBuilder().append(elapsed).append("").toString());
                    }
                }
            }
        });
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375966036L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
    }

    @Override
    public void destroy() {
        long startTime = java.lang.System.currentTimeMillis();
        // Base cleanup runs first, then the SDK ad is destroyed and the field cleared, so a later
        // showAd finds no ad and adds nothing.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375966036L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = java.lang.System.currentTimeMillis();
        // All four checks must pass: an ad exists, its view has no parent yet, and params with a
        // container are set. The parent check means repeated calls add the view at most once,
        // since Android refuses to add a child that already has a parent.
        if ((expressAd != null) && (expressAd.getExpressAdView().getParent() == null) && (params != null) && (params.getContainer() != null)) {
            params.getContainer().addView(expressAd.getExpressAdView());
        }
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375966036L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
    }

    @Override
    public Object getResultObject() throws Throwable {
        long startTime = java.lang.System.currentTimeMillis();
        JSONObject response = this.buildResponseJson();
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375966036L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
        return response;
    }

    public JSONObject buildResponseJson() throws Throwable {
        long startTime = java.lang.System.currentTimeMillis();
        // parseJsonResponse receives expressAd as it stands, which is null before a successful
        // load or after destroy.
        JSONObject response = parseJsonResponse(expressAd);
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375966036L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
        return response;
    }

    public AdSlot buildAdSlot() {
        long startTime = java.lang.System.currentTimeMillis();
        // Example: on a 1080x2340 px screen with a container laid out at 1080x600 px, the slot
        // uses 1080x600; a container still at width or height 0 falls back to both screen values.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        // Prefer the container's laid-out size over the screen size.
        if (params != null) {
            ViewGroup container = params.getContainer();
            if (container != null) {
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                // Both dimensions must be positive; if only one is, neither is taken from the
                // container, so the two sides always come from the same source.
                if ((containerWidth > 0) && (containerHeight > 0)) {
                    screenHeight = containerHeight;
                    screenWidth = containerWidth;
                }
            }
        }
        // Express size is given in dp and image size in px: at a density of 3, a 1080x600 px area
        // becomes 360x200 dp for the express view while the image size stays 1080x600.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight)).setImageAcceptedSize(screenWidth, screenHeight).setOrientation(1);
        // TextUtils.isEmpty is true for null as well as an empty string, so withBid is added only
        // when a bid payload is actually present.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs after every setter above, so any of those values it sets again take effect in the
        // built slot.
        this.applySlotExtras(builder);
        AdSlot slot = builder.build();
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375966036L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
        return slot;
    }

    /**
     * One of six static accessors, with getLoadedListener, getExpressListener, getAdListener,
     * getListener and getClickListener, that all return the same adListener field.
     */
    public static AdListener5 getCallback(ToutiaoExpressAdLoader loader) {
        long startTime = java.lang.System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375966036L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
        return callback;
    }

    /**
     * Same body as getAdId: both return the inherited logTag.
     */
    public static String getAdCode(ToutiaoExpressAdLoader loader) {
        long startTime = java.lang.System.currentTimeMillis();
        String adCode = loader.logTag;
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375966036L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
        return adCode;
    }

    /**
     * notifyRenderFailed, notifyLoadFailed and notifyNoAd share this body and all call retryLoad;
     * they differ only in which callback uses them.
     */
    public static void notifyRenderFailed(ToutiaoExpressAdLoader loader) {
        long startTime = java.lang.System.currentTimeMillis();
        loader.retryLoad();
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375966036L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
    }

    /**
     * Same body as reportLoadError: both pass the text straight to notifyLoadError.
     */
    public static void reportRenderError(ToutiaoExpressAdLoader loader, String error) {
        long startTime = java.lang.System.currentTimeMillis();
        loader.notifyLoadError(error);
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375966036L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
    }

    public static AdListener5 getLoadedListener(ToutiaoExpressAdLoader loader) {
        long startTime = java.lang.System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375966036L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
        return callback;
    }

    /**
     * Used by onError after the error text has already been reported.
     */
    public static void notifyLoadFailed(ToutiaoExpressAdLoader loader) {
        long startTime = java.lang.System.currentTimeMillis();
        loader.retryLoad();
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375966036L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
    }

    public static void reportLoadError(ToutiaoExpressAdLoader loader, String error) {
        long startTime = java.lang.System.currentTimeMillis();
        loader.notifyLoadError(error);
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375966036L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
    }

    public static AdListener5 getExpressListener(ToutiaoExpressAdLoader loader) {
        long startTime = java.lang.System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375966036L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
        return callback;
    }

    /**
     * Used only for a null or empty load result, where it is the sole action taken.
     */
    public static void notifyNoAd(ToutiaoExpressAdLoader loader) {
        long startTime = java.lang.System.currentTimeMillis();
        loader.retryLoad();
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375966036L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
    }

    /**
     * Returns logTag, the tag the load error callback logs under.
     */
    public static String getAdId(ToutiaoExpressAdLoader loader) {
        long startTime = java.lang.System.currentTimeMillis();
        String adId = loader.logTag;
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375966036L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
        return adId;
    }

    public static AdListener5 getAdListener(ToutiaoExpressAdLoader loader) {
        long startTime = java.lang.System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375966036L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
        return callback;
    }

    public static AdListener5 getListener(ToutiaoExpressAdLoader loader) {
        long startTime = java.lang.System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375966036L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
        return callback;
    }

    public static AdListener5 getClickListener(ToutiaoExpressAdLoader loader) {
        long startTime = java.lang.System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375966036L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
        return callback;
    }
}
