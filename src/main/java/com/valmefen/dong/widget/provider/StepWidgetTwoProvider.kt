package com.valmefen.dong.widget.provider

class StepWidgetTwoProvider : LingDongBaseWidgetProvider()
