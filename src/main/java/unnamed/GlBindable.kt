package unnamed

/** A GL object that is bound before use and unbound after (GlBufferHandle, runBracketed). */
interface GlBindable {
    fun bind()
    fun unbind()
}
