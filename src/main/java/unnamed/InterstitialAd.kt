package unnamed

import android.app.Activity
import android.content.Context

class InterstitialAd : BaseAdPresenter {
    private val adManager: AdLoadManager

    constructor(context: Context, position: String) {
        adManager = AdLoadManager(context, AdPosition(position))
    }

    constructor(context: Context, position: String, params: AdConfig?) {
        adManager = AdLoadManager(context, AdPosition(position), buildLoadConfig(params))
    }

    constructor(
        context: Context,
        position: String,
        params: AdConfig?,
        listener: AdListenerAdapter
    ) {
        adManager = AdLoadManager(context, AdPosition(position), buildLoadConfig(params), listener)
    }

    override fun getEventSink(): AdViewConfig? {
        return adManager.getListener()
    }

    override fun getAdResponse(): AdLoaderInfo? {
        return adManager.getLoaderInfo()
    }

    override fun prepare() {
        adManager.reset()
    }

    override fun load() {
        adManager.reloadLoader()
    }

    override fun isReady(): Boolean {
        return adManager.hasValidLoader()
    }

    override fun setAdListener(adListener: AdListenerAdapter) {
        adManager.loadAd(adListener)
    }

    public override fun destroy() {
        super.destroy()
        adManager.postRefresh()
    }

    override fun show(activity: Activity) {
        if (activity.isFinishing() || activity.isDestroyed()) return
        if (isReady()) {
            adManager.loadAdDefault(activity)
        }
    }
}
