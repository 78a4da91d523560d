// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: an interstitial ad; showing it puts a placeholder over the activity and reports the show,
// a click on it reports a click, and it closes on the next main-thread turn.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class KsInterstitialAd extends KsAdObject {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdShow();
        void onAdClicked();
        void onAdClosed();
    }

    KsInterstitialAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener l) {
        listener = l;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        used = true;
        ViewGroup root = activity.findViewById(android.R.id.content);
        View view = KsLoadManager.placeholder(activity, v -> { if (listener != null) listener.onAdClicked(); });
        root.addView(view);
        if (listener != null) listener.onAdShow();
        KsLoadManager.post(() -> {
            root.removeView(view);
            if (listener != null) listener.onAdClosed();
        }, 0);
    }
}
