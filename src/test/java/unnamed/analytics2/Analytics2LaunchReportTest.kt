package unnamed.analytics2

import android.app.Application
import android.content.Context
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppConfig3
import unnamed.ContextSource
import unnamed.LaunchReporter
import unnamed.ModuleRegistry
import unnamed.NetworkTestSupport

/** The launch report (LaunchReporter.reportLaunchInfo) goes to the app's configuration module as one event. */
@RunWith(RobolectricTestRunner::class)
class Analytics2LaunchReportTest {

    @After
    fun tearDown() = NetworkTestSupport.resetModules()

    @Test
    fun firstLaunchIsReportedThroughTheConfigModule() {
        val reported = mutableListOf<JSONObject>()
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
            override fun reportEvent(event: String, properties: JSONObject) { reported.add(properties) }
        }
        LaunchReporter.reportLaunchInfo(app, true)
        assertEquals(1, reported.size)
        assertTrue(reported[0].length() > 0)
    }
}
