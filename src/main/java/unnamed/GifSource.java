package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifDrawableBuilder;

/**
 * Where the GIF data of AbstractSourceBuilder comes from. Each source hands its input to
 * android-gif-drawable's builder, which decodes it.
 */
public abstract class GifSource {

    abstract GifDrawableBuilder from(GifDrawableBuilder builder);

    public GifDrawable load(@Nullable GifDrawable reused, @Nullable ScheduledThreadPoolExecutor executor,
                            boolean renderingEnabled, GifOptions options) throws IOException {
        return from(new GifDrawableBuilder())
                .with(reused)
                .taskExecutor(executor)
                .renderingTriggeredOnDraw(renderingEnabled)
                .options(options.toLibraryOptions())
                .build();
    }

    public static final class InputStreamSource extends GifSource {
        private final InputStream stream;

        public InputStreamSource(InputStream stream) {
            this.stream = stream;
        }

        @Override
        GifDrawableBuilder from(GifDrawableBuilder builder) {
            return builder.from(stream);
        }
    }

    public static final class FileSource extends GifSource {
        private final String path;

        public FileSource(File file) {
            this.path = file.getPath();
        }

        public FileSource(String path) {
            this.path = path;
        }

        @Override
        GifDrawableBuilder from(GifDrawableBuilder builder) {
            return builder.from(path);
        }
    }

    public static final class UriSource extends GifSource {
        private final ContentResolver resolver;
        private final Uri uri;

        public UriSource(ContentResolver resolver, Uri uri) {
            this.resolver = resolver;
            this.uri = uri;
        }

        @Override
        GifDrawableBuilder from(GifDrawableBuilder builder) {
            return builder.from(resolver, uri);
        }
    }

    public static final class FileDescriptorSource extends GifSource {
        private final FileDescriptor fd;

        public FileDescriptorSource(FileDescriptor fd) {
            this.fd = fd;
        }

        @Override
        GifDrawableBuilder from(GifDrawableBuilder builder) {
            return builder.from(fd);
        }
    }

    public static final class AssetFileDescriptorSource extends GifSource {
        private final AssetFileDescriptor afd;

        public AssetFileDescriptorSource(AssetFileDescriptor afd) {
            this.afd = afd;
        }

        @Override
        GifDrawableBuilder from(GifDrawableBuilder builder) {
            return builder.from(afd);
        }
    }

    public static final class AssetSource extends GifSource {
        private final AssetManager assets;
        private final String name;

        public AssetSource(AssetManager assets, String name) {
            this.assets = assets;
            this.name = name;
        }

        @Override
        GifDrawableBuilder from(GifDrawableBuilder builder) {
            return builder.from(assets, name);
        }
    }

    public static final class ResourceSource extends GifSource {
        private final Resources resources;
        private final int id;

        public ResourceSource(Resources resources, int id) {
            this.resources = resources;
            this.id = id;
        }

        @Override
        GifDrawableBuilder from(GifDrawableBuilder builder) {
            return builder.from(resources, id);
        }
    }

    public static final class ByteArraySource extends GifSource {
        private final byte[] bytes;

        public ByteArraySource(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        GifDrawableBuilder from(GifDrawableBuilder builder) {
            return builder.from(bytes);
        }
    }

    public static final class ByteBufferSource extends GifSource {
        private final ByteBuffer buffer;

        public ByteBufferSource(ByteBuffer buffer) {
            this.buffer = buffer;
        }

        @Override
        GifDrawableBuilder from(GifDrawableBuilder builder) {
            return builder.from(buffer);
        }
    }
}
