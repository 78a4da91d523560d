package unnamed

data class SlotConfig(
    val id: Int,
    val time: Int,
    val name: String,
    val isOpen: VisibilityState
)
