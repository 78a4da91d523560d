// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which no registry serves: one native ad: a placeholder image ad (pattern 2) with plain texts; bound
// views report the exposure at once and their clicks, bound image views show a solid colour.
package com.sigmob.windad.natives;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.windad.WindAdPlaceholder;

import java.util.List;

public class WindNativeAdData {
    public interface NativeADMediaListener {
        void onVideoLoad();
        void onVideoError(com.sigmob.windad.WindAdError error);
        void onVideoCompleted();
        void onVideoStart();
        void onVideoPause();
        void onVideoResume();
    }

    private final String placementId;
    private NativeADMediaListener mediaListener;

    WindNativeAdData(String placementId) {
        this.placementId = placementId;
    }

    /** 1 a video ad, 2 and 3 image ads. */
    public int getAdPatternType() {
        return 2;
    }

    public String getTitle() {
        return "Ad " + placementId;
    }

    public String getDesc() {
        return "Placeholder ad";
    }

    public String getIconUrl() {
        return null;
    }

    public String getCTAText() {
        return "Open";
    }

    public void bindViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView,
                                       NativeADEventListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked());
        }
        listener.onAdExposed();
    }

    public void bindImageViews(List<ImageView> imageViews, int placeholderResId) {
        for (ImageView imageView : imageViews) {
            imageView.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        }
    }

    public void bindMediaView(ViewGroup mediaLayout, NativeADMediaListener listener) {
        mediaListener = listener;
        mediaLayout.addView(WindAdPlaceholder.view(mediaLayout.getContext(), null));
        listener.onVideoLoad();
        listener.onVideoStart();
    }

    public void pauseVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoPause();
        }
    }

    public void resumeVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoResume();
        }
    }

    public void destroy() {
        mediaListener = null;
    }
}
