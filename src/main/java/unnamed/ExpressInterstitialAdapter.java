package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * 百度模板插屏广告加载器: loads a Baidu express interstitial for the ad place and shows it over the activity.
 */
public class ExpressInterstitialAdapter extends BiddingAdLoader {
    private ExpressInterstitialAd interstitialAd;

    public ExpressInterstitialAdapter(Context context, AntiAddictionBase antiAddictionBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdViewConfig adViewConfig, String sessionId) {
        super(context, antiAddictionBase, positionConfigItem, adListener, adViewConfig, sessionId);
    }

    @Override
    public void loadAd() {
        interstitialAd = new ExpressInterstitialAd(context, getAdId());
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                updatePrice(interstitialAd.getPECPM(), interstitialAd.getECPMLevel());
                adListener.onAdLoaded();
            }

            @Override
            public void onADExposed() {
                adListener.onAdShowed();
            }

            @Override
            public void onAdClick() {
                adListener.onAdClicked();
            }

            @Override
            public void onAdClose() {
                adListener.onAdClosed();
            }

            @Override
            public void onAdFailed(int code, String message) {
                LogHelper.logError(logTag, StringCipherUtil.encode("") + code + message);
                notifyLoadError(message);
                release();
            }
        });
        interstitialAd.setRequestParameters(buildRequestParameters().build());
        interstitialAd.setAppSid(SdkFacade.getConfig().getAppSid());
        interstitialAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        interstitialAd.show(activity);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object getAd() {
        return interstitialAd;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
