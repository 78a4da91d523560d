/*
 * Picks the ad delegate for a load-and-show request: AdWrapper when ext is true, InterstitialAd
 * otherwise. It then stores the delegate in adDelegate and calls prepare.
 */
package unnamed

import android.content.Context

class RewardVideoAdRequest(
    context: Context
) : BaseAdWrapper(context) {

    override fun loadAndShow(position: String, autoShow: Boolean, ext: Boolean, callback: InfoCallback) {
        // The base class handles the request first, before any delegate is created.
        super.loadAndShow(position, autoShow, ext, callback)
        val delegate: AdDelegate = if (ext) {
            AdWrapper(context, position, null, this)
        } else {
            InterstitialAd(context, position, null, this)
        }
        adDelegate = delegate
        adDelegate?.prepare()
    }
}
