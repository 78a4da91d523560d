package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

/** A listener to be notified when a {@link Bitmap} is available. */
public interface BitmapListener {
  /**
   * Called when the {@code bitmap} is available.
   *
   * <p>The callback is made on the application's main thread.
   *
   * @param bitmap The Bitmap, or null.
   */
  @UiThread
  void onBitmapReady(@Nullable Bitmap bitmap);
}
