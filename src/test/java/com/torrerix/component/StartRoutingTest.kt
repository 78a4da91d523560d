package com.torrerix.component

import androidx.fragment.app.Fragment
import com.obraren.game.commongamenew.helper.TabFactory
import com.torrerix.component.activity.ComponentTabActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.EventSink2
import unnamed.UrlRouter

@RunWith(RobolectricTestRunner::class)
class StartRoutingTest {

    @Test
    fun openedUrlBecomesTheTabScreensPage() {
        val launcher = Robolectric.buildActivity(ComponentTabActivity::class.java).setup().get()
        UrlRouter.openUrl(launcher, "page://no.such.Page")
        val intent = shadowOf(launcher).nextStartedActivity
        assertEquals(ComponentTabActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(ComponentTabActivity::class.java, intent).setup().get()
        assertEquals(1, screen.binding.viewPager.adapter?.itemCount)
    }

    @Test
    fun unknownPageFallsBackToAPlainFragment() {
        assertEquals(Fragment::class.java, UrlRouter.createFragment("page://no.such.Page").javaClass)
    }

    @Test
    fun unknownTabGivesNoFragment() {
        val sink = object : EventSink2 {
            override fun sendTabData(tabName: String, data: JSONObject) {}
        }
        assertNull(TabFactory.getTabFactory().getTabFragment(sink, "", "", false, "no-such-tab"))
    }
}
