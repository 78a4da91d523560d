/*
 * Wraps another manifest parser. parse delegates to it for the raw data; when a non-empty key list
 * was supplied, it then passes those keys to the parsed manifest's own parse method and returns
 * that result instead.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

/**
 * Decorates a parser so that StreamKeys may be filtered out before the supplied
 * manifest is returned.
 *
 * @param <T> The manifest type.
 */
public final class StreamKeyParser<T extends FilterableManifest<T>> implements ParsingLoadable.Parser<T> {

    private final ParsingLoadable.Parser<? extends T> parser;
    @Nullable
    private final List<StreamKey> streamKeys;

    /**
     * @param parser Parses manifests from raw data sources.
     * @param streamKeys Optional list of keys to filter the {@link ParsingLoadable.Parser ManifestParser's}
     * output. Nullable.
     */
    public StreamKeyParser(ParsingLoadable.Parser<? extends T> parser, @Nullable List<StreamKey> streamKeys) {
        this.parser = parser;
        this.streamKeys = streamKeys;
    }

    @Override
    public T parse(Uri uri, InputStream inputStream) throws IOException {
        // Exceptions from the wrapped parser propagate unchanged.
        T manifest = parser.parse(uri, inputStream);
        // A null list and an empty list both mean no filtering, so the manifest from the wrapped
        // parser is returned untouched; otherwise the result of manifest.copy(streamKeys) is cast
        // to T.
        return (T) (((streamKeys != null) && !streamKeys.isEmpty()) ? manifest.copy(streamKeys) : manifest);
    }
}
