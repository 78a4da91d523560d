package com.valmefen.dong.widget.provider

class CommonWidgetProviderSix : LingDongBaseWidgetProvider()
