package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/** The bitmap work of CenterCropTransform and GranularRoundedCorners; Glide's TransformationUtils does it. */
public final class CenterCropUtil {
    private CenterCropUtil() {
    }

    public static Bitmap centerCrop(BitmapPool pool, Bitmap inBitmap, int width, int height) {
        return TransformationUtils.centerCrop(pool, inBitmap, width, height);
    }

    public static Bitmap roundCorners(BitmapPool pool, Bitmap inBitmap, float topLeft, float topRight,
                                      float bottomRight, float bottomLeft) {
        return TransformationUtils.roundedCorners(pool, inBitmap, topLeft, topRight, bottomRight, bottomLeft);
    }
}
