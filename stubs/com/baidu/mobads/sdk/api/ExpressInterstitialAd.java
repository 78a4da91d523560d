// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served by any registry): an express interstitial that
// loads a placeholder for its ad place and, shown in an activity, lays it over the content; a tap on it is the ad's click
// and closes it. An empty ad place id can't be filled. It also takes the app's bidding result reports.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;

public class ExpressInterstitialAd {
    private final String adPlaceId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onAdFailed(-1, "no ad place id");
                return;
            }
            ready = true;
            listener.onADLoaded();
        });
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View placeholder = new View(activity);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setOnClickListener(v -> {
            listener.onAdClick();
            content.removeView(placeholder);
            listener.onAdClose();
        });
        content.addView(placeholder);
        listener.onADExposed();
    }

    public void destroy() {
        ready = false;
    }

    /** The placeholder carries no price. */
    public String getPECPM() {
        return "";
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener) {
        BiddingReports.accept(params, listener);
    }

    public void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener) {
        BiddingReports.accept(params, listener);
    }
}
