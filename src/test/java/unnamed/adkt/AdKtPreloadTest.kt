package unnamed.adkt

import android.app.Activity
import com.ju.lang.ad.constants.TorreRixAdState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AdInfo3
import unnamed.AdPreloadManager2
import unnamed.EcpmListener
import unnamed.InfoCallback

/**
 * An ad preloaded by AdPreloadManager2 (as the payment page's view model does) is shown from its cache. The test
 * waits for the preload's price callback, not on isReady: isReady drops a loader that is still loading.
 */
@RunWith(RobolectricTestRunner::class)
class AdKtPreloadTest {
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
        AdPreloadManager2.releaseAll()
    }

    @Test
    fun preloadedAdIsShownFromTheCache() {
        engine.position("p2", "fill-a")
        val ecpms = mutableListOf<Int?>()
        AdPreloadManager2.requestAd("p2", activity, object : EcpmListener {
            override fun onAdEcpm(ecpm: Int?) { ecpms.add(ecpm) }
        })
        engine.runUntil { ecpms.isNotEmpty() }
        assertEquals(listOf(50), ecpms)
        assertTrue(AdPreloadManager2.isReady("p2"))

        val states = mutableListOf<TorreRixAdState>()
        AdPreloadManager2.setAdListener("p2", object : InfoCallback {
            override fun onInfo(info: AdInfo3) { states.add(info.state) }
        })
        AdPreloadManager2.getAdLoader("p2")!!.show(activity)
        engine.runUntil { TorreRixAdState.AD_CLOSED in states }
        assertEquals(listOf(TorreRixAdState.AD_SHOWED, TorreRixAdState.AD_CLICKED, TorreRixAdState.AD_CLOSED), states)
    }
}
