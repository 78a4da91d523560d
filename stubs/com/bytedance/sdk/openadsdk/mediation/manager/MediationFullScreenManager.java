// Stand-in for com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager (the CSJ mediation SDK, which no registry serves): readiness and ecpm lists of a loaded ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.List;

public interface MediationFullScreenManager {
    boolean isReady();
    List<MediationAdLoadInfo> getAdLoadInfo();
    List<MediationAdEcpmInfo> getMultiBiddingEcpm();
    MediationAdEcpmInfo getBestEcpm();
    List<MediationAdEcpmInfo> getCacheList();
    MediationAdEcpmInfo getShowEcpm();
    void destroy();
}
