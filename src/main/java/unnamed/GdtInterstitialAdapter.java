package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * The GDT (half-screen) interstitial: loads a {@link UnifiedInterstitialAD} over the current activity, takes its
 * price, and passes its exposure, click and close on as the loader's events.
 */
public class GdtInterstitialAdapter extends BaseBiddingRewardAdapter {

    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAdapter(Context context, AntiAddictionBase requestParams, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdViewConfig adViewConfig, String slotId) {
        super(context, requestParams, configItem, listener, adViewConfig, slotId);
    }

    @Override
    public void loadAd() {
        Activity activity = getActivity();
        if (activity == null) {
            String message = StringCipherUtil.encode("");
            LogHelper.logInfo(logTag, message);
            retryLoad();
            notifyLoadError(message);
            return;
        }
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                onPriceReceived(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtras(interstitialAd.getExtraInfo());
                adListener.onAdLoaded();
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError error) {
                LogHelper.logError(logTag, error.getErrorCode() + StringCipherUtil.encode("") + error.getErrorMsg());
                sendBidReport("", 0, 3);
                retryLoad();
                notifyLoadError(error.getErrorCode() + StringCipherUtil.encode("") + error.getErrorMsg());
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
                adListener.onAdShowed();
            }

            @Override
            public void onADClicked() {
                adListener.onAdClicked();
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                adListener.onAdClosed();
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        };
        interstitialAd = new UnifiedInterstitialAD(activity, codeId, listener, null, bidToken);
        interstitialAd.loadAD();
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    @Override
    public void onBidFailed() {
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(getBidPrice());
        }
    }

    @Override
    public void onBidResult(String adnId, int price) {
        if (interstitialAd != null) {
            interstitialAd.sendLossNotification(price, 1, adnId);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
