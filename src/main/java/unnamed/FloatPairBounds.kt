/*
 * Computes an axis-aligned bounding rectangle for vertex data stored as interleaved two-float
 * pairs. It scans the buffer once and then rewinds it, so later readers start again from the
 * beginning.
 */
package unnamed

import android.graphics.RectF

abstract class FloatPairBounds : BaseVertexData() {
    final override fun getComponentCount(): Int = 2

    /**
     * Values at even positions are X and odd are Y, counted from the buffer's current position.
     * Top gets the largest Y, so [1,5,3,2] gives left 1, top 5, right 3, bottom 2. An empty buffer
     * leaves left at MAX_VALUE and right at -MAX_VALUE.
     */
    fun computeBounds(rect: RectF) {
        var minX = Float.MAX_VALUE
        var maxX = -Float.MAX_VALUE
        var minY = Float.MAX_VALUE
        var maxY = -Float.MAX_VALUE
        var index = 0
        while (getBuffer().hasRemaining()) {
            val value = getBuffer().get()
            if (index % 2 == 0) {
                minX = kotlin.math.min(minX, value)
                maxX = kotlin.math.max(maxX, value)
            } else {
                maxY = kotlin.math.max(maxY, value)
                minY = kotlin.math.min(minY, value)
            }
            index++
        }
        getBuffer().rewind()
        rect.set(minX, maxY, maxX, minY)
    }
}
