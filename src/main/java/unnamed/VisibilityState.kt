package unnamed

/** Whether a time slot (TimeSlot.isOpen) is open or closed. */
enum class VisibilityState {
    OPEN,
    CLOSED
}
