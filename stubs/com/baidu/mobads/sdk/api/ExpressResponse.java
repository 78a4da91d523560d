// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served by any registry): a loaded express (template) ad: its rendered view, the listeners it reports to, and the app's bidding result reports.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.View;

import java.util.LinkedHashMap;

public interface ExpressResponse {
    String getPECPM();

    String getECPMLevel();

    int getStyleType();

    boolean isAdAvailable();

    View getExpressAdView();

    void bindInteractionActivity(Activity activity);

    void setInteractionListener(ExpressInteractionListener listener);

    void setAdDislikeListener(ExpressDislikeListener listener);

    void setAdCloseListener(ExpressCloseListener listener);

    /** Makes the ad's view; the interaction listener hears whether it rendered. */
    void render();

    void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener);

    void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener);

    interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String message, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    interface ExpressDislikeListener {
        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();

        void onDislikeWindowShow();
    }

    interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }
}
