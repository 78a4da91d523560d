package unnamed

import androidx.annotation.CallSuper

import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.ad.BusinessAdLoader

open class AdLoadListener2 : BusinessAdLoader.AdLoadCallback {
    private var loaded = false
    private var dispatched = false
    private var sourceReady = false
    var ecpm: Int? = -1
    var sameResource: Boolean? = false
    var adType: Int? = TorreRixAdType.ERROR.type
    var adPlatform: String? = ""
    var finished: Boolean = false
        private set

    @CallSuper
    override fun onLoaded() {
        loaded = true
        finished = true
        if (ecpm == -1) {
            ecpm = null
        }
        tryDispatch()
    }

    override fun onAdTypeChanged(integer: Int?) {
        BusinessAdLoader.AdLoadCallback.Defaults.handleAdTypeChanged(this, integer)
    }

    @CallSuper
    override fun onEcpm(ecpm: Int?) {
        this.ecpm = ecpm
    }

    @CallSuper
    override fun onSourceReady() {
        sourceReady = true
        tryDispatch()
    }

    @CallSuper
    override fun onAdLoaded(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlatform: String?) {
        this.ecpm = ecpm
        this.sameResource = sameResource
        this.adType = adType
        this.adPlatform = adPlatform
        loaded = true
        tryDispatch()
    }

    @CallSuper
    override fun onSourceAdLoaded(
        ecpm: Int?,
        sameResource: Boolean?,
        adType: Int?,
        adPlatform: String?
    ) {
        sourceReady = true
        tryDispatch()
    }

    // The steps PositionAdManager reports while it shows a position's ad: shown at a price (pages take it
    // under one of the names onAdShown, onFinished or onFailed), then done or failed: either way the page goes on.
    @CallSuper
    open fun onShowEcpm(ecpm: Int?) {
        onEcpm(ecpm)
        onAdShown(ecpm)
        onFinished(ecpm)
        onFailed(ecpm)
    }

    @CallSuper
    open fun onFinish() {
        onLoaded()
        onSourceReady()
    }

    @CallSuper
    open fun onFailed() {
        onLoaded()
        onSourceReady()
    }

    open fun onAdShown(ecpm: Int?) {}

    open fun onFinished(ecpm: Int?) {}

    open fun onFailed(ecpm: Int?) {}

    // The high-price loader reports its ad ready (BusinessHighAdLoader.loadAd), or failed with its details.
    override fun onReady(ecpm: Int?) {
        onAdReady()
    }

    open fun onAdReady() {}

    open fun onFailed(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlatform: String?) {}

    fun isReady(): Boolean {
        return loaded && sourceReady && (ecpm == null || ecpm != -1)
    }

    open fun onDispatched() {

    }

    // Calls onDispatched only once, as soon as the listener is ready
    private fun tryDispatch() {
        if (isReady() && !dispatched) {
            dispatched = true
            onDispatched()
        }
    }

}
