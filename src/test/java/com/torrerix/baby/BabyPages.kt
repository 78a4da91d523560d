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
