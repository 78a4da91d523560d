package com.torrerix.baby

import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ReflectUtils
import com.tencent.mmkv.MMKV
import com.torrerix.component.activity.ComponentTabActivity
import com.torrerix.component.view.JsonBaseView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.junit.rules.ExternalResource
import org.robolectric.util.ReflectionHelpers
import unnamed.MmkvRegistry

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

/** The program's launcher screen with MMKV set up, as the baby pages find it. */
fun babyLauncher(): ComponentTabActivity {
    MMKV.initialize(RuntimeEnvironment.getApplication())
    return Robolectric.buildActivity(ComponentTabActivity::class.java).setup().get()
}

/**
 * A widget of a JSON page, made as WidgetViewBuilder makes it: by its class name, given its view,
 * data and data-list JSON, then shown on the page.
 */
fun babyWidget(page: ComponentTabActivity, className: String, dataJson: String, dataListJson: String = ""): View {
    val view = ReflectUtils.reflect(className).newInstance(page).get<View>()
    (view as JsonBaseView).setViewJson("")
    view.setDataJson(dataJson)
    view.setDataListJson(dataListJson)
    (page.binding.root as FrameLayout).addView(view)
    shadowOf(Looper.getMainLooper()).idle()
    return view
}

/** A page fragment of the launcher screen, as the JSON page engine hosts its widgets. */
class BabyHostFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext())
}

/** A widget made as WidgetViewBuilder.createViewForFragment makes it: hosted by a page fragment. */
fun babyFragmentWidget(page: ComponentTabActivity, className: String, dataJson: String, dataListJson: String = ""): Pair<BabyHostFragment, View> {
    val host = BabyHostFragment()
    page.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    val view = ReflectUtils.reflect(className).newInstance(page).get<View>()
    (view as JsonBaseView).setBaseFragment(host)
    view.setViewJson("")
    view.setDataJson(dataJson)
    view.setDataListJson(dataListJson)
    (host.requireView() as FrameLayout).addView(view)
    shadowOf(Looper.getMainLooper()).idle()
    return host to view
}
