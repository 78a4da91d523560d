// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: a full-screen video ad; showing it puts a placeholder over the activity, plays through
// (start, end) and closes it on the next main-thread turn; a click on it reports a click.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class KsFullScreenVideoAd extends KsAdObject {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedVideo();
    }

    KsFullScreenVideoAd(KsScene scene) {
        super(scene);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) {
        listener = l;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        used = true;
        ViewGroup root = activity.findViewById(android.R.id.content);
        View view = KsLoadManager.placeholder(activity, v -> { if (listener != null) listener.onAdClicked(); });
        root.addView(view);
        if (listener != null) {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
        }
        KsLoadManager.post(() -> {
            root.removeView(view);
            if (listener != null) listener.onPageDismiss();
        }, 0);
    }
}
