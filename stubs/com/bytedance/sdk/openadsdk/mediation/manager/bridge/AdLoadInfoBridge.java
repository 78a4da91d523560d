// Stand-in for com.bytedance.sdk.openadsdk.mediation.manager.bridge.AdLoadInfoBridge (the CSJ mediation SDK, which no registry serves): a list entry read from the values the SDK hands back.
package com.bytedance.sdk.openadsdk.mediation.manager.bridge;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;

public class AdLoadInfoBridge implements MediationAdLoadInfo {
    private final ValueSet values;

    public AdLoadInfoBridge(ValueSet values) {
        this.values = values;
    }
}
