package unnamed.features2

import androidx.fragment.app.Fragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AdHostManager
import unnamed.JsBridge

@RunWith(RobolectricTestRunner::class)
class Features2JsBridgeTest {

    private val calls = mutableListOf<String>()

    private val host = object : AdHostManager.AdHost {
        override fun logout() { calls.add("logout") }
        override val appKey = ""
        override fun createFragment(url: String, delayLoad: Boolean) = Fragment()
        override val isSoundEnabled = false
        override val versionName = "9.8.7"
        override fun onHostShown() { calls.add("agreement") }
        override fun onHostHidden() { calls.add("privacy") }
        override fun pauseVideo() {}
        override fun resumeVideo() {}
        override fun isDebug() = false
    }

    @After
    fun clearHost() {
        AdHostManager.host = null
    }

    /** A page's bridge calls reach the host app: the device header carries its version, the links and the logout go to it. */
    @Test
    fun bridgeCallsReachTheHost() {
        AdHostManager.host = host
        val bridge = JsBridge()

        assertTrue(bridge.getPheadString(null).contains("9.8.7"))
        bridge.openPrivacyPage(JSONObject())
        bridge.openUserAgreement(JSONObject())
        bridge.deactivatingAccount(JSONObject())
        assertEquals(listOf("privacy", "agreement", "logout"), calls)
    }
}
