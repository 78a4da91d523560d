/*
 * Decorates another playlist parser factory. Each parser it builds is wrapped in a StreamKeyParser
 * holding the stored stream keys, so both the master-aware and the plain creation paths apply the
 * same key list.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;

import java.util.List;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

public final class FilteringPlaylistParserFactory implements HlsPlaylistParserFactory {

    private final HlsPlaylistParserFactory parserFactory;
    private final List<StreamKey> streamKeys;

    public FilteringPlaylistParserFactory(HlsPlaylistParserFactory hlsPlaylistParserFactory, List<StreamKey> streamKeys) {
        this.parserFactory = hlsPlaylistParserFactory;
        this.streamKeys = streamKeys;
    }

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(HlsMultivariantPlaylist masterPlaylist, @Nullable HlsMediaPlaylist mediaPlaylist) {
        // The wrapped factory does the actual creation; mediaPlaylist may be null and is passed
        // through as is.
        return new StreamKeyParser<>(this.parserFactory.createPlaylistParser(masterPlaylist, mediaPlaylist), this.streamKeys);
    }

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
        return new StreamKeyParser<>(this.parserFactory.createPlaylistParser(), this.streamKeys);
    }
}
