/*
 * Supplies a center-crop bitmap transformation whose instances are interchangeable as keys: all
 * instances compare equal, share one hash code and feed the same fixed bytes into a digest.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * Center-crop bitmap transformation; the cropping itself is done by
 * {@link CenterCropUtil#centerCrop(BitmapPool, Bitmap, int, int)}.
 */
public class CenterCropTransform extends BaseTransformation {

    private static final String ID =
            "com.bumptech.glide.load.resource.bitmap.CenterCrop";
    /**
     * Encoded once when the class loads, so updateDigest writes identical bytes every time.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charsets2.CHARSET);

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropTransform;
    }

    @Override
    public int hashCode() {
        return -599754482;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int width, int height) {
        return CenterCropUtil.centerCrop(pool, toTransform, width, height);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
