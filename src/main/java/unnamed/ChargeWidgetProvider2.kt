/*
 * Reads the battery capacity percentage and pushes a one-line status text to a single widget id.
 * The text is picked by a threshold, and tapping the content area fires the base class's pending
 * intent.
 */
package unnamed

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.BatteryManager
import android.widget.RemoteViews

import com.valmefen.dong.R

//充电状态小组件
class ChargeWidgetProvider2 : BaseWidgetProvider() {

    @SuppressLint("RemoteViewLayout")
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, widgetId: Int) {
        // If the service lookup returns null, an exception is thrown instead of updating; a result
        // that is not a BatteryManager fails at the cast below.
        val bm = context.getSystemService(StringCipherUtil.encode(""))
            ?: throw NullPointerException(StringCipherUtil.encode(""))
        val currentPower =
            (bm as BatteryManager).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        val chargeRemoteViews =
            RemoteViews(context.packageName, R.layout.ld_widget_charge)

        // Capacity 71 or above picks the first text; 70 or lower, the second.
        chargeRemoteViews.setTextViewText(
            R.id.tv_state,
            if (currentPower > 70)
                StringCipherUtil.encode("")
            else
                StringCipherUtil.encode("")
        )
        // The base class's click intent is built with a null argument.
        chargeRemoteViews.setOnClickPendingIntent(R.id.ll_content, getClickPendingIntent(context, null))

        appWidgetManager.updateAppWidget(widgetId, chargeRemoteViews)
    }

}
