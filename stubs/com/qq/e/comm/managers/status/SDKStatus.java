// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e, not served by any registry): the version of the SDK's plugin.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static int getPluginVersion() {
        return 0;
    }
}
