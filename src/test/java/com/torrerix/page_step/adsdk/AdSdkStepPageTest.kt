package com.torrerix.page_step.adsdk

import android.view.ViewGroup
import com.blankj.utilcode.util.ReflectUtils
import com.torrerix.component.fragment.JsonPageFragment
import com.torrerix.component.view.StepPointsMoneyView
import com.torrerix.page_step.PageStepHost
import com.torrerix.page_step.PageStepShadowColor
import unnamed.testing.MmkvTestShadow
import com.torrerix.page_step.dialog.PayoutsDialog
import com.torrerix.page_step.fragment.StepFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static
import unnamed.MmkvRegistry

/**
 * The step widget (StepPointsMoneyView) on a JSON page opens its page, StepFragment, with the widget's JSON. The widget names
 * the page by a hidden class name that reads as empty under test: the shadow reads it as StepFragment.
 */
@Implements(ReflectUtils::class)
class AdSdkShadowReflectUtils {
    companion object {
        @JvmStatic
        @Implementation
        fun reflect(className: String): ReflectUtils =
            reflector(ReflectUtilsReflector::class.java).reflect(className.ifEmpty { StepFragment::class.java.name })
    }

    @ForType(ReflectUtils::class)
    interface ReflectUtilsReflector {
        @Static
        @Direct
        fun reflect(className: String): ReflectUtils
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [MmkvTestShadow::class, PageStepShadowColor::class, AdSdkShadowReflectUtils::class],
    instrumentedPackages = ["com.tencent.mmkv", "com.blankj.utilcode.util"]
)
class AdSdkStepPageTest {

    @Before
    fun clearMmkvRegistry() {
        ReflectionHelpers.getField<MutableMap<*, *>>(MmkvRegistry, "instances").clear()
    }

    @Test
    fun theStepWidgetOnAJsonPageOpensTheStepPageWhosePayoutButtonShowsThePayouts() {
        // a JSON page naming the widget, opened from the start; the page's properties (hidden names) can't hand it data
        val json = PageStepHost.open(JsonPageFragment::class.java, """{"widget":"${StepPointsMoneyView::class.java.name}"}""")
        val step = json.childFragmentManager.fragments.single() as StepFragment
        assertTrue(step.binding.root.isAttachedToWindow)
        assertTrue((json.requireView() as ViewGroup).getChildAt(0) is StepPointsMoneyView)

        // the payout button of the plain page (isMan 0) shows the payouts dialog with the ads watched so far
        PageStepHost.tap(step.binding.takeMoney)
        val payouts = ShadowDialog.getLatestDialog() as PayoutsDialog
        assertTrue(payouts.isShowing)
        assertEquals("0/5", payouts.binding.progressTv.text.toString())
    }
}
