package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * How a loaded resource goes onto its target (ViewDispatcher). A target's onResourceReady is given
 * one, or null when the resource is to be shown as it is.
 */
public interface Transition<R> {

    /** @return true when the transition has put the resource on the view itself. */
    boolean handle(R current, ViewTarget target);

    /** The view a transition works on. */
    interface ViewTarget {
        @Nullable
        View getView();
    }
}
