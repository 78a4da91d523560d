/*
 * An image-view target for bitmaps: the base ImageViewTargetBase drives loading, and toDrawable
 * wraps each Bitmap in a BitmapDrawable built from the view's Resources, so the drawable uses that
 * display's density.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class BitmapImageTarget extends ImageViewTargetBase<Bitmap> {
    public BitmapImageTarget(ImageView view) {
        super(view);
    }

    /**
     * Passes the doAnimate flag through to the base target unchanged.
     */
    @Deprecated
    public BitmapImageTarget(ImageView view, boolean doAnimate) {
        super(view, doAnimate);
    }

    @Override
    public Drawable toDrawable(Bitmap resource) {
        // A new drawable is created for every resource; the bitmap is wrapped without any scaling
        // done here.
        return new BitmapDrawable(view.getResources(), resource);
    }
}
