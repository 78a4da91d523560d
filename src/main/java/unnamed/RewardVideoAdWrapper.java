package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class RewardVideoAdWrapper extends AdLoader {
    private RewardVideoAd rewardVideoAd;

    public RewardVideoAdWrapper(Context context, AdRequestParams requestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdLoaderCallback loaderCallback, String sdkSupplier) {
        super(context, requestParams, positionConfigItem, adListener, loaderCallback, sdkSupplier);
    }

    @Override
    public void loadAd() {
        rewardVideoAd = new RewardVideoAd(context, placementId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdClick() {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float playScale) {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                LogHelper.logError(logTag, StringCipherUtil.encode("") + reason);
                reportFailure(reason);
                notifyLoadFailed();
            }

            @Override
            public void onAdLoaded() {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
            }

            @Override
            public void onAdShow() {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
            }

            @Override
            public void onVideoDownloadFailed() {
                LogHelper.logError(logTag, StringCipherUtil.encode(""));
                reportFailure(StringCipherUtil.encode(""));
                notifyLoadFailed();
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                updatePrice(rewardVideoAd.getPECPM(), rewardVideoAd.getECPMLevel());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void playCompletion() {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onAdCompleted();
                }
            }
        }, false);
        rewardVideoAd.setAppSid(SdkFacade.getConfig().getDefaultString());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        rewardVideoAd.load();
    }

    @Override
    public boolean isBiddingEnabled() {
        return super.isBiddingEnabled();
    }

    @Override
    public void show(Activity activity) {
        rewardVideoAd.show();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public Object getRawAd() throws Throwable {
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringCipherUtil.encode("")).get()).field(StringCipherUtil.encode("")).get();
    }

    @Override
    public Object getAd() {
        return rewardVideoAd;
    }
}
