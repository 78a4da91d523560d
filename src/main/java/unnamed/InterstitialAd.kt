/*
 * Interstitial ad presenter where each override forwards to one AdLoadManager, built from a
 * context and a position string. prepare resets it, load reloads, isReady checks for a valid
 * loader, and destroy runs the base teardown before postRefresh. show hands a live activity to the
 * manager only when it is ready.
 */
package unnamed

import android.app.Activity
import android.content.Context

class InterstitialAd : BaseAdPresenter {
    private val adManager: AdLoadManager

    constructor(context: Context, position: String) {
        // Without view-state params, the manager gets null in place of attach(params).
        adManager = AdLoadManager(context, WrappedString(position), null)
    }

    constructor(context: Context, position: String, params: ObservableViewState?) {
        adManager = AdLoadManager(context, WrappedString(position), attach(params))
    }

    constructor(
        context: Context,
        position: String,
        params: ObservableViewState?,
        listener: AdListenerAdapter
    ) {
        adManager = AdLoadManager(context, WrappedString(position), attach(params), listener)
    }

    override fun getEventSink(): AdViewConfig? {
        return adManager.getListener()
    }

    override fun getAdResponse(): AdConfig? {
        return adManager.getAdConfig()
    }

    override fun prepare() {
        adManager.reset()
    }

    override fun load() {
        adManager.reloadAd()
    }

    override fun isReady(): Boolean {
        return adManager.hasValidLoader()
    }

    override fun setAdListener(adListener: AdListenerAdapter) {
        adManager.setAdListener(adListener)
    }

    public override fun destroy() {
        super.destroy()
        adManager.postRefresh()
    }

    override fun show(activity: Activity) {
        // A finishing or destroyed activity cannot host the ad, so show returns silently.
        if (activity.isFinishing() || activity.isDestroyed()) return
        // If not ready, show does nothing and does not start a load.
        if (isReady()) {
            adManager.loadAdDefault(activity)
        }
    }
}
