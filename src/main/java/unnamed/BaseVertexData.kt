/*
 * Abstract base for a float vertex buffer: subclasses supply the buffer, its per-vertex component
 * count and the bind step, while this class derives stride and vertex count from them and keeps a
 * revision counter.
 */
package unnamed

import java.nio.FloatBuffer

abstract class BaseVertexData : GlViewport() {

    /**
     * 获取缓冲区
     * @return 缓冲区对象
     */
    abstract fun getBuffer(): FloatBuffer

    /**
     * 设置缓冲区
     */
    abstract fun setBuffer(buffer: FloatBuffer)

    /**
     * 获取组件数量
     * @return 每个顶点中组件的数量
     */
    abstract fun getComponentCount(): Int

    /**
     * 获取每个顶点的步长（字节）
     * @return 步长值
     */
    open fun getStride(): Int {
        // Four bytes per float, so 3 components per vertex give a 12-byte stride.
        return getComponentCount() * 4
    }

    private var revision = 0

    /**
     * 获取修订版本号
     * @return 版本号
     */
    fun getRevision(): Int {
        return revision
    }

    /**
     * 增加修订版本号
     */
    fun incrementRevision() {
        revision++
    }

    /**
     * 获取顶点数量
     * @return 顶点数量
     */
    open fun getVertexCount(): Int {
        // Integer division counts only whole vertices below the limit, e.g. limit 300 with 3
        // components gives 100, and limit 301 also gives 100.
        return getBuffer().limit() / getComponentCount()
    }

    open fun disposeBuffer() {
        BufferDisposer.dispose(getBuffer())
    }

    private val vertexData = BufferUtils.createFloatBuffer(GlConstants.MAX_VERTEX_BUFFER_SIZE)

    fun getVertexData(): FloatArray {
        return vertexData
    }

    /**
     * 绑定顶点数据
     */
    abstract fun bind()
}
