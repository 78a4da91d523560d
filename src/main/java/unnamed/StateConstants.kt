/*
 * Integer state flags: 1 marks enabled and 0 marks disabled.
 */
package unnamed

object StateConstants {
    const val STATE_ENABLED: Int = 1
    const val STATE_DISABLED: Int = 0
}
