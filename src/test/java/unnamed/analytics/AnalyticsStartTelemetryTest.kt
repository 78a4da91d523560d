package unnamed.analytics

import android.content.Intent
import android.os.Looper
import com.torrerix.component.activity.ComponentTabActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener
import com.yao.guang.statistics.cache.StatCacheManager
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.EventTracker
import unnamed.HeartbeatManager
import unnamed.StatDatabaseHolder

/**
 * What the start sets going in the statistics: the launcher's app-start event (AppForegroundTracker), the
 * SensorsData tracker, and the heartbeat's schedule that uploads the stored batch (TelemetryScheduler).
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsStartTelemetryTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Room keeps database work off the main thread. */
    private fun <T> onWorker(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    private fun pending() = onWorker { StatDatabaseHolder.getStatDao().pendingStats }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun clear() = onWorker { StatDatabaseHolder.getDatabase().clearAllTables() }

    @Test
    fun launcherStartIsStoredAsAnAppStartEvent() {
        assertTrue(pending().isEmpty())
        Robolectric.buildActivity(ComponentTabActivity::class.java, Intent(app, ComponentTabActivity::class.java)).setup()
        // the event's keys are hidden names here, so its content can't be told apart: one event is stored
        await { pending().size == 1 }
    }

    @Test
    fun trackedStatusReachesTheSensorsDataThatTheStartStarted() {
        val tracked = CopyOnWriteArrayList<JSONObject>()
        SensorsDataAPI.sharedInstance().addEventListener(object : SAEventListener {
            override fun trackEvent(event: JSONObject) { tracked.add(event) }
            override fun login() {}
            override fun logout() {}
            override fun identify() {}
            override fun resetAnonymousId() {}
        })
        EventTracker.trackStatus("shown", "")
        await { tracked.isNotEmpty() }
    }

    @Test
    fun heartbeatScheduleUploadsTheStoredBatch() {
        StatCacheManager.getInstance(app).put("page_view", JSONObject().put("page", "home"))
        await { pending().isNotEmpty() }
        // what HeartbeatManager.startHeartbeat hands the timer from the stored heartbeat setting
        HeartbeatManager.timer.dispatch(10, 60_000)
        await { pending().isEmpty() }
    }
}
