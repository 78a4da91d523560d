/*
 * Declares the contract of an ad component: lifecycle calls, listener setters, one configuration
 * handler per ad format that each takes a JSONObject, range recording, and rewarded or
 * interstitial loading that reports through an ActionCallback.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface AdController {

    void init();
    void onSessionStart();
    void pauseAll();
    void releaseResources();
    void clearCache();

    void setAdListener(AdListener4 listener);
    void setErrorListener(AdListener4 listener);
    void setPlayerListener(NotificationListener listener);

    /**
     * These four legacy methods are deprecated but still abstract, so every implementation must
     * still define them.
     */
    @Deprecated
    void applyConfigAt(int index, JSONObject config);
    @Deprecated
    void applyLegacyConfig(JSONObject config);
    @Deprecated
    void setRetryCount(int count);
    @Deprecated
    void resetLegacyState();

    void handleNativeConfig(JSONObject config);
    void handleInterstitialConfig(JSONObject config);
    void handleBannerConfig(JSONObject config);
    void handleVideoConfig(JSONObject config);
    void handleRewardConfig(JSONObject config);
    void handleSplashConfig(JSONObject config);
    void handleOfferConfig(JSONObject config);
    void handleAnalyticsConfig(JSONObject config);

    void setCustomData(String data);
    String getAdUnitId();
    /**
     * Shares its first five parameters with recordRangeBatch; only this variant also takes a
     * JSONObject of extras.
     */
    void recordRange(List<Integer> startIndices, int count, int start, int end, int eventType, JSONObject extras);
    void recordRangeBatch(List<Integer> startIndices, int count, int start, int end, int eventType);
    void onAdClosed();
    void refreshAds();

    /**
     * Differs from loadInterstitial only by the extra JSONObject argument.
     */
    void loadRewardedAd(Context ctx, String tag1, String tag2, JSONObject extras, ActionCallback callback);
    void loadInterstitial(Context ctx, String tag1, String tag2, ActionCallback callback);

    void showAll();
}
