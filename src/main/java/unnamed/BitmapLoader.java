package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapLoader {
    @Nullable
    Bitmap decode(BitmapRequest request);
}
