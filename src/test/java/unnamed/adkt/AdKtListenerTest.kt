package unnamed.adkt

import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.AdEventAdapter
import unnamed.AdLoadListener2
import unnamed.ValueItem

/**
 * The rules the ad layer's jobs rest on: the engine's events reach the layer's hooks (AdListenerAdapter),
 * and a page showing a position's ad is told the shown price and goes on once (AdLoadListener2).
 */
class AdKtListenerTest {

    @Test
    fun engineEventsReachTheLayerHooks() {
        val hooks = mutableListOf<String>()
        val listener = object : AdEventAdapter() {
            override fun onAdReady() { hooks.add("ready") }
            override fun onAdLoadError(msg: String?) { hooks.add("load error $msg") }
            override fun onRewardEarned() { hooks.add("shown") }
            override fun onClick() { hooks.add("click") }
            override fun onVideoEnd() { hooks.add("reward") }
            override fun onAdClose() { hooks.add("close") }
            override fun onPlayError(msg: String?) { hooks.add("show error $msg") }
        }
        listener.onAdLoaded()
        listener.onAdShowed()
        listener.onAdClicked()
        listener.onRewardFinish()
        listener.onAdClosed()
        listener.onAdError(ValueItem(1, "bad"))
        listener.onAdFailed("none")
        assertEquals(
            listOf("ready", "shown", "click", "reward", "close", "show error bad", "load error none"),
            hooks
        )
    }

    @Test
    fun pageIsToldTheShownPriceAndGoesOnOnce() {
        val steps = mutableListOf<String>()
        val listener = object : AdLoadListener2() {
            override fun onAdShown(ecpm: Int?) { steps.add("shown $ecpm") }
            override fun onDispatched() { steps.add("go on") }
        }
        listener.onShowEcpm(30)
        assertEquals(listOf("shown 30"), steps)
        listener.onFinish()
        listener.onFailed()
        assertEquals(listOf("shown 30", "go on"), steps)
        assertEquals(30, listener.ecpm)
    }
}
