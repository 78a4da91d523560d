package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;

/** An ImageView target that shows a resource through the drawable that a subclass makes of it. */
public abstract class ImageViewTargetBase<Z> extends ImageViewTarget<Z> {

    public ImageViewTargetBase(ImageView view) {
        super(view);
    }

    /** @deprecated waitForLayout: see Glide's ImageViewTarget. */
    @Deprecated
    public ImageViewTargetBase(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }

    public abstract Drawable toDrawable(Z resource);

    @Override
    protected void setResource(@Nullable Z resource) {
        view.setImageDrawable(resource == null ? null : toDrawable(resource));
    }
}
