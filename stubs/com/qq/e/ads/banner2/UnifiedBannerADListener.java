// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e, not served by any registry): hears a banner ad's load and show.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
