package com.valmefen.dong.widget.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context

import unnamed.WidgetRegistry

/** Base of the home-screen widget providers: each update is drawn by the factory registered for the provider's class. */
abstract class LingDongBaseWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val widget = WidgetRegistry.getWidget(javaClass.name) ?: return
        for (appWidgetId in appWidgetIds) {
            widget.factory.onUpdate(context, appWidgetManager, appWidgetId)
        }
    }
}
