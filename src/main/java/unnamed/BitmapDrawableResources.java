package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/** Turns a decoded Drawable into a Bitmap resource (ResourceUriBitmapLoader). */
public final class BitmapDrawableResources {
    private BitmapDrawableResources() {
    }

    /**
     * A BitmapDrawable gives its own bitmap; any other drawable is drawn into a bitmap from the
     * pool, of the requested size or else of its intrinsic size. A drawable with no size gives null.
     */
    @Nullable
    public static Resource<Bitmap> convert(BitmapPool pool, Drawable drawable, int width, int height) {
        drawable = drawable.getCurrent();
        if (drawable instanceof BitmapDrawable) {
            return BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), pool);
        }
        int targetWidth = width == Integer.MIN_VALUE ? drawable.getIntrinsicWidth() : width;
        int targetHeight = height == Integer.MIN_VALUE ? drawable.getIntrinsicHeight() : height;
        if (targetWidth <= 0 || targetHeight <= 0) {
            return null;
        }
        Bitmap bitmap = pool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, targetWidth, targetHeight);
        drawable.draw(canvas);
        canvas.setBitmap(null);
        return BitmapResource.obtain(bitmap, pool);
    }
}
