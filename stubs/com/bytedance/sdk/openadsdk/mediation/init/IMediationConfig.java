// Stand-in for com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig (the CSJ mediation SDK, which no registry serves): the mediation settings the params flatten.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

import org.json.JSONObject;

public interface IMediationConfig {
    String getPublisherDid();
    boolean isOpenAdnTest();
    MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment();
    Map<String, Object> getLocalExtra();
    boolean getHttps();
    JSONObject getCustomLocalConfig();
    String getOpensdkVer();
    boolean isWxInstalled();
    boolean isSupportH265();
    boolean isSupportSplashZoomout();
    String wxAppId();
}
