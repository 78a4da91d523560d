/*
 * Loads and shows a rewarded video ad through the ad SDK's load manager, acting as a bidding ad
 * source. loadAd waits until the SDK is ready, then requests an ad; on success the first ad in the
 * list is kept and the listener gets onAdLoaded, and on failure a retry and a load error follow.
 * showAd needs a loaded, enabled ad and an activity: it installs an interaction listener that
 * forwards playback, click, skip, reward and dismissal events to adListener and updates
 * statistics, then records cacheKey with AdConfigManager and starts playback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KsRewardAdapter extends KuaishouBiddingAd {
    /**
     * Set only by a successful load callback; showAd and getAdData read it, and showAd does
     * nothing while it is null.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Key for this adapter instance, passed to cacheAd on each show and to checkPosition when
     * playback starts or fails.
     */
    private String cacheKey;
    /**
     * Tag list handed to AdConfigManager together with cacheKey on each show.
     */
    private ArrayList<String> extraTags;

    public KsRewardAdapter(Context context, AntiAddictionBase antiAddiction, PositionConfigBean.PositionConfigItem position,
                           AdListener5 listener, AdViewConfig viewConfig, String timeout) {
        super(context, antiAddiction, position, listener, viewConfig, timeout);
        cacheKey = StringCipherUtil.encode("");
        // The key is a prefix, then the position type, then hashCode(); for example, a position
        // type of 3 and a hash code of 12345 append "312345", so two adapters for the same
        // position type can still get different keys.
        cacheKey = cacheKey + position.getAdPositionType() + hashCode();

        extraTags = new ArrayList<>();
        extraTags.add(StringCipherUtil.encode(""));
    }

    @Override
    public boolean isBidding() {
        return true;
    }


    @Override
    public void loadAd() {
        // Loading is deferred through runWhenSdkReady, so the request is only built once the SDK
        // reports ready.
        runWhenSdkReady(this::loadRewardVideoAd2);
    }

    /**
     * Wraps the code and message in a ValueItem and calls the AdErrorCallback overload when the
     * listener implements it, otherwise the plain onAdError; with no listener it does nothing.
     */
    public void notifyError(int i, String s) {
        AdListener5 listener = adListener;
        if (listener != null) {
            if (listener instanceof AdErrorCallback) {
                ((AdErrorCallback) listener).onAdError(new ValueItem(i, s));
            } else {
                listener.onAdError(new ValueItem(i, s));
            }
        }
    }

    private void loadRewardVideoAd2() {
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                LogHelper.logError(logTag, StringCipherUtil.encode("") + i + StringCipherUtil.encode("") + s);
                // The retry is started before the load error is reported, and the error text joins
                // the code and message.
                retryLoad();
                notifyLoadError(i + StringCipherUtil.encode("") + s);
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                LogHelper.logError(logTag, StringCipherUtil.encode(""));
                // Only the first ad is used; a null list, an empty list or a null first element
                // are all treated as a failed load.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    rewardVideoAd = adList.get(0);
                    // Extra info is applied before onAdLoaded, so it is already in place when the
                    // listener reacts.
                    applyExtraInfo(rewardVideoAd.getMediaExtraInfo());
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
    public void showAd(final Activity activity) {
        // Returns silently when no ad is loaded, the SDK reports the ad disabled, or the activity
        // is null.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            if (activity != null) {
                // The listener is installed before showRewardVideoAd, so no playback event is
                // missed.
                rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onPageDismiss() {
                        LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                        if (adListener != null) {
                            // The statistics flag is refreshed before the listener hears of the
                            // dismissal, and onAdDismissed always comes before onAdClosed.
                            getStatistics().setEnabled2(AdConfigManager.getInstance().isEnabled());
                            adListener.onAdDismissed();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                        // The position check and cache validity are written into statistics before
                        // onAdShowed, so listeners see them already set.
                        boolean tag2 = AdConfigManager.getInstance().checkPosition(cacheKey);
                        getStatistics().setFavorite(tag2);
                        boolean enabled2 = AdConfigManager.getInstance().isCacheValid(StringCipherUtil.encode(""), getStatistics().getSourceId());
                        getStatistics().setEnabled(enabled2);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoPlayError(int i, int i1) {
                        // The result of this position check is not used; the error is then both
                        // reported and passed to the listener through notifyError.
                        AdConfigManager.getInstance().checkPosition(cacheKey);
                        LogHelper.logInfo(logTag, StringCipherUtil.encode("") + i + StringCipherUtil.encode("") + i1);
                        reportError(i, i + StringCipherUtil.encode("") + i1);
                        notifyError(i, StringCipherUtil.encode("") + i1);
                    }

                    @Override
                    public void onVideoSkipToEnd(long playDuration) {
                        LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onRewardVerify() {
                        LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                        if (adListener != null) {
                            adListener.onRewardFinish();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                        if (adListener != null) {
                            getStatistics().setEnabled2(AdConfigManager.getInstance().isEnabled());
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onRewardStepVerify(int i, int i1) {

                    }

                    @Override
                    public void onRewardVerify(Map<String, Object> map) {
                        // Builds a log line from two entries of the reward map; a missing key
                        // yields null, which concatenates as the text "null".
                        String s = StringCipherUtil.encode("") + map.get(StringCipherUtil.encode("")) +

                                StringCipherUtil.encode("") + map.get(StringCipherUtil.encode("")) +

                                StringCipherUtil.encode("");
                        LogHelper.logInfo(logTag, StringCipherUtil.encode("") + s);
                    }

                    @Override
                    public void onExtraRewardVerify(@KsExtraRewardType int i) {
                        LogHelper.logInfo(logTag, StringCipherUtil.encode("") + i);
                        // Only extra reward type 1 grants a reward, and only to a listener that
                        // implements AdErrorCallback; any other type is just logged as a warning.
                        if (i == 1) {
                            if (adListener != null && adListener instanceof AdErrorCallback) {
                                ((AdErrorCallback) adListener).onRewardGranted(new AdInfo2());
                            }
                        } else {
                            LogHelper.logWarn(logTag, StringCipherUtil.encode("") + i + StringCipherUtil.encode(""));
                        }
                    }
                });
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + getPositionId());
                // Playback is portrait; when getMuted() returns 0 the sound setting stays at the
                // builder's default.
                KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                        .showLandscape(false)
                        .build();
                // sound mode 1 turns the video sound off, any other non-zero mode turns it on
                if (adInfo.getMuted() != 0) {
                    videoPlayConfig.setVideoSoundEnable(adInfo.getMuted() != 1);
                }
                // The ad is recorded under cacheKey right before playback starts, on every show.
                AdConfigManager.getInstance().cacheAd(cacheKey, extraTags);
                rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
            }
        }
    }

    // reads the SDK's internal AdInfo from the loaded ad via reflection
    @Override
    public Object getAdData() throws Throwable {
        // Any failure to find or read the field, or a value that is not an AdInfo, is thrown to
        // the caller.
        Object rewardVideoAd = ((AdInfo) ReflectUtils.reflect(this.rewardVideoAd).field(StringCipherUtil.encode(""))
                .get());
        return rewardVideoAd;
    }

    /**
     * Fixed at true for every instance.
     */
    public boolean isPreloadEnabled() {
        boolean enabled = true;
        return enabled;
    }
    @Override
    public AdSourceType getAdSourceType() {
        // Identifies this adapter as a reward video source.
        return AdSourceType.REWARD_VIDEO;
    }
}
