/*
 * Holds switches for loading, showing and closing an ad, which all start enabled, plus a
 * banner-shown flag and the current AdHandle. Each is read and written through plain getters and
 * setters, with no checks, no synchronization and no link between the flags.
 */
package unnamed

class AdStateFlags {
    private var adHandle: ads.core.base.api.model.AdHandle? = null
    private var loadEnabled = true

    private var showEnabled = true
    private var closeEnabled = true


    /**
     * Starts false, unlike the three switches above, and only setBannerShown changes it.
     */
    private var bannerShown = false

    fun getLoadEnabled(): Boolean {
        return loadEnabled
    }

    fun setAdHandle(handle: ads.core.base.api.model.AdHandle?) {
        adHandle = handle
    }

    fun setBannerShown(shown: Boolean) {
        bannerShown = shown
    }

    fun getShowEnabled(): Boolean {
        return showEnabled
    }

    fun setLoadEnabled(enabled: Boolean) {
        loadEnabled = enabled
    }

    fun setShowEnabled(enabled: Boolean) {
        showEnabled = enabled
    }

    fun getBannerShown(): Boolean {
        return bannerShown
    }

    fun getAdHandle(): ads.core.base.api.model.AdHandle? {
        return adHandle
    }

    fun setCloseEnabled(enabled: Boolean) {
        closeEnabled = enabled
    }

    fun getCloseEnabled(): Boolean {
        return closeEnabled
    }
}
