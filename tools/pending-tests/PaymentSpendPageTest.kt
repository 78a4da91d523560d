package com.ju.lang.payment

import android.os.Looper
import androidx.appcompat.widget.AppCompatTextView
import com.ju.lang.page.payment.TorreRixSpendActivity
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.dialog.TorreRixSpendDiscountSuccessDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentSpendPageTest {

    @After
    fun reset() {
        TorreRixPaymentDataManager.SPEND_DESTROY = true
        TorreRixPaymentDataManager.COUNT_DOWN_TIME = 3
    }

    @Test
    fun spendPageShowsTheAmountOfItsPointsRequest() {
        val activity = Robolectric.buildActivity(TorreRixSpendActivity::class.java).setup().get()
        assertEquals(3, TorreRixPaymentDataManager.COUNT_DOWN_TIME)

        activity.viewModel.requestPointInfo { activity.showSpendDiscountSuccessDialog() }
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentById(R.id.fl_fragment)
        assertTrue(dialog is TorreRixSpendDiscountSuccessDialog)
        val money = dialog!!.requireView().findViewById<AppCompatTextView>(R.id.tv_money).text.toString()
        assertEquals(activity.viewModel.formatPoint(88), money)
    }

    @Test
    fun aSecondSpendPageClosesWhileOneIsOpenAndOpensAgainAfterIt() {
        val first = Robolectric.buildActivity(TorreRixSpendActivity::class.java).create()
        assertFalse(first.get().isFinishing)
        assertTrue(Robolectric.buildActivity(TorreRixSpendActivity::class.java).create().get().isFinishing)

        first.destroy()
        assertFalse(Robolectric.buildActivity(TorreRixSpendActivity::class.java).create().get().isFinishing)
    }
}
