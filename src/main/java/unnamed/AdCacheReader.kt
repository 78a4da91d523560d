package unnamed

import com.ju.lang.ad.data.TorreRixAdValidCacheType

/**
 * Reads the loaded ads that the ad caches hold for a position (TorreRixAdSdk.createSettings): the
 * position's own cache (AdLoaderCache's pool) and the bottom pool of the ad type (its registry).
 */
class AdCacheReader {

    fun getAdsByPosition(position: String, adType: Int): List<AdCacheInfo> {
        val result = ArrayList<AdCacheInfo>()
        (AdLoaderCache.getPool() as? AdLoaderCache)?.getLoaderSet(position, true)?.forEach {
            result.add(toInfo(it, TorreRixAdValidCacheType.POSITION_CACHE))
        }
        (AdLoaderCache.getRegistry() as? AdLoaderCache)?.getLoaderSet(adType.toString(), true)?.forEach {
            result.add(toInfo(it, TorreRixAdValidCacheType.BOTTOM_CACHE))
        }
        return result
    }

    private fun toInfo(entry: LoaderEntry, type: TorreRixAdValidCacheType): AdCacheInfo {
        val loader = entry.loader
        return AdCacheInfo(loader.ecpm, loader.sessionId, loader.positionId, loader.adType, type)
    }
}
