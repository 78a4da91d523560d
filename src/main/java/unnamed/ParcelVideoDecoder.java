/*
 * Glide VideoDecoder for ParcelFileDescriptor sources; the Context constructor takes the bitmap
 * pool from ImageLoader.get(context) and delegates to the pool constructor.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

@Deprecated
public class ParcelVideoDecoder extends VideoDecoder<ParcelFileDescriptor> {

  public ParcelVideoDecoder(Context context) {
    this(ImageLoader.get(context).getBitmapPool());
  }

  public ParcelVideoDecoder(BitmapPool2 bitmapPool) {
    super(bitmapPool, new VideoDecoder.ParcelFileDescriptorInitializer());
  }
}
