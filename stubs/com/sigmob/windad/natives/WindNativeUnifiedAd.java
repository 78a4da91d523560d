// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which no registry serves: loads native ads: a placement it can fill answers with placeholder image ads.
package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdPlaceholder;

import java.util.ArrayList;
import java.util.List;

public class WindNativeUnifiedAd {
    public interface WindNativeAdLoadListener {
        void onAdError(WindAdError error, String placementId);
        void onAdLoad(List<WindNativeAdData> ads, String placementId);
    }

    private final WindNativeAdRequest request;
    private WindNativeAdLoadListener listener;

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        this.request = request;
    }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(int count) {
        loadAd(null, count);
    }

    public void loadAd(String bidToken, int count) {
        String placementId = request.placementId;
        WindAdPlaceholder.post(() -> {
            WindAdError error = WindAdPlaceholder.fillError(placementId);
            if (error != null) {
                listener.onAdError(error, placementId);
                return;
            }
            List<WindNativeAdData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new WindNativeAdData(placementId));
            }
            listener.onAdLoad(ads, placementId);
        });
    }

    public void destroy() {
        listener = null;
    }
}
