// Stand-in for com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo (the CSJ mediation SDK, which no registry serves): one entry of a manager's lists.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdLoadInfo {
}
