/*
 * Contract for decoding a Bitmap from an image-loading request, where a null result is allowed.
 */
package unnamed;

import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapLoader {
    @Nullable
    Bitmap decode(ImageDecodingInfo request);
}
