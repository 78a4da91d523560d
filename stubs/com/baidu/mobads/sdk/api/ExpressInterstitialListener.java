// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served by any registry): the events of an express interstitial.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();

    void onADExposed();

    void onAdClick();

    void onAdClose();

    void onAdFailed(int code, String message);
}
