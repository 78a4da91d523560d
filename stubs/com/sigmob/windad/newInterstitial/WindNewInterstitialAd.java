// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which no registry serves: an interstitial ad: it loads a placeholder that, once shown, closes after
// its count-down.
package com.sigmob.windad.newInterstitial;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdPlaceholder;

import java.util.Map;

public class WindNewInterstitialAd {
    private final WindNewInterstitialAdRequest request;
    private WindNewInterstitialAdListener listener;
    private boolean ready;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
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
                listener.onInterstitialAdLoadError(error, placementId);
                return;
            }
            ready = true;
            listener.onInterstitialAdPreLoadSuccess(placementId);
            listener.onInterstitialAdLoadSuccess(placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Map<String, String> options) {
        String placementId = request.placementId;
        if (!ready) {
            listener.onInterstitialAdShowError(new WindAdError(WindAdError.NO_FILL, "no ad to show"), placementId);
            return;
        }
        ready = false;
        listener.onInterstitialAdShow(placementId);
        WindAdPlaceholder.post(() -> listener.onInterstitialAdClosed(placementId), WindAdPlaceholder.COUNT_DOWN_MS);
    }

    public void destroy() {
        ready = false;
    }
}
