package unnamed.adkt

import android.app.Activity
import android.widget.FrameLayout
import com.ju.lang.ad.constants.TorreRixAdState
import unnamed.testing.MmkvTestShadow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

/** Parked: the preloaded ad never reports ready (AdPreloadManager2.isReady stays false) since the start runs the ad SDK. */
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
        AdPreloadManager2.requestAd("p2", activity)
        engine.runUntil { AdPreloadManager2.isReady("p2") }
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
