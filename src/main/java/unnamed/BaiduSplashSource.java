/*
 * Adapts a splash ad from the imported ad SDK to the BiddingAdLoader lifecycle. loadAd builds
 * request parameters sized to the screen, creates the SplashAd with an anonymous
 * SplashInteractionListener, applies the app sid from SdkFacade's config and starts loading. SDK
 * callbacks come back through the static accessors at the bottom, which hand out the inherited
 * adListener, logTag and the splashAd field. A cached ad updates the bid price and then signals
 * onAdLoaded. A failure reports a load error and then releases the loader. showAd and getRawAd
 * dereference splashAd, so they depend on loadAd having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * Loader for one splash ad slot; the constructor only forwards its arguments to BiddingAdLoader,
 * and all SDK work starts in loadAd.
 */
public class BaiduSplashSource extends BiddingAdLoader {
    /**
     * Assigned only in loadAd, so it stays null until then; getAd returns that null as-is and
     * destroy checks for it, while showAd and getRawAd call through it without a check.
     */
    private SplashAd splashAd;

    public BaiduSplashSource(Context context, AntiAddictionBase adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 listener, AdViewConfig adViewConfig2, String str) {
        super(context, adRequestParams, positionConfigItem, listener, adViewConfig2, str);
    }

    /**
     * Returns the SDK ad object created by the last loadAd call, or null if loadAd has not run.
     */
    @Override
    public Object getAd() {
        // Timing probe around each body; the threshold is never reached in practice.
        long start = System.currentTimeMillis();
        SplashAd ad = splashAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Runs the base teardown first, then destroys the SDK ad; before loadAd the null check means
     * only the base teardown happens.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Only starts the request; readiness is reported later from onAdCacheSuccess, and errors from
     * onAdFailed, both on the listener built here.
     */
    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // Height and width come from the current Configuration in dp, so a 411 x 891 dp screen
        // gives setWidth(411) and setHeight(891); three extra key/value pairs are then added to
        // the builder.
        RequestParameters.Builder addExtra = buildRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp).setWidth(context.getResources().getConfiguration().screenWidthDp).addExtra(StringCipherUtil.encode(""), StringCipherUtil.encode("")).addExtra(StringCipherUtil.encode(""), StringCipherUtil.encode("")).addExtra(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        // The SplashAd is built with the application context rather than the context the loader
        // was constructed with.
        final Context context2 = context.getApplicationContext();
        // The listener is an anonymous inner class, so it reaches this loader's inherited fields
        // through BaiduSplashSource.this and the static accessors below.
        splashAd = new SplashAd(context2, getAdId(), addExtra.build(), new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1756375965879L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdCacheFailed() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1756375965879L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long start = System.currentTimeMillis();
                LogHelper.logInfo(BaiduSplashSource.getCacheKey(BaiduSplashSource.this), StringCipherUtil.encode(""));
                BaiduSplashSource source = BaiduSplashSource.this;
                source.updatePrice(BaiduSplashSource.getSplashAd(source).getPECPM(), BaiduSplashSource.getSplashAd(BaiduSplashSource.this).getECPMLevel());
                // The check and the call use different accessors, but both return the same
                // adListener field, so the check does guard the call.
                if (BaiduSplashSource.getLoadedListener(BaiduSplashSource.this) != null) {
                    BaiduSplashSource.getLoadListener(BaiduSplashSource.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1756375965879L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                LogHelper.logInfo(BaiduSplashSource.getClickKey(BaiduSplashSource.this), StringCipherUtil.encode(""));
                if (BaiduSplashSource.getClickListener(BaiduSplashSource.this) != null) {
                    BaiduSplashSource.getClickDispatchListener(BaiduSplashSource.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1756375965879L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdDismissed() {
                long start = System.currentTimeMillis();
                LogHelper.logInfo(BaiduSplashSource.getDismissKey(BaiduSplashSource.this), StringCipherUtil.encode(""));
                if (BaiduSplashSource.getDismissListener(BaiduSplashSource.this) != null) {
                    BaiduSplashSource.getClosedListener(BaiduSplashSource.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1756375965879L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdExposed() {
                long start = System.currentTimeMillis();
                LogHelper.logInfo(BaiduSplashSource.getExposeKey(BaiduSplashSource.this), StringCipherUtil.encode(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1756375965879L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdFailed(String str) {
                long start = System.currentTimeMillis();
                LogHelper.logError(BaiduSplashSource.getFailKey(BaiduSplashSource.this), StringCipherUtil.encode("") + str);
                BaiduSplashSource.handleFailure(BaiduSplashSource.this, str);
                BaiduSplashSource.closeSplash(BaiduSplashSource.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1756375965879L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdPresent() {
                long start = System.currentTimeMillis();
                LogHelper.logInfo(BaiduSplashSource.getPresentKey(BaiduSplashSource.this), StringCipherUtil.encode(""));
                if (BaiduSplashSource.getPresentCheckListener(BaiduSplashSource.this) != null) {
                    BaiduSplashSource.getPresentListener(BaiduSplashSource.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1756375965879L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdSkip() {
                long start = System.currentTimeMillis();
                LogHelper.logInfo(BaiduSplashSource.getSkipKey(BaiduSplashSource.this), StringCipherUtil.encode(""));
                if (BaiduSplashSource.getSkipListener(BaiduSplashSource.this) != null) {
                    BaiduSplashSource.getSkipDispatchListener(BaiduSplashSource.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1756375965879L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                LogHelper.logInfo(BaiduSplashSource.getLpCloseKey(BaiduSplashSource.this), StringCipherUtil.encode(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1756375965879L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        // The app sid from the global config is set on the ad before load() starts the request.
        splashAd.setAppSid(SdkFacade.getConfig().getAppSid());
        splashAd.load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = super.isBiddingEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return enabled;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Without a top activity the ad cannot be shown, so the message is logged, passed to
        // reportFailure with getOwner(), and the method returns early.
        if (SdkFacade.getTopActivity() == null) {
            String encode = StringCipherUtil.encode("");
            LogHelper.logError(logTag, encode);
            reportFailure(getOwner(), encode);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1756375965879L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        splashAd.show(SdkFacade.getTopActivity());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    @Override
    public Object getRawAd() throws Throwable {
        long start = System.currentTimeMillis();
        Object rawAd = ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringCipherUtil.encode("")).get())
                .field(StringCipherUtil.encode("")).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return rawAd;
    }

    /**
     * Static bridge that lets the anonymous listener call notifyLoadError with the SDK's message.
     */
    public static void handleFailure(BaiduSplashSource baiduSplashSource, String str) {
        long start = System.currentTimeMillis();
        baiduSplashSource.notifyLoadError(str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Every static getter in this class that returns AdListener5 reads the same adListener field;
     * they differ only in name and in which callback uses them.
     */
    public static AdListener5 getSkipListener(BaiduSplashSource baiduSplashSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduSplashSource.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener5 getClosedListener(BaiduSplashSource baiduSplashSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduSplashSource.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener5 getLoadedListener(BaiduSplashSource baiduSplashSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduSplashSource.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener5 getDismissListener(BaiduSplashSource baiduSplashSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduSplashSource.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener5 getLoadListener(BaiduSplashSource baiduSplashSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduSplashSource.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Lets onAdCacheSuccess read the ad's PECPM and ECPM level when it updates the price.
     */
    public static SplashAd getSplashAd(BaiduSplashSource baiduSplashSource) {
        long start = System.currentTimeMillis();
        SplashAd ad = baiduSplashSource.splashAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Every static getter in this class that returns String reads logTag, so all callback log
     * lines share one tag.
     */
    public static String getDismissKey(BaiduSplashSource baiduSplashSource) {
        long start = System.currentTimeMillis();
        String key = baiduSplashSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return key;
    }

    public static String getPresentKey(BaiduSplashSource baiduSplashSource) {
        long start = System.currentTimeMillis();
        String key = baiduSplashSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return key;
    }

    public static String getClickKey(BaiduSplashSource baiduSplashSource) {
        long start = System.currentTimeMillis();
        String key = baiduSplashSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return key;
    }

    public static AdListener5 getClickListener(BaiduSplashSource baiduSplashSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduSplashSource.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener5 getClickDispatchListener(BaiduSplashSource baiduSplashSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduSplashSource.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Used by onAdFailed for its error log line.
     */
    public static String getFailKey(BaiduSplashSource baiduSplashSource) {
        long start = System.currentTimeMillis();
        String key = baiduSplashSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return key;
    }

    /**
     * Used by onAdCacheSuccess before the price update.
     */
    public static String getCacheKey(BaiduSplashSource baiduSplashSource) {
        long start = System.currentTimeMillis();
        String key = baiduSplashSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return key;
    }

    public static String getExposeKey(BaiduSplashSource baiduSplashSource) {
        long start = System.currentTimeMillis();
        String key = baiduSplashSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return key;
    }

    /**
     * Paired with getPresentCheckListener in onAdPresent: one does the null check, the other
     * receives the call.
     */
    public static AdListener5 getPresentListener(BaiduSplashSource baiduSplashSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduSplashSource.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getLpCloseKey(BaiduSplashSource baiduSplashSource) {
        long start = System.currentTimeMillis();
        String key = baiduSplashSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return key;
    }

    /**
     * Paired with getSkipListener in onAdSkip to deliver onSkippedVideo.
     */
    public static AdListener5 getSkipDispatchListener(BaiduSplashSource baiduSplashSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduSplashSource.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener5 getPresentCheckListener(BaiduSplashSource baiduSplashSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduSplashSource.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Used by onAdSkip for its log line.
     */
    public static String getSkipKey(BaiduSplashSource baiduSplashSource) {
        long start = System.currentTimeMillis();
        String key = baiduSplashSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
        return key;
    }

    /**
     * Called by onAdFailed after handleFailure, so the load error is reported before release runs.
     */
    public static void closeSplash(BaiduSplashSource baiduSplashSource) {
        long start = System.currentTimeMillis();
        baiduSplashSource.release();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375965879L) {
            System.out.println(elapsed + "");
        }
    }
}
