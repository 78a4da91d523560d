package com.valmefen.dong.widget.provider

class CommonWidgetProviderTen : LingDongBaseWidgetProvider()
