package com.ju.lang.payment

import com.ju.lang.packet.PacketTestServer
import com.ju.lang.page.payment.TorreRixZeroPurchaseActivity
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseData
import com.ju.lang.page.payment.dialog.TorreRixZeroPurchaseFirstDialog
import com.ju.lang.payment.R
import com.torrerix.component.widgets.ComponentShadowColor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ComponentShadowColor::class])
class PaymentZeroPurchaseTest {

    @After
    fun reset() {
        TorreRixPaymentDataManager.DESTROY = true
    }

    /** Opening starts a new round of products; after the splash ads the round's first dialog shows. */
    @Test
    fun openingStartsANewRoundOfProducts() {
        TorreRixZeroPurchaseData.randomProduct
        assertFalse(TorreRixZeroPurchaseData.currentList.isEmpty())

        val activity = Robolectric.buildActivity(TorreRixZeroPurchaseActivity::class.java).setup().get()

        assertFalse(activity.isFinishing)
        assertTrue(TorreRixZeroPurchaseData.currentList.isEmpty())
        assertEquals(TorreRixZeroPurchaseData.productList.size, TorreRixZeroPurchaseData.randomList.size)
        PacketTestServer.awaitMainStepwise {
            activity.supportFragmentManager.findFragmentById(R.id.fl_fragment) is TorreRixZeroPurchaseFirstDialog
        }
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
