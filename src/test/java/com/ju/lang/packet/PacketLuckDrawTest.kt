package com.ju.lang.packet

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.data.TorreRixPacketLuckResultData
import com.relax.game.business.config.CommonConfig
import com.ju.lang.web.page.dialog.TorreRixPacketLuckDrawDialog
import com.ju.lang.web.page.viewmodel.TorreRixPacketLuckDrawViewModel
import com.ju.lang.web.page.viewmodel.TorreRixPacketViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

    /**
     * A points prize adds to the user's points; a cash prize needs a bound WeChat account, and when the login
     * is refused nothing is paid. (The payout dialog of a bound account draws with hidden colours, so it is not shown here.)
     */
    @Test
    fun luckDrawPrizeGoesToPointsOrToTheBoundAccount() {
        val activity = activity()
        val data = TorreRixPacketDataManager.instance
        data.weChatData = null
        val before = data.userTotalPoint
        val viewModel = TorreRixPacketViewModel()

        viewModel.handleLuckResult(activity, TorreRixPacketLuckResultData(3, 2, 500, null, null))
        assertEquals(before + 500, data.userTotalPoint)

        // cash without a bound account, on a channel that logs in at once (the bind dialog's text is hidden):
        // the WeChat login is refused (no WeChat app), so no payout
        CommonConfig.activityChannel = "200"
        viewModel.handleLuckResult(activity, TorreRixPacketLuckResultData(5, 1, 300, 7L, null))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(data.weChatData)

        assertEquals(before + 500, data.userTotalPoint)
        CommonConfig.activityChannel = "0"
    }

    /** The luck-draw dialog asks the server for its prizes when it opens; closing it dismisses it. */
    @Test
    fun luckDrawDialogAsksForThePrizesAndCloses() {
        PacketTestServer(500, "busy").use { server ->
            val dialog = TorreRixPacketLuckDrawDialog(activity()) {}
            dialog.show()
            PacketTestServer.awaitMain { server.bodies.size == 1 }
            assertTrue(dialog.isShowing)
            dialog.findViewById<View>(R.id.btn_close)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isShowing)
        }
    }

    /**
     * The draw's ad, asked for before the start data is in, answers as a failed ad does. (The loading dialog draws
     * with a hidden colour, so its host here is finishing and it is not shown.)
     */
    @Test
    fun luckDrawAdBeforeTheStartDataAnswersAsAFailedAd() {
        TorreRixPacketDataManager.instance.initData = null
        val answers = mutableListOf<Pair<Any?, Boolean>>()
        TorreRixPacketLuckDrawViewModel().playLuckCompAd(activity().apply { finish() }) { ad, needVideo ->
            answers.add(ad to needVideo)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Pair<Any?, Boolean>>(null to true), answers)
    }
}
