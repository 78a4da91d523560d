package com.torrerix.component

import org.robolectric.RuntimeEnvironment
import com.torrerix.component.activity.ComponentTabActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startReachesTheLauncherScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is TorreRixApplication)
        val activity = Robolectric.buildActivity(ComponentTabActivity::class.java).setup().get()
        assertNotNull(activity.binding.viewPager.adapter)
    }
}
