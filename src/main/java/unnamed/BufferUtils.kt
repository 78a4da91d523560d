package unnamed

/** Makes the vertex arrays of BaseVertexData. */
object BufferUtils {
    fun createFloatBuffer(size: Int): FloatArray = FloatArray(size)
}
