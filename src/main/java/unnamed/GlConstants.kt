package unnamed

import android.opengl.GLES20

/** GL constants and the error check that the GL helpers (GlViewport, GlBufferHandle, BaseVertexData) share. */
object GlConstants {
    /** Floats held by a vertex array of BaseVertexData. */
    const val MAX_VERTEX_BUFFER_SIZE = 1024

    fun glViewport(): Int = GLES20.GL_VIEWPORT

    fun checkGlError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            throw RuntimeException("$op: glError 0x" + Integer.toHexString(error))
        }
    }
}
