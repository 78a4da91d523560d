/*
 * Loads one KsDrawAd through the Kuaishou SDK once the SDK is ready, keeps it and its interaction
 * listener in fields, and later adds its view to the configured container. loadAd defers to
 * runWhenSdkReady. The SDK callback then either stores the first ad, wires a listener that logs
 * video events and forwards clicks and shows to adListener, and reports the load, or it calls
 * retryLoad and notifyLoadError. showAd must run after a successful load, since it does nothing
 * while drawAd is null. The static accessors let the anonymous callbacks reach the loader's
 * fields, and each one reads or writes a single field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

public class KsDrawAdLoader extends KuaishouBiddingAd {
    /**
     * Holds the first ad from the last successful load. It stays null until onDrawAdLoad receives
     * a usable list, so showAd does nothing before then.
     */
    private KsDrawAd drawAd;
    /**
     * Listener built in onDrawAdLoad; showAd installs it again before adding the view.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    public KsDrawAdLoader(Context context, AntiAddictionBase mAdCore, PositionConfigBean.PositionConfigItem processedPosId, AdListener5 listener, AdViewConfig adViewConfig, String tag) {
        super(context, mAdCore, processedPosId, listener, adViewConfig, tag);
    }

    /**
     * Requests draw ads for the scene from buildScene. Results arrive asynchronously on the
     * listener below, so the fields are only set inside onDrawAdLoad.
     */
    private void loadDrawAd2() {
        KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Failure path: logs the SDK code and message, calls retryLoad, then reports the
                // same code and message through notifyLoadError.
                LogHelper.logError(getErrorTag(KsDrawAdLoader.this), StringCipherUtil.encode("") + code + StringCipherUtil.encode("") + msg);
                handleLoadFailure(KsDrawAdLoader.this);
                reportErrorMessage(KsDrawAdLoader.this, code + StringCipherUtil.encode("") + msg);
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                LogHelper.logError(getLoadTag(KsDrawAdLoader.this), StringCipherUtil.encode(""));
                // A null list, an empty list or a null first entry all count as no fill: retryLoad
                // runs, a load error is reported, and drawAd keeps whatever value it had before.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    handleEmptyLoad(KsDrawAdLoader.this);
                    String message = StringCipherUtil.encode("");
                    reportLoadError(KsDrawAdLoader.this, message);
                    return;
                }
                // Only the first ad is kept, and any further entries in the list are dropped.
                setDrawAd(KsDrawAdLoader.this, list.get(0));
                // The ad's media extra info is applied before any listener is attached.
                applyExtraInfo(getDrawAd(KsDrawAdLoader.this).getMediaExtraInfo());
                setInteractionListener(KsDrawAdLoader.this, new KsDrawAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        LogHelper.logInfo(getClickTag(KsDrawAdLoader.this), StringCipherUtil.encode(""));
                        // Both accessors return the same adListener, so this null check guards the
                        // call that follows; the show and load callbacks below use the same
                        // pattern.
                        if (getClickCheckCallback(KsDrawAdLoader.this) != null) {
                            getClickCallback(KsDrawAdLoader.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogHelper.logInfo(getShowTag(KsDrawAdLoader.this), StringCipherUtil.encode(""));
                        if (getShowCheckCallback(KsDrawAdLoader.this) != null) {
                            getShowCallback(KsDrawAdLoader.this).onAdShowed();
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        LogHelper.logInfo(getVideoStartTag(KsDrawAdLoader.this), StringCipherUtil.encode(""));
                    }

                    @Override
                    public void onVideoPlayPause() {
                        LogHelper.logInfo(getVideoPauseTag(KsDrawAdLoader.this), StringCipherUtil.encode(""));
                    }

                    @Override
                    public void onVideoPlayResume() {
                        LogHelper.logInfo(getVideoResumeTag(KsDrawAdLoader.this), StringCipherUtil.encode(""));
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        LogHelper.logInfo(getVideoEndTag(KsDrawAdLoader.this), StringCipherUtil.encode(""));
                    }

                    @Override
                    public void onVideoPlayError() {
                        LogHelper.logInfo(getVideoErrorTag(KsDrawAdLoader.this), StringCipherUtil.encode(""));
                    }

                });
                // Attaches the listener right after building it, so shows and clicks are forwarded
                // even if showAd never runs.
                getDrawAd(KsDrawAdLoader.this).setAdInteractionListener(getInteractionListener(KsDrawAdLoader.this));
                // Load success is signalled only once drawAd and its listener are in place.
                if (getLoadCallback(KsDrawAdLoader.this) != null) {
                    getLoadCheckCallback(KsDrawAdLoader.this).onAdLoaded();
                }
            }

        });
    }

    @Override
    public void loadAd() {
        // Deferred until the SDK is ready, because loadDrawAd2 calls KsAdSDK.getLoadManager
        // directly.
        runWhenSdkReady(() -> this.loadDrawAd2());
    }

    @Override
    public boolean isBidding() {
        // Always reports this loader as a bidding ad source.
        return true;
    }

    /**
     * The load, show and click accessors, both the check and the call variants, all return the
     * same adListener.
     */
    public static AdListener5 getLoadCheckCallback(KsDrawAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener5 getClickCheckCallback(KsDrawAdLoader loader) {
        return loader.adListener;
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing without a loaded ad or an activity. A draw view that already has a parent
        // is not added again, since Android's addView rejects a child that already has one.
        if (drawAd != null && activity != null) {
            /*
              检测ViewParent，已有父视图则不再添加
             */
            if (!(this.drawAd.getDrawView(activity).getParent() == null)) {
                return;
            }
            // With no params or no container, the view is never attached and nothing is reported.
            if (params != null && params.getContainer() != null) {
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + getSlotId());
                // Reinstalls the listener from onDrawAdLoad before the view goes on screen.
                drawAd.setAdInteractionListener(interactionListener);
                params.getContainer().addView(drawAd.getDrawView(activity));
            }
        }
    }

    public static AdListener5 getLoadCallback(KsDrawAdLoader loader) {
        return loader.adListener;
    }

    public static KsDrawAd getDrawAd(KsDrawAdLoader loader) {
        return loader.drawAd;
    }

    public static KsDrawAd.AdInteractionListener getInteractionListener(KsDrawAdLoader loader) {
        return loader.interactionListener;
    }

    public static KsDrawAd.AdInteractionListener setInteractionListener(KsDrawAdLoader loader, KsDrawAd.AdInteractionListener interactionListener) {
        loader.interactionListener = interactionListener;
        return interactionListener;
    }

    public static KsDrawAd setDrawAd(KsDrawAdLoader loader, KsDrawAd drawAd) {
        loader.drawAd = drawAd;
        return drawAd;
    }

    public static String getVideoStartTag(KsDrawAdLoader loader) {
        return loader.logTag;
    }

    @Override
    public Object getAdData() throws Throwable {
        // Reads a field of the SDK ad by reflection. The value must be an AdTemplate, or the cast
        // throws, which the throws clause lets through. Returns the template's first AdInfo, or
        // null when the field is null or its list is empty.
        Object field = ReflectUtils.reflect(drawAd).field(StringCipherUtil.encode("")).get();
        AdInfo adinfo = null;
        if (field != null) {
            AdTemplate adTemplate = (AdTemplate) field;
            if (adTemplate.adInfoList.size() > 0) {
                adinfo = adTemplate.adInfoList.get(0);
            }
        }
        return adinfo;
    }

    /**
     * The two report methods both call notifyLoadError, and handleLoadFailure and handleEmptyLoad
     * both call retryLoad.
     */
    public static void reportLoadError(KsDrawAdLoader loader, String message) {
        loader.notifyLoadError(message);
    }

    public static void handleLoadFailure(KsDrawAdLoader loader) {
        loader.retryLoad();
    }

    public static String getErrorTag(KsDrawAdLoader loader) {
        return loader.logTag;
    }

    public static String getClickTag(KsDrawAdLoader loader) {
        return loader.logTag;
    }

    public static void reportErrorMessage(KsDrawAdLoader loader, String detailedInfonew) {
        loader.notifyLoadError(detailedInfonew);
    }

    public static void handleEmptyLoad(KsDrawAdLoader loader) {
        loader.retryLoad();
    }

    public static String getVideoErrorTag(KsDrawAdLoader loader) {
        return loader.logTag;
    }

    public static String getLoadTag(KsDrawAdLoader loader) {
        return loader.logTag;
    }

    public static String getVideoResumeTag(KsDrawAdLoader loader) {
        return loader.logTag;
    }

    public static String getVideoPauseTag(KsDrawAdLoader loader) {
        return loader.logTag;
    }

    public static String getVideoEndTag(KsDrawAdLoader loader) {
        return loader.logTag;
    }

    public static String getShowTag(KsDrawAdLoader loader) {
        return loader.logTag;
    }

    public static AdListener5 getShowCheckCallback(KsDrawAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener5 getShowCallback(KsDrawAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener5 getClickCallback(KsDrawAdLoader loader) {
        return loader.adListener;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reported as a feed source even though this loader serves draw ads.
        return AdSourceType.FEED;
    }
}
