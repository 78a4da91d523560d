// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e, not served by any registry): what the SDK tells about a loaded native ad.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
