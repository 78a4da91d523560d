package unnamed.analytics2

import android.app.Application
import android.content.Context
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppConfig3
import unnamed.ContextSource
import unnamed.EventTracker3
import unnamed.ModuleRegistry
import unnamed.NetworkTestSupport
import unnamed.StatDatabaseHolder

/** Events handed to EventTracker3 reach the statistics store (the stat database); held-back events wait for flushPending. */
@RunWith(RobolectricTestRunner::class)
class Analytics2EventStoreTest {

    @After
    fun tearDown() = NetworkTestSupport.resetModules()

    private fun installConfig(defer: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val field = ModuleRegistry::class.java.getDeclaredField("instances")
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        (field.get(null) as MutableMap<String, ContextSource>)[AppConfig3::class.java.canonicalName!!] = object : AppConfig3 {
            override fun init(application: Application) {}
            override fun getContext(): Context = app
            override fun isBlocked(): Boolean = true
            override fun getKeyList(): List<String> = emptyList()
            override fun reportError(errorInfo: JSONObject) {}
            override fun getAppSecret(): String = ""
            override fun getSigningKey(): String = ""
            override fun reportEvent(event: String, properties: JSONObject) {}
            override fun shouldDeferEvents(): Boolean = defer
        }
    }

    /** The stored events of that name (Room answers off the main thread). */
    private fun pending(name: String): Int {
        var count = 0
        val reader = Thread { count = StatDatabaseHolder.getStatDao().getPendingStats().count { it.eventName == name } }
        reader.start()
        reader.join()
        return count
    }

    private fun storedEvents(name: String): Int {
        NetworkTestSupport.awaitMain { pending(name) > 0 }
        return pending(name)
    }

    @Test
    fun dispatchedEventIsStored() {
        installConfig(defer = false)
        EventTracker3.getInstance(RuntimeEnvironment.getApplication()).dispatchEvent("page_view", JSONObject().put("page", "home"))
        assertEquals(1, storedEvents("page_view"))
    }

    @Test
    fun heldBackEventIsStoredOnceFlushed() {
        installConfig(defer = true)
        val tracker = EventTracker3.getInstance(RuntimeEnvironment.getApplication())
        tracker.dispatchEvent("ad_click", JSONObject())
        Thread.sleep(300)
        assertEquals(0, pending("ad_click"))
        installConfig(defer = false)
        tracker.flushPending(false)
        assertEquals(1, storedEvents("ad_click"))
    }
}
