/*
 * Decodes animated WebP data into AnimatedImageDrawable resources with the platform ImageDecoder,
 * which requires API level 28. The two static factories wrap one instance in either a ByteBuffer
 * or an InputStream adapter. Each adapter's handles method asks the wrapped instance to identify
 * the image type through the header parsers. Its decode method turns the input into an
 * ImageDecoder.Source and passes it to the shared decode. The instance keeps only the parser list
 * and array pool set by its constructor.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

@RequiresApi(28)
public final class AnimatedWebpDrawableDecoder {
    private final List<ImageHeaderParser> parsers;

    private final ArrayPool arrayPool;

    /**
     * Private, so instances are made only through the two factory methods, each of which creates a
     * fresh decoder for its adapter.
     */
    private AnimatedWebpDrawableDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    public static ModelLoader2<ByteBuffer, Drawable> buildByteBufferDecoder(
            List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
        return new ByteBufferDecoder(new AnimatedWebpDrawableDecoder(parsers, byteArrayPool));
    }

    public static ModelLoader2<InputStream, Drawable> buildStreamDecoder(
            List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
        return new InputStreamDecoder(new AnimatedWebpDrawableDecoder(parsers, byteArrayPool));
    }

    private boolean isAnimatedWebpType(ImageHeaderParser.ImageType type) {
        return type == ImageHeaderParser.ImageType.ANIMATED_WEBP;
    }

    /**
     * Unlike the buffer check, the stream check passes arrayPool to the type lookup; only
     * ANIMATED_WEBP gives true, so static WebP and other formats are refused.
     */
    public boolean isAnimatedWebpStream(InputStream byteBuffer) throws IOException {
        ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(parsers, byteBuffer, arrayPool);

        return isAnimatedWebpType(type);
    }

    public Resource<Drawable> decode(@NonNull ImageDecoder.Source source, int width,
                                     int height, @NonNull Options options) throws IOException {
        // The requested width, height and options go to the header listener handed to
        // ImageDecoder; the kind of drawable is checked only after decoding finishes.
        Drawable result =
                ImageDecoder.decodeDrawable(
                        source, new OnHeaderDecodedListener(width, height, options));

        // A decode that yields anything other than an AnimatedImageDrawable, including null since
        // instanceof is false for null, is turned into an IOException rather than returned.
        if (!(result instanceof AnimatedImageDrawable)) {
            throw new IOException(
                    "Received unexpected drawable type for animated webp, failing: " + result);
        } else {
            return new AnimatedDrawableResource((AnimatedImageDrawable) result);
        }
    }

    public boolean isAnimatedWebpBuffer(ByteBuffer byteBuffer) throws IOException {
        ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(parsers, byteBuffer);

        return isAnimatedWebpType(type);
    }

    public static final class AnimatedDrawableResource implements Resource<Drawable> {
        private static final int BYTES_PER_PIXEL = 2;
        private final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        @NonNull
        @Override
        public Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        // Estimated memory footprint of the animation.
        @Override
        public int getSize() {
            // Multiplies the intrinsic pixel count by the ARGB_8888 byte size from BitmapUtil and
            // then by BYTES_PER_PIXEL, which doubles it; if that size is 4, a 100 by 50 animation
            // reports 100*50*4*2 = 40000. The product is int arithmetic, so results past
            // Integer.MAX_VALUE wrap.
            return drawable.getIntrinsicWidth()
                    * drawable.getIntrinsicHeight()
                    * BitmapUtil.getBytesPerPixel(Bitmap.Config.ARGB_8888)
                    * BYTES_PER_PIXEL;
        }

        @Override
        public void recycle() {
            // Stops playback and removes registered animation callbacks so none fire after the
            // resource is recycled.
            drawable.stop();
            drawable.clearAnimationCallbacks();
        }

        @NonNull
        @Override
        public AnimatedImageDrawable get() {
            return drawable;
        }
    }

    public static final class InputStreamDecoder implements ModelLoader2<InputStream, Drawable> {
        private final AnimatedWebpDrawableDecoder decoder;

        public InputStreamDecoder(AnimatedWebpDrawableDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public Resource<Drawable> decode(@NonNull InputStream source, int width, int height,
                                         @NonNull Options options) throws IOException {
            // The stream is first converted by ByteBufferUtil.fromStream, and the result is
            // wrapped as the ImageDecoder source.
            return decoder.decode(
                    ImageDecoder.createSource(ByteBufferUtil.fromStream(source)), width, height, options);
        }

        @Override
        public boolean handles(@NonNull InputStream source, @NonNull Options options)
                throws IOException {
            return decoder.isAnimatedWebpStream(source);
        }
    }

    public static final class ByteBufferDecoder implements ModelLoader2<ByteBuffer, Drawable> {
        private final AnimatedWebpDrawableDecoder decoder;

        public ByteBufferDecoder(AnimatedWebpDrawableDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public Resource<Drawable> decode(@NonNull ByteBuffer source, int width, int height,
                                         @NonNull Options options) throws IOException {
            return decoder.decode(ImageDecoder.createSource(source), width, height, options);
        }

        @Override
        public boolean handles(@NonNull ByteBuffer source, @NonNull Options options)
                throws IOException {
            // Only buffers whose header parses as ANIMATED_WEBP are accepted by this adapter.
            return decoder.isAnimatedWebpBuffer(source);
        }
    }
}
