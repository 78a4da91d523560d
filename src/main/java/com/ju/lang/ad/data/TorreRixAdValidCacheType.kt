package com.ju.lang.ad.data

/** Which of the ad caches holds a loaded ad (AdCacheInfo): the position's own cache or the bottom pool of its ad type. */
enum class TorreRixAdValidCacheType {
    POSITION_CACHE,
    BOTTOM_CACHE
}
