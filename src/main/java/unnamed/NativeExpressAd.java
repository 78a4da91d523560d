/*
 * Adapts a single template native ad from the com.qq.e ad SDK to the bidding adapter base class.
 * loadAd sizes the ad to the container's inner width, builds a NativeExpressAD with an anonymous
 * listener and requests one ad. onADLoaded keeps the first returned view in adView, forwards its
 * eCPM, marks the adapter loaded and notifies adListener. showAd, onBidResult and onBidFailed do
 * nothing until adView is set, so they only have an effect after a successful load. The static
 * accessors read or write inherited fields on the listener's behalf.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 腾讯优量汇模板广告实现类
 */
public class NativeExpressAd extends BaseBiddingRewardAdapter {
    /**
     * The first view delivered by onADLoaded, and null until a load succeeds. showAd attaches it,
     * the bid callbacks notify it, buildRequestJson passes it to parseResponse and destroyAdView
     * destroys it.
     */
    private NativeExpressADView adView;

    /**
     * Hands every argument to the base class unchanged. This class adds only adView, which starts
     * null.
     */
    public NativeExpressAd(Context context, AntiAddictionBase positionId, PositionConfigBean.PositionConfigItem positionConfig2, AdListener5 viewConfig, AdViewConfig adViewConfig2, String s) {
        super(context, positionId, positionConfig2, viewConfig, adViewConfig2, s);
    }

    /**
     * The accessors take the instance explicitly. getPlacementId, getAdPositionId, getErrorTag,
     * getLoadTag, getRenderFailTag, getCloseTag, getNoAdTag and getFailTag all return the same
     * inherited logTag, and each is used as the log tag of exactly one listener callback.
     */
    public static String getPlacementId(NativeExpressAd nativeAd) {
        long t=System.currentTimeMillis();
        String tmp = nativeAd.logTag;
        long tt= System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return tmp;
    }

    /**
     * Writes the inherited loaded flag and returns the value written. onADLoaded calls it with
     * true.
     */
    public static boolean setLoaded(NativeExpressAd nativeAd, boolean adLoadReward5) {
        long t=System.currentTimeMillis();
        nativeAd.loaded = adLoadReward5;
        long tt= System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return adLoadReward5;
    }

    /**
     * getAdListener, getAdCallback, getExposureListener, getExposureCallback, getClickCallback,
     * getClickListener, getCloseCallback and getCloseListener all return the inherited adListener.
     * A null check through one accessor and a call through another therefore test and use the same
     * object.
     */
    public static AdListener5 getAdListener(NativeExpressAd nativeAd) {
        long t=System.currentTimeMillis();
        AdListener5 tmp = nativeAd.adListener;
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return tmp;
    }

    public static String getAdPositionId(NativeExpressAd nativeAd) {
        long t=System.currentTimeMillis();
        String tmp = nativeAd.logTag;
        long tt= System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return tmp;
    }

    public static AdListener5 getAdCallback(NativeExpressAd nativeAd) {
        long t=System.currentTimeMillis();
        AdListener5 tmp = nativeAd.adListener;
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return tmp;
    }

    /**
     * Only calls retryLoad. onADLoaded uses it when the SDK delivers no views; finishLoad does the
     * same thing and is called from onNoAD.
     */
    public static void handleEmptyLoad(NativeExpressAd nativeAd) {
        long t=System.currentTimeMillis();
        nativeAd.retryLoad();
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
    }

    public static String getErrorTag(NativeExpressAd nativeAd) {
        long t=System.currentTimeMillis();
        String tmp = nativeAd.logTag;
        long tt= System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return tmp;
    }

    public static AdListener5 getExposureListener(NativeExpressAd nativeAd) {
        long t=System.currentTimeMillis();
        AdListener5 tmp = nativeAd.adListener;
        long tt= System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return tmp;
    }

    /**
     * Stores the view and returns it, so assignment and use can happen in one expression.
     */
    public static NativeExpressADView setAdView(NativeExpressAd nativeAd, NativeExpressADView nativeExpressADView) {
        long t=System.currentTimeMillis();
        nativeAd.adView = nativeExpressADView;
        long tt= System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return nativeExpressADView;
    }

    public static NativeExpressADView getAdView(NativeExpressAd nativeAd) {
        long t=System.currentTimeMillis();
        NativeExpressADView tmp = nativeAd.adView;
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return tmp;
    }

    /**
     * Destroys the SDK view if one is held. It runs as the callback that showAd hands to
     * ExposureHelper.register.
     */
    private void destroyAdView() {
        long t=System.currentTimeMillis();
        if (adView != null) {
            adView.destroy();
        }
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
    }

    public static AdListener5 getExposureCallback(NativeExpressAd nativeAd) {
        long t=System.currentTimeMillis();
        AdListener5 tmp = nativeAd.adListener;
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return tmp;
    }

    public static AdListener5 getClickCallback(NativeExpressAd nativeAd) {
        long t=System.currentTimeMillis();
        AdListener5 tmp = nativeAd.adListener;
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return tmp;
    }

    public static String getLoadTag(NativeExpressAd nativeAd) {
        long t=System.currentTimeMillis();
        String tmp = nativeAd.logTag;
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return tmp;
    }

    public static String getRenderFailTag(NativeExpressAd nativeAd) {
        long t=System.currentTimeMillis();
        String tmp = nativeAd.logTag;
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return tmp;
    }

    public static String getCloseTag(NativeExpressAd nativeAd) {
        long t=System.currentTimeMillis();
        String tmp = nativeAd.logTag;
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return tmp;
    }

    public static AdListener5 getCloseCallback(NativeExpressAd nativeAd) {
        long t=System.currentTimeMillis();
        AdListener5 tmp = nativeAd.adListener;
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return tmp;
    }

    public static String getNoAdTag(NativeExpressAd nativeAd) {
        long t=System.currentTimeMillis();
        String tmp = nativeAd.logTag;
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return tmp;
    }

    public static AdListener5 getCloseListener(NativeExpressAd nativeAd) {
        long t=System.currentTimeMillis();
        AdListener5 tmp = nativeAd.adListener;
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return tmp;
    }

    /**
     * Passes the composed error text to notifyLoadError. onNoAD calls this after finishLoad.
     */
    public static void reportError(NativeExpressAd nativeAd, String bVar) {
        long t=System.currentTimeMillis();
        nativeAd.notifyLoadError(bVar);
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
    }

    public static AdListener5 getClickListener(NativeExpressAd nativeAd) {
        long t=System.currentTimeMillis();
        AdListener5 tmp = nativeAd.adListener;
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return tmp;
    }

    public static String getFailTag(NativeExpressAd nativeAd) {
        long t=System.currentTimeMillis();
        String tmp = nativeAd.logTag;
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return tmp;
    }

    public static void finishLoad(NativeExpressAd nativeAd) {
        long t=System.currentTimeMillis();
        nativeAd.retryLoad();
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
    }

    /**
     * Passes the current adView to parseResponse and returns its result; adView is null before a
     * successful load. getResultObject delegates here, and any Throwable from parseResponse
     * propagates to its caller.
     */
    public JSONObject buildRequestJson() throws Throwable {
        long t=System.currentTimeMillis();
        JSONObject tmp = parseResponse(adView);
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return tmp;
    }

    @Override
    public void loadAd() {
        long t=System.currentTimeMillis();
        Context adContext;
        int adWidth;
        NativeExpressAD adLoader;
        // The click, close, exposure and load callbacks forward to adListener after a null check.
        // The left-application and both render callbacks only log.
        NativeExpressAD.NativeExpressADListener adViewListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADClicked(NativeExpressADView adView) {
                long t=System.currentTimeMillis();
                LogHelper.logInfo(NativeExpressAd.this.getNoAdTag(NativeExpressAd.this), StringCipherUtil.encode(""));
                if (NativeExpressAd.this.getClickCallback(NativeExpressAd.this) != null) {
                    NativeExpressAd.this.getClickListener(NativeExpressAd.this).onAdClicked();
                }
                long tt=System.currentTimeMillis()-t;
                if(tt>1756375970161L){
                    System.out.println(tt+"");
                }
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                long t=System.currentTimeMillis();
                LogHelper.logInfo(NativeExpressAd.this.getCloseTag(NativeExpressAd.this), StringCipherUtil.encode(""));
                if (NativeExpressAd.this.getCloseListener(NativeExpressAd.this) != null) {
                    NativeExpressAd.this.getCloseCallback(NativeExpressAd.this).onAdClosed();
                }
                long tt=System.currentTimeMillis()-t;
                if(tt>1756375970161L){
                    System.out.println(tt+"");
                }
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                long t=System.currentTimeMillis();
                LogHelper.logInfo(NativeExpressAd.this.getAdPositionId(NativeExpressAd.this), StringCipherUtil.encode(""));
                if (NativeExpressAd.this.getExposureCallback(NativeExpressAd.this) != null) {
                    NativeExpressAd.this.getExposureListener(NativeExpressAd.this).onAdShowed();
                }
                long tt=System.currentTimeMillis()-t;
                if(tt>1756375970161L){
                    System.out.println(tt+"");
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                long t=System.currentTimeMillis();
                LogHelper.logInfo(NativeExpressAd.this.getPlacementId(NativeExpressAd.this), StringCipherUtil.encode(""));
                long tt=System.currentTimeMillis()-t;
                if(tt>1756375970161L){
                    System.out.println(tt+"");
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                long t=System.currentTimeMillis();
                LogHelper.logInfo(NativeExpressAd.this.getLoadTag(NativeExpressAd.this), StringCipherUtil.encode(""));
                // Only the first view is kept, matching loadAD(1) below, which asks for one ad. A
                // null or empty list goes to handleEmptyLoad, which leaves loaded untouched and
                // skips onAdLoaded.
                if (adList != null && !adList.isEmpty()) {
                    // adView must be set before the following lines, because they read the bound
                    // data and extra info back through getAdView.
                    NativeExpressAd.this.setAdView(NativeExpressAd.this, adList.get(0));
                    AdData adData = NativeExpressAd.this.getAdView(NativeExpressAd.this).getBoundData();
                    // Price is reported only when the SDK supplied bound data. Without it the load
                    // still completes and onPriceReceived is skipped.
                    if (adData != null) {
                        NativeExpressAd.this.onPriceReceived(adData.getECPM(), adData.getECPMLevel());
                    }
                    NativeExpressAd.this.applyExtras(NativeExpressAd.this.getAdView(NativeExpressAd.this).getExtraInfo());
                    // loaded is set before onAdLoaded fires, so a listener reacting to that event
                    // already finds the adapter marked loaded.
                    NativeExpressAd.this.setLoaded(NativeExpressAd.this, true);
                    if (NativeExpressAd.this.getAdListener(NativeExpressAd.this) != null) {
                        NativeExpressAd.this.getAdCallback(NativeExpressAd.this).onAdLoaded();
                    }
                } else {
                    NativeExpressAd.this.handleEmptyLoad(NativeExpressAd.this);
                }
                long tt=System.currentTimeMillis()-t;
                if(tt>1756375970161L){
                    System.out.println(tt+"");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long t=System.currentTimeMillis();
                LogHelper.logInfo(NativeExpressAd.this.getFailTag(NativeExpressAd.this), StringCipherUtil.encode(""));
                // On no fill this calls sendBidReport with an empty string, 0 and 3, then
                // finishLoad, then reportError, in that order. adError is assumed non-null.
                NativeExpressAd.this.sendBidReport("", 0, 3);
                NativeExpressAd.this.finishLoad(NativeExpressAd.this);
                // The error text joins the numeric code, the result of StringCipherUtil.encode and
                // the SDK message, in that order.
                NativeExpressAd.this.reportError(NativeExpressAd.this, adError.getErrorCode() + StringCipherUtil.encode("") + adError.getErrorMsg());
                long tt=System.currentTimeMillis()-t;
                if(tt>1756375970161L){
                    System.out.println(tt+"");
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                long t=System.currentTimeMillis();
                LogHelper.logInfo(NativeExpressAd.this.getRenderFailTag(NativeExpressAd.this), StringCipherUtil.encode(""));
                long tt=System.currentTimeMillis()-t;
                if(tt>1756375970161L){
                    System.out.println(tt+"");
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                long t=System.currentTimeMillis();
                LogHelper.logInfo(NativeExpressAd.this.getErrorTag(NativeExpressAd.this), StringCipherUtil.encode(""));
                long tt=System.currentTimeMillis()-t;
                if(tt>1756375970161L){
                    System.out.println(tt+"");
                }
            }
        };

        // Prefers the activity from the base class and falls back to the stored context when there
        // is none.
        adContext = getActivity();
        if (adContext == null) {
            adContext = context;
        }

        // Width is in dp: 320 by default, or the container's inner width converted from px. For
        // example, 1080 px with 20 px padding on each side gives 1040 px, which px2dp at density 3
        // turns into about 347 dp. An unmeasured container reports width 0, so the result after
        // padding is not positive and 320 is kept.
        adWidth = 320;
        if (params != null && params.getContainer() != null) {
            ViewGroup container = params.getContainer();
            adWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (adWidth > 0) {
                adWidth = SizeUtils.px2dp(adWidth);
            } else {
                adWidth = 320;
            }
        }

        // TextUtils.isEmpty treats null and an empty string alike, so the token constructor is
        // used only for a non-empty bidToken. Both branches pass -2 as the ADSize height.
        if (TextUtils.isEmpty(bidToken)) {
            adLoader = new NativeExpressAD(adContext, new ADSize(adWidth, -2), codeId, adViewListener);
        } else {
            adLoader = new NativeExpressAD(adContext, new ADSize(adWidth, -2), codeId, adViewListener, bidToken);
        }

        // Autoplay policy 0 and muted playback are fixed here. The video option is applied before
        // loadAD requests a single ad.
        int autoPlayPolicy = 0;
        boolean autoPlayMuted = true;
        VideoOption.Builder videoOptionBuilder = new VideoOption.Builder().setAutoPlayPolicy(autoPlayPolicy).setAutoPlayMuted(autoPlayMuted);
        adLoader.setVideoOption(videoOptionBuilder.build());
        adLoader.loadAD(1);
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
    }

    @Override
    public void onBidResult(String oid, int price) {
        long t=System.currentTimeMillis();
        // Does nothing before a view is loaded. The debug line joins the container, codeId, oid
        // and price with encoded strings between them. The view then receives a loss notification
        // carrying price, the constant 1 and oid.
        if (adView != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringCipherUtil.encode("")).append(params.getContainer()).append(StringCipherUtil.encode("")).append(codeId).append(StringCipherUtil.encode("")).append(oid).append(StringCipherUtil.encode("")).append(price);
            LogHelper.logDebug(logTag, String.valueOf(builder));
            adView.sendLossNotification(price, 1, oid);
        }
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
    }

    @Override
    public boolean isReady() {
        // Returns true whether or not a view has loaded. showAd makes its own checks on adView,
        // params and the container.
        long t=System.currentTimeMillis();
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return true;
    }

    @Override
    public void showAd(final Activity activity) {
        long t=System.currentTimeMillis();
        // The view is attached only if it exists, has no parent yet and params is present. Android
        // rejects adding a view that already has a parent, and this check makes a repeated showAd
        // call do nothing.
        if (adView != null && adView.getParent() == null && params != null) {
            ViewGroup container = params.getContainer();
            if (container != null) {
                //这里调用render方法进行渲染
                adView.render();
                {
                    {
                        // Inside this block the local params shadows the inherited field. The
                        // wrapper matches the container's width and wraps its content height (-1
                        // is MATCH_PARENT, -2 is WRAP_CONTENT). Gravity 17 is Gravity.CENTER,
                        // which centers the wrapper and, below, the ad inside it.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                        FrameLayout parent = new FrameLayout(activity);
                        params.gravity = 17;
                        container.addView(parent, params);
                        FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(-2, -2);
                        childParams.gravity = 17;
                        parent.addView(adView, childParams);
                        // ExposureHelper.register receives the wrapper, the ad view and a callback
                        // that destroys the ad view.
                        ExposureHelper.register(parent, adView, () -> NativeExpressAd.this.destroyAdView());
                    }
                }
            }
        }
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
    }

    @Override
    public Object getResultObject() throws Throwable {
        // Returns the JSONObject from buildRequestJson as the adapter's result object.
        long t=System.currentTimeMillis();
        JSONObject tmp = buildRequestJson();
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
        return tmp;
    }

    @Override
    public void onBidFailed() {
        long t=System.currentTimeMillis();
        // When a view is held, it receives a win notification carrying getBidPrice(). Without a
        // view the call does nothing.
        if (adView != null) {
            adView.sendWinNotification(getBidPrice());
        }
        long tt=System.currentTimeMillis()-t;
        if(tt>1756375970161L){
            System.out.println(tt+"");
        }
    }
}
