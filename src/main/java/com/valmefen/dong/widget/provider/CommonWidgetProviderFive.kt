package com.valmefen.dong.widget.provider

class CommonWidgetProviderFive : LingDongBaseWidgetProvider()
