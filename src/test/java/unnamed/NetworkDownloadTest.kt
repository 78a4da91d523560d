package unnamed

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections

/** Files fetched one after another by the serial WorkerQueue from the app's server stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkDownloadTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: AppServer

    @Before
    fun setUp() {
        server = AppServer.start()
        UrlRouter.configure(UrlRouter.ParamsBuilder().withBaseUrl(server.baseUrl()))
    }

    @After
    fun tearDown() = server.close()

    private fun expected(name: String, size: Int): ByteArray {
        val pattern = "$name\n".toByteArray()
        return ByteArray(size) { pattern[it % pattern.size] }
    }

    @Test
    fun queuedDownloadsRunInOrderAndWriteTheFiles() {
        val finished = Collections.synchronizedList(mutableListOf<String>())
        val queue = WorkerQueue()
        val names = listOf("a-5000", "b-70000", "c-10")
        for (name in names) {
            val target = tmp.root.resolve(name)
            queue.enqueue(object : download("files/$name", target) {
                override fun start() {
                    withCallback { finished.add(name); queue.callback.onFinished(it) }
                    super.start()
                }
            })
        }
        NetworkTestSupport.awaitMain { finished.size == names.size }
        assertEquals(names, finished)
        assertArrayEquals(expected("b-70000", 70000), tmp.root.resolve("b-70000").readBytes())
        queue.stopAndDrain()
    }

    @Test
    fun aPausedQueueKeepsItsDownloadsUntilResumed() {
        val queue = WorkerQueue()
        queue.pause()
        val target = tmp.root.resolve("d-300")
        queue.enqueue(download("files/d-300", target))
        assertEquals(1, queue.size())
        Thread.sleep(200)
        assertTrue(!target.exists())
        queue.resume()
        NetworkTestSupport.awaitMain { target.length() == 300L }
        assertArrayEquals(expected("d-300", 300), target.readBytes())
        queue.stopAndDrain()
    }

    @Test
    fun aFailedDownloadLeavesTheTargetFileAsItWas() {
        val target = tmp.root.resolve("kept")
        target.writeText("earlier copy")
        val finished = Collections.synchronizedList(mutableListOf<String>())
        val queue = WorkerQueue()
        queue.enqueue(object : download("missing/kept", target) {
            override fun start() {
                withCallback { finished.add("kept"); queue.callback.onFinished(it) }
                super.start()
            }
        })
        NetworkTestSupport.awaitMain { finished.isNotEmpty() }
        assertEquals("earlier copy", target.readText())
        queue.stopAndDrain()
    }
}
