/*
 * Wraps a Baidu mobile ads SDK reward video ad in the shared bidding loader. loadAd builds the ad
 * with a listener, configures it and starts the request, and the SDK then drives the listener.
 * Clicks, closes, shows, skips and playback completion are logged and forwarded to adListener when
 * one is set, while failures are reported and passed to notifyLoadError. The ad counts as loaded
 * only once its video has downloaded, when its price is also recorded. showAd and getAd read the
 * rewardVideoAd field, which only loadAd sets, so loadAd must run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class RewardVideoAdWrapper extends BiddingAdLoader {
    private RewardVideoAd rewardVideoAd;

    public RewardVideoAdWrapper(Context context, AntiAddictionBase requestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdViewConfig loaderCallback, String sdkSupplier) {
        super(context, requestParams, positionConfigItem, adListener, loaderCallback, sdkSupplier);
    }

    @Override
    public void loadAd() {
        rewardVideoAd = new RewardVideoAd(context, getAdId(), new RewardVideoAd.RewardVideoAdListener() {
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
                // Load failures and video download failures both take the same path: log,
                // reportFailure with the owner, then notifyLoadError.
                LogHelper.logError(logTag, StringCipherUtil.encode("") + reason);
                reportFailure(getOwner(), reason);
                notifyLoadError(reason);
            }

            // Only logs here; readiness is signalled from onVideoDownloadSuccess, so adListener is
            // not told before the video can play.
            @Override
            public void onAdLoaded() {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
            }

            @Override
            public void onAdShow() {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            // Reward verification is ignored and nothing is forwarded for it.
            @Override
            public void onRewardVerify(boolean rewardVerify) {
            }

            @Override
            public void onVideoDownloadFailed() {
                LogHelper.logError(logTag, StringCipherUtil.encode(""));
                reportFailure(getOwner(), StringCipherUtil.encode(""));
                notifyLoadError(StringCipherUtil.encode(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                // The price is read from the ad and stored before adListener hears onAdLoaded, so
                // whoever reacts to the load already sees it.
                updatePrice(rewardVideoAd.getPECPM(), rewardVideoAd.getECPMLevel());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void playCompletion() {
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }
        }, false);
        // Every setting is applied before load() starts the request.
        rewardVideoAd.setAppSid(SdkFacade.getConfig().getAppSid());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        rewardVideoAd.load();
    }

    /**
     * Adds nothing beyond the inherited behaviour.
     */
    @Override
    public boolean isBiddingEnabled() {
        return super.isBiddingEnabled();
    }

    @Override
    public void showAd(Activity activity) {
        // Fails with a NullPointerException if loadAd has not run.
        rewardVideoAd.show();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public Object getRawAd() throws Throwable {
        // Reaches an object two fields deep inside rewardVideoAd by reflection; any reflection
        // failure is thrown to the caller.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringCipherUtil.encode("")).get()).field(StringCipherUtil.encode("")).get();
    }

    @Override
    public Object getAd() {
        return rewardVideoAd;
    }
}
