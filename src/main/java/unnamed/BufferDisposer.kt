package unnamed

import java.nio.Buffer

/** Lets go of a vertex buffer: its contents are dropped, the memory goes back with the garbage collector. */
object BufferDisposer {
    fun dispose(buffer: Buffer) {
        buffer.clear()
    }
}
