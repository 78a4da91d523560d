package com.torrerix.page_step.adsdk

import com.torrerix.page_step.PageStepHost
import com.torrerix.page_step.PageStepShadowColor
import com.torrerix.page_step.activity.PayoutsActivity
import com.torrerix.page_step.fragment.StepFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import unnamed.MmkvRegistry
import unnamed.RewardRepository
import unnamed.adkt.AdKtEngine
import unnamed.testing.MmkvTestShadow

/**
 * The payouts page (PayoutsActivity), as the step page of the guess-the-song kind (isMan 3) opens it: the count of ads
 * watched towards the payout, and a rewarded video played through VideoUtils and the ad engine adding one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class, PageStepShadowColor::class])
class AdSdkPayoutsTest {

    @Before
    fun clearMmkvRegistry() {
        ReflectionHelpers.getField<MutableMap<*, *>>(MmkvRegistry, "instances").clear()
    }

    private fun open(): PayoutsActivity {
        val step = PageStepHost.open(StepFragment::class.java, """{"isMan":3}""")
        PageStepHost.tap(step.binding.crashOut)
        return PageStepHost.next(step.requireActivity(), PayoutsActivity::class.java)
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
            PageStepHost.tap(activity.binding.toFinish)
            engine.runUntil { activity.binding.progressTv.text.toString() == "4/5" }
            assertEquals(listOf("fill-a"), AdKtEngine.TestNetworkLoader.shown)
            assertEquals("4/5", activity.binding.progressTv.text.toString())
        } finally {
            engine.stop()
        }
    }
}
