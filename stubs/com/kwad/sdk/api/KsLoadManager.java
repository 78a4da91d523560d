// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: loads the ads of a scene. A placement it can fill (posId > 0) answers on the main thread
// with one plain placeholder ad; any other placement fails through the listener's onError.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    static final int NO_FILL = 40003;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoResult(List<KsRewardVideoAd> ads);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface ContentPageListener {
        void onError(int code, String msg);
        void onContentPageLoad(KsContentPage page);
    }

    KsLoadManager() {
    }

    /** A token for a server-side bid on the scene's placement. */
    public String getBidRequestToken(KsScene scene) {
        return scene.getPosId() > 0 ? "ks-" + scene.getPosId() + "-" + System.nanoTime() : null;
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        answer(scene, () -> {
            List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd(scene));
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        }, listener::onError);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        answer(scene, () -> {
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd(scene));
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        }, listener::onError);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        answer(scene, () -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
        }, listener::onError);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        answer(scene, () -> listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd(scene))), listener::onError);
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        answer(scene, () -> listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd(scene))), listener::onError);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        answer(scene, () -> listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd(scene))), listener::onError);
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        answer(scene, () -> listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd(scene))), listener::onError);
    }

    public void loadContentPage(KsScene scene, ContentPageListener listener) {
        answer(scene, () -> listener.onContentPageLoad(new KsContentPage()), listener::onError);
    }

    interface ErrorSink {
        void onError(int code, String msg);
    }

    private static void answer(KsScene scene, Runnable fill, ErrorSink error) {
        MAIN.post(() -> {
            if (scene == null || scene.getPosId() <= 0) {
                error.onError(NO_FILL, "no ad");
            } else {
                fill.run();
            }
        });
    }

    static void post(Runnable task, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    /** The plain placeholder an ad shows: a grey view. */
    static View placeholder(Context context, View.OnClickListener onClick) {
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinimumHeight(100);
        view.setOnClickListener(onClick);
        return view;
    }
}
