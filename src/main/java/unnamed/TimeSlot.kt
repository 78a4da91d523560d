/*
 * Describes one time slot by its id, time, name and open state.
 */
package unnamed

data class TimeSlot(
    val id: Int,
    val time: Int,
    val name: String,
    val isOpen: VisibilityState
)
