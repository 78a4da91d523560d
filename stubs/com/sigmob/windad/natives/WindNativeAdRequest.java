// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which no registry serves: the request of native (self-rendered) ads.
package com.sigmob.windad.natives;

import java.util.Map;

public class WindNativeAdRequest {
    final String placementId;
    final String userId;

    public WindNativeAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
    }
}
