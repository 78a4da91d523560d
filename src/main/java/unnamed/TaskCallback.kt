package unnamed

/**
 * Task completion callback interface.
 */
interface TaskCallback {
    fun downloadComplete(task:Int? = -1)
    fun installComplete(info:Int?= 0)
}
