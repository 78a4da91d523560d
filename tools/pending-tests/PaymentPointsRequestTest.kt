package com.ju.lang.payment

import com.ju.lang.page.payment.viewmodel.TorreRixPaymentViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentPointsRequestTest {

    @Test
    fun aRefusedPointsRequestStartsAt88AndThenAddsTwo() {
        val viewModel = TorreRixPaymentViewModel(null)
        var answers = 0

        viewModel.requestPointInfo { answers++ }
        assertEquals(88, viewModel.currentAmount())
        assertEquals(86, viewModel.previousAmount())

        viewModel.requestPointInfo { answers++ }
        assertEquals(90, viewModel.currentAmount())
        assertEquals(88, viewModel.previousAmount())
        assertEquals(2, answers)
    }
}
