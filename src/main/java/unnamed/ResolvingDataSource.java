/*
 * Wraps another data source so every DataSpec passes through a Resolver before the upstream opens
 * it, and the reported Uri passes through the same resolver on the way out. Reads, headers and
 * transfer listeners go straight to the upstream. The opened flag makes close forward to the
 * upstream only after open got past resolving.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.util.Assertions;

/**
 * A wrapping {@link DataSource2} that uses a {@link Resolver} to resolve {@link DataSpec}s before passing them on to a
 * wrapped {@link DataSource2}.
 */
public final class ResolvingDataSource implements DataSource2 {

    /**
     * Resolves {@link DataSpec}s before passing them on to another {@link DataSource2}.
     */
    public interface Resolver {

        /**
         * Resolves a {@link DataSpec} before passing it to wrapped data sources.
         *
         * @param dataSpec The original data spec.
         * @return The resolved data spec.
         * @throws IOException If an error occurred while resolving the data spec.
         */
        DataSpec resolveDataSpec(DataSpec dataSpec) throws IOException;

        /**
         * Resolves a {@link Uri}.
         *
         * @param uri The uri of the original data spec.
         * @return The resolved uri.
         */
        default Uri resolveUri(Uri uri) {
            // This default keeps the Uri as it is, so an implementation only has to provide
            // resolveDataSpec.
            return uri;
        }
    }

    /**
     * A {@link Factory2} that produces a {@link ResolvingDataSource} wrapping instances created by another
     * {@link Factory2}.
     */
    public static final class Factory2 implements DataSource2.Factory2 {

        private final DataSource2.Factory2 upstreamFactory;
        private final Resolver resolver;

        /**
         * @param upstreamFactory The wrapped {@link Factory2}.
         * @param resolver        The {@link Resolver} for converting {@link DataSpec}s.
         */
        public Factory2(DataSource2.Factory2 upstreamFactory, Resolver resolver) {
            this.upstreamFactory = upstreamFactory;
            this.resolver = resolver;
        }

        @Override
        public ResolvingDataSource create() {
            // Each call creates a fresh upstream source, while all wrappers made by this factory
            // share the one resolver.
            return new ResolvingDataSource(upstreamFactory.create(), resolver);
        }
    }

    private final DataSource2 upstream;
    private final Resolver resolver;

    private boolean opened;

    /**
     * @param upstream The wrapped {@link DataSource2}.
     * @param resolver The {@link Resolver} for resolving {@link DataSpec}s.
     */
    public ResolvingDataSource(DataSource2 upstream, Resolver resolver) {
        this.upstream = upstream;
        this.resolver = resolver;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        dataSpec = resolver.resolveDataSpec(dataSpec);
        // Set before upstream.open so that close still reaches the upstream if opening throws; if
        // the resolver throws instead, the flag stays false and close does nothing.
        opened = true;
        return upstream.open(dataSpec);
    }

    @Nullable
    @Override
    public Uri getUri() {
        Uri uri = upstream.getUri();
        // A null upstream Uri is returned as null without asking the resolver.
        return uri == null ? null : resolver.resolveUri(uri);
    }

    @Override
    public void close() throws IOException {
        if (opened) {
            // Cleared before upstream.close, so a repeated close does nothing even if the first
            // upstream close threw.
            opened = false;
            upstream.close();
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return upstream.read(buffer, offset, readLength);
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        Assertions.checkNotNull(transferListener);
        upstream.addTransferListener(transferListener);
    }

}
