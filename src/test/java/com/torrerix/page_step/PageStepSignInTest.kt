package com.torrerix.page_step

import android.content.Context
import android.view.View
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.fragment.SignInFragment
import com.torrerix.page_step.viewmodel.SignInViewmodel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** Daily sign-in (SignInFragment, SignInViewmodel): one sign-in a day, each one marks a day and brings a reward. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class, PageStepShadowColor::class])
class PageStepSignInTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun signingInMarksTheFirstDayAndBringsARewardOnlyOnceADay() {
        val fragment = PageStepHost.open(SignInFragment::class.java, """{"themeColor":"#3366FF"}""")
        val before = RewardState.rewardLiveData.value

        fragment.binding.signIn.performClick()
        PageStepHost.idle()

        assertEquals(View.VISIBLE, fragment.binding.day1.signBg.visibility)
        assertEquals(View.INVISIBLE, fragment.binding.day1.redPackIv.visibility)
        assertEquals(View.INVISIBLE, fragment.binding.day2.signBg.visibility)
        assertEquals(true, RewardState.rewardShownLiveData.value)
        val reward = RewardState.rewardLiveData.value
        assertNotNull(reward)
        assertTrue(reward !== before && reward!!.data!!.integral!!.optionPoint > 0f)

        val toasts = ShadowToast.shownToastCount()
        fragment.binding.signIn.performClick()
        PageStepHost.idle()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals(1, SignInViewmodel().getSignDay(app))
        assertEquals(View.INVISIBLE, fragment.binding.day2.signBg.visibility)
    }

    @Test
    fun theStreakBreaksAfterAMissedDayAndWrapsAfterSevenDays() {
        val viewmodel = SignInViewmodel()
        val day = 24 * 3600 * 1000L
        val lastSignTime = StringCipherUtil.encode("")

        viewmodel.setSignDay(app, 5)
        MmkvRegistry.getInstance(app).putLong(lastSignTime, CalendarUtil.getStartOfDay(System.currentTimeMillis() - 3 * day))
        assertEquals(0, viewmodel.getSignDay(app))

        viewmodel.recordSignTime(app)
        viewmodel.setSignDay(app, 7)
        viewmodel.advanceSignDay(app)
        assertEquals(7, viewmodel.getSignDay(app))

        viewmodel.setSignDay(app, 3)
        viewmodel.advanceSignDay(app)
        assertEquals(4, viewmodel.getSignDay(app))
    }
}
