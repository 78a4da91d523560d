package unnamed

import android.net.Uri
import com.google.android.exoplayer2.upstream.ByteArrayDataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.extractor.ChunkIndex
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.PriorityTaskManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.File

/** Reading through the DataSource2 chain: resolving the uri, counting bytes, telling the listeners, priority; the cached regions of a key. */
@RunWith(RobolectricTestRunner::class)
class MediaDataSourceTest {

    @Test
    fun readsAResolvedFileCountingBytesAndReportingTheTransfer() {
        val content = ByteArray(1000) { it.toByte() }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "clip.bin").apply { writeBytes(content) }
        val events = mutableListOf<String>()
        var transferred = 0
        val listener = object : TransferListener {
            override fun onTransferInitializing(source: DataSource2, dataSpec: DataSpec, isNetwork: Boolean) { events += "init" }
            override fun onTransferStart(source: DataSource2, dataSpec: DataSpec, isNetwork: Boolean) { events += "start" }
            override fun onBytesTransferred(source: DataSource2, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) {
                transferred += bytesTransferred
            }
            override fun onTransferEnd(source: DataSource2, dataSpec: DataSpec, isNetwork: Boolean) { events += "end" }
        }
        val clipUri = Uri.parse("clip://1")
        val resolver = object : ResolvingDataSource.Resolver {
            override fun resolveDataSpec(dataSpec: DataSpec) = dataSpec.withUri(Uri.fromFile(file))
            override fun resolveUri(uri: Uri) = clipUri
        }
        val source = ByteCountingDataSource(
            ResolvingDataSource.Factory2({ DataSourceAdapter(FileDataSource(), false) }, resolver).create()
        )
        source.addTransferListener(listener)

        assertEquals(1000L, source.open(DataSpec(clipUri)))
        val read = ByteArrayOutputStream()
        val buffer = ByteArray(300)
        while (true) {
            val n = source.read(buffer, 0, buffer.size)
            if (n == -1) break
            read.write(buffer, 0, n)
        }
        source.close()

        assertArrayEquals(content, read.toByteArray())
        assertEquals(1000L, source.bytesRead)
        assertEquals(clipUri, source.lastUri)
        assertEquals(listOf("init", "start", "end"), events)
        assertEquals(1000, transferred)
    }

    @Test
    fun priorityDataSourceWaitsWhileAHigherPriorityTaskRuns() {
        val manager = PriorityTaskManager().apply { add(1); add(10) }
        val source = PriorityDataSourceFactory({ DataSourceAdapter(ByteArrayDataSource(ByteArray(4)), false) }, manager, 1)
            .create()
        assertThrows(PriorityTaskManager.PriorityTooLowException::class.java) { source.open(DataSpec(Uri.EMPTY)) }
        manager.remove(10)
        assertEquals(4L, source.open(DataSpec(Uri.EMPTY)))
    }

    @Test
    fun regionTrackerJoinsAChunkCachedAgainAfterItWasRemoved() {
        val app = RuntimeEnvironment.getApplication()
        val cache = SimpleCache(File(app.cacheDir, "regions"), NoOpCacheEvictor(), StandaloneDatabaseProvider(app))
        try {
            val chunks = ChunkIndex(intArrayOf(100, 100, 100), longArrayOf(0, 100, 200),
                longArrayOf(1_000_000, 1_000_000, 1_000_000), longArrayOf(0, 1_000_000, 2_000_000))
            val tracker = CachedRegionTracker(cache, "clip", chunks)
            val source = CacheDataSource(cache, ByteArrayDataSource(ByteArray(300)))
            fun cacheChunk(position: Long) = CacheWriter(source,
                DataSpec.Builder().setUri(Uri.EMPTY).setKey("clip").setPosition(position).setLength(100).build(), null, null).cache()
            listOf(0L, 100L, 200L).forEach { cacheChunk(it) }
            cache.removeSpan(cache.getCachedSpans("clip").first { it.position == 100L })
            cacheChunk(100)

            assertEquals(CachedRegionTracker.CACHED_TO_END, tracker.getCachedTimeMs(0))
        } finally {
            cache.release()
        }
    }
}
