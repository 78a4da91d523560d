package unnamed

/**
 * Base task whose [getComponentCount] is fixed at 3.
 */
abstract class AbstractPriorityTask : BaseVertexData() {
    private val priority = 3

    override fun getComponentCount(): Int = priority
}
