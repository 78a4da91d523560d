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
     * The app's configuration module (AppConfig3, which signs requests) is the push part's
     * PushConfigProvider, not built yet: the tests put a plain one into the module registry.
     */
    fun installConfigModule() {
        val field = ModuleRegistry::class.java.getDeclaredField("instances")
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        val instances = field.get(null) as MutableMap<String, ContextSource>
        instances[AppConfig3::class.java.canonicalName!!] = object : AppConfig3 {
            override fun init(application: Application) {}
            override fun getKeyList(): List<String> = emptyList()
            override fun reportError(errorInfo: JSONObject) {}
            override fun getAppSecret(): String = ""
            override fun getSigningKey(): String = ""
            override fun reportEvent(event: String, properties: JSONObject) {}
            override fun getContext(): android.content.Context? = null
            override fun isBlocked(): Boolean = false
        }
    }
}
