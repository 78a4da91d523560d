package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Base of the bitmap transformations (CenterCropTransform, GranularRoundedCorners): Glide's
 * BitmapTransformation, whose cache key a subclass writes in updateDigest or updateDiskCacheKey.
 */
public abstract class BaseTransformation extends BitmapTransformation {

    public void updateDigest(@NonNull MessageDigest messageDigest) {
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        updateDigest(messageDigest);
    }
}
