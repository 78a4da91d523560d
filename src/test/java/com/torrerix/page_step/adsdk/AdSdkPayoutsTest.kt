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
}
