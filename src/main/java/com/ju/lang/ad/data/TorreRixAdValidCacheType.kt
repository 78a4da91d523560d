package com.ju.lang.ad.data

/**
 * The kind of cache a still valid ad comes from (AdCacheInfo.cacheType).
 */
enum class TorreRixAdValidCacheType
