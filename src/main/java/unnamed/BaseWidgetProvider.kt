package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.valmefen.dong.data.LingDongWidget
import com.valmefen.dong.start.activity.LingDongTempActivity

/** Draws one registered home-screen widget; a click opens the trampoline page with the widget's style. */
abstract class BaseWidgetProvider {

    private var widget: LingDongWidget? = null

    abstract fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, widgetId: Int)

    fun setWidget(widget: LingDongWidget) {
        this.widget = widget
    }

    fun getWidgetItem(): LingDongWidget = widget!!

    fun getClickPendingIntent(context: Context, extras: Bundle?): PendingIntent {
        val item = getWidgetItem()
        val intent = Intent(context, LingDongTempActivity::class.java)
        intent.putExtra(StringCipherUtil.encode(""), item.style)
        extras?.let { intent.putExtras(it) }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return PendingIntent.getActivity(
            context, item.requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
