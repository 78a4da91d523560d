package unnamed

import android.app.Activity
import android.view.ViewGroup

/**
 * The ad that the ad store makes for a page with a container (AdViewFactoryImpl.createContainerAd): like
 * [RewardVideoAdRequest], but its delegate is given the container, so the loaded ad is shown in it.
 */
class ContainerAdView(
    activity: Activity,
    private val container: ViewGroup?
) : BaseAdWrapper(activity) {

    override fun loadAndShow(adPlace: String, autoShow: Boolean, rewarded: Boolean, callback: InfoCallback) {
        super.loadAndShow(adPlace, autoShow, rewarded, callback)
        val params = ObservableViewState()
        params.container = container
        val delegate: AdDelegate = if (rewarded) {
            AdWrapper(context, adPlace, params, this)
        } else {
            InterstitialAd(context, adPlace, params, this)
        }
        adDelegate = delegate
        adDelegate?.prepare()
    }
}
