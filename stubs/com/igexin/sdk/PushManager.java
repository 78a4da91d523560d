// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk), which no registry serves.
package com.igexin.sdk;

import android.content.Context;

/**
 * Getui's entry point. The Getui service is not on this device, so initialize only records the
 * application context; no client id is ever delivered.
 */
public class PushManager {

    private static final PushManager instance = new PushManager();

    private Context context;
    private IUserLoggerInterface logger;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        if (logger != null) {
            logger.log("initialize " + this.context.getPackageName());
        }
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }
}
