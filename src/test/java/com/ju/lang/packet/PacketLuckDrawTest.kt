package com.ju.lang.packet

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.data.TorreRixPacketLuckResultData
import com.ju.lang.web.page.data.TorreRixPacketWeChatData
import com.ju.lang.web.page.dialog.TorreRixPacketBindWechatDialog
import com.ju.lang.web.page.dialog.TorreRixPacketTxResultDialog
import com.ju.lang.web.page.viewmodel.TorreRixPacketViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PacketLuckDrawTest {

    private fun activity(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        return activity
    }

    /** A points prize adds to the user's points; a cash prize pays out only to a bound WeChat account. */
    @Test
    fun luckDrawPrizeGoesToPointsOrToTheBoundAccount() {
        val activity = activity()
        val data = TorreRixPacketDataManager.instance
        data.weChatData = null
        val before = data.userTotalPoint
        val viewModel = TorreRixPacketViewModel()

        viewModel.handleLuckResult(activity, TorreRixPacketLuckResultData(3, 2, 500, null, null))
        assertEquals(before + 500, data.userTotalPoint)

        // cash without a bound account: the bind dialog; the login is refused (no WeChat), so no payout
        viewModel.handleLuckResult(activity, TorreRixPacketLuckResultData(5, 1, 300, 7L, null))
        shadowOf(Looper.getMainLooper()).idle()
        val bind = ShadowDialog.getLatestDialog() as TorreRixPacketBindWechatDialog
        bind.findViewById<CheckBox>(R.id.checkbox)!!.isChecked = true
        bind.findViewById<View>(R.id.btn_login)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(bind.isShowing)
        assertTrue(ShadowDialog.getLatestDialog() === bind)

        // cash with a bound account: the cash-out result
        data.weChatData = TorreRixPacketWeChatData("icon", "name")
        viewModel.handleLuckResult(activity, TorreRixPacketLuckResultData(5, 1, 300, 7L, null))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is TorreRixPacketTxResultDialog)
        assertEquals(before + 500, data.userTotalPoint)
        data.weChatData = null
    }
}
