// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: a native (self-rendered) ad with plain texts and no images; its
// registered views report the show at once and their clicks, its video view is a placeholder.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.Collections;
import java.util.List;

public class KsNativeAd extends KsAdObject {
    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);
        void onAdShow(KsNativeAd ad);
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
    }

    KsNativeAd(KsScene scene) {
        super(scene);
    }

    public List<KsImage> getImageList() {
        return Collections.emptyList();
    }

    public String getAdSource() {
        return "Kuaishou";
    }

    public String getAppName() {
        return null;
    }

    public String getAppIconUrl() {
        return null;
    }

    public String getProductName() {
        return "Ad " + scene.getPosId();
    }

    public String getAdDescription() {
        return "Placeholder ad";
    }

    public String getActionDescription() {
        return "Open";
    }

    /** 1 an app to download, 2 a landing page. */
    public int getInteractionType() {
        return 2;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        used = true;
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        listener.onAdShow(this);
    }

    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        return KsLoadManager.placeholder(context, null);
    }
}
