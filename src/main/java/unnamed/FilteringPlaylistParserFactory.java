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

public final class FilteringPlaylistParserFactory implements PlaylistParserFactory {

    private final PlaylistParserFactory parserFactory;
    private final List<StreamKey> streamKeys;

    public FilteringPlaylistParserFactory(PlaylistParserFactory hlsPlaylistParserFactory, List<StreamKey> streamKeys) {
        this.parserFactory = hlsPlaylistParserFactory;
        this.streamKeys = streamKeys;
    }

    @Override
    public PlaylistParserFactory2.ManifestParser<Playlist> createPlaylistParser(MasterPlaylist masterPlaylist, @Nullable HlsMediaPlaylist mediaPlaylist) {
        // The wrapped factory does the actual creation; mediaPlaylist may be null and is passed
        // through as is.
        return new StreamKeyParser<>(this.parserFactory.createPlaylistParser(masterPlaylist, mediaPlaylist), this.streamKeys);
    }

    @Override
    public PlaylistParserFactory2.ManifestParser<Playlist> createPlaylistParser() {
        return new StreamKeyParser<>(this.parserFactory.createPlaylistParser(), this.streamKeys);
    }
}
