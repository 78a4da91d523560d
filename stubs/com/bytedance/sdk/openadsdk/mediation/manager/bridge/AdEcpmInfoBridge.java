// Stand-in for com.bytedance.sdk.openadsdk.mediation.manager.bridge.AdEcpmInfoBridge (the CSJ mediation SDK, which no registry serves): a list entry read from the values the SDK hands back.
package com.bytedance.sdk.openadsdk.mediation.manager.bridge;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

public class AdEcpmInfoBridge implements MediationAdEcpmInfo {
    private final ValueSet values;

    public AdEcpmInfoBridge(ValueSet values) {
        this.values = values;
    }
}
