package unnamed.analytics2

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.EventTracker3
import unnamed.NetworkTestSupport
import unnamed.PushConfigProvider
import unnamed.StatDatabaseHolder

/** Events handed to EventTracker3 reach the statistics store (the stat database); held-back events wait for flushPending. */
@RunWith(RobolectricTestRunner::class)
class Analytics2EventStoreTest {

    @After
    fun tearDown() = NetworkTestSupport.resetModules()

    /** The app's configuration module, holding uploads back (so stored events stay) and events too while deferring. */
    private fun installConfig(defer: Boolean) {
        NetworkTestSupport.replaceConfigModule(object : PushConfigProvider() {
            override fun isConfigValid(): Boolean = true
            override fun shouldDeferEvents(): Boolean = defer
        })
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
