package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

public class UriModelLoader implements ModelLoader<Uri, InputStream> {
    private final Context context;

    public UriModelLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height,
                                               @NonNull Options options) {
        if (MediaUriUtil.fitsThumbnail(width, height)) {
            return new LoadData<>(new UriFetcher(uri), UriKeys.create(context, uri));
        }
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
            return new UriModelLoader(context);
        }

        @Override
        public void teardown() {

        }
    }

}
