package unnamed

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** App-wide image settings. */
object ImageConfig {
    /** Disk caching of loaded images: Glide's choice by data source. */
    @JvmField
    val cacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
}
