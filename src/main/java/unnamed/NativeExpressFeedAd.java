/*
 * Loads and shows one template-rendered feed ad through the ByteDance open ad SDK. getBidToken and
 * loadAd both build their request from buildAdSlot2, which sizes the slot to the host container's
 * width. loadAd takes the first returned ad, attaches download and interaction listeners, and
 * renders it; onRenderSuccess stores the view and its pixel size and only then reports the ad as
 * loaded, while load or render errors report the failure and retry. showAd reattaches the
 * listeners, installs the dislike callback and adds the rendered view to the container.
 * getAdDataJson pulls the ad's data out through reflection, and destroy releases the SDK ad, after
 * which that lookup returns null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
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
 * 原生广告-模板渲染
 */
public class NativeExpressFeedAd extends CsjBiddingAdLoader {

    /**
     * 信息流广告渲染成功的View
     */
    private View expressView;

    /**
     * 信息流广告模板渲染成功后的宽
     */
    private int expressWidth;

    /**
     * 信息流广告模板渲染成功后的高
     */
    private int expressHeight;

    /**
     * 原生广告-模板渲染
     */
    private TTNativeExpressAd expressAd;

    /**
     * Created in loadAd once a non-empty ad list arrives and kept so showAd can rebind the same
     * listener; null until then.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    /**
     * Sets no state of its own: expressAd, expressView and the size fields stay null or 0 until a
     * load and render succeed.
     */
    public NativeExpressFeedAd(Context context,
                               AntiAddictionBase request,
                               PositionConfigBean.PositionConfigItem co,
                               AdListener5 adListener,
                               AdViewConfig viewConfig,
                               String bid) {
        super(context, request, co, adListener, viewConfig, bid);
    }

    @Override
    public String getBidToken() {
        // Each method here times itself and prints the elapsed milliseconds only when they exceed
        // the fixed threshold; the timing never changes a result.
        long startTime = System.currentTimeMillis();
        // Uses the same slot builder as loadAd, so the token is requested for the same code id,
        // size and extras as the later load.
        AdSlot adSlot = buildAdSlot2();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 5);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375966051L) {
            System.out.println(endTime - startTime + "");
        }
        return biddingToken;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot2();
        TTAdNative adNative = createTtAdNative();
        // The listener is called back asynchronously, so loadAd returns before any ad or error
        // arrives.
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                long startTime = System.currentTimeMillis();
                // Reports the failure as the error code joined to the message, then asks for
                // another attempt through retryLoad.
                notifyLoadError(errorCode + StringCipherUtil.decode("") + errorMsg);
                LogHelper.logError(logTag, StringCipherUtil.decode("") + errorCode + StringCipherUtil.decode("") + errorMsg);
                retryLoad();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1756375966051L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list only triggers retryLoad; unlike onError, no load error is
                // reported here.
                if (list == null || list.isEmpty()) {
                    // 返回的广告列表为空
                    retryLoad();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1756375966051L) {
                        System.out.println(endTime - startTime + "");
                    }
                    return;
                }
                LogHelper.logInfo(logTag, StringCipherUtil.decode(""));
                // Only the first ad is used, matching the slot's ad count of 1.
                expressAd = list.get(0);
                applyExtras(expressAd.getMediaExtraInfo());

                // Set here for the load and set again in showAd, each time with a fresh
                // DownloadTimingListener bound to this loader.
                expressAd.setDownloadListener(new DownloadTimingListener(NativeExpressFeedAd.this));
                // Kept in a field so showAd can attach the same callbacks again before display.
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        long startTime = System.currentTimeMillis();
                        // The listener is optional, so every callback checks it for null before
                        // forwarding.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1756375966051L) {
                            System.out.println(endTime - startTime + "");
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1756375966051L) {
                            System.out.println(endTime - startTime + "");
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String errorMsg, int errorCode) {
                        // A render failure counts as a failed load: the error is reported and
                        // retryLoad is called, and onAdLoaded is never fired for this ad.
                        long startTime = System.currentTimeMillis();
                        LogHelper.logError(logTag, StringCipherUtil.decode("") + errorMsg);
                        notifyLoadError(errorCode + StringCipherUtil.decode("") + errorMsg);
                        retryLoad();
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1756375966051L) {
                            System.out.println(endTime - startTime + "");
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float expressWidth, float expressHeight) {
                        long startTime = System.currentTimeMillis();
                        expressView = view;
                        // The sizes arrive as floats in dp and are stored through dpToPx, because
                        // showAd uses them directly as layout-param width and height.
                        NativeExpressFeedAd.this.expressWidth = DensityUtils.dpToPx(expressWidth);
                        NativeExpressFeedAd.this.expressHeight = DensityUtils.dpToPx(expressHeight);
                        LogHelper.logInfo(logTag, StringCipherUtil.decode("") + expressWidth + StringCipherUtil.decode("") + expressHeight);

                        // Loaded is signaled only after render success, so expressView and its
                        // size are already set when the listener reacts.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1756375966051L) {
                            System.out.println(endTime - startTime + "");
                        }
                    }
                };
                // 绑定交互回调
                expressAd.setExpressInteractionListener(interactionListener);
                // 渲染广告
                expressAd.render();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1756375966051L) {
                    System.out.println(endTime - startTime + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375966051L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Width falls back to 100 dp when there is no container or it has no measured width. Example:
     * a 1080 px container with 24 px padding on each side gives 1032 px, which px2dp turns into
     * 344 dp at density 3. Only the width is constrained; the height is passed as 0.
     */
    private AdSlot buildAdSlot2() {
        long startTime = System.currentTimeMillis();
        int width = 100;
        if (params != null && params.getContainer() != null) {
            ViewGroup container = params.getContainer();
            int screenW = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            // A container not yet laid out reports width 0, and padding can push the result to 0
            // or below; both keep the 100 dp default.
            if (screenW > 0) {
                width = SizeUtils.px2dp(screenW);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .supportIconStyle()
                .setExpressViewAcceptedSize(width, 0);

        // A non-empty bidAdm attaches the bid so the load fetches the ad that was bid on;
        // TextUtils.isEmpty treats null and empty alike and leaves the slot as an ordinary
        // request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Called before build so any settings it adds are part of the slot.
        applySlotExtras(builder);
        AdSlot retVal = builder.build();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375966051L) {
            System.out.println(endTime - startTime + "");
        }
        return retVal;
    }

    /**
     * Runs the parent's cleanup first, then destroys the SDK ad and clears it, so getAdDataJson
     * returns null and showAd skips listener setup afterwards.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375966051L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The dislike callback needs an Activity, so a null one is logged and nothing is shown.
        if (activity == null) {
            LogHelper.logError(logTag, NativeExpressFeedAd.class.getSimpleName() + StringCipherUtil.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375966051L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }
        //设置下载、交互回调及dislike弹窗
        if (expressAd != null) {
            // Both listeners are reattached on every show, so the callbacks stay bound to this
            // loader even if the ad was handled elsewhere since loading.
            expressAd.setDownloadListener(new DownloadTimingListener(NativeExpressFeedAd.this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1756375966051L) {
                        System.out.println(endTime - startTime + "");
                    }
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long startTime = System.currentTimeMillis();
                    // expressAd is checked again because destroy may have cleared it while the
                    // dislike dialog was open; choosing an option removes the ad view from its
                    // parent and reports the ad as closed.
                    if (expressAd != null) {
                        ViewUtils.detachFromParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1756375966051L) {
                        System.out.println(endTime - startTime + "");
                    }
                }

                @Override
                public void onCancel() {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1756375966051L) {
                        System.out.println(endTime - startTime + "");
                    }
                }
            });
        }

        //将广告添加到视图中进行显示
        if (expressView != null && expressView.getParent() == null) {
            // Reached only when the ad has rendered and its view has no parent, so a repeated
            // showAd does not add it twice, which addView would reject with an exception.
            if (params != null && params.getContainer() != null) {
                ViewGroup container = params.getContainer();
                // Uses the rendered pixel size when both sides are positive; otherwise the
                // container's default layout params decide the size.
                if (expressWidth > 0 && expressHeight > 0) {
                    ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(expressWidth, expressHeight);
                    container.addView(expressView, vlp);
                } else {
                    container.addView(expressView);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375966051L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Returns FEED on every call, whatever the ad's state.
     */
    @Override
    public AdSourceType getAdSourceType(){
        long startTime = System.currentTimeMillis();
        AdSourceType retVal = AdSourceType.FEED;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375966051L) {
            System.out.println(endTime - startTime + "");
        }
        return retVal;
    }

    /**
     * Delegates to getAdDataJson, so the result is null until an ad has loaded, or after destroy.
     */
    @Override
    public Object getResultObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject retVal = getAdDataJson();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375966051L) {
            System.out.println(endTime - startTime + "");
        }
        return retVal;
    }

    /**
     * Returns null without an ad. Otherwise it reads a field of expressAd, then a field of that
     * object, then calls a no-argument method on the second and casts the result to JSONObject;
     * any failure in these reflective steps propagates, hence throws Throwable.
     */
    public JSONObject getAdDataJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        if (expressAd == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375966051L) {
                System.out.println(endTime - startTime + "");
            }
            return null;
        }
        // 获取广告数据源
        JSONObject retVal = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringCipherUtil.decode("")).get())
                .field(StringCipherUtil.decode("")).get())
                .method(StringCipherUtil.decode("")).get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375966051L) {
            System.out.println(endTime - startTime + "");
        }
        return retVal;
    }
}
