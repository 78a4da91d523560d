// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a feed ad: a self-rendered ad with a placeholder image; registering its views reports the show,
// and a click on a registered view reports the click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTFeedAd extends PlaceholderAd implements TTNativeAd {
    TTFeedAd(Context context, String codeId) {
        super(context, codeId);
    }

    @Override
    public String getTitle() {
        return "Ad " + codeId;
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getSource() {
        return "";
    }

    @Override
    public String getButtonText() {
        return "";
    }

    @Override
    public TTImage getIcon() {
        return null;
    }

    @Override
    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    @Override
    public View getAdView() {
        return placeholder();
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        for (View view : creativeViews) {
            if (!clickViews.contains(view)) {
                view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
            }
        }
        listener.onAdShow(this);
    }
}
