/*
 * Loads a single full-screen video ad through KsAdSDK's load manager once the SDK is ready, keeps
 * the first ad returned, and later plays it in portrait on a given Activity. Load results and
 * playback events are forwarded to the inherited adListener, and a failed or empty load calls
 * retryLoad before notifyLoadError. The loaded ad in ksAd is the shared state: a successful load
 * has to finish before showAd or getAdData have anything to work with. getAdData reads the ad's
 * first info entry by reflection.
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
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏视频广告
 */
public class KsFullScreenVideoAdapter extends KuaishouBiddingAd {

    /**
     * Set only in the successful load callback and null until then; showAd returns without doing
     * anything while it is null.
     */
    private KsFullScreenVideoAd ksAd;

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KsFullScreenVideoAdapter(Context context, AntiAddictionBase gmPramsBean, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 fullVideoAdListener, AdViewConfig adViewConfig, String rit) {
        super(context, gmPramsBean, positionConfigItem, fullVideoAdListener, adViewConfig, rit);
    }

    @Override
    public void loadAd() {
        // The request is not issued here; loadFullScreenAd is handed to runWhenSdkReady as a
        // callback.
        runWhenSdkReady(this::loadFullScreenAd);
    }

    private void loadFullScreenAd() {
        // The scene comes from the inherited buildScene(), and the results arrive asynchronously
        // in the listener below.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                String adError = StringCipherUtil.encode("") + code + StringCipherUtil.encode("") + msg;
                LogHelper.logError(logTag, adError);
                // Retry is scheduled before the error is reported, the same order used in the
                // empty-result branch.
                retryLoad();
                notifyLoadError(code + StringCipherUtil.encode("") + msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                LogHelper.logError(logTag, StringCipherUtil.encode(""));
                // Only the first ad is used. A null list, an empty list or a null first element is
                // treated as a failure, like onError but with no SDK code.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    ksAd = adList.get(0);
                    // The ad's media extra info reaches applyExtraInfo before onAdLoaded fires.
                    applyExtraInfo(ksAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    retryLoad();
                    notifyLoadError(StringCipherUtil.encode(""));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
            }
        });
    }

    @Override
    public boolean isBidding() {
        return true;
    }


    @Override
    public void showAd(Activity activity) {
        // Silent no-op when no ad was loaded, when the SDK reports the ad as not enabled, or when
        // no activity is given; no listener is told.
        if (ksAd == null || !ksAd.isAdEnable() || activity == null) {
            return;
        }
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();
        LogHelper.logDebug(logTag, StringCipherUtil.encode("") + getAdType());
        // The listener is attached before showFullScreenVideoAd is called, so events from this
        // playback reach adListener.
        ksAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            /**
             * 广告被点击时的回调
             */
            @Override
            public void onAdClicked() {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            /**
             * 广告被关闭时的回调
             */
            @Override
            public void onPageDismiss() {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    // Closing the page reports both dismissed and closed, in that order.
                    adListener.onAdDismissed();
                    adListener.onAdClosed();
                }
            }

            /**
             * 视频被跳过时的回调
             */
            @Override
            public void onSkippedVideo() {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            /**
             * 视频播放完成时的回调
             */
            @Override
            public void onVideoPlayEnd() {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            /**
             *播放异常时回调
             *@param code 错误码
             *@param ex 异常扩展码
             */
            @Override
            public void onVideoPlayError(int code, int ex) {
                // Playback errors are only logged; adListener is not notified.
                LogHelper.logInfo(logTag, StringCipherUtil.encode("") + code + StringCipherUtil.encode("") + ex);
            }

            /**
             * 播放开始时回调
             */
            @Override
            public void onVideoPlayStart() {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onVideoStart();
                }
            }
        });

        ksAd.showFullScreenVideoAd(activity, videoPlayConfig);

    }

    @Override
    public Object getAdData() throws Throwable {
        // Reads a field of the SDK ad object by reflection, using an encoded field name and
        // expecting an AdTemplate; any reflection failure propagates through throws Throwable.
        AdTemplate adTemplate = ReflectUtils.reflect(ksAd)
                .field(StringCipherUtil.encode(""))
                .get();
        // Returns the first adInfoList entry, or null when the template is missing or its list is
        // empty.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            return adTemplate.adInfoList.get(0);
        }
        return null;
    }

    public boolean canShow() {
        return true;
    }


    /**
     * 沿类继承链向上查找声明的字段
     */
    private Field findField(Class<?> clazz, String name) throws Throwable {
        // Walks from clazz up through its superclasses and returns the first declared field with
        // the given name, so a private field of a parent class is found. When the chain runs out,
        // it throws NoSuchFieldException naming the field and the starting class.
        Class<?> current = clazz;
        while (current != null) {
            try {
                return current.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                current = current.getSuperclass();
            }
        }
        throw new NoSuchFieldException(StringCipherUtil.encode("") + name + StringCipherUtil.encode("") + clazz.getName());
    }
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
