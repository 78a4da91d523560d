package com.calnerel.flbb

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.calnerel.flbb.code.nttxva0.Cvapsc2Activity
import com.calnerel.flbb.code.nttxva0.Gyonoe4Activity
import com.calnerel.flbb.code.nttxva0.Ptxyha0Activity
import com.calnerel.flbb.code.nttxva0.Woumwd3Activity
import com.calnerel.flbb.code.nttxva0.Xgfzhb1Activity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each of the five activities starts from the manifest and shows its layout. */
@RunWith(RobolectricTestRunner::class)
class SmallFlbbActivitiesTest {

    @Test
    fun eachActivitySetsItsLayout() {
        val activities: List<Class<out Activity>> = listOf(
            Cvapsc2Activity::class.java, Gyonoe4Activity::class.java, Ptxyha0Activity::class.java,
            Woumwd3Activity::class.java, Xgfzhb1Activity::class.java
        )
        val app = RuntimeEnvironment.getApplication()
        for (type in activities) {
            val launch = Intent(app, type)
            assertNotNull(type.simpleName, app.packageManager.resolveActivity(launch, 0))
            val activity = Robolectric.buildActivity(type, launch).setup().get()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            assertTrue(type.simpleName, content.getChildAt(0) is FrameLayout)
        }
    }
}
