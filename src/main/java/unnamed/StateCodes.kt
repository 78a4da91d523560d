/*
 * Integer constants 0 through 3, named STATE_ZERO to STATE_THREE.
 */
package unnamed

object StateCodes {
    const val STATE_ZERO = 0
    const val STATE_TWO = 2
    const val STATE_ONE = 1
    const val STATE_THREE = 3
}
