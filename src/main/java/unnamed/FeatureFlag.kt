/*
 * Holds one process-wide mutable switch that stays off until code sets it.
 */
package unnamed

object FeatureFlag {
    var isEnabled: Boolean = false
}
