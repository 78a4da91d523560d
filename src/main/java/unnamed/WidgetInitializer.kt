/*
 * Declares an init hook that receives a string-to-string widget map.
 */
package unnamed

interface WidgetInitializer {
    fun init(widgetMap: Map<String, String>)
}
