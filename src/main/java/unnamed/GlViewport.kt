/*
 * Caches a GL viewport size and calls onSizeChanged when updateSize sees a new width or height;
 * refreshViewport queries GL only while either dimension is still -1.
 */
package unnamed

import android.opengl.GLES20

abstract class GlViewport {
    private val viewport = IntArray(4)
    private var width = -1
    private var height = -1

    fun refreshViewport() {
        if (height == -1 || width == -1) {
            // This needs a current GL context on the calling thread; indices 2 and 3 of the array
            // hold the width and height.
            GLES20.glGetIntegerv(GlConstants.glViewport().toInt(), viewport, 0)
            updateSize(viewport[2], viewport[3])
        }
    }

    fun updateSize(width: Int, height: Int) {
        if (width != this.width || height != this.height) {
            this.width = width
            this.height = height
            onSizeChanged()
        }
    }

    fun getWidth(): Int {
        return width
    }

    /**
     * This sets the field without calling onSizeChanged, so a later updateSize with the same value
     * reports no change.
     */
    fun setWidth(width: Int) {
        this.width = width
    }

    fun getHeight(): Int {
        return height
    }

    fun setHeight(height: Int) {
        this.height = height
    }

    open fun onSizeChanged() {}
}
