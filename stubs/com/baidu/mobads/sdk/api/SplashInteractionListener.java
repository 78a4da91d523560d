// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served by any registry): what a splash ad reports.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();

    void onAdCacheFailed();

    void onAdCacheSuccess();

    void onAdClick();

    void onAdDismissed();

    void onAdExposed();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdSkip();

    void onLpClosed();
}
