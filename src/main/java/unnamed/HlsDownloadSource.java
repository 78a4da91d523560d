/*
 * Turns an HLS playlist into the ordered list of resources to fetch or remove. A master playlist
 * expands to its media playlist URLs; any other playlist uses its own baseUri. Each media playlist
 * is listed at time 0 and then loaded through getManifest. Each of its segments then adds its
 * distinct encryption key, any new initialization segment and the media data, all stamped with the
 * segment's absolute start time.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.util.UriUtil;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

/**
 * A downloader for HLS streams.
 */
public final class HlsDownloadSource extends PlaylistDownloaderBase<HlsPlaylist> {
    /**
     * Appends one DataSpec per media playlist URL, keeping the master playlist's order.
     */
    private void addPlaylistSpecs(List<Uri> mediaPlaylistUrls, List<DataSpec> out) {
        for (int i = 0; i < mediaPlaylistUrls.size(); i++) {
            out.add(
                    PlaylistDownloaderBase.createDataSpec(mediaPlaylistUrls.get(i)));
        }
    }

    public HlsDownloadSource(MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory) {
        // Runnable::run runs each task on the calling thread, so this constructor starts no extra
        // threads.
        this(mediaItem, cacheDataSourceFactory, Runnable::run);
    }

    public HlsDownloadSource(
            MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory, Executor executor) {
        this(
                mediaItem,
                new HlsPlaylistParser(),
                cacheDataSourceFactory,
                executor);
    }

    public HlsDownloadSource(
            MediaItem mediaItem,
            ParsingLoadable.Parser<HlsPlaylist> manifestParser,
            CacheDataSource.Factory cacheDataSourceFactory,
            Executor executor) {
        super(
                mediaItem,
                manifestParser,
                cacheDataSourceFactory,
                executor);
    }

    @Override
    public List<PlaylistDownloaderBase.SegmentSpec> getSegments(
            DataSource2 dataSource, HlsPlaylist playlist, boolean removing)
            throws IOException, InterruptedException {
        ArrayList<DataSpec> mediaPlaylistSpecs = new ArrayList<>();
        if (playlist instanceof HlsMultivariantPlaylist) {
            addPlaylistSpecs(((HlsMultivariantPlaylist) playlist).mediaPlaylistUrls, mediaPlaylistSpecs);
        } else {
            mediaPlaylistSpecs.add(
                    PlaylistDownloaderBase.createDataSpec(Uri.parse(playlist.baseUri)));
        }
        ArrayList<PlaylistDownloaderBase.SegmentSpec> segmentSpecs = new ArrayList<>();
        HashSet<Uri> encryptionKeyUris = new HashSet<>();
        for (DataSpec mediaPlaylistSpec : mediaPlaylistSpecs) {
            // The media playlist file itself is listed first, with start time 0, ahead of its
            // segments.
            segmentSpecs.add(new PlaylistDownloaderBase.SegmentSpec(0L, mediaPlaylistSpec));

            HlsMediaPlaylist mediaPlaylist;
            try {
                mediaPlaylist = (HlsMediaPlaylist) getManifest(dataSource, mediaPlaylistSpec, removing);
            } catch (IOException e) {
                // When removing, a playlist that fails to load is skipped so the others can still
                // be removed; when downloading, the failure is rethrown and ends the whole
                // listing.
                if (removing) {
                    // Media playlist is not downloaded. Leave it alone.
                    continue;
                } else {
                    throw e;
                }
            }
            HlsMediaPlaylist.Segment lastInitializationSegment = null;

            List<HlsMediaPlaylist.Segment> segments = mediaPlaylist.segments;
            for (int segmentIndex = 0; segmentIndex < segments.size(); segmentIndex++) {
                HlsMediaPlaylist.Segment segment = segments.get(segmentIndex);
                HlsMediaPlaylist.Segment initializationSegment = segment.initializationSegment;
                // Compares by reference, so consecutive segments sharing one initialization
                // segment add it only once: with init segments A, A, B, A the specs are A, B, A,
                // each just before the segment that needs it.
                if (initializationSegment != null && initializationSegment != lastInitializationSegment) {
                    lastInitializationSegment = initializationSegment;
                    addSegment(mediaPlaylist, initializationSegment, encryptionKeyUris, segmentSpecs);
                }
                addSegment(mediaPlaylist, segment, encryptionKeyUris, segmentSpecs);
            }
        }
        return segmentSpecs;
    }

    private void addSegment(
            HlsMediaPlaylist mediaPlaylist,
            HlsMediaPlaylist.Segment segment,
            HashSet<Uri> encryptionKeyUris,
            ArrayList<PlaylistDownloaderBase.SegmentSpec> out) {
        String mediaPlaylistUrl = mediaPlaylist.baseUri;
        // Computes the absolute start time: a playlist starting at 10,000,000 us with a segment
        // offset of 4,000,000 us gives 14,000,000 us.
        long startTimeUs = mediaPlaylist.startTimeUs + segment.relativeStartTimeUs;
        String keyUri = segment.fullSegmentEncryptionKeyUri;
        if (keyUri != null) {
            Uri resolvedKeyUri = UriUtil.resolveToUri(mediaPlaylistUrl, keyUri);
            // HashSet.add returns false for a key URI already seen in any media playlist during
            // this call, so each key is listed once, at the start time of the first segment that
            // uses it.
            if (encryptionKeyUris.add(resolvedKeyUri)) {
                out.add(
                        new PlaylistDownloaderBase.SegmentSpec(
                                startTimeUs, PlaylistDownloaderBase.createDataSpec(resolvedKeyUri)));
            }
        }
        Uri resolvedUri = UriUtil.resolveToUri(mediaPlaylistUrl, segment.url);
        // Carries the segment's byte range offset and length into the request for the resolved
        // URI.
        DataSpec dataSpec = new DataSpec(resolvedUri, segment.byteRangeOffset, segment.byteRangeLength);
        out.add(new PlaylistDownloaderBase.SegmentSpec(startTimeUs, dataSpec));
    }
}
