/*
 * Loads, renders and shows one bytedance native express ad for a position, on top of the bidding
 * behaviour inherited from CsjBiddingAdLoader. loadAd builds an AdSlot sized from the host
 * container, requests one ad, keeps the first result, installs an interaction listener and starts
 * rendering. A successful render stores the rendered view and its pixel size and reports
 * onAdLoaded. Request errors and render failures pass a message to notifyLoadError, and both, like
 * an empty result, end in retryLoad. showAd places the stored view after a successful render, and
 * the static accessors let the anonymous listeners read and write this loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

import org.json.JSONObject;

/**
 * Reports itself as a FEED ad source to the surrounding ad core.
 */
public class ExpressAdLoader extends CsjBiddingAdLoader {

    /**
     * Holds the first ad from the last successful load. It is null before loading and after
     * destroy; showAd and destroy check it for null before use.
     */
    private TTNativeExpressAd expressAd;
   /**
    * Stored during loadAd so that showAd can register the same listener on expressAd again before
    * display.
    */
   private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Holds the view handed to onRenderSuccess. showAd attaches it only while it has no parent.
     */
    private View expressView;
    /**
     * Holds the rendered width converted by DensityUtils.dpToPx; it stays 0 until a render
     * succeeds, and showAd then falls back to default layout params.
     */
    private int width;
    /**
     * Holds the rendered height, set together with width in onRenderSuccess.
     */
    private int height;


    /**
     * Passes every argument unchanged to CsjBiddingAdLoader; nothing is requested until loadAd
     * runs.
     */
    public ExpressAdLoader(Context context, AntiAddictionBase params, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdViewConfig adConfig, String reason) {
        super(context, params, configItem, listener, adConfig, reason);
    }

    @Override
    public void destroy() {
        long currentTime = System.currentTimeMillis();
        // The parent's cleanup runs first. Then the SDK ad is destroyed and the reference cleared,
        // so a later showAd skips binding listeners to it.
        super.destroy();

        if (expressAd != null) {

            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Serialises the currently held ad through parseJsonResponse. expressAd is passed as it is,
     * including when no ad has loaded yet.
     */
    public JSONObject toJsonObject() throws Throwable {
        long currentTime = System.currentTimeMillis();

        JSONObject jsonObj = parseJsonResponse(expressAd);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return jsonObj;
    }


    @Override
    public void showAd(Activity activity) {

        long currentTime = System.currentTimeMillis();
        long elapsed;


        // Without an activity, neither the dislike callback nor the wrapper FrameLayout can be
        // created, so the call logs and returns without showing anything.
        if(!(activity != null)){
            LogHelper.logError(logTag, StringCipherUtil.encode(""));
            elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1756375966036L) {
                System.out.println(elapsed + "");
            }
            return;
        }


        if (expressAd != null) {
            // The download and interaction listeners are set again just before display.
            // interactionListener is the one loadAd stored, so clicks and impressions reach
            // adListener the same way as after render.
            expressAd.setDownloadListener(new DownloadTimingListener(this));

            expressAd.setExpressInteractionListener(interactionListener);

            // The dislike callback needs the showing activity, which is only available here and
            // not during loadAd.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {

                @Override
                public void onShow() {
                    long currentTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTime;
                    if (elapsed > 1756375966036L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onCancel() {
                    long currentTime = System.currentTimeMillis();

                    long elapsed = System.currentTimeMillis() - currentTime;
                    if (elapsed > 1756375966036L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long currentTime = System.currentTimeMillis();

                    if(expressAd != null){

                        ViewUtils.detachFromParent(expressAd.getExpressAdView());
                    }

                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - currentTime;
                    if (elapsed > 1756375966036L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        }
        // 显示已渲染好的expressView
        if (expressView != null && expressView.getParent() == null) {
            // Here params is still the inherited field. The local declared two lines down shadows
            // it, and from that line on params means the FrameLayout layout params.
            if (params != null && params.getContainer() != null) {
                ViewGroup container = params.getContainer();

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The ad goes into a new wrapper, which is added to the container at full width,
                // wrapped height and centred, so the ad can be centred inside it at its rendered
                // size.
                FrameLayout wrapper = new FrameLayout(activity);
                params.gravity = Gravity.CENTER;
                container.addView(wrapper, params);

                // 将广告视图添加到父容器
                if (width > 0 && height > 0) {
                    FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(width, height);
                    adParams.gravity = Gravity.CENTER;
                    wrapper.addView(expressView, adParams);
                } else {
                    // 没有渲染宽高时使用默认布局参数
                    wrapper.addView(expressView);
                }
            }
        }
        elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds the slot shared by loadAd and getBidToken: one ad, deep links on, express width in dp
     * with height 0, and image size 640 by 320. The width defaults to 320 dp. Example: a 1080 px
     * container with 24 px padding on each side leaves 1032 px, which SizeUtils.px2dp at density 3
     * turns into 344 dp.
     */
    private AdSlot buildAdSlot5() {
        long currentTime = System.currentTimeMillis();

        int width = 320;
        if (params != null && params.getContainer() != null) {
            ViewGroup container = params.getContainer();
            // Padding is subtracted so the ad fits the area children can use. A container that has
            // not been laid out reports width 0, and then the 320 default stays.
            int actWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (actWidth > 0) {
                width = SizeUtils.px2dp(actWidth);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0)
                .setImageAcceptedSize(640, 320);
        // A non-empty bidAdm attaches the bid response to the slot; when it is null or empty, the
        // slot is sent as a plain request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        
        // Extra settings from the parent are applied after the fixed ones above, just before
        // build.
        applySlotExtras(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return adSlot;
    }

    @Override
    public String getBidToken() {
        long currentTime = System.currentTimeMillis();
        // The token is computed from the same slot that loadAd would send; the arguments true and
        // 5 are passed to the SDK unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 5);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return biddingToken;
    }

    @Override
    public Object getResultObject() throws Throwable {
        long currentTime = System.currentTimeMillis();
        JSONObject jsonObject = toJsonObject();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return jsonObject;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        long currentTime = System.currentTimeMillis();

        AdSlot adSlot = buildAdSlot5();

        TTAdNative ttAdNative = createTtAdNative();

        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

                long currentTime = System.currentTimeMillis();

                setErrorMessage(ExpressAdLoader.this, code + StringCipherUtil.encode("") + message);


                LogHelper.logError(getSlotKeyForError(ExpressAdLoader.this), StringCipherUtil.encode("") + code + StringCipherUtil.encode("") + message);
                notifyErrorFailed(ExpressAdLoader.this);
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1756375966036L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                long currentTime = System.currentTimeMillis();

                long elapsed;

                // Only a non-empty list proceeds. A null or empty list goes straight to
                // notifyLoadFailed, which calls retryLoad without recording an error message.
                if(!(ads == null || ads.isEmpty())){

                    LogHelper.logInfo(getSlotKey(ExpressAdLoader.this), StringCipherUtil.encode(""));
                    // Only the first ad is kept; the slot asks for a single ad.
                    expressAd = ads.get(0);
                    // The loaded ad's media extra info is handed to applyExtras before rendering
                    // starts.
                    applyExtras(expressAd.getMediaExtraInfo());

                    expressAd.setDownloadListener(new DownloadTimingListener(ExpressAdLoader.this));


                    // 设置广告互动监听回调
                   setInteractionListener(ExpressAdLoader.this, new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            long currentTime = System.currentTimeMillis();
                            // Clicks and impressions are forwarded only when adListener is set;
                            // with no listener they are dropped.
                            if (getAdListenerForClickCheck(ExpressAdLoader.this) != null) {

                                getAdListenerForClick(ExpressAdLoader.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - currentTime;
                            if (elapsed > 1756375966036L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            long currentTime = System.currentTimeMillis();

                            if (getAdListenerForShowCheck(ExpressAdLoader.this) != null) {

                                getAdListenerForShow(ExpressAdLoader.this).onAdShowed();
                            }

                            long elapsed = System.currentTimeMillis() - currentTime;

                            if (elapsed > 1756375966036L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            long currentTime = System.currentTimeMillis();


                            LogHelper.logError(getSlotKeyForRender(ExpressAdLoader.this), StringCipherUtil.encode("") + msg);


                            setRenderFailMessage(ExpressAdLoader.this, code + StringCipherUtil.encode("") + msg);
                            notifyRenderFailed(ExpressAdLoader.this);
                            long elapsed = System.currentTimeMillis() - currentTime;
                            if (elapsed > 1756375966036L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            long currentTime = System.currentTimeMillis();

                            expressView = view;
                            setWidth(ExpressAdLoader.this, DensityUtils.dpToPx(width));
                            setHeight(ExpressAdLoader.this, DensityUtils.dpToPx(height));

                            LogHelper.logInfo(getSlotKeyForLoad(ExpressAdLoader.this), StringCipherUtil.encode(""));
                            // onAdLoaded fires only here, after rendering, so a listener that
                            // calls showAd in response already finds expressView set.
                            if (getAdListener(ExpressAdLoader.this) != null) {
                                getAdListenerForLoaded(ExpressAdLoader.this).onAdLoaded();
                            }

                            long elapsed = System.currentTimeMillis() - currentTime;
                            if (elapsed > 1756375966036L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    });
                    getExpressAd(ExpressAdLoader.this).setExpressInteractionListener(getInteractionListener(ExpressAdLoader.this));
                    // render is called only after the interaction listener is registered, because
                    // onRenderSuccess and onRenderFail are delivered through that listener.
                    getExpressAd(ExpressAdLoader.this).render();

                    elapsed = System.currentTimeMillis() - currentTime;
                    if (elapsed > 1756375966036L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }


                notifyLoadFailed(ExpressAdLoader.this);

                elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1756375966036L) {
                    System.out.println(elapsed + "");
                }
            }

        });

        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Each static helper from here to the end reads or writes one field of the given loader. The
     * several getters named for click, show, load, close and dismiss all return the same
     * adListener.
     */
    public static AdListener5 getAdListener(ExpressAdLoader expressAdLoader) {
        long currentTime = System.currentTimeMillis();
        AdListener5 adEventListener = expressAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return adEventListener;
    }

    public static AdListener5 getAdListenerForClose(ExpressAdLoader expressAdLoader) {
        long currentTime = System.currentTimeMillis();
        AdListener5 adEventListener = expressAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return adEventListener;
    }

    /**
     * notifyLoadFailed, notifyRenderFailed and notifyErrorFailed all just call retryLoad; they
     * differ only in which callback uses them.
     */
    public static void notifyLoadFailed(ExpressAdLoader expressAdLoader) {
        long currentTime = System.currentTimeMillis();
        expressAdLoader.retryLoad();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the listener it stored so the assignment can be used as an expression.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener setInteractionListener(ExpressAdLoader expressAdLoader, TTNativeExpressAd.ExpressAdInteractionListener expressAdInteractionListener) {
        long currentTime = System.currentTimeMillis();
        expressAdLoader.interactionListener = expressAdInteractionListener;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return expressAdInteractionListener;
    }

    public static AdListener5 getAdListenerForClick(ExpressAdLoader expressAdLoader) {
        long currentTime = System.currentTimeMillis();
        AdListener5 adEventListener = expressAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return adEventListener;
    }

    public static String getSlotKey(ExpressAdLoader expressAdLoader) {
        long currentTime = System.currentTimeMillis();
        String str = expressAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static AdListener5 getAdListenerForLoaded(ExpressAdLoader expressAdLoader) {
        long currentTime = System.currentTimeMillis();
        AdListener5 adEventListener = expressAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return adEventListener;
    }

    public static String getSlotKeyForRender(ExpressAdLoader expressAdLoader) {
        long currentTime = System.currentTimeMillis();
        String str = expressAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static void notifyRenderFailed(ExpressAdLoader expressAdLoader) {
        long currentTime = System.currentTimeMillis();
        expressAdLoader.retryLoad();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
    }

    public static TTNativeExpressAd setExpressAd(ExpressAdLoader expressAdLoader, TTNativeExpressAd tTNativeExpressAd) {
        long currentTime = System.currentTimeMillis();
        expressAdLoader.expressAd = tTNativeExpressAd;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return tTNativeExpressAd;
    }

    public static AdListener5 getAdListenerForDismiss(ExpressAdLoader expressAdLoader) {
        long currentTime = System.currentTimeMillis();
        AdListener5 adEventListener = expressAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return adEventListener;
    }

    /**
     * setErrorMessage and setRenderFailMessage both forward the text to notifyLoadError unchanged.
     */
    public static void setErrorMessage(ExpressAdLoader expressAdLoader, String str) {
        long currentTime = System.currentTimeMillis();
        expressAdLoader.notifyLoadError(str);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
    }

    public static void notifyErrorFailed(ExpressAdLoader expressAdLoader) {
        long currentTime = System.currentTimeMillis();
        expressAdLoader.retryLoad();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * setWidth and setHeight store the pixel size from onRenderSuccess and return the stored
     * value.
     */
    public static int setWidth(ExpressAdLoader expressAdLoader, int i) {
        long currentTime = System.currentTimeMillis();
        expressAdLoader.width = i;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return i;
    }

    public static String getSlotKeyForLoad(ExpressAdLoader expressAdLoader) {
        long currentTime = System.currentTimeMillis();
        String str = expressAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static void setRenderFailMessage(ExpressAdLoader expressAdLoader, String str) {
        long currentTime = System.currentTimeMillis();
        expressAdLoader.notifyLoadError(str);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener5 getAdListenerForShow(ExpressAdLoader expressAdLoader) {
        long currentTime = System.currentTimeMillis();
        AdListener5 adEventListener = expressAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return adEventListener;
    }

    public static View setExpressView(ExpressAdLoader expressAdLoader, View view) {
        long currentTime = System.currentTimeMillis();
        expressAdLoader.expressView = view;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return view;
    }

    public static int setHeight(ExpressAdLoader expressAdLoader, int i) {
        long currentTime = System.currentTimeMillis();
        expressAdLoader.height = i;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return i;
    }

    public static AdListener5 getAdListenerForShowCheck(ExpressAdLoader expressAdLoader) {
        long currentTime = System.currentTimeMillis();
        AdListener5 adEventListener = expressAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return adEventListener;
    }

    public static TTNativeExpressAd getExpressAd(ExpressAdLoader expressAdLoader) {
        long currentTime = System.currentTimeMillis();
        TTNativeExpressAd tTNativeExpressAd = expressAdLoader.expressAd;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return tTNativeExpressAd;
    }

    public static AdListener5 getAdListenerForClickCheck(ExpressAdLoader expressAdLoader) {
        long currentTime = System.currentTimeMillis();
        AdListener5 adEventListener = expressAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return adEventListener;
    }

    public static TTNativeExpressAd.ExpressAdInteractionListener getInteractionListener(ExpressAdLoader expressAdLoader) {
        long currentTime = System.currentTimeMillis();
        TTNativeExpressAd.ExpressAdInteractionListener expressAdInteractionListener = expressAdLoader.interactionListener;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return expressAdInteractionListener;
    }

    public static String getSlotKeyForError(ExpressAdLoader expressAdLoader) {
        long currentTime = System.currentTimeMillis();
        String str = expressAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "");
        }
        return str;
    }
}
