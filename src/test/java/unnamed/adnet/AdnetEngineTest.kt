package unnamed.adnet

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AdConfig2
import unnamed.AdSourceRegistry
import unnamed.AntiAddictionBase
import unnamed.EcpmListener
import unnamed.PositionAdManager
import unnamed.StringCipherUtil
import unnamed.adkt.AdKtEngine

/**
 * A position whose config names a network: the engine takes the network's source by the config's platform and the
 * loader factories the start registered make that network's loader (here the Baidu express interstitial, type 10).
 */
@RunWith(RobolectricTestRunner::class)
class AdnetEngineTest {
    private val engine = AdKtEngine()

    @After
    fun tearDown() {
        engine.stop()
        PositionAdManager.clearAll()
    }

    @Test
    fun aPositionNamingBaiduLoadsThroughTheBaiduFactory() {
        engine.start()
        val key = StringCipherUtil.encode("JQ8OJQQ=")
        // the engine's test network would fail a "fail-" ad id: only the Baidu loader fills it
        AdSourceRegistry.register(object : AntiAddictionBase() {
            override fun getKey(): String = key
            override fun attach(context: Context?, adConfig: AdConfig2?) {}
        })
        engine.positionJson = "{\"adPosId\":\"pb\",\"adPositionType\":3,\"adConfig\":[{\"adId\":\"fail-b1\",\"adPlatform\":" +
            JSONObject.quote(key) + ",\"ecpm\":30,\"adType\":10}]}"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ecpms = mutableListOf<Int?>()
        PositionAdManager.loadAd("pb", activity, FrameLayout(activity), object : EcpmListener {
            override fun onAdEcpm(ecpm: Int?) { ecpms.add(ecpm) }
        })
        engine.runUntil { ecpms.isNotEmpty() }
        assertEquals(listOf(30), ecpms)
        assertTrue(PositionAdManager.isReady("pb"))
    }
}
