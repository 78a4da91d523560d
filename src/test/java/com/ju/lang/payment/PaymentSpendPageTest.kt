package com.ju.lang.payment

import android.animation.AnimatorSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ju.lang.packet.PacketTestServer
import com.ju.lang.page.payment.TorreRixSpendActivity
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.dialog.TorreRixPaymentGetMoneyDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentSpeedDialog
import com.ju.lang.page.payment.dialog.TorreRixSpendDiscountSuccessDialog
import com.ju.lang.page.payment.view.TorreRixPaymentLoadingProgressView
import com.ju.lang.payment.R
import com.torrerix.component.activity.ComponentTabActivity
import com.torrerix.component.widgets.ComponentShadowColor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

/** The spend page draws its loading bar and dialogs in hidden colours: the test colour shadow reads them as grey. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ComponentShadowColor::class])
class PaymentSpendPageTest {

    @After
    fun reset() {
        TorreRixPaymentDataManager.SPEND_DESTROY = true
        TorreRixPaymentDataManager.COUNT_DOWN_TIME = 3
    }

    /**
     * After its opening splash ads the spend page asks for its points (refused here: 88) and shows the discount
     * won; its button leads on to the get-money dialog.
     */
    @Test
    fun spendPageShowsTheAmountOfItsPointsRequestAndGoesOn() {
        PacketTestServer(500, "busy").use {
            val activity = Robolectric.buildActivity(TorreRixSpendActivity::class.java).setup().get()
            assertEquals(3, TorreRixPaymentDataManager.COUNT_DOWN_TIME)
            fun shown() = activity.supportFragmentManager.findFragmentById(R.id.fl_fragment)

            PacketTestServer.awaitMainStepwise { shown() is TorreRixSpendDiscountSuccessDialog }
            val money = shown()!!.requireView().findViewById<AppCompatTextView>(R.id.tv_money).text.toString()
            assertEquals(activity.viewModel.formatPoint(88), money)

            shown()!!.requireView().findViewById<View>(R.id.fl_btn).performClick()
            assertTrue(shown() is TorreRixPaymentGetMoneyDialog)
        }
    }

    /** A count-down dialog whose page is closed while it counts hands on to nothing. */
    @Test
    fun theSpeedDialogOfAClosedPageHandsOnToNothing() {
        var handedOn = false
        val page = Robolectric.buildActivity(ComponentTabActivity::class.java).setup()
        page.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TorreRixPaymentSpeedDialog("1") { handedOn = true }).commitNow()
        page.pause().stop().destroy()
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertFalse(handedOn)
    }

    @Test
    fun aSecondSpendPageClosesWhileOneIsOpenAndOpensAgainAfterIt() {
        val first = Robolectric.buildActivity(TorreRixSpendActivity::class.java).create()
        assertFalse(first.get().isFinishing)
        assertTrue(Robolectric.buildActivity(TorreRixSpendActivity::class.java).create().get().isFinishing)

        first.destroy()
        assertFalse(Robolectric.buildActivity(TorreRixSpendActivity::class.java).create().get().isFinishing)
    }

    /** The loading bar, paused while the first splash shows, runs on again when it is resumed. */
    @Test
    fun thePausedLoadingBarRunsOnWhenResumed() {
        val bar = TorreRixPaymentLoadingProgressView(RuntimeEnvironment.getApplication())
        bar.start()
        bar.pause()
        bar.resume()
        assertFalse(ReflectionHelpers.getField<AnimatorSet>(bar, "animatorSet").isPaused)
    }
}
