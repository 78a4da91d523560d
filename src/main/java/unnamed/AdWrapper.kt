/*
 * Adapts one ad position to the BaseAdPresenter interface by forwarding every call to a single
 * AdController3, built in whichever constructor runs, with the position string wrapped in
 * WrappedString.
 */
package unnamed

import android.app.Activity
import android.content.Context

/**
 * Presents the ad of one position through an [AdController3].
 */
class AdWrapper : BaseAdPresenter {

    private val adLoader: AdController3

    constructor(
        context: Context,
        position: String,
    ) {
        adLoader = AdController3(context, WrappedString(position))
    }

    constructor(
        context: Context,
        position: String,
        params: ObservableViewState?
    ) {
        // params goes through attach before it reaches the controller; the listener constructor
        // below does the same.
        adLoader = AdController3(context, WrappedString(position), attach(params))
    }

    constructor(
        context: Context,
        position: String,
        params: ObservableViewState?,
        listener: AdListenerAdapter
    ) {
        adLoader = AdController3(context, WrappedString(position), attach(params), listener)
    }

    override fun prepare() {
        adLoader.retryLoad()
    }

    override fun destroy() {
        // The base cleanup runs before the controller's resume call.
        super.destroy()
        adLoader.resume()
    }

    override fun isReady(): Boolean {
        return adLoader.isVideoAd()
    }

    override fun show(activity: Activity) {
        // Shows the ad only when the activity is neither finishing nor destroyed and isReady,
        // backed by isVideoAd, returns true; otherwise the call does nothing.
        if (!activity.isFinishing &&
            !activity.isDestroyed &&
            isReady()
        ) {
            adLoader.showAd(activity)
        }
    }

    override fun getAdResponse(): AdConfig? {
        return adLoader.getCurrentAd()
    }

    override fun load() {
        adLoader.startAd()
    }

    override fun setAdListener(adListener: AdListenerAdapter) {
        adLoader.setAdListener(adListener)
    }

    override fun getEventSink(): AdViewConfig? {
        return adLoader.getAdParams()
    }
}
