package com.torrerix.page_step

import android.content.Context
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.fragment.GameTimeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.MmkvRegistry
import unnamed.RewardState
import unnamed.StringCipherUtil
import unnamed.testing.MmkvTestShadow

/** Play-time rewards (GameTimeFragment): each mark (5, 15, 30 minutes, 1 and 2 hours) gives one red packet once reached. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class, PageStepShadowColor::class])
class PageStepPlayTimeTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    private fun played(seconds: Int) {
        val today = CalendarUtil.formatGmtPlus8Short(System.currentTimeMillis())
        MmkvRegistry.getInstance(app).putInt(StringCipherUtil.encode("") + today, seconds)
    }

    @Test
    fun aReachedMarkGivesItsRedPacketOnceAndAnUnreachedOneNone() {
        played(400)
        val fragment = PageStepHost.open(GameTimeFragment::class.java, """{"themeColor":"#22AA44"}""")

        val before = RewardState.rewardLiveData.value
        fragment.binding.min5Image.performClick()
        PageStepHost.idle()
        val first = RewardState.rewardLiveData.value
        assertNotSame(before, first)
        val today = CalendarUtil.formatGmtPlus8Short(System.currentTimeMillis())
        val saved = MmkvRegistry.getInstance(app).getString(StringCipherUtil.encode("") + today, "")!!
        assertTrue(saved, saved.contains("\"MINUTE_5\":true") && saved.contains("\"MINUTE_15\":false"))

        fragment.binding.min15Image.performClick()
        fragment.binding.min5Image.performClick()
        PageStepHost.idle()
        assertSame(first, RewardState.rewardLiveData.value)
    }

    @Test
    fun claimingAllTakesEveryReachedMarkAndThenSaysThereIsNothingLeft() {
        played(1000)
        val fragment = PageStepHost.open(GameTimeFragment::class.java)

        val toasts = ShadowToast.shownToastCount()
        fragment.binding.rewardButton.performClick()
        PageStepHost.idle()
        assertEquals(toasts, ShadowToast.shownToastCount())

        fragment.binding.rewardButton.performClick()
        PageStepHost.idle()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }

    @Test
    fun marksClaimedAllAtOnceStayClaimedWhenThePageIsOpenedAgainTheSameDay() {
        played(1000)
        PageStepHost.open(GameTimeFragment::class.java).binding.rewardButton.performClick()
        PageStepHost.idle()

        val again = PageStepHost.open(GameTimeFragment::class.java)
        val toasts = ShadowToast.shownToastCount()
        again.binding.rewardButton.performClick()
        PageStepHost.idle()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }
}
