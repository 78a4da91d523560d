/*
 * Wraps an OpenGL ES buffer object bound to one fixed target, and generates a new buffer name when
 * no id is given.
 */
package unnamed

import android.opengl.GLES20

open class GlBufferHandle(val target: Int, id: Int? = null) : GlBindable {
    val id = id ?: IntArray(1).run {
        GLES20.glGenBuffers(1, this, 0)
        GlConstants.checkGlError("glGenBuffers")
        get(0)
    }

    override fun bind() {
        GLES20.glBindBuffer(target, id)
    }

    override fun unbind() {
        // Binding zero leaves the target with no buffer.
        GLES20.glBindBuffer(target, 0)
    }

    fun delete() {
        GLES20.glDeleteBuffers(1, intArrayOf(id), 0)
    }
}
