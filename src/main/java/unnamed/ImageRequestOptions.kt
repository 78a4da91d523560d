package unnamed

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/** Options of an image request (ImageRequestBuilder.apply): Glide's RequestOptions, with the cache settings by these names. */
class ImageRequestOptions : RequestOptions() {

    fun setCacheStrategy(strategy: DiskCacheStrategy): ImageRequestOptions {
        diskCacheStrategy(strategy)
        return this
    }

    fun skipMemory(skip: Boolean): ImageRequestOptions {
        skipMemoryCache(skip)
        return this
    }
}
