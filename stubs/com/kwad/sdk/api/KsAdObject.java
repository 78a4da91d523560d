// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: what every loaded ad answers (its extra info, price and whether it can still be shown).
package com.kwad.sdk.api;

import java.util.HashMap;
import java.util.Map;

abstract class KsAdObject {
    final KsScene scene;
    boolean used;

    KsAdObject(KsScene scene) {
        this.scene = scene;
    }

    public boolean isAdEnable() {
        return !used;
    }

    public int getECPM() {
        return 0;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("llsid", scene.getPosId());
        return info;
    }
}
