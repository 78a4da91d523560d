/*
 * Loads, renders and shows one template banner ad from the ad SDK, as a bidding loader built on
 * its base class. loadAd builds a request through buildAdSlot7; the success callback keeps only
 * the first ad of the first non-empty batch, applies the configured carousel interval, attaches
 * listeners and starts rendering. The host listener hears onAdLoaded only once rendering succeeds,
 * and load errors and render failures both go back to the base retry path. showAd must follow a
 * successful load: it adds the rendered view to the container from params, and the dislike
 * callback removes it again and reports a close. getBidToken and getResultObject reuse the same
 * slot settings and the held ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 穿山甲模板 Banner 广告加载器
 */
public class ExpressBannerAd extends CsjBiddingAdLoader {

    /**
     * The single ad taken from the first non-empty load batch. It is null before a load and after
     * destroy, and showAd returns early while it is null.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Kept in a field so showAd can attach the same listener again just before the view is added
     * to the container.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Set to false in the first onAdShow callback through setAdShowing; only the static setter
     * writes it here.
     */
    private boolean adShowing;
    /**
     * Set to false in the first onAdShow callback through setRenderFlag, in the same step as
     * adShowing.
     */
    private boolean renderFlag;

    //广告期望高度
    public int expectedHeight = 0;

    /**
     * Counts non-empty load callbacks for the life of this instance. Only the call that brings it
     * to 1 keeps an ad, and nothing in this class resets it, so a later batch delivered to this
     * instance is dropped.
     */
    private final AtomicInteger loadCounter = new AtomicInteger(0);
    /**
     * Counts onAdShow callbacks so that onAdShowed reaches the host listener at most once, even if
     * the SDK reports the impression again.
     */
    private final AtomicInteger showCounter = new AtomicInteger(0);

    /**
     * Passes every argument to the base loader unchanged; codeId, bidAdm, params, adListener and
     * logTag used below all come from that base class.
     */
    public ExpressBannerAd(Context context, AntiAddictionBase antiAddictionBase,
                           PositionConfigBean.PositionConfigItem positionConfigItem,
                           AdListener5 adListener,
                           AdViewConfig adViewConfig,
                           String str) {
        super(context, antiAddictionBase, positionConfigItem, adListener, adViewConfig, str);
    }

    /**
     * Builds the request shared by loadAd and getBidToken, so the load and the bid token always
     * describe the same slot size and bid state.
     */
    private AdSlot buildAdSlot7() {
        long lStartTimeMillis = System.currentTimeMillis();
        // Fallback template width in dp, used when there is no container or the container has no
        // measured width yet.
        int imgSize = 320;
        if (params != null && params.getContainer() != null) {
            ViewGroup container = params.getContainer();
            // Usable width is the container width minus start and end padding, in pixels. For
            // example, 1080 px with 24 px padding on each side gives 1032 px, which px2dp turns
            // into about 344 dp at a density of 3. A container that is not laid out yet has width
            // 0, so the result is not positive and 320 stays in use.
            int flexibleSize = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            imgSize = flexibleSize > 0 ? SizeUtils.px2dp(flexibleSize) : imgSize;
        }

        // 广告位ID
        // 是否支持DeepLink 设置true
        // 请求的广告数量 设置1
        // 期望模板广告view的size,单位dp
        // banner广告被拉取时被拉取图片的宽高

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(imgSize, expectedHeight)
                .setImageAcceptedSize(640, 320)
                ;
        // Attaches the bid payload only when the base class holds a non-empty one. Without it the
        // request goes out as a plain load.
        if (!TextUtils.isEmpty(bidAdm)) {
               builder.withBid(bidAdm);
        }

        // Gives the base class a chance to add its own settings to the builder. It must run before
        // build(), because the built slot is not changed afterwards.
        applySlotExtras(builder);

        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return adSlot;
    }

    /**
     * Reports this loader as the banner source type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }

    /**
     * Starts an asynchronous load. Success and failure both arrive later on the SDK callbacks
     * below, not on return from this method.
     */
    @Override
    public void loadAd() {
        long lStartTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot7();
        //准备就绪，加载Banner广告
        createTtAdNative().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long lStartTimeMillis = System.currentTimeMillis();
                // Logs the SDK error code and message under this loader's tag.
                LogHelper.logInfo(logTag, StringCipherUtil.encode("") + code + StringCipherUtil.encode("") + message);
                reportLoadError(ExpressBannerAd.this, code + StringCipherUtil.encode("") + message);
                // Reports the failure first, then hands control to the base retry logic. The retry
                // may start a new load, and that load meets the same loadCounter guard.
                retryLoad(ExpressBannerAd.this);
                long elapsed = System.currentTimeMillis() - lStartTimeMillis;
                if (elapsed > 1756375966036L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttNativeExpressAds) {
                long lStartTimeMillis = System.currentTimeMillis();
                // A null or empty batch returns without telling the host listener or retrying, so
                // the caller only sees silence.
                if (ttNativeExpressAds == null || ttNativeExpressAds.size() == 0) {
                    long elapsed = System.currentTimeMillis() - lStartTimeMillis;
                    if (elapsed > 1756375966036L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                // Only the call that brings the counter to 1 goes on. For example, two non-empty
                // callbacks give 1 and then 2, and the second one returns at the check below.
                int lastCount = loadCounter.incrementAndGet();
                LogHelper.logInfo(logTag, StringCipherUtil.encode("") + lastCount);
                if (lastCount > 1) {
                    long elapsed = System.currentTimeMillis() - lStartTimeMillis;
                    if (elapsed > 1756375966036L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                // The slot asks for one ad, so only index 0 is used. Its extra media info is
                // handed to the base class before any listener is attached.
                expressAd = ttNativeExpressAds.get(0);
                applyExtras(expressAd.getMediaExtraInfo());
                //设置轮播间隔，配置值为秒
                if (SdkFacade.getConfig() != null && SdkFacade.getConfig().getSlideInterval() > 0) {
                    // The configured interval is in seconds and the SDK takes milliseconds. For
                    // example, 30 becomes 30000.
                    int slideInterval = SdkFacade.getConfig().getSlideInterval();
                    LogHelper.logInfo(logTag, StringCipherUtil.encode("") + slideInterval);
                    if (slideInterval > 0) {
                        // This runs only when the interval is positive, so a zero or negative
                        // setting leaves the SDK's own carousel behaviour unchanged.
                        expressAd.setSlideIntervalTime(slideInterval * 1000);
                    }
                }

                //设置下载监听器
                expressAd.setDownloadListener(new DownloadTimingListener(ExpressBannerAd.this));

                // This single listener turns SDK render and impression events into host callbacks.
                // It is stored so showAd can attach it again.
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long lStartTimeMillis = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
                        if (elapsed > 1756375966036L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long lStartTimeMillis = System.currentTimeMillis();
                        // Only the first impression goes on: it clears both state flags and calls
                        // onAdShowed. Later impressions are logged and ignored.
                        int showCount = showCounter.incrementAndGet();
                        LogHelper.logInfo(logTag, StringCipherUtil.encode("") + showCount);
                        if (showCount > 1) {
                            long elapsed = System.currentTimeMillis() - lStartTimeMillis;
                            if (elapsed > 1756375966036L) {
                                System.out.println(elapsed + "");
                            }
                            return;
                        }
                        setAdShowing(ExpressBannerAd.this, false);
                        setRenderFlag(ExpressBannerAd.this, false);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
                        if (elapsed > 1756375966036L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long lStartTimeMillis = System.currentTimeMillis();
                        // A render failure starts a retry through the base class, and the host
                        // gets no loaded or error callback from this path.
                        reloadAd(ExpressBannerAd.this);
                        LogHelper.logError(logTag, StringCipherUtil.encode(""));
                        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
                        if (elapsed > 1756375966036L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long lStartTimeMillis = System.currentTimeMillis();
                        // onAdLoaded is sent only after rendering succeeds, not when the batch
                        // arrives, so the host is told only once a view is ready to add.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
                        if (elapsed > 1756375966036L) {
                            System.out.println(elapsed + "");
                        }
                    }
                };
                // The listener must be attached before render(), otherwise the render success or
                // failure callbacks would not reach it.
                expressAd.setExpressInteractionListener(interactionListener);
                // Rendering is asynchronous and ends in onRenderSuccess or onRenderFail above.
                expressAd.render();
                long elapsed = System.currentTimeMillis() - lStartTimeMillis;
                if (elapsed > 1756375966036L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Adds the rendered banner to the container from params. It does nothing without a loaded ad,
     * without a container, or when the view is already attached.
     */
    @Override
    public void showAd(Activity activity) {
        long lStartTimeMillis = System.currentTimeMillis();
        // The view is skipped if it already has a parent. ViewGroup.addView throws when a child
        // already belongs to another parent, and this check also keeps repeated showAd calls from
        // adding the view twice.
        if (expressAd == null || expressAd.getExpressAdView().getParent() != null) {
            long elapsed = System.currentTimeMillis() - lStartTimeMillis;
            if (elapsed > 1756375966036L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Without params or a container, the method returns with nothing shown and no callback to
        // the host.
        if (params != null && params.getContainer() != null) {
            expressAd.setDownloadListener(new DownloadTimingListener(ExpressBannerAd.this));
            // The download and interaction listeners are set again before the view is attached, so
            // the callbacks from loadAd are the ones in force while it is on screen.
            expressAd.setExpressInteractionListener(interactionListener);
            // The dislike dialog is tied to the activity passed in. Choosing a reason takes the
            // banner off screen and reports a close.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onCancel() {
                    long lStartTimeMillis = System.currentTimeMillis();
                    LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                    long elapsed = System.currentTimeMillis() - lStartTimeMillis;
                    if (elapsed > 1756375966036L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onSelected(int i, String s, boolean b) {
                    long lStartTimeMillis = System.currentTimeMillis();
                    LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                    // Takes the banner view out of its parent. Afterwards it has no parent, so a
                    // later showAd passes the parent check and can add it again.
                    if (expressAd != null) {
                        ViewUtils.detachFromParent(expressAd.getExpressAdView());
                    }
                    // The close is reported after the view is detached, so the host sees the
                    // container already without the banner.
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - lStartTimeMillis;
                    if (elapsed > 1756375966036L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onShow() {
                    long lStartTimeMillis = System.currentTimeMillis();
                    LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                    long elapsed = System.currentTimeMillis() - lStartTimeMillis;
                    if (elapsed > 1756375966036L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
            // The view is added last, after every listener and callback is in place.
            params.getContainer().addView(expressAd.getExpressAdView());
        }
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Releases the base loader first, then the held ad.
     */
    @Override
    public void destroy() {
        long lStartTimeMillis = System.currentTimeMillis();
        // The base class is released before the ad object below.
        super.destroy();
        LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
        if (expressAd != null) {
            expressAd.destroy();
            // Clearing the field makes showAd return early and hands null to parseJsonResponse
            // until another load succeeds.
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The bidding result object is the JSON built from the held ad.
     */
    @Override
    public Object getResultObject() throws Throwable {
        long lStartTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = buildMediaJson();
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return jsonObject;
    }

    /**
     * 由当前广告对象生成 JSON 信息
     */
    public JSONObject buildMediaJson() throws Throwable {
        long lStartTimeMillis = System.currentTimeMillis();
        // Uses whatever ad is held right now, which is null before the first successful load and
        // after destroy.
        JSONObject jsonObject = parseJsonResponse(expressAd);
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return jsonObject;
    }

    /**
     * Gets a bidding token for a slot built the same way as the real load, using the container
     * width and expectedHeight current at the time of the call.
     */
    @Override
    public String getBidToken() {
        long lStartTimeMillis = System.currentTimeMillis();
        // The slot is built fresh, so a bidAdm already set on the base class is included in the
        // token request.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), true, 1);
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return biddingToken;
    }

    /**
     * Used by onRenderFail and does the same work as retryLoad below: one call to the instance
     * retry method.
     */
    public static void reloadAd(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        expressBannerAd.retryLoad();
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the host listener. Several getters below return this same field under different
     * names.
     */
    public static AdListener5 getAdListener(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = expressBannerAd.adListener;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    /**
     * Returns the base class log tag. Every static getter named as a tag returns this same logTag
     * value.
     */
    public static String getRenderTag(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        String str2 = expressBannerAd.logTag;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return str2;
    }

    public static String getDislikeCancelTag(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        String str2 = expressBannerAd.logTag;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return str2;
    }

    public static String getLoadCountTag(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        String str2 = expressBannerAd.logTag;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return str2;
    }

    public static String getDislikeShowTag(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        String str2 = expressBannerAd.logTag;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return str2;
    }

    /**
     * Replaces the held ad without destroying the previous one, and returns the value it was
     * given.
     */
    public static TTNativeExpressAd setExpressAd(ExpressBannerAd expressBannerAd, TTNativeExpressAd tTNativeExpressAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        expressBannerAd.expressAd = tTNativeExpressAd;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return tTNativeExpressAd;
    }

    public static String getDislikeSelectTag(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        String str2 = expressBannerAd.logTag;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return str2;
    }

    public static AdListener5 getCloseListener(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = expressBannerAd.adListener;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    public static String getClickTag(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        String str2 = expressBannerAd.logTag;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return str2;
    }

    /**
     * Exposes the impression counter itself, so a caller holding it can read or change the
     * once-only check in onAdShow.
     */
    public static AtomicInteger getShowCounter(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        AtomicInteger atomicInteger = expressBannerAd.showCounter;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return atomicInteger;
    }

    /**
     * Passes the message to the base error notifier. onError builds it from the code and message.
     */
    public static void reportLoadError(ExpressBannerAd expressBannerAd, String str) {
        long lStartTimeMillis = System.currentTimeMillis();
        expressBannerAd.notifyLoadError(str);
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Replaces the listener that showAd attaches again, and returns the value it was given.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener setInteractionListener(ExpressBannerAd expressBannerAd, TTNativeExpressAd.ExpressAdInteractionListener expressAdInteractionListener) {
        long lStartTimeMillis = System.currentTimeMillis();
        expressBannerAd.interactionListener = expressAdInteractionListener;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return expressAdInteractionListener;
    }

    public static TTNativeExpressAd getExpressAd(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        TTNativeExpressAd tTNativeExpressAd = expressBannerAd.expressAd;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return tTNativeExpressAd;
    }

    /**
     * Exposes the load counter itself; changing it changes which load callback is allowed to keep
     * an ad.
     */
    public static AtomicInteger getLoadCounter(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        AtomicInteger atomicInteger = expressBannerAd.loadCounter;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return atomicInteger;
    }

    public static AdListener5 getAdClickListener(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = expressBannerAd.adListener;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    /**
     * Writes the showing flag and returns the value written, the way onAdShow uses it.
     */
    public static boolean setAdShowing(ExpressBannerAd expressBannerAd, boolean z) {
        long lStartTimeMillis = System.currentTimeMillis();
        expressBannerAd.adShowing = z;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return z;
    }

    public static AdListener5 getAdClickCallback(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = expressBannerAd.adListener;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    public static String getErrorTag(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        String str2 = expressBannerAd.logTag;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return str2;
    }

    public static AdListener5 getCloseCallback(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = expressBannerAd.adListener;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    public static String getRewardTag(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        String str2 = expressBannerAd.logTag;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return str2;
    }

    public static AdListener5 getShowListener(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = expressBannerAd.adListener;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    public static String getShowTag(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        String str2 = expressBannerAd.logTag;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return str2;
    }

    public static String getShowCountTag(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        String str2 = expressBannerAd.logTag;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return str2;
    }

    public static AdListener5 getShowCallback(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = expressBannerAd.adListener;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    public static AdListener5 getRenderListener(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = expressBannerAd.adListener;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    /**
     * Writes the render flag and returns the value written; onAdShow calls it right after
     * setAdShowing.
     */
    public static boolean setRenderFlag(ExpressBannerAd expressBannerAd, boolean z) {
        long lStartTimeMillis = System.currentTimeMillis();
        expressBannerAd.renderFlag = z;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return z;
    }

    public static String getRenderFailTag(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        String str2 = expressBannerAd.logTag;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return str2;
    }

    /**
     * Used by onError: it calls the instance retry method once, just like reloadAd.
     */
    public static void retryLoad(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        expressBannerAd.retryLoad();
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the stored interaction listener, which is null until a non-empty batch has been
     * kept.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener getExpressInteractionListener(ExpressBannerAd expressBannerAd) {
        long lStartTimeMillis = System.currentTimeMillis();
        TTNativeExpressAd.ExpressAdInteractionListener expressAdInteractionListener = expressBannerAd.interactionListener;
        long elapsed = System.currentTimeMillis() - lStartTimeMillis;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return expressAdInteractionListener;
    }
}
