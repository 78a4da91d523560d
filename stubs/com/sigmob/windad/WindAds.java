// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which no registry serves: the SDK's entry point, started with the app's Sigmob ids.
package com.sigmob.windad;

import android.content.Context;

public final class WindAds {
    private static final WindAds SHARED = new WindAds();

    private volatile WindAdOptions options;

    private WindAds() {
    }

    public static WindAds sharedAds() {
        return SHARED;
    }

    /** Starts the SDK; false when the options lack the app id or key. */
    public boolean startWithOptions(Context context, WindAdOptions options) {
        if (context == null || options == null || options.appId == null || options.appId.isEmpty()
                || options.appKey == null || options.appKey.isEmpty()) {
            return false;
        }
        this.options = options;
        return true;
    }

    /** The token of a server-side bid; null before the SDK started. */
    public String getSDKToken() {
        WindAdOptions started = options;
        return started != null ? started.appId + "-" + System.nanoTime() : null;
    }

    /** The SDK's version. */
    public static String getVersion() {
        return "stand-in";
    }
}
