/*
 * Turns android.resource URIs into Bitmap resources by decoding a Drawable through drawableLoader
 * and converting it with bitmapPool. handles decides which URIs reach decode, and decode passes
 * the size bounds and options through unchanged.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResourceUriBitmapLoader implements ModelLoader2<Uri, Bitmap>
        {

    private final ResourceDrawableDecoder drawableLoader;
    private final BitmapPool bitmapPool;

    public ResourceUriBitmapLoader( ResourceDrawableDecoder drawableLoader, BitmapPool bitmapPool ) {
        this.drawableLoader = drawableLoader;
        this.bitmapPool = bitmapPool;
    }

    @Nullable
    @Override
    public Resource<Bitmap> decode( @NonNull Uri source, int minWidth, int minHeight,
 @NonNull Options options )
            {
        Resource<Drawable> sourceResource = drawableLoader.decode( source, minWidth, minHeight,
                options );
        // A failed Drawable decode yields null here, so no conversion is attempted.
        if( sourceResource == null ) {
            return null;
        }
        Drawable drawable = sourceResource.get( );
        return BitmapDrawableResources.convert( bitmapPool, drawable, minWidth,
                minHeight );
    }

    @Override
    public boolean handles( @NonNull Uri source, @NonNull Options options )
            {
        // Compares only the scheme, case-sensitively; a URI with no scheme gives null and returns
        // false.
        return "android.resource" .equals( source.getScheme( ) );
    }

}
