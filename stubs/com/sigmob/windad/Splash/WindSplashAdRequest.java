// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which no registry serves: the request of a splash ad.
package com.sigmob.windad.Splash;

import android.content.Context;

import java.util.Map;

public class WindSplashAdRequest {
    final Context context;
    final String placementId;
    boolean disableAutoHideAd;
    int fetchDelay;

    public WindSplashAdRequest(Context context, String placementId, Map<String, Object> options) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setDisableAutoHideAd(boolean disableAutoHideAd) {
        this.disableAutoHideAd = disableAutoHideAd;
    }

    public void setFetchDelay(int seconds) {
        this.fetchDelay = seconds;
    }
}
