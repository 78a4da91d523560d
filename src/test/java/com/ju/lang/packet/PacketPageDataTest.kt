package com.ju.lang.packet

import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.viewmodel.TorreRixPacketViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
