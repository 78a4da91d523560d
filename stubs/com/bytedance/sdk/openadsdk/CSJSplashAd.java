// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a loaded splash ad; shown in a container it reports shown, and a click on it reports the click
// and closes the splash.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd extends PlaceholderAd {
    private SplashAdListener listener;

    CSJSplashAd(Context context, String codeId) {
        super(context, codeId);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
    }

    public View getSplashView() {
        return placeholder();
    }

    public void showSplashView(ViewGroup container) {
        View view = placeholder();
        if (view.getParent() == null) {
            container.addView(view);
        }
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
                listener.onSplashAdClose(this, 1);
            }
        });
        if (listener != null) {
            listener.onSplashAdShow(this);
        }
    }

    public void showSplashClickEyeView(ViewGroup container) {
    }
}
