package unnamed

import android.net.Uri
import com.google.android.exoplayer2.upstream.ByteArrayDataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.FileDataSource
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

/** Reading through the DataSource2 chain: resolving the uri, counting bytes, telling the listeners, priority. */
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
}
