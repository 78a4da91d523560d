/*
 * Adapts two plain lambdas to the ad loader's play listener, so callers react to an ad starting
 * and ending without implementing the listener.
 */
package com.torrerix.page_step.activity

import com.relax.game.business.ad.BusinessAdLoader

// Callbacks not overridden here keep the listener's default implementations
class AdPlayCallback(
    private val onAdStart: () -> Unit,
    private val onAdEnd: () -> Unit
) : BusinessAdLoader.AdPlayListener {

    override fun onAdStart() {
        onAdStart.invoke()
    }

    /**
     * The ad details passed here are ignored; only the end signal reaches the caller.
     */
    override fun onAdEnd(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
        onAdEnd.invoke()
    }

    override fun onAdLoaded(ecpm: Int?) {
    }
}
