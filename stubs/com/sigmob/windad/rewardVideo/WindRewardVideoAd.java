// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which no registry serves: a reward video ad: it loads a placeholder video that, once shown, plays
// through, earns its reward and closes.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdPlaceholder;

import java.util.Map;

public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(String bidToken) {
        String placementId = request.placementId;
        WindAdPlaceholder.post(() -> {
            WindAdError error = WindAdPlaceholder.fillError(placementId);
            if (error != null) {
                listener.onRewardAdLoadError(error, placementId);
                return;
            }
            ready = true;
            listener.onRewardAdPreLoadSuccess(placementId);
            listener.onRewardAdLoadSuccess(placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Map<String, String> options) {
        String placementId = request.placementId;
        if (!ready) {
            listener.onRewardAdPlayError(new WindAdError(WindAdError.NO_FILL, "no ad to show"), placementId);
            return;
        }
        ready = false;
        listener.onRewardAdPlayStart(placementId);
        WindAdPlaceholder.post(() -> {
            listener.onRewardAdPlayEnd(placementId);
            listener.onRewardAdRewarded(new WindRewardInfo(true), placementId);
            listener.onRewardAdClosed(placementId);
        });
    }

    public void destroy() {
        ready = false;
    }
}
