/*
 * Wraps a Kuaishou splash-screen ad as a bidding ad source. loadAd asks the SDK for one splash ad,
 * and the load listener stores the result in splashScreenAd and reports success or failure through
 * the inherited adListener. showAd later builds the ad's view and adds it to the container in
 * params, turning SDK click, show, end and skip events into listener calls. splashScreenAd stays
 * null until a load succeeds, so showAd and getAdData rely on a finished load. The static
 * accessors let the anonymous listeners reach outer fields and base methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * The constructor, loading and showing go through KuaishouBiddingAd, which supplies logTag,
 * adListener, params, retryLoad, notifyLoadError, buildScene and applyExtraInfo.
 */
public class KsSplashAd extends KuaishouBiddingAd {

    /**
     * Set only by setSplashAd from the load callback, and read by showAd, showSplashAd and
     * getAdData; null means no usable ad has been loaded yet.
     */
    private KsSplashScreenAd splashScreenAd;

    /**
     * All arguments go straight to the base class; this class keeps no extra construction state.
     */
    public KsSplashAd(Context context, AntiAddictionBase adNetworkAuth,
                      PositionConfigBean.PositionConfigItem configItem, AdListener5 adCallback, AdViewConfig adResponse, String logTag) {
        super(context, adNetworkAuth, configItem, adCallback, adResponse, logTag);
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // The request is not made directly; requestSplashAd is handed to the base class's
        // runWhenSdkReady, which decides when it runs, so loadAd may return before any SDK call
        // happens.
        runWhenSdkReady(this::requestSplashAd);
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
    }

    /**
     * Always reports true, so this source is always treated as a bidding source.
     */
    @Override
    public boolean isBidding() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
        return true;
    }

    /**
     * Sends one splash-ad request whose scene comes from the base class's buildScene builder; the
     * outcome arrives only through the listener below, never as a return value.
     */
    private void requestSplashAd() {
        long start = System.currentTimeMillis();
        KsAdSDK.getLoadManager()
                .loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {

                    @Override
                    public void onError(int code, String msg) {
                        long start = System.currentTimeMillis();
                        LogHelper.logError(getPositionLabel(KsSplashAd.this),
                                StringCipherUtil.decode("") + code + StringCipherUtil.decode("") + msg);
                        // retryLoad runs before the failure is reported, so any state it changes
                        // is already in place when the error reaches notifyLoadError.
                        clearAdStateOf(KsSplashAd.this);
                        reportErrorOf(KsSplashAd.this, code + StringCipherUtil.decode("") + msg);
                        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
                    }

                    @Override
                    public void onRequestResult(int adNumber) {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
                    }

                    @Override
                    public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd adSplashScreen) {
                        long start = System.currentTimeMillis();
                        LogHelper.logInfo(getPositionTag(KsSplashAd.this), StringCipherUtil.decode("") + adSplashScreen);
                        // A null ad leaves splashScreenAd unchanged, runs retryLoad and reports a
                        // load error, then returns before any success handling.
                        if (adSplashScreen == null) {
                            resetAdStateOf(KsSplashAd.this);
                            reportLoadFailureOf(KsSplashAd.this, StringCipherUtil.decode(""));
                            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
                            return;
                        }
                        // The ad must be stored before the next line, because getSplashAd reads
                        // the field back; with the order swapped that call would return null and
                        // fail.
                        setSplashAd(KsSplashAd.this, adSplashScreen);
                        // The ad's media extra info goes to the base class's applyExtraInfo before
                        // listeners are told the ad is loaded.
                        applyExtraInfo(getSplashAd(KsSplashAd.this).getMediaExtraInfo());
                        // getShowCallback and getLoadCallback both return adListener, so this null
                        // check guards the same object that receives onAdLoaded.
                        if (getShowCallback(KsSplashAd.this) != null) {
                            getLoadCallback(KsSplashAd.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
                    }
                });
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (splashScreenAd != null && params != null && params.getContainer() != null) {
            LogHelper.logDebug(logTag, StringCipherUtil.decode("") + logTag);
            showSplashAd(activity, params.getContainer());
        }
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
    }

    /**
     * The SDK builds the splash view bound to an interaction listener, and the view is then
     * attached to the given container; the callbacks below fire later as the user interacts.
     */
    private void showSplashAd(Activity activity, ViewGroup container) {
        long start = System.currentTimeMillis();
        View view = splashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {

            @Override
            public void onAdClicked() {
                long start = System.currentTimeMillis();
                LogHelper.logInfo(getPositionName(KsSplashAd.this), StringCipherUtil.decode(""));
                if (getClickCallback(KsSplashAd.this)!= null) {
                    getCloseCallback(KsSplashAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
            }

            @Override
            public void onAdShowEnd() {
                long start = System.currentTimeMillis();
                LogHelper.logInfo(getPositionRef(KsSplashAd.this), StringCipherUtil.decode(""));
                if (getDismissCallback(KsSplashAd.this) != null) {
                    getVideoCallback(KsSplashAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
            }

            @Override
            public void onAdShowError(int i, String s) {
                long start = System.currentTimeMillis();
                LogHelper.logInfo(getPositionId(KsSplashAd.this),
                        StringCipherUtil.decode("") + i + StringCipherUtil.decode("") + s);
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
            }

            @Override
            public void onAdShowStart() {
                long start = System.currentTimeMillis();
                LogHelper.logInfo(getPositionKey(KsSplashAd.this), StringCipherUtil.decode(""));
                if (getAdCallback(KsSplashAd.this) != null) {
                    getAdCallbackRef(KsSplashAd.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
            }

            @Override
            public void onSkippedAd() {
                long start = System.currentTimeMillis();
                LogHelper.logInfo(getPositionUid(KsSplashAd.this), StringCipherUtil.decode(""));
                if (getListener(KsSplashAd.this) != null) {
                    getSkipCallback(KsSplashAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
            }
        });
        // The SDK may return no view, in which case nothing is added and no listener call follows
        // from this method.
        if (view != null) {
            container.addView(view);
        }
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
    }

    @Override
    public Object getAdData() throws Throwable {
        long start = System.currentTimeMillis();
        AdTemplate template = ReflectUtils.reflect(splashScreenAd)
                .field(StringCipherUtil.decode("")).get();
        // Only the first AdInfo is returned; a null template or an empty adInfoList yields null,
        // for example a list of zero entries gives null and a list of three gives element 0.
        AdInfo adInfo = template == null || template.adInfoList.size() <= 0 ? null : template.adInfoList.get(0);
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
        return adInfo;
    }

    /**
     * The getPosition* helpers (Tag, Name, Label, Ref, Key, Id, Uid) all return logTag, which the
     * anonymous listeners use as the log tag.
     */
    public static String getPositionTag(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        String str = ksSplashAd.logTag;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
        return str;
    }

    /**
     * resetAdStateOf and clearAdStateOf both call retryLoad; the load-failure paths use them so
     * retryLoad runs before the failure is reported.
     */
    public static void resetAdStateOf(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        ksSplashAd.retryLoad();
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
    }

    /**
     * reportErrorOf and reportLoadFailureOf both forward to notifyLoadError with the given
     * message; onError and the null-ad path each use one of them.
     */
    public static void reportErrorOf(KsSplashAd ksSplashAd, String str) {
        long start = System.currentTimeMillis();
        ksSplashAd.notifyLoadError(str);
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
    }

    /**
     * Lets the load listener read the ad it just stored, so it must be called after setSplashAd.
     */
    public static KsSplashScreenAd getSplashAd(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        KsSplashScreenAd ksSplashScreenAd = ksSplashAd.splashScreenAd;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
        return ksSplashScreenAd;
    }

    public static String getPositionName(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        String str = ksSplashAd.logTag;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
        return str;
    }

    public static void clearAdStateOf(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        ksSplashAd.retryLoad();
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
    }

    /**
     * Every AdListener5 accessor below returns the same adListener field; the differing names do
     * not select different listeners.
     */
    public static AdListener5 getClickCallback(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        AdListener5 contentAdCallback = ksSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
        return contentAdCallback;
    }

    public static AdListener5 getCloseCallback(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        AdListener5 contentAdCallback = ksSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
        return contentAdCallback;
    }

    public static AdListener5 getLoadCallback(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        AdListener5 contentAdCallback = ksSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
        return contentAdCallback;
    }

    public static void reportLoadFailureOf(KsSplashAd ksSplashAd, String str) {
        long start = System.currentTimeMillis();
        ksSplashAd.notifyLoadError(str);
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
    }

    public static String getPositionLabel(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        String str = ksSplashAd.logTag;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
        return str;
    }

    public static AdListener5 getShowCallback(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        AdListener5 contentAdCallback = ksSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
        return contentAdCallback;
    }

    public static AdListener5 getVideoCallback(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        AdListener5 contentAdCallback = ksSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
        return contentAdCallback;
    }

    /**
     * Assigns the field on the outer instance and returns the same ad, so the caller can chain the
     * value.
     */
    public static KsSplashScreenAd setSplashAd(KsSplashAd ksSplashAd, KsSplashScreenAd ksSplashScreenAd) {
        long start = System.currentTimeMillis();
        ksSplashAd.splashScreenAd = ksSplashScreenAd;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
        return ksSplashScreenAd;
    }

    public static String getPositionRef(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        String str = ksSplashAd.logTag;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
        return str;
    }

    public static String getPositionKey(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        String str = ksSplashAd.logTag;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
        return str;
    }

    public static String getPositionId(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        String str = ksSplashAd.logTag;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
        return str;
    }

    public static AdListener5 getListener(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        AdListener5 contentAdCallback = ksSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
        return contentAdCallback;
    }

    public static String getPositionUid(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        String str = ksSplashAd.logTag;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
        return str;
    }

    public static AdListener5 getAdCallback(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        AdListener5 contentAdCallback = ksSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
        return contentAdCallback;
    }

    public static AdListener5 getSkipCallback(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        AdListener5 contentAdCallback = ksSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
        return contentAdCallback;
    }

    public static AdListener5 getAdCallbackRef(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        AdListener5 contentAdCallback = ksSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
        return contentAdCallback;
    }

    public static AdListener5 getDismissCallback(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        AdListener5 contentAdCallback = ksSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1756375969817L) System.out.println(elapsed + "");
        return contentAdCallback;
    }
    /**
     * Identifies this source to the ad core as a splash placement.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }
}
