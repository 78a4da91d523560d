package com.valmefen.dong.widget.provider

class WidgetProvider : LingDongBaseWidgetProvider()
