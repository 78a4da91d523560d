/*
 * Requests a native feed ad from the Baidu SDK and adapts the result to the bidding loader it
 * extends. loadAd builds request parameters, sized to the host container when that container has a
 * width, and hands the SDK an anonymous FeedAdListener. That listener reaches this object's fields
 * only through the static accessors at the end of the class. On success the first response is
 * stored in nativeAd, priced, and wrapped in one of two NativeAdData types that showAd later binds
 * to the activity and listener. On failure or an empty fill the error text is reported and
 * release() is called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduNativeAd extends BiddingAdLoader {

    /**
     * Built once in the constructor for this loader's ad id and reused by every loadAd call, so a
     * different ad id needs a new instance.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad stores the first response; getAd, getRawAd and the wrapper
     * construction in onNativeLoad all read it from here.
     */
    private NativeResponse nativeAd;

    public BaiduNativeAd(Context context, AntiAddictionBase antiAddictionBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdViewConfig adViewConfig, String posId) {
        super(context, antiAddictionBase, positionConfigItem, adListener, adViewConfig, posId);
        // getAdId() runs only after super(...) has finished, so it sees whatever the parent
        // constructor stored from the position config.
        this.nativeManager = new BaiduNativeManager(context, getAdId());
    }

    @Override
    public void loadAd() {
        long v = System.currentTimeMillis();
        RequestParameters.Builder requestParameters = this.buildRequestParameters();
        // Width stays 0 when there are no params, no container, or a container not yet laid out
        // (View.getWidth() returns 0 then). In those cases setWidth is skipped and the builder
        // keeps its own default; a container measured at 720 px sends width 720.
        int adWidth = 0;
        if (this.params != null) {
            ViewGroup container = this.params.getContainer();
            if (container != null) {
                adWidth = container.getWidth();
            }
        }
        if (adWidth > 0) {
            requestParameters.setWidth(adWidth);
        }
        // The app sid is read from the global config on every load and set before loadFeedAd, so
        // the request carries the current value.
        this.nativeManager.setAppSid(SdkFacade.getConfig().getAppSid());
        // The SDK reports the outcome only through these callbacks, and loadAd itself stores
        // nothing; inside them, outer state is reached through the static helpers below.
        this.nativeManager.loadFeedAd(requestParameters.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int s1, String s2, NativeResponse nativeResponse) {
                long v = System.currentTimeMillis();
                // The message is the numeric error code, the separator from StringCipherUtil, then
                // the SDK text. It goes to notifyLoadError, and release() follows, because
                // notifyExposure only calls release().
                String s = s1 + StringCipherUtil.encode("") + s2;
                LogHelper.logError(BaiduNativeAd.getShowPosId(BaiduNativeAd.this), StringCipherUtil.encode("") + s);
                BaiduNativeAd.reportFailError(BaiduNativeAd.this, s);
                BaiduNativeAd.notifyExposure(BaiduNativeAd.this);
                long v1 = System.currentTimeMillis() - v;
                if (v1 > 1756375965911L) {
                    System.out.println(v1 + "");
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponseList) {
                long v = System.currentTimeMillis();
                LogHelper.logInfo(BaiduNativeAd.getLoadedPosId(BaiduNativeAd.this), StringCipherUtil.encode(""));
                // A null or empty list counts as a failure: the load error is reported and
                // release() is called, so no listener hears onAdLoaded.
                if (nativeResponseList == null || nativeResponseList.size() == 0) {
                    BaiduNativeAd.reportLoadError(BaiduNativeAd.this, StringCipherUtil.encode(""));
                    BaiduNativeAd.notifyNoAd(BaiduNativeAd.this);
                    long v1 = System.currentTimeMillis() - v;
                    if (v1 > 1756375965895L) {
                        System.out.println(v1 + "");
                    }
                } else {
                    // Only the first response is kept; any further entries in the list are
                    // dropped.
                    BaiduNativeAd.setNativeAd(BaiduNativeAd.this, nativeResponseList.get(0));
                    // The price comes from the response's PECPM and ECPM level and is handed to
                    // updatePrice before onAdLoaded fires, so the bid value is in place when the
                    // listener is told the ad is ready.
                    BaiduNativeAd.this.updatePrice(BaiduNativeAd.getNativeAd(BaiduNativeAd.this).getPECPM(), BaiduNativeAd.getNativeAd(BaiduNativeAd.this).getECPMLevel());
                    // Style type 37 gets the BaiduNativeAd4 wrapper, built with the loader's
                    // context (showAd later swaps in the activity), and starts preloading video
                    // material. That call casts the response to XAdNativeResponse, so this branch
                    // relies on the SDK returning that class.
                    if (BaiduNativeAd.getNativeAd(BaiduNativeAd.this).getStyleType() == 37) {
                        LogHelper.logInfo(BaiduNativeAd.getClickPosId(BaiduNativeAd.this), StringCipherUtil.encode(""));
                        BaiduNativeAd.setDelegate(BaiduNativeAd.this, new BaiduNativeAd4(BaiduNativeAd.getAppContext(BaiduNativeAd.this), BaiduNativeAd.getNativeAd(BaiduNativeAd.this), BaiduNativeAd.getFeedListener(BaiduNativeAd.this)));
                        ((XAdNativeResponse) BaiduNativeAd.getNativeAd(BaiduNativeAd.this)).preloadVideoMaterial();
                    } else {
                        // Any other style gets BaiduNativeAd3, built from the response and
                        // listener alone, with no context and no preload.
                        LogHelper.logInfo(BaiduNativeAd.getRenderPosId(BaiduNativeAd.this), StringCipherUtil.encode(""));
                        BaiduNativeAd.setRenderer(BaiduNativeAd.this, new BaiduNativeAd3(BaiduNativeAd.getNativeAd(BaiduNativeAd.this), BaiduNativeAd.getRenderListener(BaiduNativeAd.this)));
                    }
                    // getCallbackListener and getLoadListener both return adListener, so this is a
                    // single null check on that field. It runs after setNativeAdData, so the
                    // listener sees the wrapper already in place.
                    if (BaiduNativeAd.getCallbackListener(BaiduNativeAd.this) != null) {
                        BaiduNativeAd.getLoadListener(BaiduNativeAd.this).onAdLoaded();
                    }
                    long v1 = System.currentTimeMillis() - v;
                    if (v1 > 1756375965911L) {
                        System.out.println(v1 + "");
                    }
                }
            }

            @Override
            public void onNoAd(int s1, String s2, NativeResponse nativeResponse) {
                long v = System.currentTimeMillis();
                String s = s1 + StringCipherUtil.encode("") + s2;
                // Handled like onNativeFail: code and text are joined and passed to
                // notifyLoadError, and release() follows through notifyAdFailed.
                LogHelper.logError(BaiduNativeAd.getFailPosId(BaiduNativeAd.this), StringCipherUtil.encode("") + s);
                BaiduNativeAd.reportNoAdError(BaiduNativeAd.this, s);
                BaiduNativeAd.notifyAdFailed(BaiduNativeAd.this);
                long v1 = System.currentTimeMillis() - v;
                if (v1 > 1756375965911L) {
                    System.out.println(v1 + "");
                }
            }

            // This callback and the next two (video download success, landing-page close) only
            // log; they change no state and notify no listener.
            @Override
            public void onVideoDownloadFailed() {
                long v = System.currentTimeMillis();
                LogHelper.logInfo(BaiduNativeAd.getDownloadPosId(BaiduNativeAd.this), StringCipherUtil.encode(""));
                long v1 = System.currentTimeMillis() - v;
                if (v1 > 1756375965911L) {
                    System.out.println(v1 + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long v = System.currentTimeMillis();
                LogHelper.logInfo(BaiduNativeAd.getLoadPosId(BaiduNativeAd.this), StringCipherUtil.encode(""));
                long v1 = System.currentTimeMillis() - v;
                if (v1 > 1756375965911L) {
                    System.out.println(v1 + "");
                }
            }

            @Override
            public void onLpClosed() {
                long v = System.currentTimeMillis();
                LogHelper.logInfo(BaiduNativeAd.getVideoPosId(BaiduNativeAd.this), StringCipherUtil.encode(""));
                long v1 = System.currentTimeMillis() - v;
                if (v1 > 1756375965911L) {
                    System.out.println(v1 + "");
                }
            }
        });
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
    }

    @Override
    public Object getAd() {
        long v = System.currentTimeMillis();
        // Returns null until onNativeLoad has stored a response.
        NativeResponse nativeResponse = this.nativeAd;
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
        return nativeResponse;
    }

    @Override
    public boolean isBiddingEnabled() {
        long v = System.currentTimeMillis();
        // Bidding eligibility is left entirely to the parent.
        boolean enabled = super.isBiddingEnabled();
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
        return enabled;
    }

    @Override
    public void showAd(final Activity activity) {
        long v = System.currentTimeMillis();
        // With no ad data loaded, binding is skipped, but reportShown below still runs.
        if (getNativeAdData() != null) {
            // BaiduNativeAd4 was created with the loader's context; the activity showing the ad
            // replaces it here.
            if (getNativeAdData() instanceof BaiduNativeAd4) {
                ((BaiduNativeAd4) getNativeAdData()).setContext(activity);
            }
            // The loader's adListener is wrapped in AdListener8 (second argument null) before
            // being handed to the ad data; onAdShowed only forwards to the wrapper's own handling.
            getNativeAdData().setAdListener(new AdListener8(this.adListener, null) {
                @Override
                public void onAdShowed() {
                    long v = System.currentTimeMillis();
                    super.onAdShowed();
                    long v1 = System.currentTimeMillis() - v;
                    if (v1 > 1756375965911L) {
                        System.out.println(v1 + "");
                    }
                }
            });
        }
        // Runs on every call, whether or not ad data was bound above.
        this.reportShown();
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long v = System.currentTimeMillis();
        // Always FEED for this loader.
        AdSourceType type = AdSourceType.FEED;
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
        return type;
    }

    @Override
    public Object getRawAd() throws Throwable {
        long v = System.currentTimeMillis();
        // Reads, by reflection, a field of the stored response whose name comes from
        // StringCipherUtil. It reads the current nativeAd, so call it after a successful load; any
        // reflection failure propagates as the declared Throwable.
        Object rawAd = ReflectUtils.reflect(this.nativeAd).field(StringCipherUtil.encode("")).get();
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
        return rawAd;
    }

    /**
     * Stores the response and returns the same object; onNativeLoad calls this before any of its
     * getNativeAd reads.
     */
    public static NativeResponse setNativeAd(BaiduNativeAd c, NativeResponse nativeResponse) {
        long v = System.currentTimeMillis();
        c.nativeAd = nativeResponse;
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
        return nativeResponse;
    }
    /**
     * Every ...PosId accessor here returns the same logTag field; the names differ only by the
     * callback that uses them.
     */
    public static String getShowPosId(BaiduNativeAd c) {
        long v = System.currentTimeMillis();
        String posId = c.logTag;
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
        return posId;
    }
    public static String getLoadedPosId(BaiduNativeAd c) {
        long v = System.currentTimeMillis();
        String posId = c.logTag;
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
        return posId;
    }
    public static String getLoadPosId(BaiduNativeAd c) {
        long v = System.currentTimeMillis();
        String posId = c.logTag;
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
        return posId;
    }
    public static String getClickPosId(BaiduNativeAd c) {
        long v = System.currentTimeMillis();
        String posId = c.logTag;
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
        return posId;
    }
    /**
     * getRenderListener, getLoadListener, getFeedListener and getCallbackListener all return the
     * same adListener field.
     */
    public static AdListener5 getRenderListener(BaiduNativeAd c) {
        long v = System.currentTimeMillis();
        AdListener5 adListener = c.adListener;
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
        return adListener;
    }
    /**
     * setDelegate and setRenderer both just call setNativeAdData and return their argument; the
     * two names mark the two style branches in onNativeLoad.
     */
    public static NativeAdData setDelegate(BaiduNativeAd c, NativeAdData nativeAdData) {
        long v = System.currentTimeMillis();
        c.setNativeAdData(nativeAdData);
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
        return nativeAdData;
    }
    /**
     * reportLoadError, reportNoAdError and reportFailError each pass the message to
     * notifyLoadError unchanged.
     */
    public static void reportLoadError(BaiduNativeAd c, String s) {
        long v = System.currentTimeMillis();
        c.notifyLoadError(s);
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
    }
    /**
     * notifyNoAd, notifyAdFailed and notifyExposure each only call release(). Every failure path
     * in loadAd's listener calls one of them after reporting the error.
     */
    public static void notifyNoAd(BaiduNativeAd c) {
        long v = System.currentTimeMillis();
        c.release();
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
    }
    public static String getFailPosId(BaiduNativeAd c) {
        long v = System.currentTimeMillis();
        String posId = c.logTag;
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
        return posId;
    }
    public static void reportNoAdError(BaiduNativeAd c, String s) {
        long v = System.currentTimeMillis();
        c.notifyLoadError(s);
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
    }
    public static void notifyAdFailed(BaiduNativeAd c) {
        long v = System.currentTimeMillis();
        c.release();
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
    }
    public static void reportFailError(BaiduNativeAd c, String s) {
        long v = System.currentTimeMillis();
        c.notifyLoadError(s);
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
    }
    public static void notifyExposure(BaiduNativeAd c) {
        long v = System.currentTimeMillis();
        c.release();
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
    }
    /**
     * Returns the context field held by the parent, which BaiduNativeAd4 receives until showAd
     * supplies an activity.
     */
    public static Context getAppContext(BaiduNativeAd c) {
        long v = System.currentTimeMillis();
        Context context = c.context;
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
        return context;
    }
    public static NativeAdData setRenderer(BaiduNativeAd c, NativeAdData nativeAdData) {
        long v = System.currentTimeMillis();
        c.setNativeAdData(nativeAdData);
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
        return nativeAdData;
    }
    public static AdListener5 getLoadListener(BaiduNativeAd c) {
        long v = System.currentTimeMillis();
        AdListener5 adListener = c.adListener;
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
        return adListener;
    }
    /**
     * Plain read of nativeAd. onNativeLoad calls it repeatedly after setNativeAd, so all those
     * reads see the same response.
     */
    public static NativeResponse getNativeAd(BaiduNativeAd c) {
        long v = System.currentTimeMillis();
        NativeResponse nativeResponse = c.nativeAd;
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
        return nativeResponse;
    }
    public static AdListener5 getFeedListener(BaiduNativeAd c) {
        long v = System.currentTimeMillis();
        AdListener5 adListener = c.adListener;
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
        return adListener;
    }
    public static String getVideoPosId(BaiduNativeAd c) {
        long v = System.currentTimeMillis();
        String posId = c.logTag;
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
        return posId;
    }
    public static AdListener5 getCallbackListener(BaiduNativeAd c) {
        long v = System.currentTimeMillis();
        AdListener5 adListener = c.adListener;
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
        return adListener;
    }
    public static String getRenderPosId(BaiduNativeAd c) {
        long v = System.currentTimeMillis();
        String posId = c.logTag;
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
        return posId;
    }
    public static String getDownloadPosId(BaiduNativeAd c) {
        long v = System.currentTimeMillis();
        String posId = c.logTag;
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375965911L) {
            System.out.println(v1 + "");
        }
        return posId;
    }

}
