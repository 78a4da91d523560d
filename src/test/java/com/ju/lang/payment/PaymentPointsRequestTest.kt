package com.ju.lang.payment

import com.ju.lang.packet.PacketTestServer
import com.ju.lang.page.payment.viewmodel.TorreRixPaymentViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentPointsRequestTest {

    /** The points request answers on the main thread; a refused one starts the points at 88 and then adds two. */
    @Test
    fun aRefusedPointsRequestStartsAt88AndThenAddsTwo() {
        PacketTestServer(500, "busy").use { server ->
            val viewModel = TorreRixPaymentViewModel(null)
            var answers = 0

            viewModel.requestPointInfo { answers++ }
            PacketTestServer.awaitMain { answers == 1 }
            assertEquals(88, viewModel.currentAmount())
            assertEquals(86, viewModel.previousAmount())

            viewModel.requestPointInfo { answers++ }
            PacketTestServer.awaitMain { answers == 2 }
            assertEquals(90, viewModel.currentAmount())
            assertEquals(88, viewModel.previousAmount())
            assertEquals(2, server.bodies.size)
        }
    }
}
