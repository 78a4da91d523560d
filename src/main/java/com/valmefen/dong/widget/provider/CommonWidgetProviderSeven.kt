package com.valmefen.dong.widget.provider

class CommonWidgetProviderSeven : LingDongBaseWidgetProvider()
