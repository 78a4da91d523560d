package com.torrerix.component.widgets

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.R
import com.torrerix.component.activity.ComponentTabActivity
import com.torrerix.component.activity.SimpleWebActivity
import com.torrerix.component.fragment.ComputeFragment
import com.torrerix.component.view.BannerTurnView
import com.torrerix.component.view.CleverSmartSayingView
import com.torrerix.component.view.ComputeChallengeView
import com.torrerix.component.view.HorizontalImgStyle1View
import com.torrerix.component.view.JsonListView
import com.torrerix.component.view.RoundEditText
import com.torrerix.component.view.ScratchCardView
import com.torrerix.component.view.StrokeTextView
import com.torrerix.component.view.ThreeImgEntryView
import com.youth.banner.Banner
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.testing.MmkvTestShadow

/** The picture, text and game widgets of JSON pages and the simple web page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class, ComponentShadowColor::class], instrumentedPackages = ["com.tencent.mmkv"])
class ComponentPagesTest {

    @Test
    fun theBannerShowsItsPagesAndTheArrowTurnsToTheNext() {
        val page = ComponentPage()
        val widget = page.add(
            BannerTurnView::class.java,
            dataListJson = """[{"topImgUrl":"","middleUrl":"","jumpUrl":"a"},{"jumpUrl":"b"},{"jumpUrl":"c"}]"""
        )
        val banner = widget.findViewById<Banner<*, *>>(R.id.banner)
        assertEquals(3, banner.realCount)
        val first = banner.currentItem
        widget.findViewById<View>(R.id.up).performClick()
        assertEquals(first + 1, banner.currentItem)
    }

    @Test
    fun theImageListShowsItsTitleAndAnImageOpensItsPage() {
        val page = ComponentPage()
        val widget = page.add(
            HorizontalImgStyle1View::class.java,
            """{"title":"Trips","jumpUrl":"more"}""",
            """[{"url":"","jumpUrl":"first"},{"url":"","jumpUrl":"second"}]"""
        )
        page.layout()
        assertEquals("Trips", widget.findViewById<TextView>(R.id.title_text).text.toString())
        val list = widget.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = page.startedActivity()
        assertEquals(ComponentTabActivity::class.java.name, opened.component?.className)
        assertEquals("second", opened.getStringExtra(""))
    }

    @Test
    fun theListWidgetGivenANewListShowsTheNewItems() {
        val page = ComponentPage()
        val widget = page.add(JsonListView::class.java, dataListJson = """[{"widget":"com.torrerix.component.view.RoundTextView"}]""")
        page.layout()
        widget.setDataListJson("""[{"widget":"com.torrerix.component.view.RoundEditText"}]""")
        page.layout()
        assertTrue(widget.recyclerView.getChildAt(0) is RoundEditText)
    }

    @Test
    fun eachOfTheThreeImagesOpensItsOwnPage() {
        val page = ComponentPage()
        val widget = page.add(
            ThreeImgEntryView::class.java,
            """{"img1Url":"","img2Url":"","img3Url":"","jumpLink1":"one","jumpLink2":"two","jumpLink3":"three"}"""
        )
        widget.findViewById<View>(R.id.img3).performClick()
        assertEquals("three", page.startedActivity().getStringExtra(""))
        widget.findViewById<View>(R.id.img1).performClick()
        assertEquals("one", page.startedActivity().getStringExtra(""))
    }

    @Test
    fun theSayingsCardTakesItsColoursAndRemembersWhichSayingItShows() {
        val page = ComponentPage()
        val widget = page.add(CleverSmartSayingView::class.java, """{"themeColor":"#3366CC","docColor":"#FFFFFF"}""")
        assertEquals(Color.parseColor("#3366CC"), widget.findViewById<TextView>(R.id.saying_top_title_text).currentTextColor)
        widget.findViewById<View>(R.id.saying_control).performClick()
        widget.findViewById<View>(R.id.saying_control).performClick()
        page.fragment.page.removeView(widget)
        assertEquals(2, MmkvTestShadow.get("", Int::class.javaObjectType))
    }

    @Test
    @Config(shadows = [ComponentShadowNet::class], instrumentedPackages = ["com.relax.game.utils.net"])
    fun noSayingsFromTheServerAreNotAskedForAgainAndAgain() {
        val page = ComponentPage()
        page.add(CleverSmartSayingView::class.java, """{"themeColor":"#3366CC","docColor":"#FFFFFF"}""")
        ComponentShadowNet.settle(page)
        val asked = ComponentShadowNet.requests.get()
        ComponentShadowNet.settle(page)
        assertTrue(asked > 0)
        assertEquals(asked, ComponentShadowNet.requests.get())
    }

    @Test
    fun theSayingsCardGivenNoDataTakesItsDefaultColours() {
        val widget = ComponentPage().add(CleverSmartSayingView::class.java)
        assertEquals(Color.GRAY, widget.findViewById<TextView>(R.id.saying_top_title_text).currentTextColor)
    }

    @Test
    fun theArithmeticChallengeChecksEachAnswerAndKeepsTheScore() {
        val page = ComponentPage()
        val widget = page.add(ComputeChallengeView::class.java, """{"themeColor":"#3366CC"}""")
        val question = widget.findViewById<TextView>(R.id.compute_question)
        val answer = widget.findViewById<EditText>(R.id.compute_answer)
        answer.setText(solve(question.text.toString()).toString())
        widget.findViewById<View>(R.id.compute_submit).performClick()
        answer.setText((solve(question.text.toString()) + 1).toString())
        widget.findViewById<View>(R.id.compute_submit).performClick()
        assertEquals("1/2", widget.findViewById<TextView>(R.id.compute_score).text.toString())
    }

    private fun solve(text: String): Int {
        val (a, op, b) = text.removeSuffix(" =").split(" ")
        return ComputeFragment.Question(a.toInt(), op[0], b.toInt()).answer()
    }

    @Test
    fun sumsUseOperandsUpToTwentyAndComeOutWhole() {
        val random = Random(7)
        repeat(500) {
            val q = ComputeFragment.newQuestion(random)
            when (q.op) {
                '-' -> assertTrue(q.answer() >= 0)
                '÷' -> assertEquals(q.a, q.answer() * q.b)
                else -> assertTrue(q.a in 1..20 && q.b in 1..20)
            }
        }
        assertEquals(12, ComputeFragment.Question(3, '×', 4).answer())
        assertEquals(5, ComputeFragment.Question(20, '÷', 4).answer())
    }

    @Test
    fun theWebPageLoadsTheUrlItIsOpenedWith() {
        val intent = Intent().putExtra("", "https://example.com/page")
        val activity = Robolectric.buildActivity(SimpleWebActivity::class.java, intent).setup().get()
        val web = activity.findViewById<WebView>(R.id.web_view)
        assertEquals("https://example.com/page", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun scratchingPastTheThresholdUncoversTheWholeCard() {
        val page = ComponentPage()
        val card = ScratchCardView(page.activity)
        val seen = ArrayList<Float>()
        card.onScratchListener = { seen += it }
        card.setClearThreshold(0.4f)
        card.setBottomImage(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888))
        card.layout(0, 0, 200, 100)
        val t = SystemClock.uptimeMillis()
        card.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 20f, 0))
        card.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100f, 20f, 0))
        assertTrue(seen.first() in 0.01f..0.39f)
        card.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100f, 80f, 0))
        card.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200f, 80f, 0))
        assertEquals(1f, seen.last())
    }

    @Test
    fun outlinedTextTakesItsOutlineFromTheLayout() {
        val page = ComponentPage()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.strokeColor, "#FF0000")
            .addAttribute(R.attr.strokeWidth, "4px")
            .build()
        val text = StrokeTextView(page.activity, attrs)
        assertEquals(Color.RED, text.strokeColor)
        assertEquals(4f, text.strokeWidth)
    }
}
