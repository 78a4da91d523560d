package unnamed.analytics

import android.os.SystemClock
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.NetworkTestSupport
import unnamed.PushConfigProvider
import unnamed.ReportScheduler
import unnamed.StatDatabaseHolder
import unnamed.StringCipherUtil

/**
 * A tracked event goes into the stats database, the scheduled flush uploads the batch through the
 * JSON handler, and the DAOs read the upload state back.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsStatsDatabaseTest {

    /** The app's configuration module, here holding uploads back while blocked. */
    class Config : PushConfigProvider() {
        override fun isConfigValid(): Boolean = blocked
    }

    @Before
    fun setUp() {
        blocked = false
        uploads.clear()
        NetworkTestSupport.replaceConfigModule(Config())
        onWorker { StatDatabaseHolder.getDatabase().clearAllTables() }
    }

    @After
    fun tearDown() = NetworkTestSupport.resetModules()

    /** Room keeps database work off the main thread. */
    private fun <T> onWorker(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private fun passFlushDelay() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 16_000)
    }

    @Test
    fun trackedEventIsStoredUploadedAndMarked() {
        val dao = StatDatabaseHolder.getStatDao()
        val scheduler = ReportScheduler { uploads += it }
        scheduler.put("page_view", JSONObject().put("page", "home"))
        await("the stored event") { onWorker { dao.countNotUploaded() } == 1 }
        val sessionId = onWorker { dao.pendingStats[0].sessionId }

        passFlushDelay()
        await("the upload") { uploads.size == 1 }
        val sent = uploads[0].getJSONArray(StringCipherUtil.encode(""))
        assertEquals(1, sent.length())
        assertEquals(0, onWorker { dao.countNotUploaded() })

        // the server's answer names the accepted sessions
        val accepted = JSONObject().put("", JSONArray().put(JSONObject().put("", sessionId)))
        scheduler.updateConfig(JSONObject().put("", accepted))
        await("the uploaded mark") {
            onWorker { StatDatabaseHolder.getDatabase().query("SELECT uploaded FROM table_stat_event", null).use { it.moveToFirst() && it.getInt(0) == 1 } }
        }
    }

    @Test
    fun blockedConfigKeepsEventsCached() {
        blocked = true
        val dao = StatDatabaseHolder.getStatDao()
        val scheduler = ReportScheduler { uploads += it }
        scheduler.put("click", null)
        await("the stored event") { onWorker { dao.countNotUploaded() } == 1 }
        passFlushDelay()
        Thread.sleep(300)
        assertTrue(uploads.isEmpty())
        assertEquals(1, onWorker { dao.countNotUploaded() })
    }

    companion object {
        @Volatile
        var blocked = false
        val uploads: MutableList<JSONObject> = Collections.synchronizedList(mutableListOf())
    }
}
