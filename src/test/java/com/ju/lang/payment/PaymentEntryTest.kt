package com.ju.lang.payment

import android.content.Intent
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import android.view.LayoutInflater
import android.view.View
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.packet.PacketTestServer
import com.ju.lang.page.payment.BaseActivity
import com.ju.lang.page.payment.TorreRixPaymentActivity
import com.ju.lang.page.payment.TorreRixWxPacketActivity
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.dialog.TorreRixPaymentAmountDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentBannerDialog
import com.ju.lang.page.payment.dialog.TorreRixWxWalletDialog
import com.ju.lang.page.payment.handler.TorreRixPaymentAdHelper
import com.ju.lang.page.payment.viewmodel.TorreRixPaymentViewModel
import com.ju.lang.payment.R
import com.ju.lang.payment.databinding.JlActivityPaymentBinding
import com.relax.game.business.data.BusinessAdData
import com.torrerix.component.activity.ComponentTabActivity
import com.torrerix.component.widgets.ComponentShadowColor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * The payment entry (TorreRixPaymentViewModel.loadAd) plays its ad on the launcher and then opens the page of its
 * group: no group the main payment page, another group the WeChat packet page. Hidden colours read as grey.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ComponentShadowColor::class])
class PaymentEntryTest {

    @After
    fun reset() {
        TorreRixPaymentDataManager.DESTROY = true
    }

    private fun openFromTheLauncher(groupType: String?): Intent {
        val launcher = Robolectric.buildActivity(ComponentTabActivity::class.java).setup().get()
        var played = false
        TorreRixPaymentViewModel(groupType).loadAd(launcher, BusinessAdData(TorreRixAdType.FULL_VIDEO.type, "", 0), "") { played = true }
        PacketTestServer.awaitMain { played }
        return shadowOf(launcher).nextStartedActivity
    }

    /** After its splash ads the main payment page asks for its points and shows the red-packet (amount) dialog. */
    @Test
    fun withNoGroupTheEntryOpensTheMainPaymentPageAndItsPacketDialog() {
        val intent = openFromTheLauncher(null)
        assertEquals(TorreRixPaymentActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(TorreRixPaymentActivity::class.java, intent).setup().get()
        PacketTestServer.awaitMainStepwise {
            page.supportFragmentManager.findFragmentById(R.id.fl_fragment) is TorreRixPaymentAmountDialog
        }
        assertFalse(page.isFinishing)
    }

    /**
     * After its splash ads the WeChat packet page plays the open-packet video, opens the packet (banner) and, at
     * the end of its animation, shows the points in the WeChat wallet. The animation is a hidden asset that
     * doesn't load here: the test ends it.
     */
    @Test
    fun aGroupOpensTheWeChatPacketPageWhichOpensItsPacketIntoTheWallet() {
        val intent = openFromTheLauncher("wx")
        assertEquals(TorreRixWxPacketActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(TorreRixWxPacketActivity::class.java, intent).setup().get()
        fun shown() = page.supportFragmentManager.findFragmentById(R.id.fl_fragment)
        PacketTestServer.awaitMainStepwise { shown() is TorreRixPaymentBannerDialog }

        val lottie = shown()!!.requireView().findViewById<LottieAnimationView>(R.id.lav_ani)
        lottie.setFailureListener { }
        ReflectionHelpers.getField<LottieDrawable>(lottie, "lottieDrawable").endAnimation()
        PacketTestServer.awaitMain { page.viewModel.currentAmount() == 88 }
        PacketTestServer.awaitMain { shown() is TorreRixWxWalletDialog }
        assertEquals(page.viewModel.formatPoint(88), shown()!!.requireView().findViewById<TextView>(R.id.tv_money_value).text.toString())
    }

    /** A page on the payment base page (BaseActivity) with the payment page's layout, as TestActivity would be. */
    class SplashPage : BaseActivity<JlActivityPaymentBinding>() {
        var ended = false
        override fun createBinding() = JlActivityPaymentBinding.inflate(LayoutInflater.from(this))
        override fun createAd() = TorreRixPaymentAdHelper.getAdForFromType()
        override fun initPage() = Unit
        override fun initViews() = Unit
        override fun onSplashEnded() {
            ended = true
        }
        override fun setAgreementCallback(callback: () -> Unit) = Unit
        override fun setLogoutCallback(callback: () -> Unit) = Unit
        override fun setFeedbackCallback(callback: () -> Unit) = Unit
    }

    /** The base page runs its first and second splash and then shows its own content. */
    @Test
    fun theBasePageShowsItsContentAfterItsSplashes() {
        val page = Robolectric.buildActivity(SplashPage::class.java).setup().get()
        PacketTestServer.awaitMainStepwise { page.ended }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.fl_fragment).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.fl_ad_container_again).visibility)
    }
}
