/*
 * Glide model loader that turns image URIs into InputStream loads through the MediaStore thumbnail
 * fetcher. It serves only sizes that MediaUriUtil.fitsThumbnail accepts. Factory creates one
 * loader for each build call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public class UriModelLoader implements ModelLoader<Uri, InputStream> {
    private final Context context;

    public UriModelLoader(Context context) {
        // The application context is kept so the loader does not hold on to a shorter-lived
        // context.
        this.context = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height,
                                               @NonNull Options options) {
        if (MediaUriUtil.fitsThumbnail(width, height)) {
            // The cache key depends only on the uri, not on the requested size.
            return new LoadData<>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(context, uri));
        }
        // Null tells Glide this loader cannot serve this size, so other loaders registered for Uri
        // can try.
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return MediaUriUtil.isImage(uri);
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory factory) {
            // The loader turns this context into the application context in its constructor.
            return new UriModelLoader(context);
        }

        /**
         * Nothing to release, since each built loader holds only a context.
         */
        @Override
        public void teardown() {

        }
    }

}
