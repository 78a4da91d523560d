// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served by any registry): a reward video that loads a
// placeholder for its ad unit and plays it through on show (ScreenVideoAd), verifying the reward before the close.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends ScreenVideoAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        super(adPlaceId, listener);
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extraInfo) {
    }

    @Override
    void onPlayedThrough() {
        listener.onRewardVerify(true);
    }

    public interface RewardVideoAdListener extends ScreenVideoAdListener {
        void onRewardVerify(boolean rewardVerify);
    }
}
