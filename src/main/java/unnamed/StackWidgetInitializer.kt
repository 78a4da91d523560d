/*
 * Contract for setting up stack widgets from a string-to-string map.
 */
package unnamed

interface StackWidgetInitializer {
    fun init(stackWidgetMap: Map<String, String>)
}
