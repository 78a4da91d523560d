/*
 * Holds one cached ad's ecpm, session id, ad id, ad type and cache type.
 */
package unnamed

import com.ju.lang.ad.data.TorreRixAdValidCacheType

data class AdCacheInfo(
    val ecpm: Double?,
    val sessionId: String?,
    val adId: String?,
    val adType: Int?,
    val cacheType: TorreRixAdValidCacheType
)
