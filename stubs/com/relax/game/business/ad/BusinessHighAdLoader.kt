// Stand-in for com.relax.game.business.ad.BusinessHighAdLoader, the maker's high-price ad loader, which no registry serves.
// No ad network is asked: the loader is ready at once, and a high-price ad is a plain placeholder view put into
// its container, reported to the listener as loaded (and, once shown, finished) the way BusinessAdLoader reports.
package com.relax.game.business.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.relax.game.business.data.BusinessAdData

object BusinessHighAdLoader {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Runs [block] once the loader is ready: the stand-in needs no set-up, so on the main thread at once. */
    fun runWhenReady(block: () -> Unit) {
        mainHandler.post { block() }
    }

    /** Loads the high-price ad of [position] above [ecpm] into [container]: the placeholder loads and is ready. */
    fun loadAd(
        activity: Activity,
        position: String,
        container: ViewGroup,
        ecpm: Double?,
        listener: BusinessAdLoader.AdLoadCallback
    ) {
        putPlaceholder(activity, container)
        BusinessAdLoader.loadAd(activity, BusinessAdData(0, position, 0), listener)
        mainHandler.post { listener.onReady(ecpm?.toInt()) }
    }

    /** After the ad of [position] was shown at [price]: the placeholder high-price ad is shown in [container] and ends. */
    fun loadHighPriceAd(
        activity: Activity,
        position: String,
        container: ViewGroup,
        price: Double?,
        listener: BusinessAdLoader.AdLoadCallback
    ) {
        putPlaceholder(activity, container)
        BusinessAdLoader.showAd(activity, BusinessAdData(0, position, 0), listener)
    }

    private fun putPlaceholder(activity: Activity, container: ViewGroup) {
        mainHandler.post {
            container.removeAllViews()
            container.addView(View(activity), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0))
        }
    }
}
