// Stand-in for com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig (the CSJ mediation SDK, which no registry serves): the privacy settings the params flatten.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

public interface IMediationPrivacyConfig {
    List<String> getCustomAppList();
    List<String> getCustomDevImeis();
    boolean isCanUseOaid();
    boolean isLimitPersonalAds();
    boolean isProgrammaticRecommend();
}
