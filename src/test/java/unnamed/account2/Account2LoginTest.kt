package unnamed.account2

import android.app.Activity
import android.widget.EditText
import com.ju.lang.ad.data.TorreRixLoginResultData
import com.yao.guang.antiaddictionsdk.R
import com.yao.guang.pack.view.PrivacyCheckBox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AppServer
import unnamed.LoginManager
import unnamed.NetworkTestSupport
import unnamed.UrlRouter

/** Signing in through LoginManager: the sign-in dialog, the account server's answer, and a server that can't be reached. */
@RunWith(RobolectricTestRunner::class)
class Account2LoginTest {
    private lateinit var server: AppServer
    private val results = mutableListOf<TorreRixLoginResultData>()

    @Before
    fun setUp() {
        server = AppServer.start()
        UrlRouter.configure(UrlRouter.ParamsBuilder().withBaseUrl(server.baseUrl()))
        Robolectric.buildActivity(Activity::class.java).setup()
        LoginManager.instance.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = server.close()

    private fun signIn(privacyAccepted: Boolean = true) {
        assertTrue(LoginManager.instance.login { results.add(it) })
        val window = ShadowDialog.getLatestDialog()!!
        window.findViewById<EditText>(R.id.edt_account)!!.setText("player1")
        window.findViewById<EditText>(R.id.edt_password)!!.setText("secret")
        window.findViewById<PrivacyCheckBox>(R.id.checkbox)!!.isChecked = privacyAccepted
        window.findViewById<android.view.View>(R.id.btn_login)!!.performClick()
    }

    @Test
    fun signInAnsweredByTheServerReportsLoginSuccess() {
        signIn()
        NetworkTestSupport.awaitMain { results.isNotEmpty() }
        assertEquals(TorreRixLoginResultData.Action.LOGIN_SUCCESS, results.single().action)
        assertEquals(1, server.requestCount())
    }

    @Test
    fun unreachableServerReportsLoginFailed() {
        server.close()
        signIn()
        NetworkTestSupport.awaitMain { results.isNotEmpty() }
        assertEquals(TorreRixLoginResultData.Action.LOGIN_FAILED, results.single().action)
    }

    @Test
    fun withoutPrivacyConsentNothingIsSent() {
        signIn(privacyAccepted = false)
        NetworkTestSupport.awaitMain { true }
        assertTrue(results.isEmpty())
        assertEquals(0, server.requestCount())
    }

    @Test
    fun registeringWithoutPrivacyConsentTellsTheUserAndSendsNothing() {
        assertTrue(LoginManager.instance.login { results.add(it) })
        ShadowDialog.getLatestDialog()!!.findViewById<android.view.View>(R.id.btn_register)!!.performClick()
        val window = ShadowDialog.getLatestDialog()!!
        window.findViewById<EditText>(R.id.edt_real_name)!!.setText("Li Lei")
        window.findViewById<EditText>(R.id.edt_ID)!!.setText("110101199003071234")
        window.findViewById<android.view.View>(R.id.btn_register)!!.performClick()
        NetworkTestSupport.awaitMain { true }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error),
            ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.requestCount())
    }
}
