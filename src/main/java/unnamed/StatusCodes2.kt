/*
 * Defines two integer status constants, idle and active.
 */
package unnamed

object StatusCodes2 {
    const val STATUS_IDLE = 0
    const val STATUS_ACTIVE = 1
}
