// Stand-in for the Xiaomi push SDK's MiPushClient (com.xiaomi.mipush.sdk), which no registry serves.
package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Registers the app with MiPush. The MiPush service is not on this device, so registration is only
 * logged; no registration id arrives.
 */
public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        if (Logger.logger != null) {
            Logger.logger.log("registerPush " + context.getPackageName() + " " + appId);
        }
    }
}
