package unnamed.analytics

import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import java.time.Duration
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
import org.robolectric.shadows.ShadowSystemClock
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

    @Test
    fun eventTrackedWhileTheDatabaseStaysLockedIsStoredOnceTheLockIsGone() {
        val dao = StatDatabaseHolder.getStatDao()
        val scheduler = ReportScheduler { uploads += it }
        Thread.sleep(500) // the scheduler's first flush and check
        // another connection holds the database's write lock: a write of the stats thread waits, then fails locked
        val path = onWorker { StatDatabaseHolder.getDatabase().openHelper.writableDatabase.path!! }
        val other = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE)
        other.execSQL("BEGIN EXCLUSIVE")
        scheduler.put("click", null)
        Thread.sleep(4_500)
        // the retry, 3 s on, finds the database locked again
        ShadowSystemClock.advanceBy(Duration.ofMillis(3_500))
        Thread.sleep(4_500)
        other.execSQL("COMMIT")
        other.close()
        // the next retry, 5 s on, stores the event
        ShadowSystemClock.advanceBy(Duration.ofMillis(5_500))
        await("the stored event") { onWorker { dao.countNotUploaded() } == 1 }
    }

    companion object {
        @Volatile
        var blocked = false
        val uploads: MutableList<JSONObject> = Collections.synchronizedList(mutableListOf())
    }
}
