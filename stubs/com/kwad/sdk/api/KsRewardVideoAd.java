// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: a reward video ad; showing it puts a placeholder over the activity, plays through
// (start, end, reward verified) and closes it on the next main-thread turn; a click on it reports a click.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public class KsRewardVideoAd extends KsAdObject {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoSkipToEnd(long playDuration);
        void onVideoPlayStart();
        void onRewardVerify();
        void onRewardVerify(Map<String, Object> extra);
        void onRewardStepVerify(int taskType, int currentTaskStatus);
        void onExtraRewardVerify(int extraRewardType);
    }

    KsRewardVideoAd(KsScene scene) {
        super(scene);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
        listener = l;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        used = true;
        ViewGroup root = activity.findViewById(android.R.id.content);
        View view = KsLoadManager.placeholder(activity, v -> { if (listener != null) listener.onAdClicked(); });
        root.addView(view);
        if (listener != null) {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
        }
        KsLoadManager.post(() -> {
            root.removeView(view);
            if (listener != null) listener.onPageDismiss();
        }, 0);
    }
}
