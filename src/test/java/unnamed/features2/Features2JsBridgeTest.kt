package unnamed.features2

import androidx.fragment.app.Fragment
import com.yao.guang.pack.activity.YGSdkWebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AdHostManager
import unnamed.SdkWebBridge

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

    /** The web screen's page calls reach the host app: the device header carries its version, the links and the logout go to it. */
    @Test
    fun bridgeCallsReachTheHost() {
        AdHostManager.host = host
        val activity = Robolectric.buildActivity(YGSdkWebActivity::class.java).setup().get()
        val bridge = shadowOf(activity.webView).getJavascriptInterface(YGSdkWebActivity.JS_NAME) as SdkWebBridge

        assertTrue(bridge.call("getPheadString", "{}").contains("9.8.7"))
        bridge.call("openPrivacyPage", "{}")
        bridge.call("openUserAgreement", "{}")
        bridge.call("deactivatingAccount", "{}")
        assertEquals(listOf("privacy", "agreement", "logout"), calls)
    }
}
