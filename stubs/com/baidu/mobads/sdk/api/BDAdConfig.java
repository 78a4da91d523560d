// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served by any registry): the app's SDK settings (app name and sid), taken at start.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private static String appsid;
    private final Context context;
    private final String sid;

    private BDAdConfig(Context context, String sid) {
        this.context = context;
        this.sid = sid;
    }

    /** Takes the settings: later ad requests are made for this app sid. */
    public void init() {
        appsid = sid;
    }

    public static class Builder {
        private String appsid;

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context, appsid);
        }
    }
}
