package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 快手插屏广告；adTag 随加载结果写入上报
 */
public class AdInterstitialWrapper extends KuaishouBiddingAd {

    /** The tag the position's report carries for this ad. */
    protected String adTag;

    private KsInterstitialAd interstitialAd;

    public AdInterstitialWrapper(Context context, AntiAddictionBase source, PositionConfigBean.PositionConfigItem positionConfig, AdListener5 listener, AdViewConfig viewConfig, String sequence) {
        super(context, source, positionConfig, listener, viewConfig, sequence);
    }

    @Override
    public boolean isBidding() {
        return true;
    }

    @Override
    public void loadAd() {
        runWhenSdkReady(this::loadInterstitialAd);
    }

    private void loadInterstitialAd() {
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogHelper.logError(logTag, StringCipherUtil.encode("") + code + StringCipherUtil.encode("") + msg);
                retryLoad();
                notifyLoadError(code + StringCipherUtil.encode("") + msg);
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
                if (adList != null && !adList.isEmpty() && adList.get(0) != null) {
                    interstitialAd = adList.get(0);
                    applyExtraInfo(interstitialAd.getMediaExtraInfo());
                    adInfoHolder.setAdTag(adTag);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    retryLoad();
                    notifyLoadError(StringCipherUtil.encode(""));
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd == null || !interstitialAd.isAdEnable() || activity == null) {
            return;
        }
        interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdShow() {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdClicked() {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onAdDismissed();
                    adListener.onAdClosed();
                }
            }
        });
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();
        interstitialAd.showInterstitialAd(activity, config);
    }

    @Override
    public Object getAdData() throws Throwable {
        return ReflectUtils.reflect(interstitialAd).field(StringCipherUtil.encode("")).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }
}
