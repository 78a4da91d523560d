/*
 * Loads a single Baidu native feed ad for a bidding position and passes it into the base loader's
 * listener flow. loadAd sets the app sid from the SdkFacade config and starts a feed request. On
 * success the listener keeps the first NativeResponse, updates the bid price, wraps it in
 * BaiduNativeAd2 and calls onAdLoaded; failure, no-fill and an empty result each report through
 * notifyLoadError and then call release. showAd expects an earlier successful load to find native
 * ad data, but sets the status and reports the show either way.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度信息流
 */
public class BaiduFeedAd2 extends BiddingAdLoader {

    /**
     * Built once in the constructor for this position's ad id and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list; getAd returns it and getRawAd reads a
     * field from it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd2(Context context, AntiAddictionBase antiAddictionBase, PositionConfigBean.PositionConfigItem item, AdListener5 listener, AdViewConfig viewConfig, String appId) {
        super(context, antiAddictionBase, item, listener, viewConfig, appId);
        nativeManager = new BaiduNativeManager(context, getAdId());
    }

    @Override
    public Object getAd() {
        return nativeResponse;
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParameters()
                .build();
        // Read from the config on each request, so a changed app sid applies from the next load
        // onward.
        nativeManager.setAppSid(SdkFacade.getConfig().getAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {
                LogHelper.logInfo(getLogTag(BaiduFeedAd2.this), StringCipherUtil.encode(""));
                // Both helpers return the same adListener field, so this null check guards the
                // call that follows.
                if (getCloseListener(BaiduFeedAd2.this) != null) {
                    getAdListener(BaiduFeedAd2.this).onAdClosed();
                }
            }

            @Override
            public void onNativeFail(int i, String s, NativeResponse nativeResponse) {
                // Code and message are joined into one string, which is used both for the log and
                // for notifyLoadError.
                String msg = i + StringCipherUtil.encode("") + s;
                LogHelper.logError(getFailTag(BaiduFeedAd2.this), StringCipherUtil.encode("") + msg);
                reportFailMessage(BaiduFeedAd2.this, msg);
                finishLoad(BaiduFeedAd2.this);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogHelper.logInfo(getLoadTag(BaiduFeedAd2.this), StringCipherUtil.encode(""));
                // A null or empty list counts as a failed load: the error is reported, release is
                // called and nativeResponse keeps its earlier value.
                if (list == null || list.size() == 0) {
                    reportLoadError(BaiduFeedAd2.this, StringCipherUtil.encode(""));
                    finishEmptyLoad(BaiduFeedAd2.this);
                } else {
                    // Only the first response is kept; any further entries are dropped.
                    nativeResponse = list.get(0);
                    // The price is updated before the native ad data is set and before onAdLoaded,
                    // so a listener already sees this response's bid values.
                    updatePrice(nativeResponse.getPECPM(), nativeResponse.getECPMLevel());
                    setNativeAdData(new BaiduNativeAd2(context, nativeResponse, getCallback(BaiduFeedAd2.this)));
                    if (getAdListenerOnLoad(BaiduFeedAd2.this) != null) {
                        getLoadListener(BaiduFeedAd2.this).onAdLoaded();
                    }
                }
            }

            @Override
            public void onNoAd(int i, String s, NativeResponse nativeResponse) {
                String msg = i + StringCipherUtil.encode("") + s;
                LogHelper.logError(getLogTag(BaiduFeedAd2.this), StringCipherUtil.encode("") + msg);
                reportNoAdError(BaiduFeedAd2.this, msg);
                finishNoAd(BaiduFeedAd2.this);
            }

            // Video download results are only logged and do not change the load state.
            @Override
            public void onVideoDownloadFailed() {
                LogHelper.logError(getVideoFailTag(BaiduFeedAd2.this), StringCipherUtil.encode(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogHelper.logInfo(getNoAdTag(BaiduFeedAd2.this), StringCipherUtil.encode(""));
            }
        });
    }

    @Override
    public boolean isBiddingEnabled() {
        return super.isBiddingEnabled();
    }

    @Override
    public void showAd(Activity activity) {
        // Without native ad data, as when no load has succeeded, the listener step is skipped, but
        // the status is still set to 2 and the show is reported.
        if (getNativeAdData() != null) {
            // The ad is rebound to the showing activity in place of the context it was created
            // with.
            if (getNativeAdData() instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) getNativeAdData()).setContext(activity);
            }
            getNativeAdData().setAdListener(new AdListener8(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }
        setStatus(2);
        reportShown();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public Object getRawAd() throws Throwable {
        // Reads a field of the stored NativeResponse through reflection; anything the lookup
        // throws is passed on to the caller.
        return ReflectUtils.reflect(nativeResponse)
                .field(StringCipherUtil.encode(""))
                .get();
    }

    private static void reportFailMessage(BaiduFeedAd2 ad, String msg) {
        ad.notifyLoadError(msg);
    }

    private static void finishEmptyLoad(BaiduFeedAd2 ad) {
        ad.release();
    }

    private static void finishNoAd(BaiduFeedAd2 ad) {
        ad.release();
    }

    private static void finishLoad(BaiduFeedAd2 ad) {
        ad.release();
    }

    private static void reportNoAdError(BaiduFeedAd2 ad, String msg) {
        ad.notifyLoadError(msg);
    }

    private static void reportLoadError(BaiduFeedAd2 ad, String msg) {
        ad.notifyLoadError(msg);
    }

    /**
     * This getter and the four after it all return the same adListener field.
     */
    private static AdListener5 getCloseListener(BaiduFeedAd2 ad) {
        return ad.adListener;
    }

    private static AdListener5 getAdListener(BaiduFeedAd2 ad) {
        return ad.adListener;
    }

    private static AdListener5 getLoadListener(BaiduFeedAd2 ad) {
        return ad.adListener;
    }

    private static AdListener5 getAdListenerOnLoad(BaiduFeedAd2 ad) {
        return ad.adListener;
    }

    private static AdListener5 getCallback(BaiduFeedAd2 ad) {
        return ad.adListener;
    }

    /**
     * Each of the five tag getters returns the same logTag field.
     */
    private static String getFailTag(BaiduFeedAd2 ad) {
        return ad.logTag;
    }

    private static String getLoadTag(BaiduFeedAd2 ad) {
        return ad.logTag;
    }

    private static String getVideoFailTag(BaiduFeedAd2 ad) {
        return ad.logTag;
    }

    private static String getNoAdTag(BaiduFeedAd2 ad) {
        return ad.logTag;
    }

    private static String getLogTag(BaiduFeedAd2 ad) {
        return ad.logTag;
    }

}
