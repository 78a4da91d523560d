package com.valmefen.dong.widget.provider

class CommonWidgetProviderEight : LingDongBaseWidgetProvider()
