package com.torrerix.component.widgets

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.torrerix.component.activity.ComponentTabActivity
import com.torrerix.component.view.JsonBaseView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A JSON page under test: a fragment of the main screen whose view holds the widgets. */
class ComponentPage {

    class PageFragment : Fragment() {
        lateinit var page: LinearLayout
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            page = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
            return page
        }
    }

    val controller: ActivityController<ComponentTabActivity> = Robolectric.buildActivity(ComponentTabActivity::class.java).setup()
    val activity: ComponentTabActivity = controller.get()
    val fragment = PageFragment()

    init {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /** Makes the widget by its class name, hands it its JSON and puts it on the page, as WidgetViewBuilder does. */
    fun <T : JsonBaseView> add(widget: Class<T>, dataJson: String = "", dataListJson: String = ""): T {
        @Suppress("UNCHECKED_CAST")
        val view = ReflectUtils.reflect(widget.name).newInstance(activity).get<View>() as T
        view.setBaseFragment(fragment)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (dataJson.isNotEmpty()) view.setDataJson(dataJson)
        if (dataListJson.isNotEmpty()) view.setDataListJson(dataListJson)
        fragment.page.addView(view)
        idle()
        return view
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lays the screen out now, so that lists have their rows. */
    fun layout() {
        idle()
        val root = activity.window.decorView
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)
        )
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
    }

    /** The activity the page started last, or null. */
    fun startedActivity() = shadowOf(activity).nextStartedActivity
}
