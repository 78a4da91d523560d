// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e, not served by any registry): the app's privacy choices for the SDK.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {
    private static boolean agreePrivacyStrategy = true;
    private static final Map<String, Boolean> privacyInfo = new HashMap<>();
    private static final Map<String, Boolean> convOptimizeInfo = new HashMap<>();
    private static boolean collectAppInstallStatus = true;

    public static void setAgreePrivacyStrategy(boolean agreed) {
        agreePrivacyStrategy = agreed;
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        privacyInfo.clear();
        privacyInfo.putAll(info);
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        convOptimizeInfo.clear();
        convOptimizeInfo.putAll(info);
    }

    public static void setEnableCollectAppInstallStatus(boolean enabled) {
        collectAppInstallStatus = enabled;
    }
}
