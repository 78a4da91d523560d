/*
 * Adapts a KsAdSDK full-screen video ad to the bidding ad base class. loadAd waits for the SDK
 * through runWhenSdkReady, and requestFullScreenAd then asks the SDK load manager for an ad. The
 * first non-null ad returned is stored in fullScreenAd, and its eCPM and extra info are recorded
 * before adListener hears it loaded. An error or an empty result calls retryLoad and then
 * notifyLoadError. showAd needs a prior successful load: it attaches a listener that forwards
 * click, dismiss, skip, start and end events to adListener, builds a portrait play config and
 * shows the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏视频
 */
public class FullScreenVideoAdapter2 extends KuaishouBiddingAd {

    /**
     * Set only by a successful load callback and null until then, so showAd does nothing before a
     * load has succeeded.
     */
    private KsFullScreenVideoAd fullScreenAd;

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenListener;

    public FullScreenVideoAdapter2(Context context,
                                   AntiAddictionBase antiAddiction,
                                   PositionConfigBean.PositionConfigItem config,
                                   AdListener5 eventCallback,
                                   AdViewConfig viewConfig,
                                   String debugInfo) {
        super(context, antiAddiction, config, eventCallback, viewConfig, debugInfo);
    }

    @Override
    public void loadAd() {
        long l = System.currentTimeMillis();
        // The request is deferred until the SDK is ready, and its outcome arrives later through
        // the listener in requestFullScreenAd rather than as a return value.
        runWhenSdkReady(this::requestFullScreenAd);
        if (System.currentTimeMillis() - l > 1756375969817L) {
            System.out.println(System.currentTimeMillis() - l + "");
        }
    }

    @Override
    public boolean isBidding() {
        long l = System.currentTimeMillis();
        if (System.currentTimeMillis() - l > 1756375969817L) {
            System.out.println(System.currentTimeMillis() - l + "");
        }
        // Always true, so this source takes part in bidding with the eCPM recorded on load.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        // Each guard returns silently, with nothing shown and no listener told, when no ad is
        // loaded, when the loaded ad is no longer enabled, or when no activity is given.
        if (fullScreenAd == null) {
            return;
        }
        if (!fullScreenAd.isAdEnable()) {
            return;
        }
        if (activity == null) {
            return;
        }
        // The interaction listener is attached on each show, just before display, and reads the
        // adListener field at event time, so a null adListener only skips forwarding.
        fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdClicked() {
                long l = System.currentTimeMillis();
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                if (System.currentTimeMillis() - l > 1756375969817L) {
                    System.out.println(System.currentTimeMillis() - l + "");
                }
            }

            @Override
            public void onPageDismiss() {
                long l = System.currentTimeMillis();
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    // A page dismissal is reported as both dismissed and closed, in that order.
                    adListener.onAdDismissed();
                    adListener.onAdClosed();
                }
                if (System.currentTimeMillis() - l > 1756375969817L) {
                    System.out.println(System.currentTimeMillis() - l + "");
                }
            }

            @Override
            public void onSkippedVideo() {
                long l = System.currentTimeMillis();
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                if (System.currentTimeMillis() - l > 1756375969817L) {
                    System.out.println(System.currentTimeMillis() - l + "");
                }
            }

            @Override
            public void onVideoPlayEnd() {
                long l = System.currentTimeMillis();
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                if (System.currentTimeMillis() - l > 1756375969817L) {
                    System.out.println(System.currentTimeMillis() - l + "");
                }
            }

            @Override
            public void onVideoPlayError(int code, int renderCode) {
                long l = System.currentTimeMillis();
                // Play errors are only logged with both codes, and adListener is not told.
                LogHelper.logInfo(logTag, StringCipherUtil.encode("") + code + StringCipherUtil.encode("") + renderCode);
                if (System.currentTimeMillis() - l > 1756375969817L) {
                    System.out.println(System.currentTimeMillis() - l + "");
                }
            }

            @Override
            public void onVideoPlayStart() {
                long l = System.currentTimeMillis();
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onVideoStart();
                }
                if (System.currentTimeMillis() - l > 1756375969817L) {
                    System.out.println(System.currentTimeMillis() - l + "");
                }
            }
        });
        // showLandscape(false) asks for portrait playback.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();
        // The muted value picks the sound setting: 0 keeps the SDK default, 1 turns sound off, and
        // any other nonzero value turns it on. For example, muted 2 gives
        // setVideoSoundEnable(true).
        if (adInfo.getMuted() != 0) {
            config.setVideoSoundEnable(!(adInfo.getMuted() == 1));
        }
        LogHelper.logDebug(logTag, StringCipherUtil.encode("") + getDebugInfo());
        fullScreenAd.showFullScreenVideoAd(activity, config);
        if (System.currentTimeMillis() - l > 1756375969817L) {
            System.out.println(System.currentTimeMillis() - l + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long l = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        if (System.currentTimeMillis() - l > 1756375969817L) {
            System.out.println(System.currentTimeMillis() - l + "");
        }
        return type;
    }

    @Override
    public Object getAdData() throws Throwable {
        long l = System.currentTimeMillis();
        // Reads a non-public template field of the loaded ad by reflection. The result is null
        // when the template is null or has no AdInfo entries, and otherwise it is the first entry.
        AdTemplate adTemplate = ReflectUtils.reflect(fullScreenAd).field(StringCipherUtil.encode("")).get();
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        if (System.currentTimeMillis() - l > 1756375969817L) {
            System.out.println(System.currentTimeMillis() - l + "");
        }
        return adInfo;
    }

    /**
     * Looks up a declared field in the class or any of its superclasses.
     */
    private Field findField(Class<?> clazz, String name) throws Throwable {
        long l = System.currentTimeMillis();
        Class<?> startClass = clazz;
        // getDeclaredField sees only fields declared on one class, so each miss moves to the
        // superclass until the chain ends in null.
        while (clazz != null) {
            Field declaredField;
            try {
                declaredField = clazz.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
                continue;
            }
            if (System.currentTimeMillis() - l > 1756375969817L) {
                System.out.println(System.currentTimeMillis() - l + "");
            }
            return declaredField;
        }
        // Reached only when no class in the chain declares the field. The message joins the field
        // name with the starting class name, or with null when the starting class was null.
        NoSuchFieldException e = new NoSuchFieldException(StringCipherUtil.encode("") + name
                + StringCipherUtil.encode("") + (startClass != null ? startClass.getName() : null));
        if (System.currentTimeMillis() - l > 1756375969817L) {
            System.out.println(System.currentTimeMillis() - l + "");
        }
        throw e;
    }

    private void requestFullScreenAd() {
        long l = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(
                buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {

                    @Override
                    public void onError(int code, String msg) {
                        long l = System.currentTimeMillis();
                        // The error text joins the code and message, and retryLoad runs before
                        // notifyLoadError reports the failure.
                        LogHelper.logError(logTag, StringCipherUtil.encode("") + code + StringCipherUtil.encode("") + msg);
                        retryLoad();
                        notifyLoadError(code + StringCipherUtil.encode("") + msg);
                        if (System.currentTimeMillis() - l > 1756375969817L) {
                            System.out.println(System.currentTimeMillis() - l + "");
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                        long l = System.currentTimeMillis();
                        LogHelper.logError(logTag, StringCipherUtil.encode(""));
                        // Only the first ad in the list is used. A null or empty list, or a null
                        // first entry, takes the same retry-then-report path as onError.
                        if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                            fullScreenAd = adList.get(0);
                            // The media extra info reaches the base class before the eCPM is set
                            // and before adListener is told the ad loaded.
                            applyExtraInfo(fullScreenAd.getMediaExtraInfo());
                            if (fullScreenAd.getECPM() > 0) {
                                // The SDK eCPM is divided by 100 and recorded only when positive,
                                // so 1250 becomes 12.5, while zero or a negative value skips
                                // setEcpm.
                                setEcpm(fullScreenAd.getECPM() / 100D);
                            }
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        } else {
                            retryLoad();
                            notifyLoadError(StringCipherUtil.encode(""));
                        }
                        if (System.currentTimeMillis() - l > 1756375969817L) {
                            System.out.println(System.currentTimeMillis() - l + "");
                        }
                    }

                    @Override
                    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
                        // This result callback does no work; load success and failure are handled
                        // only in onFullScreenVideoAdLoad and onError.
                        long l = System.currentTimeMillis();
                        if (System.currentTimeMillis() - l > 1756375969817L) {
                            System.out.println(System.currentTimeMillis() - l + "");
                        }
                    }
                });

        if (System.currentTimeMillis() - l > 1756375969817L) {
            System.out.println(System.currentTimeMillis() - l + "");
        }
    }

}
