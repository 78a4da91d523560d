package com.yao.guang.pack.view.media;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame a network puts its video player in; the player view goes into the inner layout.
 */
public class MediaViewLayout extends FrameLayout {
    private final FrameLayout mediaViewLayout;

    public MediaViewLayout(Context context) {
        super(context);
        mediaViewLayout = new FrameLayout(context);
        addView(mediaViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getMediaViewLayout() {
        return mediaViewLayout;
    }
}
