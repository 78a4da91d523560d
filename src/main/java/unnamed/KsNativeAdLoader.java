/*
 * Loads one Kuaishou native feed ad through KsAdSDK and hands it to the shared bidding base for
 * rendering and reporting. loadAd only schedules the work: runWhenSdkReady decides when
 * loadKsNativeAd runs, and the SDK listener it registers either stores the first returned ad and
 * wraps it in KsNativeAdData, or calls retryLoad and reports an error. The nativeAd field is the
 * state shared by that listener, getAdData and the static accessors, so getAdData has an ad to
 * read only after a successful load. The static helpers let the anonymous listeners reach the
 * loader's inherited fields and methods by taking the loader as an argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

public class KsNativeAdLoader extends KuaishouBiddingAd {

    /**
     * First ad from the most recent successful load; null before any success, overwritten by each
     * later success or by setNativeAd.
     */
    private KsNativeAd nativeAd;

    public KsNativeAdLoader(Context context, AntiAddictionBase impl, PositionConfigBean.PositionConfigItem cfg, AdListener5 callback, AdViewConfig config, String adId) {
        super(context, impl, cfg, callback, config, adId);
    }

    /**
     * Returns true unconditionally, so this loader always reports itself as a bidding source to
     * the base class.
     */
    @Override
    public boolean isBidding() {
        long startTime = java.lang.System.currentTimeMillis();
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375969817L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
        return true;
    }

    @Override
    public void loadAd() {
        long startTime = java.lang.System.currentTimeMillis();
        // The request is not sent from here: runWhenSdkReady controls when loadKsNativeAd runs, so
        // loadAd can return before any ad exists and results arrive only through the SDK listener.
        this.runWhenSdkReady(new Runnable() {
            @Override
            public final void run() {
                KsNativeAdLoader.this.loadKsNativeAd();
            }
        });
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375969817L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
    }

    /**
     * Builds the request from buildScene() and registers a listener whose two callbacks are the
     * only places that set nativeAd or report failure for this load.
     */
    private void loadKsNativeAd() {
        long startTime = java.lang.System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadNativeAd(this.buildScene().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = java.lang.System.currentTimeMillis();
                // getAdId returns the inherited logTag, so this line is logged under the loader's
                // tag.
                LogHelper.logInfo(KsNativeAdLoader.getAdId(KsNativeAdLoader.this), StringCipherUtil.encode(""));
                KsNativeAdLoader.handleLoadError(KsNativeAdLoader.this);
                KsNativeAdLoader.reportLoadError(KsNativeAdLoader.this, new StringBuilder().append(code).append(StringCipherUtil.encode("")).append(message).toString());
                long elapsed = (java.lang.System.currentTimeMillis() - startTime);
                if (elapsed > 1756375969817L) {
                    System.out.println(new StringBuilder().append(elapsed).append("").toString());
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                long elapsed;
                long startTime = java.lang.System.currentTimeMillis();
                // A null list, an empty list and a null first element all count as no fill and
                // take the same retry-and-report path; only index 0 is ever used, so any further
                // ads in the list are ignored.
                if ((list == null) || (list.isEmpty()) || (list.get(0) == null)) {
                    KsNativeAdLoader.handleNoAd(KsNativeAdLoader.this);
                    KsNativeAdLoader.reportNoAdError(KsNativeAdLoader.this, StringCipherUtil.encode(""));
                    elapsed = (java.lang.System.currentTimeMillis() - startTime);
                    if (elapsed > 1756375969817L) {
                        System.out.println(new StringBuilder().append(elapsed).append("").toString());
                    }
                } else {
                    // The ad is stored before extras are applied and the render data is built, so
                    // getNativeAd and getAdData already see it when onAdLoaded fires below.
                    nativeAd = list.get(0);
                    applyExtraInfo(nativeAd.getMediaExtraInfo());
                    // getListener returns the adListener field, so the wrapper is given the same
                    // listener the loader notifies.
                    setNativeAdData(new KsNativeAdData(nativeAd, KsNativeAdLoader.getListener(KsNativeAdLoader.this)));
                    // getAdListener and getCallback both return adListener, so this is a null
                    // check on one field; with no listener the ad is still stored and wrapped,
                    // only the onAdLoaded notification is skipped.
                    if (KsNativeAdLoader.getAdListener(KsNativeAdLoader.this) != null) {
                        KsNativeAdLoader.getCallback(KsNativeAdLoader.this).onAdLoaded();
                    }
                    elapsed = (java.lang.System.currentTimeMillis() - startTime);
                    if (elapsed > 1756375969817L) {
                        System.out.println(new StringBuilder().append(elapsed).append("").toString());
                    }
                }
            }
        });
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375969817L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = java.lang.System.currentTimeMillis();
        // No view is attached here; the method only logs the position id under logTag and calls
        // reportShown.
        LogHelper.logDebug(this.logTag, new StringBuilder().append(StringCipherUtil.encode("")).append(getPositionId()).toString());
        this.reportShown();
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375969817L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
    }

    @Override
    public Object getAdData() throws Throwable {
        long startTime = java.lang.System.currentTimeMillis();
        // Reads the SDK's internal AdInfo from the native ad by reflection.
        AdInfo info = (AdInfo) ReflectUtils.reflect(this.nativeAd).field(StringCipherUtil.encode("")).get();
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375969817L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
        return info;
    }

    /**
     * Static setter that returns the ad it stored, so a caller can assign and use the value in one
     * expression.
     */
    public static KsNativeAd setNativeAd(KsNativeAdLoader loader, KsNativeAd ad) {
        long startTime = java.lang.System.currentTimeMillis();
        loader.nativeAd = ad;
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375969817L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
        return ad;
    }

    /**
     * One of three static accessors, with getAdListener and getListener, that all return the same
     * adListener field.
     */
    public static AdListener5 getCallback(KsNativeAdLoader loader) {
        long startTime = java.lang.System.currentTimeMillis();
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375969817L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
        return loader.adListener;
    }

    /**
     * Same body as reportNoAdError; both forward the text to notifyLoadError and differ only in
     * which callback path uses them.
     */
    public static void reportLoadError(KsNativeAdLoader loader, String error) {
        long startTime = java.lang.System.currentTimeMillis();
        loader.notifyLoadError(error);
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375969817L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
    }

    public static AdListener5 getAdListener(KsNativeAdLoader loader) {
        long startTime = java.lang.System.currentTimeMillis();
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375969817L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
        return loader.adListener;
    }

    /**
     * Same body as handleNoAd: both call retryLoad, so an SDK error and an empty result lead to
     * the same retry.
     */
    public static void handleLoadError(KsNativeAdLoader loader) {
        long startTime = java.lang.System.currentTimeMillis();
        loader.retryLoad();
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375969817L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
    }

    /**
     * Stores the render data through setNativeAdData and returns it unchanged for use in one
     * expression.
     */
    public static NativeAdData setRenderData(KsNativeAdLoader loader, NativeAdData data) {
        long startTime = java.lang.System.currentTimeMillis();
        loader.setNativeAdData(data);
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375969817L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
        return data;
    }

    public static AdListener5 getListener(KsNativeAdLoader loader) {
        long startTime = java.lang.System.currentTimeMillis();
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375969817L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
        return loader.adListener;
    }

    public static void handleNoAd(KsNativeAdLoader loader) {
        long startTime = java.lang.System.currentTimeMillis();
        loader.retryLoad();
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375969817L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
    }

    public static void reportNoAdError(KsNativeAdLoader loader, String error) {
        long startTime = java.lang.System.currentTimeMillis();
        loader.notifyLoadError(error);
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375969817L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
    }

    /**
     * Returns null until a load succeeds or setNativeAd is called.
     */
    public static KsNativeAd getNativeAd(KsNativeAdLoader loader) {
        long startTime = java.lang.System.currentTimeMillis();
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375969817L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
        return loader.nativeAd;
    }

    /**
     * Returns the inherited logTag field, which the load callbacks use as their log tag.
     */
    public static String getAdId(KsNativeAdLoader loader) {
        long startTime = java.lang.System.currentTimeMillis();
        long elapsed = (java.lang.System.currentTimeMillis() - startTime);
        if (elapsed > 1756375969817L) {
            System.out.println(new StringBuilder().append(elapsed).append("").toString());
        }
        return loader.logTag;
    }
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
