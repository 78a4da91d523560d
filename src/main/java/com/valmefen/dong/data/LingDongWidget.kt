package com.valmefen.dong.data

import com.valmefen.dong.widget.provider.LingDongBaseWidgetProvider

import unnamed.BaseWidgetProvider

/** A registered home-screen widget: its provider class, style, click request code, image, kind and the factory that draws it. */
class LingDongWidget(
    private val clazz: Class<out LingDongBaseWidgetProvider>,
    val style: String,
    val requestCode: Int,
    val img: Int,
    val common: Boolean,
    val mini: Boolean,
    val factory: BaseWidgetProvider,
    val name: String
) {
    fun getClazz(): Class<out LingDongBaseWidgetProvider> = clazz
}
