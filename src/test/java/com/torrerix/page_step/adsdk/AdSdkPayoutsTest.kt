package com.torrerix.page_step.adsdk

import android.content.Intent
import com.google.gson.Gson
import com.torrerix.page_step.PageStepHost
import com.torrerix.page_step.PageStepShadowColor
import unnamed.testing.MmkvTestShadow
import com.torrerix.page_step.activity.PayoutsActivity
import com.torrerix.page_step.data.StepViewData
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import unnamed.MmkvRegistry
import unnamed.RewardRepository
import unnamed.StringCipherUtil
import unnamed.adkt.AdKtEngine

/** The payouts page (PayoutsActivity): the count of ads watched towards the payout, and a rewarded ad through VideoUtils adding one. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class, PageStepShadowColor::class])
class AdSdkPayoutsTest {

    @Before
    fun clearMmkvRegistry() {
        ReflectionHelpers.getField<MutableMap<*, *>>(MmkvRegistry, "instances").clear()
    }

    private fun open(): PayoutsActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, PayoutsActivity::class.java)
            .putExtra(StringCipherUtil.encode(""), Gson().toJson(StepViewData()))
        val activity = Robolectric.buildActivity(PayoutsActivity::class.java, intent).setup().get()
        PageStepHost.idle()
        return activity
    }

    @Test
    fun showsTheAdsWatchedOutOfFive() {
        RewardRepository().saveTime(3, RuntimeEnvironment.getApplication())
        val activity = open()
        assertEquals("3/5", activity.binding.progressTv.text.toString())
    }

    @Test
    fun aRewardedVideoWatchedFromThePageAddsOne() {
        val engine = AdKtEngine().start()
        try {
            engine.position("", "fill-a")
            RewardRepository().saveTime(3, RuntimeEnvironment.getApplication())
            val activity = open()
            AdKtEngine.TestNetworkLoader.shown.clear()
            activity.binding.toFinish.performClick()
            engine.runUntil { activity.binding.progressTv.text.toString() == "4/5" }
            assertEquals(listOf("fill-a"), AdKtEngine.TestNetworkLoader.shown)
            assertEquals("4/5", activity.binding.progressTv.text.toString())
        } finally {
            engine.stop()
        }
    }
}
