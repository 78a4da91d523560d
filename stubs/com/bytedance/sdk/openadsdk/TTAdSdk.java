// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: init and start. Start succeeds once init was given an app id and fails otherwise.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static Context context;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context ctx, TTAdConfig adConfig) {
        context = ctx.getApplicationContext();
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (config == null || TextUtils.isEmpty(config.appId)) {
            callback.fail(4000, "init with an app id first");
            return;
        }
        callback.success();
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        if (config != null && adConfig != null) {
            config.data = adConfig.data;
        }
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager(context);
    }
}
