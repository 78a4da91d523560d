package unnamed

/** Joins list items into one string with a separator (the stored lists of FootprintPrefs). */
object ListJoiner {
    @JvmStatic
    fun join(items: List<String>, separator: String): String = items.joinToString(separator)
}
