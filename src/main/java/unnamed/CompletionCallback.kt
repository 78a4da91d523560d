package unnamed

interface CompletionCallback {
    fun onBegin()
    fun complete(): Unit
}
