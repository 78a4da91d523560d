package unnamed.adkt

import android.app.Activity
import android.widget.FrameLayout
import com.ju.lang.ad.constants.TorreRixAdState
import unnamed.testing.MmkvTestShadow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AdInfo3
import unnamed.AdLoadListener2
import unnamed.AdPreloadManager2
import unnamed.EcpmListener
import unnamed.InfoCallback
import unnamed.PositionAdManager

/**
 * The pages' ad managers on the engine: a position's ad loaded and shown through PositionAdManager (the
 * page is told the shown price and then goes on), and an ad preloaded by AdPreloadManager2 (as the payment page's
 * view model does) shown from its cache.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class])
class AdKtPositionAdTest {
    private val engine = AdKtEngine()
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        engine.start()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        engine.stop()
        PositionAdManager.clearAll()
        AdPreloadManager2.releaseAll()
    }

    @Test
    fun positionAdLoadsThenShowsAndLetsThePageGoOn() {
        engine.position("p1", "fail-a", "fill-b")
        assertEquals(listOf(40), loadEcpms("p1"))
        assertTrue(PositionAdManager.isReady("p1"))

        val events = mutableListOf<String>()
        PositionAdManager.showAdWithHighPriceFallback(activity, FrameLayout(activity), FrameLayout(activity), "p1",
            object : AdLoadListener2() {
                override fun onAdShown(ecpm: Int?) { events.add("shown") }
                override fun onDispatched() { events.add("go on") }
            })
        engine.runUntil { "go on" in events }
        assertEquals(listOf("shown", "go on"), events)
        assertFalse(PositionAdManager.isReady("p1"))
    }

    /** A position whose ad is destroyed while it still loads loads anew when the page asks again. */
    @Test
    fun positionDestroyedWhileLoadingLoadsAgain() {
        engine.position("p4", "fill-a")
        PositionAdManager.loadAd("p4", activity, FrameLayout(activity))
        PositionAdManager.destroyAd("p4")
        assertEquals(listOf(50), loadEcpms("p4"))
        assertTrue(PositionAdManager.isReady("p4"))
    }

    /** Loads a position's ad through PositionAdManager and waits for its price callback. */
    private fun loadEcpms(position: String): List<Int?> {
        val ecpms = mutableListOf<Int?>()
        PositionAdManager.loadAd(position, activity, FrameLayout(activity), object : EcpmListener {
            override fun onAdEcpm(ecpm: Int?) { ecpms.add(ecpm) }
        })
        engine.runUntil { ecpms.isNotEmpty() }
        return ecpms
    }

    /** Asks the preload manager for a position and waits for its price callback. */
    private fun requestEcpms(position: String): List<Int?> {
        val ecpms = mutableListOf<Int?>()
        AdPreloadManager2.requestAd(position, activity, object : EcpmListener {
            override fun onAdEcpm(ecpm: Int?) { ecpms.add(ecpm) }
        })
        engine.runUntil { ecpms.isNotEmpty() }
        return ecpms
    }

    /** Waits for the preload's price callback, not on isReady: isReady drops a loader that is still loading. */
    @Test
    fun preloadedAdIsShownFromTheCache() {
        engine.position("p2", "fill-a")
        assertEquals(listOf(50), requestEcpms("p2"))
        assertTrue(AdPreloadManager2.isReady("p2"))

        val states = mutableListOf<TorreRixAdState>()
        AdPreloadManager2.setAdListener("p2", object : InfoCallback {
            override fun onInfo(info: AdInfo3) { states.add(info.state) }
        })
        AdPreloadManager2.getAdLoader("p2")!!.show(activity)
        engine.runUntil { TorreRixAdState.AD_CLOSED in states }
        assertEquals(listOf(TorreRixAdState.AD_SHOWED, TorreRixAdState.AD_CLICKED, TorreRixAdState.AD_CLOSED), states)
    }

    /** A second request of a preloaded ad that is not shown yet is answered with the loaded ad's price. */
    @Test
    fun secondRequestOfALoadedAdGetsItsPrice() {
        engine.position("p3", "fill-a")
        requestEcpms("p3")
        assertEquals(listOf(50), requestEcpms("p3"))
        assertTrue(AdPreloadManager2.isReady("p3"))
    }
}
