/*
 * Loads and shows ads for one activity and container, which attach must set first because both are
 * lateinit and reading them earlier throws. loadAd passes the stored ecpm to BusinessHighAdLoader
 * and records the outcome in two flags. loadWithEcpm asks PositionAdManager for an ecpm and shows
 * the ad through it. Both report progress to the caller as integer codes.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.relax.game.business.ad.BusinessHighAdLoader

class AdDisplayManager {
    private lateinit var activity: Activity
    private lateinit var container: ViewGroup
    /**
     * loaded and failed are set only by loadAd's listener and never cleared, so each stays true
     * once reached.
     */
    private var loaded = false
    /**
     * Starts at 0.0; setEcpm may make it null, and loadAd sends whatever value is current when it
     * runs.
     */
    private var ecpm: Double? = 0.0
    private var failed = false

    fun isLoaded() = loaded
    fun isFailed() = failed

    // Shows the high-price ad only once an ecpm has been reported; otherwise reports 0 right away.
    fun loadWithEcpm(
        container: ViewGroup,
        position: String,
        callback: (Int) -> Unit
    ) {
        // The ecpm lookup uses the attached container, not the container argument, which only the
        // later show call receives.
        PositionAdManager.loadAd(
            position,
            activity,
            this.container,
            object : EcpmListener {
                override fun onAdEcpm(ecpm: Int?) {
                    if (ecpm != null) {
                        // Callback codes here are 0 when loaded, 1 when an ecpm arrives and 2 when
                        // dispatched.
                        PositionAdManager.showAdWithHighPriceFallback(
                            activity,
                            container,
                            this@AdDisplayManager.container,
                            position,
                            object : AdLoadListener2() {
                                override fun onLoaded() {
                                    super.onLoaded()
                                    callback(0)
                                }

                                override fun onDispatched() {
                                    super.onDispatched()
                                    callback(2)
                                }

                                override fun onEcpm(ecpm: Int?) {
                                    super.onEcpm(ecpm)
                                    callback(1)
                                }
                            })
                    } else {
                        callback(0)
                    }
                }
            })
    }

    fun loadAd(
        position: String,
        callback: (Int) -> Unit,
    ) {
        // In this path 0 means ready and 2 means failed; each flag is set before the callback
        // runs, so the callback can read it.
        val maxListener = object : AdLoadListener2() {
            override fun onAdReady() {
                super.onAdReady()
                loaded = true
                callback(0)
            }

            override fun onFailed(
                ecpm: Int?,
                sameResource: Boolean?,
                adType: Int?,
                adPlatform: String?
            ) {
                super.onFailed(ecpm, sameResource, adType, adPlatform)
                failed = true
                callback(2)
            }
        }
        BusinessHighAdLoader
            .loadAd(activity, position, container, ecpm, maxListener)
    }


    fun attach(activity: Activity, viewGroup: ViewGroup) {
        this.activity = activity
        this.container = viewGroup
    }


    fun setEcpm(ecpm: Double?) {
        this.ecpm = ecpm
    }

    // Shows the ad for the position again in another container.
    fun reshow(adContainerAgain: ViewGroup, position: String) {
        // A bare AdLoadListener2 is passed, so the caller gets no result from this show.
        PositionAdManager.showAd(activity, adContainerAgain, position, AdLoadListener2())
    }
}
