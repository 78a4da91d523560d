package unnamed;

import android.view.View;

/**
 * Ties a shown ad view to the view it sits in: once that holder leaves the window (its page is gone),
 * the ad's release runs, once.
 */
public final class ExposureHelper {

    private ExposureHelper() {
    }

    public static void register(View holder, View adView, Runnable onGone) {
        holder.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onGone.run();
            }
        });
    }
}
