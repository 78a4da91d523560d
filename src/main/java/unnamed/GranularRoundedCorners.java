/*
 * Rounds each of a bitmap's four corners with its own radius, handing the drawing to
 * CenterCropUtil.roundCorners along with the bitmap pool. Equality, hashing and the disk cache key
 * all derive from the same four radii, so instances with equal radii count as the same
 * transformation.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class GranularRoundedCorners extends BaseTransformation {
    private static final String ID = "com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners";
    private static final byte[] idBytes = ID.getBytes(Charsets2.CHARSET);

    private final float topLeft, topRight, bottomRight, bottomLeft;

    public GranularRoundedCorners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GranularRoundedCorners) {
            GranularRoundedCorners other = (GranularRoundedCorners) o;
            return topLeft == other.topLeft &&
                    topRight == other.topRight &&
                    bottomRight == other.bottomRight &&
                    bottomLeft == other.bottomLeft;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from a fixed seed and folds in the radii in the same order equals compares them.
        int result = BitmapUtil.combineHash(-2013597734, BitmapUtil.floatHash(topLeft));
        result = BitmapUtil.combineFloatHash(topRight, result);
        result = BitmapUtil.combineFloatHash(bottomRight, result);
        result = BitmapUtil.combineFloatHash(bottomLeft, result);
        return result;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // outWidth and outHeight are not passed on; only the four radii shape the output.
        return CenterCropUtil.roundCorners(pool, bitmap, topLeft, topRight, bottomRight, bottomLeft);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(idBytes);

        // Sixteen bytes hold exactly four 4-byte floats; keeping the field order fixed keeps
        // previously computed keys matching.
        byte[] radiusData = ByteBuffer.allocate(16)
                .putFloat(topLeft)
                .putFloat(topRight)
                .putFloat(bottomRight)
                .putFloat(bottomLeft)
                .array();
        messageDigest.update(radiusData);
    }
}
