package com.ju.lang.payment

import com.ju.lang.page.payment.TorreRixZeroPurchaseActivity
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentZeroPurchaseTest {

    @After
    fun reset() {
        TorreRixPaymentDataManager.DESTROY = true
    }

    @Test
    fun openingStartsANewRoundOfProducts() {
        TorreRixZeroPurchaseData.randomProduct
        assertFalse(TorreRixZeroPurchaseData.currentList.isEmpty())

        val activity = Robolectric.buildActivity(TorreRixZeroPurchaseActivity::class.java).create().get()

        assertFalse(activity.isFinishing)
        assertTrue(TorreRixZeroPurchaseData.currentList.isEmpty())
        assertEquals(TorreRixZeroPurchaseData.productList.size, TorreRixZeroPurchaseData.randomList.size)
    }

    @Test
    fun aRoundDrawsThreeDifferentProducts() {
        TorreRixZeroPurchaseData.currentList.clear()
        TorreRixZeroPurchaseData.reInitRandomList()

        val drawn = List(3) { TorreRixZeroPurchaseData.randomProduct }

        assertEquals(drawn, TorreRixZeroPurchaseData.currentList)
        assertEquals(3, drawn.map { it.price }.toSet().size)
        assertEquals(TorreRixZeroPurchaseData.productList.size - 3, TorreRixZeroPurchaseData.randomList.size)
    }
}
