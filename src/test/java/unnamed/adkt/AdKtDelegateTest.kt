package unnamed.adkt

import android.app.Activity
import unnamed.testing.MmkvTestShadow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AdDelegate
import unnamed.AdEventAdapter
import unnamed.AdWrapper
import unnamed.InterstitialAd

/**
 * A page's ad delegate (InterstitialAd straight on the engine, AdWrapper through AdController3) loads its
 * position and hands the engine's events to its listener under the layer's names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class])
class AdKtDelegateTest {
    private val engine = AdKtEngine()
    private val events = mutableListOf<String>()
    private val listener = object : AdEventAdapter() {
        override fun onAdReady() { events.add("ready") }
        override fun onAdLoadError(msg: String?) { events.add("error") }
        override fun onRewardEarned() { events.add("shown") }
        override fun onClick() { events.add("click") }
        override fun onAdClose() { events.add("close") }
    }

    @Before
    fun setUp() { engine.start() }

    @After
    fun tearDown() { engine.stop() }

    private fun loadAndShow(delegate: AdDelegate) {
        delegate.prepare()
        engine.runUntil { events.isNotEmpty() }
        assertEquals(listOf("ready"), events)
        assertTrue(delegate.isReady())
        delegate.show(Robolectric.buildActivity(Activity::class.java).setup().get())
        engine.runUntil { events.size >= 4 }
        assertEquals(listOf("ready", "shown", "click", "close"), events)
    }

    @Test
    fun interstitialDelegateShowsTheFirstSourceThatFills() {
        engine.position("k1", "fail-a", "fill-b")
        loadAndShow(InterstitialAd(RuntimeEnvironment.getApplication(), "k1", null, listener))
    }

    @Test
    fun wrapperDelegateShowsThroughTheController() {
        engine.position("k2", "fill-a")
        loadAndShow(AdWrapper(RuntimeEnvironment.getApplication(), "k2", null, listener))
    }

    @Test
    fun delegateReportsLoadErrorWhenNoSourceFills() {
        engine.position("k3", "fail-a")
        InterstitialAd(RuntimeEnvironment.getApplication(), "k3", null, listener).prepare()
        engine.runUntil { events.isNotEmpty() }
        assertEquals(listOf("error"), events)
    }
}
