package unnamed

interface ItemTypeAware : ItemTypeProvider {
    companion object {
        const val TYPE_FULL = -99
        const val TYPE_EMPTY = -100
    }

    val isFull: Boolean

    // Full items report TYPE_FULL, all others TYPE_EMPTY
    override fun getItemType(): Int = if (isFull) TYPE_FULL else TYPE_EMPTY
}
