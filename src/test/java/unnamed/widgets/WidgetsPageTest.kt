package unnamed.widgets

import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.torrerix.component.activity.ComponentTabActivity
import com.torrerix.component.fragment.JsonPageFragment
import com.torrerix.component.jsonview.bean.WidgetBean
import com.torrerix.component.view.RoundEditText
import com.torrerix.component.view.RoundFrameLayout
import com.torrerix.component.view.RoundLinearLayout
import com.torrerix.component.view.RoundRelativeLayout
import com.torrerix.component.view.RoundTextView
import com.torrerix.component.view.ScrollTextView
import com.torrerix.component.view.SignInView
import com.torrerix.component.view.ThreeImgEntryView
import com.torrerix.component.widgets.ComponentPage
import com.torrerix.component.widgets.ComponentShadowColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.StringCipherUtil
import unnamed.UrlRouter
import unnamed.WidgetViewBuilder
import unnamed.testing.MmkvTestShadow

/**
 * JSON pages (WidgetViewBuilder): widgets are named by class name, since the widget type names are
 * hidden; property names are hidden too (all empty), so a property takes the first rule of each kind:
 * the id, the text colour, the orientation, the weight, the centre rule and the click url.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class, ComponentShadowColor::class], instrumentedPackages = ["com.tencent.mmkv"])
class WidgetsPageTest {

    private val view = "com.torrerix.component.view."

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun build(json: String): View? =
        WidgetViewBuilder.createViewFromJson(RuntimeEnvironment.getApplication(), json)

    /** Opens the JSON page from the launcher with UrlRouter.openUrl, as the app's links do; gives the page's fragment. */
    private fun openPage(page: String): JsonPageFragment {
        val launcher = Robolectric.buildActivity(ComponentTabActivity::class.java).setup().get()
        UrlRouter.openUrl(launcher, "page://" + JsonPageFragment::class.java.name + "?=" + Uri.encode(page))
        val activity = Robolectric.buildActivity(ComponentTabActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val decor = activity.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<JsonPageFragment>().single()
    }

    @Test
    fun aJsonPageHandedToTheLauncherIsBuiltByTheBuilder() {
        val page = """{"widget":"${view}RoundLinearLayout","properties":[{"name":"","type":"v","value":""}],"children":[
            {"widget":"${view}RoundRelativeLayout","children":[
              {"widget":"${view}RoundTextView","properties":[{"name":"","type":"c","value":"#FF3366"}]}]},
            {"widget":"${view}SignInView"}]}"""
        val fragment = openPage(page)
        val activity = fragment.requireActivity()
        val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RoundLinearLayout
        assertEquals(LinearLayout.VERTICAL, root.orientation)
        assertEquals(2, root.childCount)
        val text = (root.getChildAt(0) as RoundRelativeLayout).getChildAt(0) as RoundTextView
        assertEquals(Color.parseColor("#FF3366"), text.currentTextColor)
        assertSame(fragment, (root.getChildAt(1) as SignInView).getHostFragment())

        // the same property is the widget's click url, which the router opens
        text.performClick()
        assertEquals("#FF3366", shadowOf(activity).nextStartedActivity.getStringExtra(StringCipherUtil.decode("")))
    }

    @Test
    fun aPageWithAnUnknownWidgetOrBadJsonShowsEmptyAndTheScreenStays() {
        for (page in listOf("""{"widget":"${view}NoSuchView"}""", "{not json")) {
            assertEquals(0, (openPage(page).requireView() as ViewGroup).childCount)
        }
    }

    @Test
    fun layoutRulesFollowTheParent() {
        val linear = build("""{"widget":"${view}RoundLinearLayout","children":[
            {"widget":"${view}RoundFrameLayout","properties":[{"name":"","type":"x","value":"2"}]}]}""") as LinearLayout
        assertEquals(LinearLayout.HORIZONTAL, linear.orientation)
        val weighted = linear.getChildAt(0).layoutParams as LinearLayout.LayoutParams
        assertEquals(2f, weighted.weight, 0f)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, weighted.width)

        val relative = build("""{"widget":"${view}RoundRelativeLayout","children":[
            {"widget":"${view}RoundFrameLayout","properties":[{"name":"","type":"","value":"android:id/text1"}]},
            {"widget":"${view}RoundFrameLayout","properties":[{"name":"","type":"x","value":"true"}]}]}""") as RelativeLayout
        val referenced = relative.getChildAt(0)
        val centred = relative.getChildAt(1)
        assertEquals(android.R.id.text1, referenced.id)
        assertNotEquals(View.NO_ID, centred.id)
        assertNotEquals(android.R.id.text1, centred.id)
        assertEquals(0, (referenced.layoutParams as RelativeLayout.LayoutParams).getRule(RelativeLayout.CENTER_IN_PARENT))
        assertEquals(RelativeLayout.TRUE, (centred.layoutParams as RelativeLayout.LayoutParams).getRule(RelativeLayout.CENTER_IN_PARENT))
    }

    @Test
    fun textPropertiesReachEditTextsAndTheScrollTextsInnerText() {
        val frame = build("""{"widget":"${view}RoundFrameLayout","children":[
            {"widget":"${view}RoundEditText","properties":[{"name":"","type":"x","value":"#0000FF"}]},
            {"widget":"${view}ScrollTextView","properties":[{"name":"","type":"x","value":"#00FF00"}]}]}""") as RoundFrameLayout
        assertEquals(Color.BLUE, (frame.getChildAt(0) as RoundEditText).currentTextColor)
        val scroll = frame.getChildAt(1) as ScrollTextView
        assertEquals(Color.GREEN, scroll.textView.currentTextColor)
        assertTrue(scroll.hasOnClickListeners())
    }

    @Test
    fun deferredWidgetsAreLeftOutOfTheirParentForTheHost() {
        val page = ComponentPage()
        val bean = Gson().fromJson("""{"widget":"${view}RoundFrameLayout","children":[
            {"widget":"${view}RoundTextView"},
            {"widget":"","properties":[{"name":"","type":"x","value":"#FFFFFF"}]}]}""", WidgetBean::class.java)
        val (root, deferred) = WidgetViewBuilder.createViewForFragment(page.fragment, bean)
        root as ViewGroup
        assertEquals(1, root.childCount)
        assertTrue(root.getChildAt(0) is RoundTextView)
        val (deferredView, properties) = deferred.last()
        assertTrue(deferredView is ThreeImgEntryView)
        assertNull(deferredView.parent)
        assertEquals("#FFFFFF", properties.single().value)
        assertSame(page.fragment, (deferredView as ThreeImgEntryView).getHostFragment())
    }

    @Test
    fun anUnknownWidgetOrBadJsonBuildsNothing() {
        assertNull(build("""{"widget":"com.torrerix.component.view.NoSuchView"}"""))
        assertNull(build("""{"widget":"RoundTextView"}"""))
        assertNull(build("""[not json"""))
        assertFalse(build("""{"widget":"android.view.View"}""") is ViewGroup)
    }
}
