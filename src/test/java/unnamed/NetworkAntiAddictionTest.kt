package unnamed

import android.app.Activity
import android.widget.EditText
import com.yao.guang.antiaddictionsdk.R
import com.yao.guang.pack.view.PrivacyCheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The real-name dialog of the anti-addiction gate, and its tip dialog. */
@RunWith(RobolectricTestRunner::class)
class NetworkAntiAddictionTest {

    private class Registration : AntiAddictionRegisterDialog.RegisterListener {
        var name: String? = null
        var card: String? = null
        override fun onRegister(promptView: PromptView, name: String, card: String) {
            this.name = name
            this.card = card
        }
        override fun onTourist() {}
        override fun onClose() {}
        override fun notifyDismissed() {}
        override fun notifyCancelled() {}
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun realNameDialogChecksPrivacyAndInputBeforeRegistering() {
        Robolectric.buildActivity(Activity::class.java).setup()
        val registration = Registration()
        val dialog = AntiAddictionRegisterDialog.create(registration)
        dialog.show()
        val window = ShadowDialog.getLatestDialog()!!
        val register = window.findViewById<android.view.View>(R.id.btn_register)!!

        register.performClick()
        assertEquals(string(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error), ShadowToast.getTextOfLatestToast())

        window.findViewById<PrivacyCheckBox>(R.id.checkbox)!!.isChecked = true
        register.performClick()
        assertEquals(string(R.string.module_anti_addiction_dialog_register_error_info), ShadowToast.getTextOfLatestToast())
        assertNull(registration.name)

        window.findViewById<EditText>(R.id.edt_account)!!.setText("Li Lei")
        window.findViewById<EditText>(R.id.edt_card)!!.setText("110101199003071234")
        register.performClick()
        assertEquals("Li Lei", registration.name)
        assertEquals("110101199003071234", registration.card)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun tipDialogButtonClosesIt() {
        Robolectric.buildActivity(Activity::class.java).setup()
        val tip = AntiAddictionDialog()
        tip.show()
        val button = ShadowDialog.getLatestDialog()!!.findViewById<android.widget.TextView>(R.id.btn_confirm)!!
        assertEquals(string(R.string.module_anti_addiction_common_btn_confirm), button.text.toString())
        button.performClick()
        assertFalse(tip.isShowing)
    }
}
