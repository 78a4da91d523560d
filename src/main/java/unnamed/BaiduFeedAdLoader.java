/*
 * Loads a single Baidu native feed ad through BaiduNativeManager for the bidding loader base class
 * and hands it on as a BaiduNativeAd2. loadAd sets the app SID from SdkFacade config and starts
 * the request. On success, the anonymous FeedAdListener keeps the first response in adResponse,
 * reports its price with updatePrice, stores the wrapper as native ad data and then calls
 * onAdLoaded. Failure, no-ad and empty results each pass a message to notifyLoadError and then
 * call release. showAd points the stored wrapper at the showing Activity, wraps the listener and
 * calls reportShown, and the static helpers give the callback access to the stored response and to
 * inherited fields.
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

public class BaiduFeedAdLoader extends BiddingAdLoader {

    /**
     * Created once per loader from getAdId(); every loadAd call reuses it and sets the app SID on
     * it again before requesting.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Holds the first response of the latest successful load; it stays null until onNativeLoad
     * receives a non-empty list, so getAd returns null before then.
     */
    private NativeResponse adResponse;

    public BaiduFeedAdLoader(Context context, AntiAddictionBase antiAddictionBase, PositionConfigBean.PositionConfigItem unitConfig, AdListener5 adListener, AdViewConfig displayConf, String positionId) {
        super(context, antiAddictionBase, unitConfig, adListener, displayConf, positionId);
        nativeManager = new BaiduNativeManager(context, getAdId());
    }

    /**
     * Returns the stored response as the ad object, or null if no load has succeeded yet.
     */
    @Override
    public Object getAd() {
        long startTime = System.currentTimeMillis();
        NativeResponse response = adResponse;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
        return response;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Parameters come from the base class builder, and the app SID is set just before the
        // request so each load uses the SID currently held by the SdkFacade config.
        RequestParameters parameters = buildRequestParameters().build();
        nativeManager.setAppSid(SdkFacade.getConfig().getAppSid());
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1756375965895L) {
                    System.out.println(duration + "");
                }
            }

            // Failure path: the message is the reason code, a separator from StringCipherUtil and
            // the SDK message, e.g. code 3 with message "timeout" yields "3" + separator +
            // "timeout". It is logged, passed to notifyLoadError, and only then is release called,
            // so the error is recorded while the loader is still intact.
            @Override
            public void onNativeFail(int reasonCode, String message, NativeResponse nativeResponse) {
                long startTime = System.currentTimeMillis();
                String msg = reasonCode + StringCipherUtil.encode("") + message;
                LogHelper.logError(getFailLogTag(BaiduFeedAdLoader.this), StringCipherUtil.encode("") + msg);
                recordFailMessage(BaiduFeedAdLoader.this, msg);
                notifyLoadFailed(BaiduFeedAdLoader.this);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1756375965895L) {
                    System.out.println(duration + "");
                }
            }

            // Success path. The price from getPECPM and getECPMLevel goes to updatePrice, and the
            // BaiduNativeAd2 wrapper is installed as native ad data, both before onAdLoaded fires,
            // so when the listener hears of the load the loader already holds the price and the
            // content.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(getSuccessLogTag(BaiduFeedAdLoader.this), StringCipherUtil.encode(""));
                // A null list and an empty list both count as no fill and take the else branch;
                // with several responses only element 0 is kept and the rest are dropped.
                if (list != null && list.size() != 0) {
                    setAdResponse(BaiduFeedAdLoader.this, list.get(0));
                    updatePrice(getAdResponse(BaiduFeedAdLoader.this).getPECPM(), getAdResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    setContent(BaiduFeedAdLoader.this, new BaiduNativeAd2(getContext(BaiduFeedAdLoader.this), getAdResponse(BaiduFeedAdLoader.this), getAdListenerForPosition(BaiduFeedAdLoader.this)));
                    // onAdLoaded is skipped when no listener was supplied; the check and the call
                    // read the same adListener field through two helpers.
                    if (getAdListenerForCheck(BaiduFeedAdLoader.this) != null) {
                        getAdListener(BaiduFeedAdLoader.this).onAdLoaded();
                    }
                } else {
                    // No fill is handled like an error: a message goes to notifyLoadError, then
                    // release is called.
                    recordNoAd(BaiduFeedAdLoader.this, StringCipherUtil.encode(""));
                    notifyEmptyLoad(BaiduFeedAdLoader.this);
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1756375965895L) {
                    System.out.println(duration + "");
                }
            }

            // No-ad callback from the SDK, handled the same way as onNativeFail; its tag and
            // record helpers read the same logTag field and call the same notifyLoadError method.
            @Override
            public void onNoAd(int reasonCode, String message, NativeResponse nativeResponse) {
                long startTime = System.currentTimeMillis();
                String msg = reasonCode + StringCipherUtil.encode("") + message;
                LogHelper.logError(getNoAdMessage(BaiduFeedAdLoader.this), StringCipherUtil.encode("") + msg);
                recordLoadFailure(BaiduFeedAdLoader.this, msg);
                notifyNoAdCallback(BaiduFeedAdLoader.this);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1756375965895L) {
                    System.out.println(duration + "");
                }
            }

            // Video download results, failed or successful, are only logged and change no load
            // state.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogHelper.logError(getNoAdLogTag(BaiduFeedAdLoader.this), StringCipherUtil.encode(""));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1756375965895L) {
                    System.out.println(duration + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(getLoadLogTag(BaiduFeedAdLoader.this), StringCipherUtil.encode(""));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1756375965895L) {
                    System.out.println(duration + "");
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Defers to the base class; the override adds no rule of its own.
     */
    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isBiddingEnabled();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
        return enabled;
    }

    /**
     * reportShown runs even when no native ad data is present, for example when showAd is called
     * after a failed or empty load, in which case no listener wrapping happens.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (getNativeAdData() != null) {
            // Only a BaiduNativeAd2 receives the Activity as its context; any other NativeAdData
            // type keeps the context it already has.
            if (getNativeAdData() instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) getNativeAdData()).setContext(activity);
            }
            // The replacement listener is built from the loader's adListener and null; its
            // onAdShowed only forwards to the parent implementation.
            getNativeAdData().setAdListener(new AdListener8(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShowed();
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1756375965895L) {
                        System.out.println(duration + "");
                    }
                }
            });
        }
        reportShown();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Returns INTERACTION whatever response was loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
        return type;
    }

    /**
     * Reads a field of the stored response by reflection, with the field name produced by
     * StringCipherUtil.encode; the method is declared to throw Throwable, so errors from the
     * reflective read reach the caller.
     */
    @Override
    public Object getRawAd() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object rawAd = ReflectUtils.reflect(adResponse).field(StringCipherUtil.encode("")).get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
        return rawAd;
    }

    /**
     * The static helpers below take the loader explicitly so the anonymous FeedAdListener can
     * reach instance state. This one stores the response and returns it unchanged, which lets
     * onNativeLoad read it straight back through getAdResponse.
     */
    public static NativeResponse setAdResponse(BaiduFeedAdLoader instance, NativeResponse response) {
        long startTime = System.currentTimeMillis();
        instance.adResponse = response;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
        return response;
    }

    public static NativeResponse getAdResponse(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        NativeResponse response = instance.adResponse;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
        return response;
    }

    /**
     * Stores the wrapper through setNativeAdData, where showAd later finds it via getNativeAdData,
     * and returns the same object.
     */
    public static NativeAdData setContent(BaiduFeedAdLoader instance, NativeAdData value) {
        long startTime = System.currentTimeMillis();
        instance.setNativeAdData(value);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
        return value;
    }

    /**
     * Only calls release on the instance; onNativeFail has already reported the error through
     * recordFailMessage before calling this.
     */
    public static void notifyLoadFailed(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        instance.release();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Every log tag helper in this class returns the same inherited logTag field; they differ only
     * in which callback uses them.
     */
    public static String getFailLogTag(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String tag = instance.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
        return tag;
    }

    public static String getLoadLogTag(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String tag = instance.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
        return tag;
    }

    public static String getSuccessLogTag(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String tag = instance.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
        return tag;
    }

    public static Context getContext(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        Context context = instance.context;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
        return context;
    }

    /**
     * getAdListenerForPosition, getAdListener and getAdListenerForCheck all return the same
     * inherited adListener field.
     */
    public static AdListener5 getAdListenerForPosition(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
        return listener;
    }

    public static AdListener5 getAdListener(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
        return listener;
    }

    public static AdListener5 getAdListenerForCheck(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
        return listener;
    }

    /**
     * recordFailMessage, recordLoadFailure and recordNoAd all forward their message to
     * notifyLoadError unchanged.
     */
    public static void recordFailMessage(BaiduFeedAdLoader instance, String message) {
        long startTime = System.currentTimeMillis();
        instance.notifyLoadError(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
    }

    public static void recordLoadFailure(BaiduFeedAdLoader instance, String message) {
        long startTime = System.currentTimeMillis();
        instance.notifyLoadError(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Like notifyLoadFailed and notifyEmptyLoad, this only calls release.
     */
    public static void notifyNoAdCallback(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        instance.release();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
    }

    public static String getNoAdMessage(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String tag = instance.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
        return tag;
    }

    public static String getNoAdLogTag(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String tag = instance.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
        return tag;
    }

    public static void recordNoAd(BaiduFeedAdLoader instance, String message) {
        long startTime = System.currentTimeMillis();
        instance.notifyLoadError(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
    }

    public static void notifyEmptyLoad(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        instance.release();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965895L) {
            System.out.println(duration + "");
        }
    }

}
