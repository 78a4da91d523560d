package com.valmefen.dong.widget.provider

class WidgetProviderTwo : LingDongBaseWidgetProvider()
