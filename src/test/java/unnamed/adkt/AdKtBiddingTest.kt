package unnamed.adkt

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AdListener5
import unnamed.AdLoadManager
import unnamed.AdViewConfig
import unnamed.WrappedString

/**
 * A position served by bidding: its bidConfigs sources load side by side and the highest price wins.
 */
@RunWith(RobolectricTestRunner::class)
class AdKtBiddingTest {
    private val engine = AdKtEngine()

    @Before
    fun setUp() { engine.start() }

    @After
    fun tearDown() { engine.stop() }

    private fun bid(adId: String, ecpm: Int) =
        "{\"adId\":\"$adId\",\"adPlatform\":\"TEST\",\"ecpm\":$ecpm,\"adType\":3,\"bidType\":1}"

    @Test
    fun biddingPositionSettlesOnTheHighestBid() {
        engine.positionJson = "{\"\":[],\"adPosId\":\"b1\",\"adPositionType\":3,\"bidStrategyType\":1,\"adConfig\":[]," +
            "\"bidConfigs\":[${bid("fill-low", 20)},${bid("fill-high", 60)},${bid("fail-c", 90)}]}"
        val events = mutableListOf<String>()
        val manager = AdLoadManager(RuntimeEnvironment.getApplication(), WrappedString("b1"), AdViewConfig(), object : AdListener5 {
            override fun onAdLoaded() { events.add("loaded") }
            override fun onAdFailed(msg: String?) { events.add("failed $msg") }
        })
        manager.reset()
        engine.runUntil { events.isNotEmpty() }
        assertEquals(listOf("loaded"), events)
        assertEquals("fill-high", manager.loader.sourceAdId)
    }
}
