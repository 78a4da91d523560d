// Stand-in for com.relax.game.business.ad.BusinessAdLoader, the maker's ad SDK loader, which no registry serves.
// No ad network is asked: a load reports a plain placeholder ad as loaded, a show reports it shown, rewarded and
// closed, in the order the callers wait for. The listener types carry the callbacks that callers override; each
// defaults to nothing, and the ones VideoUtils reports through (BusinessCallback) reach them.
package com.relax.game.business.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.relax.game.business.data.BusinessAdData

object BusinessAdLoader {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Loads the ad of [data]: the placeholder is ready at once, so its load is reported on the main thread. */
    fun loadAd(activity: Activity, data: BusinessAdData, listener: AdLoadCallback) {
        mainHandler.post { reportLoaded(data, listener) }
    }

    fun loadAd(activity: Activity, data: BusinessAdData, listener: AdListener) {
        mainHandler.post {
            listener.onLoaded(0, false, data.adType, null)
            listener.loaded()
            listener.onReady(0)
        }
    }

    /** Loads and plays the ad at [positionId]: it is shown, completes and is closed. */
    fun loadAd(activity: Activity, positionId: String, listener: AdCallback) {
        mainHandler.post {
            listener.onAdShow(0)
            listener.onAdComplete(0, false, null, null)
            listener.onAdClose()
        }
    }

    /** Shows the ad of [data]: the placeholder loads, plays to its end and is closed. */
    fun showAd(activity: Activity, data: BusinessAdData, listener: AdLoadCallback) {
        mainHandler.post {
            reportLoaded(data, listener)
            listener.finished(0)
        }
    }

    /** Puts the placeholder ad of [positionId] into [container]. */
    fun showAdInContainer(activity: Activity, container: ViewGroup, positionId: String) {
        mainHandler.post {
            container.removeAllViews()
            container.addView(View(activity), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0))
        }
    }

    private fun reportLoaded(data: BusinessAdData, listener: AdLoadCallback) {
        listener.onAdTypeChanged(data.adType)
        listener.onEcpm(0)
        listener.onAdLoaded(0, false, data.adType, null)
        listener.onSourceAdLoaded(0, false, data.adType, null)
        listener.onSourceReady()
        listener.onLoaded()
        listener.loaded()
    }

    /**
     * What a rewarded video reports: shown with its price, closed after the reward (with the price, whether it
     * was clicked and its type), or dismissed without one. The result alone can be taken as a lambda.
     */
    fun interface BusinessCallback {
        fun onResult(rewarded: Boolean)

        fun onReward(price: Int?) {}

        fun reportReward(price: Int?, clicked: Boolean?, adType: Int?) = onResult(true)

        fun onAdDismissed() = onResult(false)
    }

    interface AdListener : BusinessCallback {
        override fun onResult(rewarded: Boolean) {}

        override fun onReward(price: Int?) {
            onAdShown(price)
            onAdShown(price, null, null, null)
            onAdShow(price)
            onAdShow(price, null, null, null)
        }

        override fun reportReward(price: Int?, clicked: Boolean?, adType: Int?) {
            onAdClosed(price, clicked, adType, null)
            onAdClose(price, clicked, adType, null)
        }

        override fun onAdDismissed() {
            onAdFailed()
            onAdClosed()
        }

        fun onAdShown(ecpm: Int?) {}

        fun onAdShown(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}

        fun onAdShow(ecpm: Int?) {}

        fun onAdShow(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}

        fun onAdClosed() {}

        fun onAdClosed(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}

        fun onAdClose(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}

        fun onAdOnceClose() {}

        fun onAdFailed() {}

        fun onAdLoadFailed(ecpm: Int?) {}

        fun onAdClick() {}

        fun onAdLoaded(ecpm: Int?) {}

        fun onReady(ecpm: Int?) {}

        fun onLoaded(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}

        fun loaded() {}
    }

    interface AdCallback : BusinessCallback {
        override fun onResult(rewarded: Boolean) {}

        override fun onReward(price: Int?) {
            onAdShown(price, null, null, null)
            onAdShow(price)
        }

        override fun reportReward(price: Int?, clicked: Boolean?, adType: Int?) {
            onAdReward(price, clicked, adType, null)
            onAdRewarded(price, clicked, adType, null)
            onAdComplete(price, clicked, adType, null)
            onAdFinished()
        }

        override fun onAdDismissed() {
            onAdClose()
            onAdClosed()
        }

        fun onAdShow(ecpm: Int?) {}

        fun onAdShown(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}

        fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}

        fun onAdRewarded(price: Int?, virtualAd: Boolean?, adType: Int?, adSource: String?) {}

        fun onAdComplete(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}

        fun onAdFinished() {}

        fun onAdClose() {}

        fun onAdClosed() {}

        fun onAdError(errorCode: Int?) {}

        fun onEcpmLoaded(ecpm: Int?) {}

        fun onAdLoaded(ecpm: Int?) {}
    }

    interface AdLoadListener : BusinessCallback {
        override fun onResult(rewarded: Boolean) {}

        override fun reportReward(price: Int?, clicked: Boolean?, adType: Int?) {
            onAdClose(price, clicked, adType, null)
        }

        override fun onAdDismissed() {
            onAdFinish()
        }

        fun onAdFinish() {}

        fun onAdClose(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}

        fun onAdLoaded(ecpm: Int?) {}
    }

    interface AdPlayListener : BusinessCallback {
        override fun onResult(rewarded: Boolean) {}

        override fun onReward(price: Int?) {
            onAdStart()
        }

        override fun reportReward(price: Int?, clicked: Boolean?, adType: Int?) {
            onAdEnd(price, clicked, adType, null)
        }

        fun onAdStart() {}

        fun onAdEnd(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}

        fun onAdLoaded(ecpm: Int?) {}
    }

    interface RewardVideoListener : BusinessCallback {
        override fun onResult(rewarded: Boolean) {}

        override fun onReward(price: Int?) {
            onAdShow(price)
        }

        override fun reportReward(price: Int?, clicked: Boolean?, adType: Int?) {
            onRewardArrived(price, clicked, adType, null)
        }

        override fun onAdDismissed() {
            onAdClose()
        }

        fun onAdShow(ecpm: Int?) {}

        fun onRewardArrived(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}

        fun onAdClose() {}
    }

    interface AdEventListener : BusinessCallback {
        override fun onResult(rewarded: Boolean) {}

        override fun onReward(price: Int?) {
            onShown(price, null, null, null)
        }

        override fun onAdDismissed() {}

        fun onShown(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}

        fun onAdLoaded(ecpm: Int?) {}
    }

    interface OnAdShowListener : BusinessCallback {
        override fun onResult(rewarded: Boolean) {}

        override fun onReward(price: Int?) {
            onAdShow(price)
        }

        override fun reportReward(price: Int?, clicked: Boolean?, adType: Int?) {
            onRewardedVideoAdReward(price, clicked, adType, null)
        }

        override fun onAdDismissed() {
            onRewardedVideoAdClose()
        }

        fun onAdShow(ecpm: Int?) {}

        fun onRewardedVideoAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}

        fun onRewardedVideoAdClose() {}
    }

    /** What a load reports, step by step, to a listener that waits for the ad and its source to be ready. */
    interface AdLoadCallback {
        fun onAdTypeChanged(integer: Int?) {}

        fun onEcpm(ecpm: Int?) {}

        fun onAdLoaded(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlatform: String?) {}

        fun onSourceAdLoaded(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlatform: String?) {}

        fun onSourceReady() {}

        fun onLoaded() {}

        fun loaded() {}

        fun onReady(ecpm: Int?) {}

        fun finished(ecpm: Int?) {}

        object Defaults {
            fun handleAdTypeChanged(callback: AdLoadCallback, adType: Int?) {}
        }
    }
}
