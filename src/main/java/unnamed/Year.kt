/*
 * Immutable value holder for a single year number with a default.
 */
package unnamed

data class Year(
    val year: Int = 2025
)
