// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: the SDK's init settings.
package com.kwad.sdk.api;

public final class SdkConfig {
    final String appId;
    final String appName;
    final KsCustomController controller;

    private SdkConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        controller = b.controller;
    }

    public static final class Builder {
        private String appId;
        private String appName;
        private KsCustomController controller;

        public Builder appId(String value) { appId = value; return this; }
        public Builder appName(String value) { appName = value; return this; }
        public Builder showNotification(boolean value) { return this; }
        public Builder debug(boolean value) { return this; }
        public Builder appKey(String value) { return this; }
        public Builder appWebKey(String value) { return this; }
        public Builder customController(KsCustomController value) { controller = value; return this; }
        public SdkConfig build() { return new SdkConfig(this); }
    }
}
