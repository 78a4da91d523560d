/*
 * A transformation that hands back the resource it was given, untouched, for any size. A single
 * shared instance serves every type argument.
 */
package unnamed;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class IdentityTransformation2<T> implements Transformation<T> {
    private static final Transformation<?> INSTANCE = new IdentityTransformation2<>();
    private IdentityTransformation2() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> IdentityTransformation2<T> getInstance() {
        // The unchecked cast works because transform never relies on T and only returns the
        // resource it was passed.
        return (IdentityTransformation2<T>) INSTANCE;
    }

    @NonNull
    @Override
    public Resource<T> transform(
            @NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Adds no bytes to the digest, so applying this transformation leaves the computed key
     * unchanged.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }
}
