// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which no registry serves: the SDK's start options (the app's Sigmob id and key, what the SDK may read).
package com.sigmob.windad;

public class WindAdOptions {
    final String appId;
    final String appKey;
    private WindCustomController controller;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public void setCustomController(WindCustomController controller) {
        this.controller = controller;
    }
}
