package com.torrerix.page_step.adsdk

import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState
import com.torrerix.page_step.PageStepHost
import com.torrerix.page_step.PageStepShadowColor
import com.torrerix.page_step.activity.PayoutsActivity
import com.torrerix.page_step.dialog.ProgressBarDialog
import com.torrerix.page_step.fragment.StepFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import unnamed.AdStatusListener
import unnamed.MmkvRegistry
import unnamed.RewardRepository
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
    fun aRewardedVideoIsLoadedShownAndCountedWhileTheLoadingDialogWaits() = PageStepHost.withAds { engine ->
        val states = mutableListOf<TorreRixAdState>()
        TorreRixAdSdk.lazyInstance.setAdStatusCallback(object : AdStatusListener {
            override fun onAdStatusChanged(adStatus: TorreRixAdState) { states.add(adStatus) }
        })
        val activity = open()
        PageStepHost.tap(activity.binding.toFinish)
        val loading = ShadowDialog.getLatestDialog() as ProgressBarDialog
        assertTrue(loading.isShowing)
        engine.runUntil { TorreRixAdState.AD_CLOSED in states }
        assertFalse(loading.isShowing)
        assertTrue(states.toString(), states.containsAll(listOf(TorreRixAdState.AD_LOADED, TorreRixAdState.AD_SHOWED)))
        assertEquals(1, states.count { it == TorreRixAdState.AD_CLOSED })
        // counted towards the payout (a video closed before its reward is counted once more by the page)
        assertTrue(RewardRepository().getSavedTime(activity) > 0)
    }
}
