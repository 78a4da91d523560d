package com.torrerix.page_step.adsdk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.torrerix.component.view.StepPointsMoneyView
import com.torrerix.page_step.PageStepHost
import com.torrerix.page_step.PageStepShadowColor
import unnamed.testing.MmkvTestShadow
import com.torrerix.page_step.activity.PayoutsActivity
import com.torrerix.page_step.fragment.StepFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static
import unnamed.MmkvRegistry

/**
 * The step widget (StepPointsMoneyView) opens its page, StepFragment, with the widget's JSON. The widget names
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

    class JsonPage : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext())
    }

    @Before
    fun clearMmkvRegistry() {
        ReflectionHelpers.getField<MutableMap<*, *>>(MmkvRegistry, "instances").clear()
    }

    @Test
    fun theStepWidgetOpensTheStepPageWhichOpensThePayoutsPage() {
        val page = JsonPage()
        val controller = PageStepHost.host(page)
        val widget = StepPointsMoneyView(controller.get())
        widget.setBaseFragment(page)
        widget.setDataJson("""{"isMan":3}""")
        (page.view as FrameLayout).addView(widget)
        PageStepHost.idle()

        val step = page.childFragmentManager.fragments.single() as StepFragment
        assertTrue(step.binding.root.isAttachedToWindow)
        // the payout page of this kind (isMan 3) is its own screen
        step.binding.takeMoney.performClick()
        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals(PayoutsActivity::class.java.name, next.component?.className)
    }
}
