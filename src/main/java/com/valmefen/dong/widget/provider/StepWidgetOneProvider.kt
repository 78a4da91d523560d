package com.valmefen.dong.widget.provider

class StepWidgetOneProvider : LingDongBaseWidgetProvider()
