// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: the common part of a loaded ad: a plain coloured placeholder view and the ad's extra info.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

abstract class PlaceholderAd {
    final Context context;
    final String codeId;
    TTAppDownloadListener downloadListener;
    private View view;

    PlaceholderAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    View placeholder() {
        if (view == null) {
            view = new FrameLayout(context);
            view.setBackgroundColor(Color.LTGRAY);
        }
        return view;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("code_id", codeId);
        return info;
    }

    public int getInteractionType() {
        return 3;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void destroy() {
        view = null;
    }
}
