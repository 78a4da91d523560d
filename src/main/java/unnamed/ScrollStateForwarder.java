/*
 * Turns list scroll-state changes into pause and resume calls on an ImageLoader2, then passes
 * every scroll event on to an optional second listener so an existing listener can still be
 * chained.
 */
package unnamed;

import android.widget.AbsListView;

import androidx.annotation.Nullable;

public class ScrollStateForwarder implements AbsListView.OnScrollListener {

    /**
     * Receives pause on touch scroll or fling, per the two flags, and resume whenever scrolling
     * goes idle.
     */
    private ImageLoader2 tracker;
    private final boolean triggerOnTouch;
    private final boolean triggerOnFling;

    /**
     * Optional chained listener; null means events stop here.
     */
    @Nullable
    private final AbsListView.OnScrollListener delegate;

    public ScrollStateForwarder(ImageLoader2 tracker,
                                boolean triggerOnTouch,
                                boolean triggerOnFling) {
        this(tracker, triggerOnTouch, triggerOnFling, null);
    }

    public ScrollStateForwarder(ImageLoader2 tracker,
                                boolean triggerOnTouch,
                                boolean triggerOnFling,
                                @Nullable AbsListView.OnScrollListener delegate) {
        this.tracker = tracker;
        this.triggerOnTouch = triggerOnTouch;
        this.triggerOnFling = triggerOnFling;
        this.delegate = delegate;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        if (delegate != null) {
            delegate.onScroll(view, firstVisible, visibleCount, totalCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                if (triggerOnFling) {
                    tracker.pause();
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                if (triggerOnTouch) {
                    tracker.pause();
                }
                break;
            // Idle always resumes, even when neither flag is set and nothing was paused.
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                tracker.resume();
                break;
            // no default
        }

        // Forwarded after the tracker reacts, so the delegate sees the state once pausing or
        // resuming has already been requested.
        if (delegate != null) {
            delegate.onScrollStateChanged(view, scrollState);
        }
    }
}
