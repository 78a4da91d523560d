package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.Map;

/**
 * The GDT reward video: loads a {@link RewardVideoAD} for the ad id (at the bid's token when there is one),
 * takes its price, and passes its show, click, video end, reward and close on as the loader's events.
 */
public class RewardVideoAdAdapter extends BaseBiddingRewardAdapter {

    private RewardVideoAD rewardVideoAd;
    private boolean loadedOnce;

    public RewardVideoAdAdapter(Context context, AntiAddictionBase requestParams, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdViewConfig adViewConfig, String slotId) {
        super(context, requestParams, configItem, listener, adViewConfig, slotId);
    }

    @Override
    public void loadAd() {
        RewardVideoADListener listener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                loadedOnce = true;
                onPriceReceived(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                applyExtras(rewardVideoAd.getExtraInfo());
                adListener.onAdLoaded();
            }

            @Override
            public void onVideoCached() {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
            }

            @Override
            public void onADShow() {
                adListener.onVideoStart();
            }

            @Override
            public void onADExpose() {
                adListener.onAdShowed();
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                adListener.onRewardFinish();
            }

            @Override
            public void onADClick() {
                adListener.onAdClicked();
            }

            @Override
            public void onVideoComplete() {
                adListener.onVideoFinish();
            }

            @Override
            public void onADClose() {
                adListener.onAdClosed();
            }

            @Override
            public void onError(AdError error) {
                String message = error.getErrorCode() + StringCipherUtil.encode("") + error.getErrorMsg();
                LogHelper.logError(logTag, message);
                if (loadedOnce) {
                    notifyError(error.getErrorCode(), error.getErrorMsg());
                } else {
                    sendBidReport("", 0, 3);
                    retryLoad();
                    notifyLoadError(message);
                }
            }
        };
        rewardVideoAd = createRewardVideoAd(context, codeId, listener, bidToken);
        rewardVideoAd.loadAD();
    }

    @Override
    public void showAd(Activity activity) {
        if (rewardVideoAd != null) {
            rewardVideoAd.showAD(activity);
        }
    }

    @Override
    public void onBidFailed() {
        if (rewardVideoAd != null) {
            rewardVideoAd.sendWinNotification(getBidPrice());
        }
    }

    @Override
    public void onBidResult(String adnId, int price) {
        if (rewardVideoAd != null) {
            rewardVideoAd.sendLossNotification(price, 1, adnId);
        }
    }

    @Override
    public Object getResultObject() throws Throwable {
        return parseResponse(rewardVideoAd);
    }
}
