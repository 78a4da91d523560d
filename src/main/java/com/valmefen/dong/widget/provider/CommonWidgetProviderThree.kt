package com.valmefen.dong.widget.provider

class CommonWidgetProviderThree : LingDongBaseWidgetProvider()
