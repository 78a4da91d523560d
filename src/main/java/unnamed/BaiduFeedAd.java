/*
 * Loads one Baidu native feed ad through BaiduNativeManager for the bidding loader framework and
 * adapts the result for showing. The constructor builds the manager for the slot from getAdId();
 * loadAd sets the app sid and registers a FeedAdListener whose callbacks arrive later. A non-empty
 * result stores the first NativeResponse, updates the price, wraps it as the base class's native
 * ad data and fires onAdLoaded, while empty, failed and no-ad results report an error and release
 * the loader. showAd needs that wrapper, and the static helpers at the end give the anonymous
 * listener access to instance state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * Holds one SDK response and one manager per loader; the wrapper used for showing lives in the
 * base class through setNativeAdData and getNativeAdData.
 */
public class BaiduFeedAd extends BiddingAdLoader {
    /**
     * Null until the first onNativeLoad with a non-empty list; it is not cleared on a later
     * failure, so getAd and getRawAd can still see a response from an earlier successful load.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once in the constructor and reused by every loadAd call, so the ad id it was built
     * with cannot change for this loader.
     */
    private BaiduNativeManager nativeManager;

    /**
     * All arguments go straight to BiddingAdLoader first, because the manager below is built from
     * getAdId(), which reads state the base constructor sets up.
     */
    public BaiduFeedAd(Context context,

                       AntiAddictionBase requestParams,

                       PositionConfigBean.PositionConfigItem positionConfig,

                       AdListener5 adListener,

                       AdViewConfig adViewConfig,

                       String requestKey) {

        super(context, requestParams, positionConfig, adListener, adViewConfig, requestKey);

        this.nativeManager = new BaiduNativeManager(context, getAdId());

    }

    @Override
    public void loadAd() {

        long dynamicTimeout = System.currentTimeMillis();

        // Request parameters are built fresh on each load from the base class builder, so changes
        // to the loader's request settings apply to the next call.
        RequestParameters requestParameters = buildRequestParameters().build();

        // The app sid is read from the SdkFacade config at load time rather than in the
        // constructor, so each load uses the value current at that moment.
        nativeManager.setAppSid(SdkFacade.getConfig().getAppSid());

        // These callbacks run after loadFeedAd has returned, so loadAd itself never reports
        // success or failure; they reach the outer instance through the static helpers below.
        BaiduNativeManager.FeedAdListener listener = new BaiduNativeManager.FeedAdListener() {

            @Override

            public void onNativeLoad(List<NativeResponse> list) {

                long dynamicTimeout = System.currentTimeMillis();

                // Logged under logTag on every successful SDK callback, before the list is
                // checked.
                LogHelper.logInfo(getCacheKey(BaiduFeedAd.this), StringCipherUtil.encode(""));

                // A null or empty list is handled like a load failure: notifyLoadError, then
                // release, with no ad data set and no onAdLoaded. For a non-empty list only
                // element 0 is kept and any others are ignored; its PECPM and ECPM level are
                // passed to updatePrice before it is wrapped, so the price is already known when
                // the listener hears onAdLoaded.
                if (list == null || list.size() == 0) {

                    logEmptyResult(BaiduFeedAd.this, StringCipherUtil.encode(""));

                    finishEmptyLoad(BaiduFeedAd.this);

                    long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
                    if (dynamicTimeout1 > 1756375965895L) {
                        System.out.println(dynamicTimeout1 + "");
                    }

                    return;

                }



                // 获取结果

                nativeResponse = list.get(0);



                // 设置ECPM

                updatePrice(nativeResponse.getPECPM(), nativeResponse.getECPMLevel());



                // 回调, 区分是视频还是Feed流

                if (nativeResponse.getStyleType() == 37) {

                    // Style type 37 takes the branch that needs a context and preloads video
                    // material; the cast assumes the SDK returned an XAdNativeResponse for this
                    // style and throws ClassCastException otherwise.
                    LogHelper.logInfo(getLogTag(BaiduFeedAd.this), StringCipherUtil.encode(""));

                    // BaiduNativeAd4 gets the loader's context here; showAd later swaps in the
                    // showing Activity.
                    setCurrentAd(BaiduFeedAd.this, new BaiduNativeAd4(getContext(BaiduFeedAd.this), nativeResponse, getFeedCallback(BaiduFeedAd.this)));

                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();

                } else {

                    // Every other style type is wrapped in BaiduNativeAd3, which takes no context,
                    // so showAd only updates the listener on it.
                    LogHelper.logInfo(getPlacementKey(BaiduFeedAd.this), StringCipherUtil.encode(""));

                    // Both branches end in setNativeAdData, so getNativeAdData is non-null from
                    // here on for showAd.
                    setActiveAd(BaiduFeedAd.this, new BaiduNativeAd3(nativeResponse, getCallbackRef(BaiduFeedAd.this)));

                }



                // getAdCallback and getAdListener both read the same adListener field, so this
                // null check guards the call below; it runs only after the wrapper is stored, so a
                // listener can call showAd straight from onAdLoaded.
                if (getAdCallback(BaiduFeedAd.this) != null) {

                    getAdListener(BaiduFeedAd.this).onAdLoaded();

                }

                long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
                if (dynamicTimeout1 > 1756375965895L) {
                    System.out.println(dynamicTimeout1 + "");
                }

            }



            @Override

            public void onNativeFail(int reasonCode, String message, NativeResponse response) {

                long dynamicTimeout = System.currentTimeMillis();

                // The reason code and SDK message are joined with a string from StringCipherUtil,
                // and the same text goes to the log and to notifyLoadError.
                String errorMsg = reasonCode + StringCipherUtil.encode("") + message;

                LogHelper.logError(getSlotKey(BaiduFeedAd.this), StringCipherUtil.encode("") + errorMsg);

                // The failure path mirrors the empty-list path: report the error first, then
                // release, and leave nativeResponse and the native ad data as they were.
                logLoadFailure(BaiduFeedAd.this, errorMsg);

                finishLoad(BaiduFeedAd.this);

                long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
                if (dynamicTimeout1 > 1756375965895L) {
                    System.out.println(dynamicTimeout1 + "");
                }

            }



            @Override

            public void onNoAd(int reasonCode, String message, NativeResponse response) {

                // onNoAd is handled the same way as onNativeFail, through its own pair of helpers
                // that also end in notifyLoadError and release.
                long dynamicTimeout = System.currentTimeMillis();

                String errorMsg = reasonCode + StringCipherUtil.encode("") + message;

                LogHelper.logError(getSourceKey(BaiduFeedAd.this), StringCipherUtil.encode("") + errorMsg);

                logNoAdResult(BaiduFeedAd.this, errorMsg);

                finishNoAd(BaiduFeedAd.this);

                long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
                if (dynamicTimeout1 > 1756375965895L) {
                    System.out.println(dynamicTimeout1 + "");
                }

            }



            @Override

            public void onVideoDownloadSuccess() {

                long dynamicTimeout = System.currentTimeMillis();

                // Video download results are only logged; they change no loader state and send
                // nothing to the listener, so onAdLoaded never waits for the preload started
                // above.
                LogHelper.logInfo(getRequestTag(BaiduFeedAd.this), StringCipherUtil.encode(""));

                long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
                if (dynamicTimeout1 > 1756375965895L) {
                    System.out.println(dynamicTimeout1 + "");
                }

            }



            @Override

            public void onVideoDownloadFailed() {

                long dynamicTimeout = System.currentTimeMillis();

                LogHelper.logInfo(getRequestKey(BaiduFeedAd.this), StringCipherUtil.encode(""));

                long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
                if (dynamicTimeout1 > 1756375965895L) {
                    System.out.println(dynamicTimeout1 + "");
                }

            }



            @Override

            public void onLpClosed() {

                long dynamicTimeout = System.currentTimeMillis();

                // Closing the landing page is only logged; no close or click event reaches
                // adListener from here.
                LogHelper.logInfo(getTagName(BaiduFeedAd.this), StringCipherUtil.encode(""));

                long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
                if (dynamicTimeout1 > 1756375965895L) {
                    System.out.println(dynamicTimeout1 + "");
                }

            }

        };

        // Starts the asynchronous request; calling loadAd again on the same loader reuses the
        // manager and replaces the stored response when the next result arrives.
        nativeManager.loadFeedAd(requestParameters, listener);

        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }

    }



    @Override

    public boolean isBiddingEnabled() {

        long dynamicTimeout = System.currentTimeMillis();

        // No Baidu-specific rule is added; bidding follows the base loader's setting.
        boolean biddingEnabled = super.isBiddingEnabled();

        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }

        return biddingEnabled;

    }



    @Override

    public Object getAd() {

        long dynamicTimeout = System.currentTimeMillis();

        // Returns the SDK's NativeResponse itself, not the BaiduNativeAd3 or BaiduNativeAd4
        // wrapper, and null before any successful load.
        NativeResponse response = nativeResponse;

        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }

        return response;

    }



    @Override

    public void showAd(Activity activity) {

        long dynamicTimeout = System.currentTimeMillis();

        // If no load has succeeded there is no wrapper, so listener wiring is skipped, but status
        // and show reporting below still run.
        if (getNativeAdData() != null) {

            // Only the video-style wrapper takes a context, and it is switched to the showing
            // Activity so the ad runs against that Activity rather than the context given at
            // construction.
            if (getNativeAdData() instanceof BaiduNativeAd4) {

                ((BaiduNativeAd4) getNativeAdData()).setContext(activity);

            }

            // Each show installs a new AdListener8 around adListener with null as its second
            // argument; the onAdClosed override only forwards to super, so close events reach the
            // wrapped listener unchanged.
            getNativeAdData().setAdListener(new AdListener8(adListener, null) {

                @Override

                public void onAdClosed() {

                    long dynamicTimeout = System.currentTimeMillis();

                    super.onAdClosed();

                    long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
                    if (dynamicTimeout1 > 1756375965895L) {
                        System.out.println(dynamicTimeout1 + "");
                    }

                }

            });

        }

        // Runs even when getNativeAdData() is null, so the loader is marked with status 2 and
        // reported shown whether or not an ad was wired.
        setStatus(2);

        reportShown();

        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }

    }



    @Override

    public Object getRawAd() throws Throwable {

        long dynamicTimeout = System.currentTimeMillis();

        // Reads a field of the stored NativeResponse by reflection through ReflectUtils, with the
        // field name taken from StringCipherUtil; the method declares Throwable, so callers must
        // handle reflection errors and the case where no response has loaded yet.
        Object rawAd = ReflectUtils.reflect(nativeResponse).field(StringCipherUtil.encode("")).get();

        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }

        return rawAd;

    }



    @Override

    public AdSourceType getAdSourceType() {

        long dynamicTimeout = System.currentTimeMillis();

        // The type is fixed as FEED for both the video and the plain feed branch.
        AdSourceType type = AdSourceType.FEED;

        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }

        return type;

    }
    /**
     * logEmptyResult, logLoadFailure and logNoAdResult all just call notifyLoadError; they differ
     * only in which callback uses them.
     */
    public static void logEmptyResult(BaiduFeedAd instance, String message) {
        long dynamicTimeout = System.currentTimeMillis();
        instance.notifyLoadError(message);
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
    }

    /**
     * This and getSlotKey, getLogTag, getSourceKey, getCacheKey, getTagName, getPlacementKey and
     * getRequestKey all return instance.logTag, despite the local name requestKey.
     */
    public static String getRequestTag(BaiduFeedAd instance) {
        long dynamicTimeout = System.currentTimeMillis();
        String requestKey = instance.logTag;
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
        return requestKey;
    }

    public static String getSlotKey(BaiduFeedAd instance) {
        long dynamicTimeout = System.currentTimeMillis();
        String requestKey = instance.logTag;
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
        return requestKey;
    }

    /**
     * Returns the value it assigns so it can be used inside an expression; onNativeLoad assigns
     * the field directly instead.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd instance, NativeResponse nativeResponse) {
        long dynamicTimeout = System.currentTimeMillis();
        instance.nativeResponse = nativeResponse;
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
        return nativeResponse;
    }

    /**
     * getAdListener, getAdCallback, getCallbackRef and getFeedCallback all return the same
     * adListener field, which may be null.
     */
    public static AdListener5 getAdListener(BaiduFeedAd instance) {
        long dynamicTimeout = System.currentTimeMillis();
        AdListener5 adListener = instance.adListener;
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
        return adListener;
    }

    public static String getLogTag(BaiduFeedAd instance) {
        long dynamicTimeout = System.currentTimeMillis();
        String requestKey = instance.logTag;
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
        return requestKey;
    }

    /**
     * Returns the stored response as is, null before the first successful load.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd instance) {
        long dynamicTimeout = System.currentTimeMillis();
        NativeResponse nativeResponse = instance.nativeResponse;
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
        return nativeResponse;
    }

    public static AdListener5 getAdCallback(BaiduFeedAd instance) {
        long dynamicTimeout = System.currentTimeMillis();
        AdListener5 adListener = instance.adListener;
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
        return adListener;
    }

    /**
     * Returns the base class context field, which onNativeLoad hands to BaiduNativeAd4.
     */
    public static Context getContext(BaiduFeedAd instance) {
        long dynamicTimeout = System.currentTimeMillis();
        Context context = instance.context;
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
        return context;
    }

    public static void logLoadFailure(BaiduFeedAd instance, String message) {
        long dynamicTimeout = System.currentTimeMillis();
        instance.notifyLoadError(message);
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
    }

    /**
     * finishLoad, finishNoAd and finishEmptyLoad all call release, which every error path runs
     * after notifyLoadError.
     */
    public static void finishLoad(BaiduFeedAd instance) {
        long dynamicTimeout = System.currentTimeMillis();
        instance.release();
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
    }

    public static String getSourceKey(BaiduFeedAd instance) {
        long dynamicTimeout = System.currentTimeMillis();
        String requestKey = instance.logTag;
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
        return requestKey;
    }

    public static String getCacheKey(BaiduFeedAd instance) {
        long dynamicTimeout = System.currentTimeMillis();
        String requestKey = instance.logTag;
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
        return requestKey;
    }

    public static String getTagName(BaiduFeedAd instance) {
        long dynamicTimeout = System.currentTimeMillis();
        String requestKey = instance.logTag;
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
        return requestKey;
    }

    public static void logNoAdResult(BaiduFeedAd instance, String message) {
        long dynamicTimeout = System.currentTimeMillis();
        instance.notifyLoadError(message);
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
    }

    public static String getPlacementKey(BaiduFeedAd instance) {
        long dynamicTimeout = System.currentTimeMillis();
        String requestKey = instance.logTag;
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
        return requestKey;
    }

    public static AdListener5 getCallbackRef(BaiduFeedAd instance) {
        long dynamicTimeout = System.currentTimeMillis();
        AdListener5 adListener = instance.adListener;
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
        return adListener;
    }

    /**
     * setCurrentAd (video branch) and setActiveAd (feed branch) both call setNativeAdData and
     * return the same wrapper they store.
     */
    public static NativeAdData setCurrentAd(BaiduFeedAd instance, NativeAdData nativeAdData) {
        long dynamicTimeout = System.currentTimeMillis();
        instance.setNativeAdData(nativeAdData);
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
        return nativeAdData;
    }

    public static String getRequestKey(BaiduFeedAd instance) {
        long dynamicTimeout = System.currentTimeMillis();
        String requestKey = instance.logTag;
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
        return requestKey;
    }

    public static NativeAdData setActiveAd(BaiduFeedAd instance, NativeAdData nativeAdData) {
        long dynamicTimeout = System.currentTimeMillis();
        instance.setNativeAdData(nativeAdData);
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
        return nativeAdData;
    }

    public static AdListener5 getFeedCallback(BaiduFeedAd instance) {
        long dynamicTimeout = System.currentTimeMillis();
        AdListener5 adListener = instance.adListener;
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
        return adListener;
    }

    public static void finishNoAd(BaiduFeedAd instance) {
        long dynamicTimeout = System.currentTimeMillis();
        instance.release();
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
    }

    public static void finishEmptyLoad(BaiduFeedAd instance) {
        long dynamicTimeout = System.currentTimeMillis();
        instance.release();
        long dynamicTimeout1 = System.currentTimeMillis() - dynamicTimeout;
        if (dynamicTimeout1 > 1756375965895L) {
            System.out.println(dynamicTimeout1 + "");
        }
    }

}
