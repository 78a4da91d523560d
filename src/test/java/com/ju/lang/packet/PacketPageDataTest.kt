package com.ju.lang.packet

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.TorreRixPacketActivity
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.viewmodel.TorreRixPacketViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.torrerix.component.activity.ComponentTabActivity

@RunWith(RobolectricTestRunner::class)
class PacketPageDataTest {

    /** The page asks the server for its start data once at a time, and asks again after a failed answer. */
    @Test
    fun startDataIsAskedOnceAtATimeAndAgainAfterAFailure() {
        PacketTestServer(500, "busy").use { server ->
            val data = TorreRixPacketDataManager.instance
            data.requestIndex = false
            val viewModel = TorreRixPacketViewModel()
            var loaded = false

            viewModel.loadInitData { loaded = true }
            viewModel.loadInitData { loaded = true }
            PacketTestServer.awaitMain { server.bodies.size == 1 && !data.requestIndex }
            assertFalse(loaded)
            assertEquals(null, data.initData)

            viewModel.loadInitData { loaded = true }
            PacketTestServer.awaitMain { server.bodies.size == 2 && !data.requestIndex }
            assertFalse(loaded)
        }
    }

    /** The red-packet page opens from the view model's startPacketActivity, asks for its start data and shows the points. */
    @Test
    fun thePacketPageOpensFromItsViewModelAndAsksForItsStartData() {
        val launcher = Robolectric.buildActivity(ComponentTabActivity::class.java).setup().get()
        PacketTestServer(500, "busy").use { server ->
            val data = TorreRixPacketDataManager.instance
            data.requestIndex = false
            TorreRixPacketViewModel().startPacketActivity(launcher)
            val intent = shadowOf(launcher).nextStartedActivity
            assertEquals(TorreRixPacketActivity::class.java.name, intent.component!!.className)

            val page = Robolectric.buildActivity(TorreRixPacketActivity::class.java, intent).setup().get()
            PacketTestServer.awaitMain { server.bodies.isNotEmpty() && !data.requestIndex }
            assertEquals(data.userTotalPoint.toString(), page.findViewById<TextView>(R.id.tv_point).text.toString())
            assertFalse(page.isFinishing)
        }
    }

    /**
     * The "earn" video, asked for before the start data is in, answers that no ad was seen. (The loading dialog draws
     * with a hidden colour, so its host here is finishing and it is not shown.)
     */
    @Test
    fun earnVideoBeforeTheStartDataAnswersNoAd() {
        TorreRixPacketDataManager.instance.initData = null
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get().apply { finish() }
        val answers = mutableListOf<Any?>()
        TorreRixPacketViewModel().playQuickCompAd(activity, false) { answers.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(null), answers)
    }
}
