package unnamed

import android.net.Uri
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Parsing an HLS playlist: the variants, their media playlists and segments, filtered by stream keys. */
@RunWith(RobolectricTestRunner::class)
class MediaHlsTest {

    private val dir = File(RuntimeEnvironment.getApplication().cacheDir, "hls")
    private val master = File(dir, "master.m3u8")

    private fun writePlaylists() {
        for (variant in listOf("low", "high")) {
            File(dir, variant).mkdirs()
            File(dir, "$variant/index.m3u8").writeText(
                "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n" +
                    "#EXT-X-KEY:METHOD=AES-128,URI=\"../key.bin\"\n" +
                    "#EXTINF:4.0,\nseg0.ts\n#EXTINF:4.0,\nseg1.ts\n#EXT-X-ENDLIST\n"
            )
        }
        master.writeText(
            "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nlow/index.m3u8\n" +
                "#EXT-X-STREAM-INF:BANDWIDTH=1600000\nhigh/index.m3u8\n"
        )
    }

    @Test
    fun listsThePlaylistsKeyAndSegmentsOfEveryVariant() {
        writePlaylists()
        val masterUri = Uri.fromFile(master)
        val playlist = HlsPlaylistParser().parse(masterUri, master.inputStream())
        val downloader = HlsDownloadSource(MediaItem.fromUri(masterUri), CacheDataSource.Factory())

        val segments = downloader.getSegments(DataSourceAdapter(FileDataSource(), false), playlist, false)

        val listed = segments.map { it.dataSpec.uri.path!!.removePrefix(dir.path) to it.startTimeUs }
        assertEquals(
            listOf(
                "/low/index.m3u8" to 0L, "/key.bin" to 0L, "/low/seg0.ts" to 0L, "/low/seg1.ts" to 4_000_000L,
                "/high/index.m3u8" to 0L, "/high/seg0.ts" to 0L, "/high/seg1.ts" to 4_000_000L,
            ),
            listed
        )
    }

    @Test
    fun filteringParserKeepsOnlyTheRequestedVariant() {
        writePlaylists()
        val parser = FilteringPlaylistParserFactory(DefaultHlsPlaylistParserFactory(), listOf(StreamKey(0, 1)))
            .createPlaylistParser()
        val playlist = parser.parse(Uri.fromFile(master), master.inputStream()) as HlsMultivariantPlaylist
        assertEquals(listOf(Uri.fromFile(File(dir, "high/index.m3u8"))), playlist.mediaPlaylistUrls)
    }
}
