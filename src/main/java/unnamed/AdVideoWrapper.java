/*
 * Wraps a Baidu full-screen video ad as a bidding ad loader. loadAd builds the SDK ad with a
 * callback listener, applies the request parameters and the app sid, and starts the load. The SDK
 * callbacks log under logTag and, when an adListener is set, forward show, click, skip,
 * completion, close and loaded events to it; on download success the ad's price is recorded first.
 * Load and download failures are reported through notifyLoadError and then followed by release.
 * The static accessors let the anonymous listener reach adListener, logTag, the ad and those two
 * inherited actions, and showAd and getRawAd depend on loadAd having stored the ad first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class AdVideoWrapper extends BiddingAdLoader {
    /**
     * The SDK ad object is null until loadAd assigns it. getAd, showAd, getRawAd and getAdInstance
     * all read this field.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    @Override
    public AdSourceType getAdSourceType() {
        // Always reports FULL_VIDEO. The timing around it prints only when the measured duration
        // exceeds the fixed threshold, and it never changes the result; the same wrapper surrounds
        // the other methods and callbacks here.
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adSourceType;
    }

    /**
     * Only hands every argument to the superclass; nothing is requested from the SDK until loadAd
     * runs.
     */
    public AdVideoWrapper(Context context, AntiAddictionBase baiduAdManagerBuilder, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener5, AdViewConfig adViewConfig, String str) {
        super(context, baiduAdManagerBuilder, positionConfigItem, adListener5, adViewConfig, str);
    }

    /**
     * Returns the inherited adListener, which may be null. The accessors returning AdListener5 all
     * read this same field, so a callback can null-check through one of them and call through
     * another.
     */
    public static AdListener5 getAdInfo(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = adVideoWrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener5;
    }

    public static AdListener5 getAdConfig(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = adVideoWrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener5;
    }

    /**
     * Returns the inherited logTag. The accessors returning String all read this one field, and
     * each callback uses one of them as its log tag.
     */
    public static String getPlacementId(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adVideoWrapper.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns the stored SDK ad, which is null before loadAd. onVideoDownloadSuccess reads the
     * price from it through this accessor.
     */
    public static FullScreenVideoAd getAdInstance(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        FullScreenVideoAd fullScreenVideoAd = adVideoWrapper.fullScreenVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return fullScreenVideoAd;
    }

    public static String getRequestId(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adVideoWrapper.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static String getSourceUrl(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adVideoWrapper.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static AdListener5 getAdStrategy(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = adVideoWrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener5;
    }

    public static String getAdUnitId(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adVideoWrapper.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Calls the inherited release. onAdFailed uses it after the error has already been reported.
     */
    public static void dispatchLoad(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        adVideoWrapper.release();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static String getDisplayTitle(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adVideoWrapper.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static AdListener5 getAdPolicy(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = adVideoWrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener5;
    }

    public static AdListener5 getAdSettings(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = adVideoWrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener5;
    }

    public static String getLabelText(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adVideoWrapper.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static String getLookupKey(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adVideoWrapper.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static AdListener5 getAdTracker(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = adVideoWrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener5;
    }

    /**
     * Forwards the message to the inherited notifyLoadError. The video-download failure path uses
     * this one, while recordFailure does the same for onAdFailed.
     */
    public static void recordError(AdVideoWrapper adVideoWrapper, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adVideoWrapper.notifyLoadError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static AdListener5 getAdLoader(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = adVideoWrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener5;
    }

    public static void recordFailure(AdVideoWrapper adVideoWrapper, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adVideoWrapper.notifyLoadError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static AdListener5 getAdReport(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = adVideoWrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener5;
    }

    public static AdListener5 getAdContext(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = adVideoWrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener5;
    }

    public static AdListener5 getAdSession(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = adVideoWrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener5;
    }

    public static String getAccessToken(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adVideoWrapper.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static AdListener5 getAdCallback(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = adVideoWrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener5;
    }

    public static String getTagName(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adVideoWrapper.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Also calls release; the video-download failure path uses it after recordError.
     */
    public static void dispatchFail(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        adVideoWrapper.release();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static AdListener5 getAdBidder(AdVideoWrapper adVideoWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = adVideoWrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener5;
    }

    @Override
    public Object getAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the SDK ad as a plain Object, or null if loadAd has not run yet.
        FullScreenVideoAd fullScreenVideoAd = this.fullScreenVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return fullScreenVideoAd;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener is handed to the constructor, so it is attached before load is ever called
        // and no early callback can be missed.
        FullScreenVideoAd fullScreenVideoAd = new FullScreenVideoAd(context, getAdId(), new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.logInfo(AdVideoWrapper.getLookupKey(AdVideoWrapper.this), StringCipherUtil.encode(""));
                // The null check and the call go through different accessors, but both read
                // adListener, so the check does guard the onAdShowed call.
                if (AdVideoWrapper.getAdConfig(AdVideoWrapper.this) != null) {
                    AdVideoWrapper.getAdBidder(AdVideoWrapper.this).onAdShowed();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1756375965895L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.logInfo(AdVideoWrapper.getDisplayTitle(AdVideoWrapper.this), StringCipherUtil.encode(""));
                if (AdVideoWrapper.getAdCallback(AdVideoWrapper.this) != null) {
                    AdVideoWrapper.getAdLoader(AdVideoWrapper.this).onAdClicked();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1756375965895L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onAdFailed(String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The SDK's failure text is appended to the log line. Then the error is reported
                // before release runs, so the report is made while the wrapper is still intact.
                LogHelper.logError(AdVideoWrapper.getTagName(AdVideoWrapper.this), StringCipherUtil.encode("") + str);
                AdVideoWrapper.recordFailure(AdVideoWrapper.this, str);
                AdVideoWrapper.dispatchLoad(AdVideoWrapper.this);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1756375965895L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void playCompletion() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.logInfo(AdVideoWrapper.getPlacementId(AdVideoWrapper.this), StringCipherUtil.encode(""));
                // A finished playback is passed on as onVideoFinish, again only when a listener is
                // present.
                if (AdVideoWrapper.getAdSession(AdVideoWrapper.this) != null) {
                    AdVideoWrapper.getAdTracker(AdVideoWrapper.this).onVideoFinish();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1756375965895L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onAdSkip(float f) {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.logInfo(AdVideoWrapper.getRequestId(AdVideoWrapper.this), StringCipherUtil.encode(""));
                // The float the SDK passes is ignored; only the skip itself is forwarded, as
                // onSkippedVideo.
                if (AdVideoWrapper.getAdStrategy(AdVideoWrapper.this) != null) {
                    AdVideoWrapper.getAdContext(AdVideoWrapper.this).onSkippedVideo();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1756375965895L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Only logs. The listener is told the ad is loaded later, in
                // onVideoDownloadSuccess, once the video has downloaded.
                LogHelper.logInfo(AdVideoWrapper.getAdUnitId(AdVideoWrapper.this), StringCipherUtil.encode(""));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1756375965895L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.logInfo(AdVideoWrapper.getSourceUrl(AdVideoWrapper.this), StringCipherUtil.encode(""));
                AdVideoWrapper adVideoWrapper = AdVideoWrapper.this;
                // The price is taken from getPECPM and getECPMLevel and applied before onAdLoaded
                // is forwarded, so it is already set by the time the listener hears the ad is
                // ready.
                adVideoWrapper.updatePrice(AdVideoWrapper.getAdInstance(adVideoWrapper).getPECPM(), AdVideoWrapper.getAdInstance(AdVideoWrapper.this).getECPMLevel());
                if (AdVideoWrapper.getAdPolicy(AdVideoWrapper.this) != null) {
                    AdVideoWrapper.getAdSettings(AdVideoWrapper.this).onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1756375965895L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onAdClose(float f) {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.logInfo(AdVideoWrapper.getAccessToken(AdVideoWrapper.this), StringCipherUtil.encode(""));
                // As with skip, the float argument is dropped and only onAdClosed is forwarded.
                if (AdVideoWrapper.getAdReport(AdVideoWrapper.this) != null) {
                    AdVideoWrapper.getAdInfo(AdVideoWrapper.this).onAdClosed();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1756375965895L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // A failed video download counts as a load failure. It is logged, reported with an
                // encoded message through recordError, and then followed by release through
                // dispatchFail.
                LogHelper.logError(AdVideoWrapper.getLabelText(AdVideoWrapper.this), StringCipherUtil.encode(""));
                AdVideoWrapper.recordError(AdVideoWrapper.this, StringCipherUtil.encode(""));
                AdVideoWrapper.dispatchFail(AdVideoWrapper.this);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1756375965895L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }
        }, false);
        // The ad is stored before anything is configured, because the callbacks reach it through
        // getAdInstance.
        this.fullScreenVideoAd = fullScreenVideoAd;
        // Uses the request parameters built by the inherited buildRequestParameters.
        fullScreenVideoAd.setRequestParameters(buildRequestParameters().build());
        // The app sid comes from the global SdkFacade config.
        this.fullScreenVideoAd.setAppSid(SdkFacade.getConfig().getAppSid());
        // load comes last, so the parameters and the app sid are already in place when the request
        // starts.
        this.fullScreenVideoAd.load();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds nothing of its own; the answer is whatever the superclass returns.
        boolean isBiddingEnabled = super.isBiddingEnabled();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return isBiddingEnabled;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Needs loadAd to have run first, because before that the field is null and this call
        // throws NullPointerException. The activity argument is not used.
        this.fullScreenVideoAd.show();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    // Reads the SDK's inner ad object through two nested fields via reflection.
    @Override
    public Object getRawAd() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The value from the first field becomes the target of the second reflection, so the inner
        // field is read from that held object rather than from the ad itself. Both field names
        // come from StringCipherUtil.encode.
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenVideoAd).field(StringCipherUtil.encode("")).get()).field(StringCipherUtil.encode("")).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375965895L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return obj;
    }
}
