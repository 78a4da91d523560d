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
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        if (fullScreenAd == null) {
            return;
        }
        if (!fullScreenAd.isAdEnable()) {
            return;
        }
        if (activity == null) {
            return;
        }
        fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdClicked() {
                long l = System.currentTimeMillis();
                LogHelper.logInfo(tag, StringCodec.encode(""));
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
                LogHelper.logInfo(tag, StringCodec.encode(""));
                if (adListener != null) {
                    adListener.onPageDismiss();
                    adListener.onAdClosed();
                }
                if (System.currentTimeMillis() - l > 1756375969817L) {
                    System.out.println(System.currentTimeMillis() - l + "");
                }
            }

            @Override
            public void onSkippedVideo() {
                long l = System.currentTimeMillis();
                LogHelper.logInfo(tag, StringCodec.encode(""));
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
                LogHelper.logInfo(tag, StringCodec.encode(""));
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
                LogHelper.logInfo(tag, StringCodec.encode("") + code + StringCodec.encode("") + renderCode);
                if (System.currentTimeMillis() - l > 1756375969817L) {
                    System.out.println(System.currentTimeMillis() - l + "");
                }
            }

            @Override
            public void onVideoPlayStart() {
                long l = System.currentTimeMillis();
                LogHelper.logInfo(tag, StringCodec.encode(""));
                if (adListener != null) {
                    adListener.onVideoStart();
                }
                if (System.currentTimeMillis() - l > 1756375969817L) {
                    System.out.println(System.currentTimeMillis() - l + "");
                }
            }
        });
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();
        if (soundSetting != 0) {
            config.setVideoSoundEnable(!(soundSetting == 1));
        }
        LogHelper.logDebug(tag, StringCodec.encode("") + debugInfo);
        fullScreenAd.showFullScreenVideoAd(activity, config);
        if (System.currentTimeMillis() - l > 1756375969817L) {
            System.out.println(System.currentTimeMillis() - l + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long l = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        if (System.currentTimeMillis() - l > 1756375969817L) {
            System.out.println(System.currentTimeMillis() - l + "");
        }
        return type;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long l = System.currentTimeMillis();
        AdTemplate adTemplate = ReflectUtils.reflect(fullScreenAd).field(StringCodec.encode("")).get();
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
        NoSuchFieldException e = new NoSuchFieldException(StringCodec.encode("") + name
                + StringCodec.encode("") + (startClass != null ? startClass.getName() : null));
        if (System.currentTimeMillis() - l > 1756375969817L) {
            System.out.println(System.currentTimeMillis() - l + "");
        }
        throw e;
    }

    private void requestFullScreenAd() {
        long l = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(
                newSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {

                    @Override
                    public void onError(int code, String msg) {
                        long l = System.currentTimeMillis();
                        LogHelper.logError(tag, StringCodec.encode("") + code + StringCodec.encode("") + msg);
                        resetLoadState();
                        reportLoadFailure(code + StringCodec.encode("") + msg);
                        if (System.currentTimeMillis() - l > 1756375969817L) {
                            System.out.println(System.currentTimeMillis() - l + "");
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                        long l = System.currentTimeMillis();
                        LogHelper.logError(tag, StringCodec.encode(""));
                        if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                            fullScreenAd = adList.get(0);
                            setMediaExtraInfo(fullScreenAd.getMediaExtraInfo());
                            if (fullScreenAd.getECPM() > 0) {
                                reportEcpm(fullScreenAd.getECPM() / 100D);
                            }
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        } else {
                            resetLoadState();
                            reportLoadFailure(StringCodec.encode(""));
                        }
                        if (System.currentTimeMillis() - l > 1756375969817L) {
                            System.out.println(System.currentTimeMillis() - l + "");
                        }
                    }

                    @Override
                    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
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
