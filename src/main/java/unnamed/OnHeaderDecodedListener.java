package unnamed;

import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;

/**
 * Sets up a platform ImageDecoder once the image header is read: target size, colour space and
 * allocator from the requested size and options. Glide's DefaultOnHeaderDecodedListener does it.
 */
@RequiresApi(28)
public final class OnHeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    private final DefaultOnHeaderDecodedListener delegate;

    public OnHeaderDecodedListener(int requestedWidth, int requestedHeight, @NonNull Options options) {
        delegate = new DefaultOnHeaderDecodedListener(requestedWidth, requestedHeight, options);
    }

    @Override
    public void onHeaderDecoded(@NonNull ImageDecoder decoder, @NonNull ImageDecoder.ImageInfo info,
                                @NonNull ImageDecoder.Source source) {
        delegate.onHeaderDecoded(decoder, info, source);
    }
}
