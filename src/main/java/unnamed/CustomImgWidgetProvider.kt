/*
 * Renders one image widget. It builds RemoteViews from the custom image layout, shows the widget
 * item's image and attaches a click PendingIntent to it. Then it pushes the views to the given
 * widget id.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews

import com.valmefen.dong.R

class CustomImgWidgetProvider : BaseWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val remoteViews = RemoteViews(context.packageName, R.layout.layout_custom_img_widget)
        remoteViews.setImageViewResource(R.id.iv_img, getWidgetItem().img)
        remoteViews.setOnClickPendingIntent(
            R.id.iv_img,
            getClickPendingIntent(context, null)
        )
        // 最后,通过RemoteViews更新Widget
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }
}
