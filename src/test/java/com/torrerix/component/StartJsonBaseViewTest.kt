package com.torrerix.component

import android.content.Context
import android.widget.FrameLayout
import com.torrerix.component.activity.ComponentTabActivity
import com.torrerix.component.view.JsonBaseView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartJsonBaseViewTest {

    private class Widget(context: Context, val calls: MutableList<String>) : JsonBaseView(context) {
        override fun setViewJson(viewJson: String) {}
        override fun setDataJson(dataJson: String) { calls += "data" }
        override fun setDataListJson(dataListJson: String) {}
        override fun restoreState() { calls += "restore" }
        override fun initView() { calls += "build" }
        override fun onShow() { calls += "show " + lifecycle.currentState }
        override fun saveState() { calls += "save" }
        override fun onRelease() { calls += "release" }
    }

    @Test
    fun widgetIsBuiltOnceAfterItsDataShownOnEachAttachAndReleasedWithItsHost() {
        val controller = Robolectric.buildActivity(ComponentTabActivity::class.java).setup()
        val page = controller.get().binding.root as FrameLayout
        val calls = ArrayList<String>()
        val widget = Widget(controller.get(), calls)
        widget.setDataJson("{}")
        page.addView(widget)
        page.removeView(widget)
        page.addView(widget)
        controller.pause().stop().destroy()
        assertEquals(
            listOf("data", "restore", "build", "show RESUMED", "save", "show RESUMED", "release", "save"),
            calls
        )
    }
}
