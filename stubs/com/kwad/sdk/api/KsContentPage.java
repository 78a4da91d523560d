// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: a content page (a feed of short videos); its view reports the page's enter when
// attached and its leave when detached.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsContentPage {
    private PageListener listener;
    private View view;

    public interface PageListener {
        void onPageEnter();
        void onPageLeave();
    }

    KsContentPage() {
    }

    public void setPageListener(PageListener l) {
        listener = l;
    }

    public View getView(Context context) {
        if (view == null) {
            view = KsLoadManager.placeholder(context, null);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onPageEnter();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (listener != null) listener.onPageLeave();
                }
            });
        }
        return view;
    }
}
