/*
 * Glide decoder that turns a ParcelFileDescriptor into a Bitmap by delegating to a Downsampler. On
 * devices whose manufacturer is HUAWEI or HONOR, it declines descriptors whose reported size
 * exceeds the limit. On any other device the size is not checked.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class FileDescriptorBitmapDecoder implements ModelLoader2<ParcelFileDescriptor, Bitmap> {
  // Largest descriptor size accepted on HUAWEI and HONOR devices.
  private static final int MAX_STAT_SIZE = 1024 * 1024 * 512;
  private final Downsampler decoder;

  public FileDescriptorBitmapDecoder(Downsampler decoder) {
    this.decoder = decoder;
  }

  private boolean isSizeAllowed(@NonNull ParcelFileDescriptor source) {
    if (("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER))) {
      // getStatSize is compared against 536,870,912 bytes (1024*1024*512), so a descriptor of
      // exactly that size still passes.
      return source.getStatSize() <= MAX_STAT_SIZE;
    }
    return true;
  }

  @Nullable
  @Override
  public Resource<Bitmap> decode(
      @NonNull ParcelFileDescriptor source, int width, int height, @NonNull Options options)
      throws IOException {
    return decoder.decode(source, width, height, options);
  }

  @Override
  public boolean handles(@NonNull ParcelFileDescriptor source, @NonNull Options options) {
    // The size check runs first, so the Downsampler is never consulted for a rejected descriptor.
    return isSizeAllowed(source) && decoder.handles(source);
  }
}
