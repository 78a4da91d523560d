package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A target of the image loader that is not a view: the caller gets the resource in
 * onResourceReady and must let it go in onLoadCleared. It wants the resource at the size given
 * here, or at the original size.
 */
public abstract class CustomTarget<T> implements ResourceTarget<T> {
    private final int width;
    private final int height;
    @Nullable
    private Request4 request;

    public CustomTarget() {
        this(SIZE_ORIGINAL, SIZE_ORIGINAL);
    }

    public CustomTarget(int width, int height) {
        if (!isValid(width) || !isValid(height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or SIZE_ORIGINAL, but given"
                    + " width: " + width + " and height: " + height);
        }
        this.width = width;
        this.height = height;
    }

    private static boolean isValid(int size) {
        return size > 0 || size == SIZE_ORIGINAL;
    }

    @Override
    public final void getSize(@NonNull RangeListener cb) {
        cb.onRangeChanged(width, height);
    }

    @Override
    public final void removeCallback(@NonNull RangeListener cb) {
    }

    @Override
    public final void setRequest(@Nullable Request4 request) {
        this.request = request;
    }

    @Nullable
    @Override
    public final Request4 getRequest() {
        return request;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
