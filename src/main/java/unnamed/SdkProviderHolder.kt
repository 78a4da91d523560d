/*
 * Global, replaceable provider defaulting to DefaultAdProvider; reset has no effect.
 */
package unnamed

object SdkProviderHolder {
    @JvmStatic
    var provider: LoadMoreViewBase = DefaultAdProvider()

    @JvmStatic
    fun reset() {
        // Intentionally empty.
    }
}
