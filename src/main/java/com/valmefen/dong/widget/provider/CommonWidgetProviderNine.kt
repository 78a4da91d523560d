package com.valmefen.dong.widget.provider

class CommonWidgetProviderNine : LingDongBaseWidgetProvider()
