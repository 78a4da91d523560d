package com.valmefen.dong.widget.provider

class CommonWidgetProviderFour : LingDongBaseWidgetProvider()
