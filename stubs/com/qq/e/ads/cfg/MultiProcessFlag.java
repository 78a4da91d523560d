// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e, not served by any registry): whether the app runs ads in several processes.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    private static boolean multiProcess;

    public static void setMultiProcess(boolean value) {
        multiProcess = value;
    }
}
