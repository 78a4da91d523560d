// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: an SDK-rendered ad; render() lays out the placeholder view and reports it rendered and shown.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd extends PlaceholderAd {
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, String codeId) {
        super(context, codeId);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public View getExpressAdView() {
        return placeholder();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setSlideIntervalTime(int millis) {
    }

    public void setCanInterruptVideoPlay(boolean can) {
    }

    public void render() {
        View view = placeholder();
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, getInteractionType());
            }
        });
        if (listener != null) {
            listener.onRenderSuccess(view, 0, 0);
            listener.onAdShow(view, getInteractionType());
        }
    }
}
