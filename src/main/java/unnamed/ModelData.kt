package unnamed

/** The list model that PreloadHelper asks to load the earlier items when the list nears its top. */
interface ModelData {
    fun preload()
}
