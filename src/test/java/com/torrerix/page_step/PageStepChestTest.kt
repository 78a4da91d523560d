package com.torrerix.page_step

import com.torrerix.page_step.dialog.CrashCountDownDialog
import com.torrerix.page_step.fragment.CrashRedPacketFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.MmkvRegistry
import unnamed.RewardState
import unnamed.StringCipherUtil
import unnamed.testing.MmkvTestShadow

/** Treasure chest (CrashRedPacketFragment, CrashCountDownDialog): a tap opens the chest once, then it locks for a while. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class, PageStepShadowColor::class])
class PageStepChestTest {

    @Test
    fun openingTheChestShowsItsRewardAndLocksItUntilTheCountdownEnds() {
        val fragment = PageStepHost.open(CrashRedPacketFragment::class.java, "{}")
        val before = RewardState.rewardLiveData.value

        fragment.binding.chestImage.performClick()
        PageStepHost.idle()
        val dialog = ShadowDialog.getLatestDialog() as CrashCountDownDialog
        assertTrue(dialog.isShowing)

        dialog.binding.certainButton.performClick()
        PageStepHost.idle()
        assertFalse(dialog.isShowing)
        assertNotSame(before, RewardState.rewardLiveData.value)

        val toasts = ShadowToast.shownToastCount()
        fragment.binding.chestImage.performClick()
        PageStepHost.idle()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
    }

    @Test
    fun aChestOpenedAgainGoesOnFromTheTimeLeftOnItsCountdown() {
        val store = MmkvRegistry.getInstance(RuntimeEnvironment.getApplication())
        store.putInt(StringCipherUtil.decode(""), 120)
        val fragment = PageStepHost.open(CrashRedPacketFragment::class.java, "{}")

        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
        val left = store.getInt(StringCipherUtil.decode(""), 0)
        assertTrue("$left seconds left", left in 1..120)
    }
}
