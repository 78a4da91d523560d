// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which no registry serves: a splash ad: it loads a placeholder, shows it over the activity's content,
// passes its clicks on and closes (and, unless told not to, hides) after its count-down.
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdPlaceholder;

public class WindSplashAD {
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private boolean ready;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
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
                listener.onSplashAdLoadFail(error, placementId);
            } else {
                ready = true;
                listener.onSplashAdLoadSuccess(placementId);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        String placementId = request.placementId;
        if (!ready || activity == null) {
            listener.onSplashAdShowError(new WindAdError(WindAdError.NO_FILL, "no ad to show"), placementId);
            return;
        }
        ready = false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = WindAdPlaceholder.view(activity, v -> listener.onSplashAdClick(placementId));
        content.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onSplashAdShow(placementId);
        WindAdPlaceholder.post(() -> {
            if (!request.disableAutoHideAd) {
                content.removeView(view);
            }
            listener.onSplashAdClose(placementId);
        }, WindAdPlaceholder.COUNT_DOWN_MS);
    }

    public void destroy() {
        ready = false;
    }
}
