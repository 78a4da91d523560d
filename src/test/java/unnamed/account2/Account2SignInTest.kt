package unnamed.account2

import android.app.Activity
import com.ju.lang.ad.TorreRixAdSdk
import com.yao.guang.base.beans.UserInfo
import com.yao.guang.base.beans.wx.IWxCallback
import com.yao.guang.base.beans.wx.WxLoginResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AppServer
import unnamed.NetworkTestSupport
import unnamed.OOAdManager
import unnamed.UrlRouter

/**
 * Alipay and WeChat sign-in from the start's modules (the Application registers the account module,
 * UserService): each asks the account and the account server; here the OkHttp layer refuses the
 * server call (its header names are hidden, so empty), and that failure comes back to the caller.
 */
@RunWith(RobolectricTestRunner::class)
class Account2SignInTest {
    private lateinit var server: AppServer

    @Before
    fun setUp() {
        server = AppServer.start()
        UrlRouter.configure(UrlRouter.ParamsBuilder().withBaseUrl(server.baseUrl()))
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun alipaySignInWithoutAnAccountAsksForAuthAndReportsTheFailure() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        TorreRixAdSdk.instance.checkLogin(activity) { success, _ -> answers.add(success) }
        NetworkTestSupport.awaitMain { answers.isNotEmpty() }
        assertEquals(listOf(false), answers)
    }

    @Test
    fun weChatSignInGoesThroughTheAccountModule() {
        val results = mutableListOf<WxLoginResult>()
        OOAdManager.setWxCallback(object : IWxCallback {
            override fun onWxLoginAuthorizeResult(result: WxLoginResult) {
                results.add(result)
            }

            override fun loginCallback(userInfo: UserInfo?) {
            }
        })
        NetworkTestSupport.awaitMain { results.isNotEmpty() }
        assertFalse(results.single().isSuccess)
    }
}
