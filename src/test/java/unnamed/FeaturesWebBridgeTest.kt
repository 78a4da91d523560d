package unnamed

import android.content.Intent
import com.yao.guang.pack.activity.YGSdkWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.json.JSONObject

@RunWith(RobolectricTestRunner::class)
class FeaturesWebBridgeTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun webScreenLoadsItsPageWithTheBridgeThatThePageCalls() {
        val url = "file:///android_asset/page.html"
        val intent = Intent(context, YGSdkWebActivity::class.java).putExtra(YGSdkWebActivity.EXTRA_URL, url)
        val activity = Robolectric.buildActivity(YGSdkWebActivity::class.java, intent).setup().get()
        val web = shadowOf(activity.webView)
        assertEquals(url, web.lastLoadedUrl)

        val bridge = web.getJavascriptInterface(YGSdkWebActivity.JS_NAME) as SdkWebBridge
        assertEquals("", bridge.call("noSuchMethod", "{}"))
        // a page that hands no picture gets the failure message
        shadowOf(context).grantPermissions(StringCipherUtil.encode(""))
        bridge.call("downloadImageInPhotoByBase64", JSONObject().put(StringCipherUtil.encode(""), "").toString())
        assertEquals(StringCipherUtil.encode(""), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun jumpWithoutAPageTypeIsDeclined() {
        assertFalse(WebActivityJumper().openWebPage(context, "{}"))
        assertFalse(WebActivityJumper().openWebPage(context, "not json"))
    }
}
