package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

/** Bitmap sizes and hash helpers of the transformations and decoders; Glide's Util does the work. */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    public static int getBytesPerPixel(Bitmap.Config config) {
        return Util.getBytesPerPixel(config);
    }

    public static int combineHash(int hash, int accumulator) {
        return Util.hashCode(hash, accumulator);
    }

    public static int floatHash(float value) {
        return Util.hashCode(value);
    }

    public static int combineFloatHash(float value, int accumulator) {
        return Util.hashCode(value, accumulator);
    }
}
