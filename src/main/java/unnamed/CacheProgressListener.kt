package unnamed

/** Progress of the ad cache that TorreRixAdSdk.observeStatus hands on: status, progress and total bytes. */
fun interface CacheProgressListener {
    fun onProgress(status: Int, progress: Double, total: Long)
}
