// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served by any registry): what its full-screen and
// reward videos share: a placeholder loaded for the ad place and played through on show, with the listener calls the
// SDK makes; an empty ad place id can't be filled. It also takes the app's bidding result reports.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.LinkedHashMap;

public abstract class ScreenVideoAd {
    private final String adPlaceId;
    private final ScreenVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    ScreenVideoAd(String adPlaceId, ScreenVideoAdListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onAdFailed("no ad place id");
                return;
            }
            ready = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onAdShow();
        listener.playCompletion();
        onPlayedThrough();
        listener.onAdClose(1f);
    }

    /** What a kind adds once its video has played through, before the close. */
    void onPlayedThrough() {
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

    public interface ScreenVideoAdListener {
        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdLoaded();

        void onAdShow();

        void onAdSkip(float playScale);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();

        void playCompletion();
    }
}
