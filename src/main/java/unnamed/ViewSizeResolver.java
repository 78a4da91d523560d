/*
 * Captures a view's width and height once and reports them as a preload size. A ViewTarget
 * wrapping the view is handed this resolver, a RangeListener, through its getSize. When
 * onRangeChanged delivers the dimensions, they are stored and the target is released. Until then
 * getSize returns null.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public class ViewSizeResolver<T> implements Preloader.SizeProvider<T>, RangeListener
{
    private int[] size;

    private ViewTarget target;

    /**
     * Creates a resolver without a view; call {@link #observe(View)} to start waiting for a size.
     */
    public ViewSizeResolver() {
    }

    /**
     * Creates a resolver that waits for the size of the given view.
     *
     * @param view The view whose dimensions we're waiting for.
     */
    public ViewSizeResolver(@NonNull View view) {
        this.target = new ViewTarget(view);
        this.target.getSize(this);
    }

    @Override
    @Nullable
    public int[] getSize(@NonNull T view, int viewWidth, int viewHeight) {
        if (size == null) {
            return null;
        }
        // Returns a copy so that callers cannot change the stored size.
        return Arrays.copyOf(size, size.length);
    }

    public void observe(@NonNull View view) {
        // Does nothing once a size is known or a target is already waiting, so only the first view
        // observed is measured.
        if (this.size != null || this.target != null) {
            return;
        }
        this.target = new ViewTarget(view);
        this.target.getSize(this);
    }

    @Override
    public void onRangeChanged(int width, int height) {
        this.size = new int[]{width, height};
        // Dropping the target marks the wait as finished.
        target = null;
    }

    /**
     * Its load callbacks are empty; the target serves only for size measurement.
     */
    public static final class ViewTarget extends BaseViewTarget<View, Object> {

        public ViewTarget(@NonNull View view) {
            super(view);
        }

        @Override
        public void onResourceReady(@NonNull Object resource,@Nullable Transition<? super Object> transition) {

        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }

        @Override
        public void onLoadFailed(@Nullable Drawable placeholder) {

        }
    }
}
