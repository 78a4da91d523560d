package com.valmefen.dong.widget.provider

class ChargeWidgetProvider : LingDongBaseWidgetProvider()
