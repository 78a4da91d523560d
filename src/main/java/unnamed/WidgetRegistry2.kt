/*
 * Builds, once on first use of the object, a map from widget type strings to view class names.
 * Each module initializer adds its own entries, then three built-in views are registered. Callers
 * look up a class name by widget name.
 */
package unnamed

import com.blankj.utilcode.util.ReflectUtils
import com.torrerix.component.jsonview.consts.ModuleType
import com.torrerix.component.jsonview.consts.WidgetType
import com.torrerix.component.view.ChestCrashView
import com.torrerix.component.view.FloatingRedPacketView
import com.torrerix.component.view.TopPayoutsView

object WidgetRegistry2 {
    private val widgetClasses = mutableMapOf<String, String>()

    init {
        initModules()
        // These puts run after initModules, so they replace any entry a module set for the same
        // key.
        widgetClasses[WidgetType.CHEST_CRASH_VIEW.value] = ChestCrashView::class.java.canonicalName!!
        widgetClasses[WidgetType.FLOATING_RED_PACKET_VIEW.value] = FloatingRedPacketView::class.java.canonicalName!!
        widgetClasses[WidgetType.TOP_PAYOUTS_VIEW.value] = TopPayoutsView::class.java.canonicalName!!
    }

    private fun initModules() {
        ModuleType.values()
                .forEach {
                    // A module whose class fails to load, construct or cast is logged and skipped,
                    // and the rest still run.
                    try {
                        (ReflectUtils.reflect(it.value).newInstance().get() as StackWidgetInitializer).init(widgetClasses)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
    }

    fun getWidgetClass(widgetName: String): String? {
        return widgetClasses[widgetName]
    }
}
