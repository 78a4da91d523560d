/*
 * Gives each ad callback here an empty body, so a subclass overrides only the events it needs, and
 * adds three hooks of its own for received ad info JSON, an ad type change and an eCPM value.
 */
package unnamed

import org.json.JSONObject

open class AdEventAdapter: AdListenerAdapter() {

    open fun onAdInfoReceived(adInfo: JSONObject){
    }

    override fun onAdReady() {}

    open fun onAdTypeChanged(type: Int) {}

    override fun onAdLoadError(msg: String?) {}

    override fun onVideoStart() {}

    override fun onVideoEnd() {}

    override fun onVideoPause() {}

    override fun onRewardEarned() {}

    override fun onClick() {}

    override fun onSkipVideo() {}

    override fun onAdClose() {}

    override fun onAdDismissed() {}

    override fun onPlayError(msg: String?) {}

    override fun onPlayFailed(msg: String?) {}

    override fun onInfoUpdate() {}

    open fun onEcpmReceived(ecpm: Double) {}
}
