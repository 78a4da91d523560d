package com.valmefen.dong.widget

import com.valmefen.dong.R

/** Settings of the home-screen widgets: the image of each widget and the provider names offered. */
class LingDongWidgetModule {

    private val widgetSettings = WidgetSettings()

    fun getWidgetSettings(): WidgetSettings = widgetSettings

    fun getConfig(): WidgetConfig = WidgetConfig(widgetSettings.getAllWidgets())

    /** The widgets on offer, by provider name. */
    class WidgetConfig(private val widgetList: List<String>) {
        fun getWidgetList(): List<String> = widgetList
    }

    class WidgetSettings(
        private val one: Int = R.mipmap.img_notified_style_one,
        private val oneTwo: Int = R.mipmap.img_notified_style_two,
        private val oneCharge: Int = R.mipmap.img_notified_style_one,
        private val two: Int = R.mipmap.img_notified_style_one,
        private val three: Int = R.mipmap.img_notified_style_two,
        private val four: Int = R.mipmap.img_notified_style_one,
        private val five: Int = R.mipmap.img_notified_style_two,
        private val six: Int = R.mipmap.img_notified_style_one,
        private val seven: Int = R.mipmap.img_notified_style_two,
        private val eight: Int = R.mipmap.img_notified_style_one,
        private val nine: Int = R.mipmap.img_notified_style_two,
        private val stepOne: Int = R.mipmap.img_notified_style_one,
        private val stepTwo: Int = R.mipmap.img_notified_style_two,
        private val defaultWidgets: List<String> = emptyList(),
        private val allWidgets: List<String> = emptyList()
    ) {
        fun getOne() = one
        fun getOneTwo() = oneTwo
        fun getOneCharge() = oneCharge
        fun getTwo() = two
        fun getThree() = three
        fun getFour() = four
        fun getFive() = five
        fun getSix() = six
        fun getSeven() = seven
        fun getEight() = eight
        fun getNine() = nine
        fun getStepOne() = stepOne
        fun getStepTwo() = stepTwo
        fun getDefaultWidgets() = defaultWidgets
        fun getAllWidgets() = allWidgets
    }

    companion object {
        private val module by lazy { LingDongWidgetModule() }

        @JvmStatic
        fun getInstance(): LingDongWidgetModule = module
    }
}
