/*
 * Loads one feed ad through BaiduNativeManager, sized to the app screen width, and hands it to the
 * surrounding bidding loader. loadAd sends the request, and onNativeLoad keeps the first response,
 * updates the bid price from it, wraps it in a BaiduNativeAd4, preloads its video and signals
 * adListener. An empty result, onNativeFail and onNoAd each report through notifyLoadError and
 * then call release. showAd needs params with a container; it then binds the wrapped ad to the
 * Activity and attaches a listener before reportShown. The static helpers let the anonymous
 * callbacks read or write instance fields, and several of them return the same logTag or
 * adListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * Uses the inherited context, adListener, params and logTag fields directly, so their state comes
 * from BiddingAdLoader and the constructor arguments passed to it.
 */
public class BaiduFeedAd4 extends BiddingAdLoader {

    /**
     * Created once per instance and reused by every loadAd call, so repeated loads share one
     * manager bound to the ad id read at construction.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until the first onNativeLoad with a non-empty list, and each later successful
     * load overwrites it; getAd, getRawAd, getResponse and setResponse all work on this field.
     */
    private NativeResponse response;

    public BaiduFeedAd4(Context context, AntiAddictionBase antiAddiction, PositionConfigBean.PositionConfigItem item, AdListener5 adStack, AdViewConfig viewConfig, final String positionId) {
        super(context, antiAddiction, item, adStack, viewConfig, positionId);
        // getAdId() is called after super(...), so it sees whatever the parent constructor set up
        // from the position config item.
        nativeManager = new BaiduNativeManager(context, getAdId(), true);
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
        return true;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Worked example: a 1080-pixel width gives 1080 / 1.7777778, just under 607.5, and the int
        // cast truncates the height to 607.
        final int width = ScreenUtils.getAppScreenWidth();
        // 16:9 feed size based on the app screen width
        final RequestParameters parameters = buildRequestParameters()
                .setWidth(width)
                .setHeight((int) (width / 1.7777778f))
                .build();
        // The app sid is read from SdkFacade's config and set on the shared manager before each
        // request, so a changed config takes effect on the next load.
        nativeManager.setAppSid(SdkFacade.getConfig().getAppSid());
        // The result of the request arrives through this listener: onNativeLoad, onNativeFail or
        // onNoAd decide success or failure, while the video and landing-page callbacks only log.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponseList) {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(getTagId(BaiduFeedAd4.this), StringCipherUtil.encode(""));
                // A null or empty list counts as a failed load: the error is reported first and
                // release follows, and response keeps whatever value it had before.
                if (nativeResponseList == null || nativeResponseList.size() == 0) {
                    String errMsg = StringCipherUtil.encode("");
                    notifyLoadFailed(BaiduFeedAd4.this, errMsg);
                    retryLoadAfterFail(BaiduFeedAd4.this);
                    if (System.currentTimeMillis() - startTime > 1756375965895L){
                        System.out.println((System.currentTimeMillis() - startTime) + "");
                    }
                    return;
                }
                // Only the first element is kept; any further responses in the list are ignored.
                response = nativeResponseList.get(0);
                // The price is updated from the response's eCPM values before the ad data is set
                // and onAdLoaded fires, so the listener already sees the bid.
                updatePrice(response.getPECPM(), response.getECPMLevel());
                // The wrapper is built with the loader's context. showAd later replaces that
                // context with the Activity that shows the ad.
                setNativeAdData(new BaiduNativeAd4(context, response, getReportListener(BaiduFeedAd4.this)));
                // The cast assumes the SDK returns an XAdNativeResponse. Any other type throws
                // ClassCastException after the native data is set but before onAdLoaded runs.
                XAdNativeResponse response1 = (XAdNativeResponse) response;
                response1.preloadVideoMaterial();
                // adListener may be null, in which case the load completes with no callback.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (System.currentTimeMillis() - startTime > 1756375965895L){
                    System.out.println((System.currentTimeMillis() - startTime) + "");
                }
            }

            @Override
            public void onNativeFail(int i, String s, NativeResponse nativeResponse) {
                long startTime = System.currentTimeMillis();
                // The message joins the SDK error code i, an encoded string and the SDK message s,
                // in that order.
                String errorMsg = i + StringCipherUtil.encode("") + s;
                LogHelper.logError(getUnitKey(BaiduFeedAd4.this), StringCipherUtil.encode("") + errorMsg);
                // As in every failure path here, the error is reported before release is called.
                notifyLoadFailedWithReason(BaiduFeedAd4.this, errorMsg);
                retryLoad(BaiduFeedAd4.this);
                if (System.currentTimeMillis() - startTime > 1756375965895L){
                    System.out.println((System.currentTimeMillis() - startTime) + "");
                }
            }

            @Override
            public void onNoAd(int i, String s, NativeResponse nativeResponse) {
                // Mirrors onNativeFail. Its helpers, notifyNoAdFailed and retryLoadAfterNoAd, also
                // come down to notifyLoadError followed by release.
                long startTime = System.currentTimeMillis();
                String errorMsg = i + StringCipherUtil.encode("") + s;
                LogHelper.logError(getPositionId(BaiduFeedAd4.this), StringCipherUtil.encode("") + errorMsg);
                notifyNoAdFailed(BaiduFeedAd4.this, errorMsg);
                retryLoadAfterNoAd(BaiduFeedAd4.this);
                if (System.currentTimeMillis() - startTime > 1756375965895L){
                    System.out.println((System.currentTimeMillis() - startTime) + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(getSlotId(BaiduFeedAd4.this), StringCipherUtil.encode(""));
                if (System.currentTimeMillis() - startTime > 1756375965895L){
                    System.out.println((System.currentTimeMillis() - startTime) + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(getAdUnitId(BaiduFeedAd4.this), StringCipherUtil.encode(""));
                if (System.currentTimeMillis() - startTime > 1756375965895L){
                    System.out.println((System.currentTimeMillis() - startTime) + "");
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(getPlacementId(BaiduFeedAd4.this), StringCipherUtil.encode(""));
                if (System.currentTimeMillis() - startTime > 1756375965895L){
                    System.out.println((System.currentTimeMillis() - startTime) + "");
                }
            }
        });
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        {
            if (System.currentTimeMillis() - startTime > 1756375965895L){
                System.out.println((System.currentTimeMillis() - startTime) + "");
            }
            // Adds no rule of its own; the bidding decision is left to BiddingAdLoader.
            return super.isBiddingEnabled();
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Precondition: params and its container must both be non-null. Otherwise the error is
        // logged and reported, the loader is released, and reportShown is never reached.
        if (params == null || params.getContainer() == null) {
            String errorMsg = StringCipherUtil.encode("");
            LogHelper.logError(logTag, errorMsg);
            notifyLoadError(errorMsg);
            release();
            if (System.currentTimeMillis() - startTime > 1756375965895L){
                System.out.println((System.currentTimeMillis() - startTime) + "");
            }
            return;
        }
        // If no load has succeeded there is no ad data, so no context or listener is set, but
        // reportShown still runs below.
        if (getNativeAdData() != null) {
            // Only a BaiduNativeAd4 gets the Activity as its context; other NativeAdData types
            // keep the context they had.
            if (getNativeAdData() instanceof BaiduNativeAd4) {
                ((BaiduNativeAd4) getNativeAdData()).setContext(activity);
            }
            // The wrapper passes events to adListener. Its onAdClosed only delegates to super, so
            // closing behaves as in AdListener8.
            getNativeAdData().setAdListener(new AdListener8(adListener, null) {
                @Override
                public void onAdClosed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdClosed();
                    if (System.currentTimeMillis() - startTime > 1756375965895L){
                        System.out.println((System.currentTimeMillis() - startTime) + "");
                    }
                }
            });
        }
        // Runs whenever the container check passes, including when getNativeAdData() returned
        // null.
        reportShown();
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
    }

    @Override
    public Object getAd() {
        long startTime = System.currentTimeMillis();
        {
            if (System.currentTimeMillis() - startTime > 1756375965895L){
                System.out.println((System.currentTimeMillis() - startTime) + "");
            }
            // Returns the Baidu NativeResponse itself rather than the BaiduNativeAd4 wrapper, or
            // null before any successful load.
            return response;
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        {
            if (System.currentTimeMillis() - startTime > 1756375965895L){
                System.out.println((System.currentTimeMillis() - startTime) + "");
            }
            return AdSourceType.FEED;
        }
    }

    @Override
    public Object getRawAd() throws Throwable {
        long startTime = System.currentTimeMillis();
        {
            if (System.currentTimeMillis() - startTime > 1756375965895L){
                System.out.println((System.currentTimeMillis() - startTime) + "");
            }
            // Reads a field of the response by reflection, with the field name taken from
            // StringCipherUtil.encode. Any reflection failure propagates through the declared
            // throws Throwable.
            return ReflectUtils.reflect(response).field(StringCipherUtil.encode("")).get();
        }
    }

    /**
     * notifyLoadFailed, notifyNoAdFailed and notifyLoadFailedWithReason all forward to the same
     * notifyLoadError, so the failure kinds differ only in the message passed.
     */
    public static void notifyLoadFailed(BaiduFeedAd4 baiduFeedAd4, String errMsg) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.notifyLoadError(errMsg);
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
    }

    /**
     * retryLoadAfterFail, retryLoad and retryLoadAfterNoAd each call only release; none of them
     * starts a new load.
     */
    public static void retryLoadAfterFail(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.release();
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
    }

    public static void retryLoad(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.release();
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
    }

    public static void retryLoadAfterNoAd(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.release();
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
    }

    public static void notifyNoAdFailed(BaiduFeedAd4 baiduFeedAd4, String errorMsg) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.notifyLoadError(errorMsg);
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
    }

    public static void notifyLoadFailedWithReason(BaiduFeedAd4 baiduFeedAd4, String errorMsg) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.notifyLoadError(errorMsg);
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
    }

    /**
     * Sets the ad data on the given loader and returns the same object, so a caller can assign and
     * use it in one expression.
     */
    public static NativeAdData setCurrentAd(BaiduFeedAd4 baiduFeedAd4, NativeAdData nativeAd4) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.setNativeAdData(nativeAd4);
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
        return nativeAd4;
    }

    /**
     * Static read access to the private response field, for code that holds the loader but not its
     * internals.
     */
    public static NativeResponse getResponse(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        NativeResponse response = baiduFeedAd4.response;
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
        return response;
    }

    /**
     * Assigns the loader's response and returns the value just stored. Because getAd and getRawAd
     * read this field, whatever is set here is what they return.
     */
    public static NativeResponse setResponse(BaiduFeedAd4 baiduFeedAd4, NativeResponse response) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.response = response;
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
        return response;
    }

    /**
     * Returns the inherited context, the one the loader was constructed with, not the Activity
     * given to showAd.
     */
    public static Context getContext(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        Context context = baiduFeedAd4.context;
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
        return context;
    }

    /**
     * getReportListener, getAdListener and getDisplayListener all return the same adListener
     * field; in onNativeLoad this value becomes the BaiduNativeAd4's listener.
     */
    public static AdListener5 getReportListener(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = baiduFeedAd4.adListener;
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
        return listener;
    }

    /**
     * getUnitKey, getPositionId, getAdUnitId, getSlotId, getPlacementId and getTagId all return
     * logTag, so every log call in the callbacks uses one tag.
     */
    public static String getUnitKey(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String id = baiduFeedAd4.logTag;
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
        return id;
    }

    public static String getPositionId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String id = baiduFeedAd4.logTag;
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
        return id;
    }

    public static String getAdUnitId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String id = baiduFeedAd4.logTag;
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
        return id;
    }

    public static String getSlotId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String id = baiduFeedAd4.logTag;
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
        return id;
    }

    public static String getPlacementId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String id = baiduFeedAd4.logTag;
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
        return id;
    }

    public static String getTagId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String id = baiduFeedAd4.logTag;
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
        return id;
    }

    public static AdListener5 getAdListener(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = baiduFeedAd4.adListener;
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
        return listener;
    }

    public static AdListener5 getDisplayListener(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = baiduFeedAd4.adListener;
        if (System.currentTimeMillis() - startTime > 1756375965895L){
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
        return listener;
    }
}
