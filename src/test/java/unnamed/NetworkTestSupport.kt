package unnamed

import android.app.Application
import android.os.Looper
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/** What the network part's tests share: waiting on the main looper, and the app's configuration module. */
object NetworkTestSupport {

    /** Runs the main looper until the condition holds (requests answer on the main thread). */
    fun awaitMain(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Makes the SDK's modules (as the SDK's init does) and puts a plain configuration module
     * (AppConfig3, which signs requests) into the registry: the app's own, the push part's
     * PushConfigProvider, is not built yet.
     */
    fun installConfigModule() {
        ModuleRegistry.init(org.robolectric.RuntimeEnvironment.getApplication())
        val field = ModuleRegistry::class.java.getDeclaredField("instances")
        field.isAccessible = true
        val application = org.robolectric.RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        val instances = field.get(null) as MutableMap<String, ContextSource>
        instances[AppConfig3::class.java.canonicalName!!] = object : AppConfig3 {
            override fun init(application: Application) {}
            override fun getContext(): android.content.Context = application
            override fun isBlocked(): Boolean = false
            override fun getKeyList(): List<String> = emptyList()
            override fun reportError(errorInfo: JSONObject) {}
            override fun getAppSecret(): String = ""
            override fun getSigningKey(): String = ""
            override fun reportEvent(event: String, properties: JSONObject) {}
        }
    }

    /** Empties the module registry again, so the next test makes the modules it registers. */
    fun resetModules() {
        val field = ModuleRegistry::class.java.getDeclaredField("instances")
        field.isAccessible = true
        (field.get(null) as MutableMap<*, *>).clear()
    }
}
