package unnamed

/** Something that frees what it holds when disposed (see Buffer.disposeIfDisposable). */
interface Disposable {
    fun dispose()
}
