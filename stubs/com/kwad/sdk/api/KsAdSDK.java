// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: the SDK's entry point; its load manager exists once the SDK is initialised.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static volatile KsLoadManager loadManager;
    private static volatile boolean personalRecommend = true;

    private KsAdSDK() {
    }

    public static void init(Context context, SdkConfig config) {
        if (context != null && config != null && config.appId != null && !config.appId.isEmpty()) {
            loadManager = new KsLoadManager();
        }
    }

    public static void start() {
    }

    public static void setPersonalRecommend(boolean enabled) {
        personalRecommend = enabled;
    }

    /** The load manager, or null before {@link #init} succeeded. */
    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
