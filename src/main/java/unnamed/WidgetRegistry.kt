/*
 * Builds a lookup table of thirteen widget descriptors the first time the object is used, keyed by
 * the fully qualified class name of each provider, and answers queries against it. The init block
 * fills the map through registerWidgets, which calls createWidget once per provider. createWidget
 * passes each new descriptor to its factory. Request codes come from the map's current size, so
 * they depend on registration order. Callers get a key from the name getters, look up a descriptor
 * with getWidget, or turn the name lists from the widget settings into provider classes.
 */
package unnamed

import com.valmefen.dong.data.LingDongWidget
import com.valmefen.dong.widget.LingDongWidgetModule
import com.valmefen.dong.widget.provider.ChargeWidgetProvider
import com.valmefen.dong.widget.provider.CommonWidgetProviderEight
import com.valmefen.dong.widget.provider.CommonWidgetProviderFive
import com.valmefen.dong.widget.provider.CommonWidgetProviderFour
import com.valmefen.dong.widget.provider.CommonWidgetProviderNine
import com.valmefen.dong.widget.provider.CommonWidgetProviderSeven
import com.valmefen.dong.widget.provider.CommonWidgetProviderSix
import com.valmefen.dong.widget.provider.CommonWidgetProviderTen
import com.valmefen.dong.widget.provider.CommonWidgetProviderThree
import com.valmefen.dong.widget.provider.LingDongBaseWidgetProvider
import com.valmefen.dong.widget.provider.StepWidgetOneProvider
import com.valmefen.dong.widget.provider.StepWidgetTwoProvider
import com.valmefen.dong.widget.provider.WidgetProvider
import com.valmefen.dong.widget.provider.WidgetProviderTwo

/**
 * 描述：注册所有Widget
 */
object WidgetRegistry {

    /**
     * These are the keys of the widgets map; Class.getName gives the fully qualified name, the
     * same string the public getters return.
     */
    private val widgetProviderName = WidgetProvider::class.java.name
    private val widgetProviderTwoName = WidgetProviderTwo::class.java.name
    private val commonWidgetProviderThreeName = CommonWidgetProviderThree::class.java.name
    private val commonWidgetProviderFourName = CommonWidgetProviderFour::class.java.name
    private val commonWidgetProviderFiveName = CommonWidgetProviderFive::class.java.name
    private val commonWidgetProviderSixName = CommonWidgetProviderSix::class.java.name
    private val commonWidgetProviderSevenName = CommonWidgetProviderSeven::class.java.name
    private val commonWidgetProviderEightName = CommonWidgetProviderEight::class.java.name
    private val commonWidgetProviderNineName = CommonWidgetProviderNine::class.java.name
    private val commonWidgetProviderTenName = CommonWidgetProviderTen::class.java.name
    private val chargeWidgetProviderName = ChargeWidgetProvider::class.java.name
    private val stepWidgetOneProviderName = StepWidgetOneProvider::class.java.name
    private val stepWidgetTwoProviderName = StepWidgetTwoProvider::class.java.name

    /**
     * Filled only by registerWidgets during init; it must stay above the init block, because
     * Kotlin runs property initializers and init blocks in source order and registerWidgets would
     * otherwise find the map not yet created.
     */
    private val widgets = HashMap<String, LingDongWidget>()

    init {
        // Runs once, when WidgetRegistry is first touched, so every lookup through the methods
        // below sees the full set of entries.
        registerWidgets()
    }
    /**
     * Wraps the arguments in a LingDongWidget, replacing a null name with an empty string, then
     * passes the widget to factory.setWidget before returning it; registerWidgets supplies a fresh
     * factory instance on every call.
     */
    private fun createWidget(
        clazz: Class<out LingDongBaseWidgetProvider>,
        style: String,
        requestCode: Int,
        img: Int,
        common: Boolean,
        mini: Boolean,
        factory: BaseWidgetProvider,
        name: String? = null
    ): LingDongWidget {
        val widget =
            LingDongWidget(
                clazz,
                style,
                requestCode,
                img,
                common,
                mini,
                factory,
                name ?: ""
            )
        factory.setWidget(widget)

        return widget
    }

    /**
     * Each getRequestCodeBase argument is evaluated before its map assignment, so the widget being
     * added sees only the earlier entries: the charge widget gets 22000, WidgetProvider 22001,
     * WidgetProviderTwo 22002, and the step two widget, the thirteenth, gets 22012. Reordering
     * these blocks changes the codes, and a repeated key would leave the size unchanged and give
     * the next widget the same code again.
     */
    private fun registerWidgets() {
        // Only the charge widget uses a ChargeWidgetProvider2 factory; every other entry gets a
        // CustomImgWidgetProvider.
        widgets[chargeWidgetProviderName] =
            createWidget(
                ChargeWidgetProvider::class.java,
                StringCipherUtil.encode(""),
                getRequestCodeBase(),
                LingDongWidgetModule.getInstance()
                    .getWidgetSettings()
                    .getOneCharge(),
                false,
                false,
                ChargeWidgetProvider2()
            )
        widgets[widgetProviderName] =
            createWidget(
                WidgetProvider::class.java,
                StringCipherUtil.encode(""),
                getRequestCodeBase(),
                LingDongWidgetModule.getInstance()
                    .getWidgetSettings()
                    .getOne(),
                false,
                false,
                CustomImgWidgetProvider()
            )
        widgets[widgetProviderTwoName] =
            createWidget(
                WidgetProviderTwo::class.java,
                StringCipherUtil.encode(""),
                getRequestCodeBase(),
                LingDongWidgetModule.getInstance()
                    .getWidgetSettings()
                    .getOneTwo(),
                false,
                false,
                CustomImgWidgetProvider()
            )
        // From here through the provider Ten entry the common flag is true, and each entry reads
        // the settings image one step behind its own class name, so provider Three takes getTwo
        // and Ten takes getNine.
        widgets[commonWidgetProviderThreeName] =
            createWidget(
                CommonWidgetProviderThree::class.java,
                StringCipherUtil.encode(""),
                getRequestCodeBase(),
                LingDongWidgetModule.getInstance()
                    .getWidgetSettings()
                    .getTwo(),
                true,
                false,
                CustomImgWidgetProvider(),
            )
        widgets[commonWidgetProviderFourName] =
            createWidget(
                CommonWidgetProviderFour::class.java,
                StringCipherUtil.encode(""),
                getRequestCodeBase(),
                LingDongWidgetModule.getInstance()
                    .getWidgetSettings()
                    .getThree(),
                true,
                false,
                CustomImgWidgetProvider(),
            )
        widgets[commonWidgetProviderFiveName] =
            createWidget(
                CommonWidgetProviderFive::class.java,
                StringCipherUtil.encode(""),
                getRequestCodeBase(),
                LingDongWidgetModule.getInstance()
                    .getWidgetSettings()
                    .getFour(),
                true,
                false,
                CustomImgWidgetProvider(),
            )
        widgets[commonWidgetProviderSixName] =
            createWidget(
                CommonWidgetProviderSix::class.java,
                StringCipherUtil.encode(""),
                getRequestCodeBase(),
                LingDongWidgetModule.getInstance()
                    .getWidgetSettings()
                    .getFive(),
                true,
                false,
                CustomImgWidgetProvider(),
            )
        // Seven through Ten also set mini to true, and they are the only entries that pass a name;
        // all others fall back to the empty name in createWidget.
        widgets[commonWidgetProviderSevenName] =
            createWidget(
                CommonWidgetProviderSeven::class.java,
                StringCipherUtil.encode(""),
                getRequestCodeBase(),
                LingDongWidgetModule.getInstance()
                    .getWidgetSettings()
                    .getSix(),
                true,
                true,
                CustomImgWidgetProvider(),
                StringCipherUtil.encode(""),
            )
        widgets[commonWidgetProviderEightName] =
            createWidget(
                CommonWidgetProviderEight::class.java,
                StringCipherUtil.encode(""),
                getRequestCodeBase(),
                LingDongWidgetModule.getInstance()
                    .getWidgetSettings()
                    .getSeven(),
                true,
                true,
                CustomImgWidgetProvider(),
                StringCipherUtil.encode(""),
            )
        widgets[commonWidgetProviderNineName] =
            createWidget(
                CommonWidgetProviderNine::class.java,
                StringCipherUtil.encode(""),
                getRequestCodeBase(),
                LingDongWidgetModule.getInstance()
                    .getWidgetSettings()
                    .getEight(),
                true,
                true,
                CustomImgWidgetProvider(),
                StringCipherUtil.encode(""),
            )
        widgets[commonWidgetProviderTenName] =
            createWidget(
                CommonWidgetProviderTen::class.java,
                StringCipherUtil.encode(""),
                getRequestCodeBase(),
                LingDongWidgetModule.getInstance()
                    .getWidgetSettings()
                    .getNine(),
                true,
                true,
                CustomImgWidgetProvider(),
                StringCipherUtil.encode(""),
            )
        // The two step widgets, like the charge entry and the first two providers, leave both
        // common and mini false.
        widgets[stepWidgetOneProviderName] =
            createWidget(
                StepWidgetOneProvider::class.java,
                StringCipherUtil.encode(""),
                getRequestCodeBase(),
                LingDongWidgetModule.getInstance()
                    .getWidgetSettings()
                    .getStepOne(),
                false,
                false,
                CustomImgWidgetProvider()
            )
        widgets[stepWidgetTwoProviderName] =
            createWidget(
                StepWidgetTwoProvider::class.java,
                StringCipherUtil.encode(""),
                getRequestCodeBase(),
                LingDongWidgetModule.getInstance()
                    .getWidgetSettings()
                    .getStepTwo(),
                false,
                false,
                CustomImgWidgetProvider()
            )
    }

    // Request codes start at 22000, one more for each widget already registered.
    private fun getRequestCodeBase(): Int = 22000 + widgets.size

    /**
     * The name getters return map keys that can be passed to getWidget; each one equals
     * Class.getName of the provider it is named after.
     */
    fun getWidgetProviderName(): String = widgetProviderName

    fun getChargeWidgetProviderName(): String = chargeWidgetProviderName

    fun getStepWidgetOneProviderName(): String = stepWidgetOneProviderName

    fun getCommonWidgetProviderSixName(): String = commonWidgetProviderSixName

    fun getCommonWidgetProviderTenName(): String = commonWidgetProviderTenName

    fun getCommonWidgetProviderThreeName(): String = commonWidgetProviderThreeName

    fun getStepWidgetTwoProviderName(): String = stepWidgetTwoProviderName

    fun getCommonWidgetProviderSevenName(): String = commonWidgetProviderSevenName

    fun getCommonWidgetProviderNineName(): String = commonWidgetProviderNineName

    fun getWidgetProviderTwoName(): String = widgetProviderTwoName

    /**
     * Returns null when the name was never registered, for example the name of a provider class
     * outside the thirteen above.
     */
    fun getWidget(widgetProviderName: String): LingDongWidget? {
        return widgets[widgetProviderName]
    }

    /**
     * Translates the name list from getDefaultWidgets into provider classes, keeping the list's
     * order and any repeats and silently dropping names that have no entry; an empty list, or one
     * with no matches, yields an empty, newly allocated list.
     */
    fun getSelectedWidgetClasses(): MutableList<Class<out LingDongBaseWidgetProvider>> {
        val widgetClassList: MutableList<Class<out LingDongBaseWidgetProvider>> = ArrayList()
        val selectedWidgetList = LingDongWidgetModule.getInstance().getWidgetSettings().getDefaultWidgets()

        for (selectedWidget in selectedWidgetList) {
            val widget = widgets[selectedWidget]
            if (widget != null) {
                widgetClassList.add(widget.getClazz())
            }
        }

        return widgetClassList
    }

    /**
     * The Eight, Five and Four keys use block bodies but behave like the one-line getters above.
     */
    fun getCommonWidgetProviderEightName(): String {
        return commonWidgetProviderEightName
    }

    /**
     * Performs the same translation as getSelectedWidgetClasses, but over the names from
     * getAllWidgets.
     */
    fun getDefaultWidgetClasses(): MutableList<Class<out LingDongBaseWidgetProvider>> {
        val widgetClassList: MutableList<Class<out LingDongBaseWidgetProvider>> = ArrayList()
        val defaultWidgets = LingDongWidgetModule.getInstance().getWidgetSettings().getAllWidgets()

        for (selectedWidget in defaultWidgets) {
            val widget = widgets[selectedWidget]
            if (widget != null) {
                widgetClassList.add(widget.getClazz())
            }
        }

        return widgetClassList
    }

    fun getCommonWidgetProviderFiveName(): String {
        return commonWidgetProviderFiveName
    }

    fun getCommonWidgetProviderFourName(): String {
        return commonWidgetProviderFourName
    }
}
