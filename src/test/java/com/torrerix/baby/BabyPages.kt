package com.torrerix.baby

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.tencent.mmkv.MMKV
import com.torrerix.component.activity.ComponentTabActivity
import com.torrerix.component.fragment.JsonPageFragment
import com.torrerix.component.view.JsonBaseView
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil

/**
 * MmkvRegistry keeps the stores it opened for the whole run, each tied to the MMKV shadow of the
 * test that opened it; the baby tests open their own and leave none behind for other parts' tests.
 */
class BabyStores : ExternalResource() {
    override fun before() = forget()
    override fun after() = forget()

    private fun forget() =
        ReflectionHelpers.getStaticField<MutableMap<String, MMKV>>(MmkvRegistry::class.java, "instances").clear()
}

/** The intent that starts the launcher screen on a url, as UrlRouter.openUrl makes it (MMKV set up). */
fun babyIntent(url: String): Intent {
    MMKV.initialize(RuntimeEnvironment.getApplication())
    return Intent(RuntimeEnvironment.getApplication(), ComponentTabActivity::class.java).putExtra(StringCipherUtil.decode(""), url)
}

/** The program's start: the launcher screen shown on a url. */
fun babyStart(url: String, beforeShown: (ComponentTabActivity) -> Unit = {}): ComponentTabActivity {
    val controller = Robolectric.buildActivity(ComponentTabActivity::class.java, babyIntent(url)).create()
    beforeShown(controller.get())
    controller.start().postCreate(null).resume().visible()
    shadowOf(Looper.getMainLooper()).idle()
    return controller.get()
}

/**
 * A JSON page opened from the start (the JsonPageFragment route) whose page JSON names the baby widget by
 * its class name; WidgetViewBuilder makes it for the page. The property names are hidden (all empty, so a
 * page property would be taken as the widget's id and click url): what a page's properties give a widget,
 * the screen's width and, where a test needs one, its data list, is handed over as the builder hands it,
 * once the page has built the widget and before it is shown.
 */
fun babyPage(widget: String, dataListJson: String = ""): Pair<ComponentTabActivity, View> {
    val page = Uri.encode("""{"widget":"$widget"}""")
    val launcher = babyStart("page://" + JsonPageFragment::class.java.name + "?=" + page) { launcher ->
        launcher.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                if (f !is JsonPageFragment) return
                val view = (v as ViewGroup).getChildAt(0) as JsonBaseView
                view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                if (dataListJson.isNotEmpty()) view.setDataListJson(dataListJson)
            }
        }, false)
    }
    val fragment = launcher.supportFragmentManager.fragments.filterIsInstance<JsonPageFragment>().single()
    return launcher to (fragment.requireView() as ViewGroup).getChildAt(0)
}
