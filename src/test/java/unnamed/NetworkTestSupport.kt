package unnamed

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** What the network and analytics tests share: waiting on the main looper, and the app's configuration module. */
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
     * Puts a configuration module in place of the one the start registered (PushConfigProvider),
     * for tests that watch or steer what the SDK asks of it; resetModules undoes it.
     */
    fun replaceConfigModule(module: PushConfigProvider) {
        module.init(org.robolectric.RuntimeEnvironment.getApplication())
        val field = ModuleRegistry::class.java.getDeclaredField("instances")
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        (field.get(null) as MutableMap<String, ContextSource>)[AppConfig3::class.java.canonicalName!!] = module
    }

    /** Empties the module registry again, so the next test makes the modules it registers. */
    fun resetModules() {
        val field = ModuleRegistry::class.java.getDeclaredField("instances")
        field.isAccessible = true
        (field.get(null) as MutableMap<*, *>).clear()
    }
}
