package com.torrerix.component.widgets

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.R
import com.torrerix.component.activity.StepFiveGuideActivity
import com.torrerix.component.data.StepFiveGuideViewData
import com.torrerix.component.dialog.JourneyWestQueDialog
import com.torrerix.component.dialog.WinScoreKeepingExistDialog
import com.torrerix.component.view.JourneyWestQueView
import com.torrerix.component.view.StepFiveGuideView
import com.torrerix.component.view.WinScoreKeepingTimerView
import com.torrerix.component.view.WinScoreKeepingView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import unnamed.testing.MmkvTestShadow

/** The guide, the score keeper and the quiz, as JSON pages make them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class, ComponentShadowColor::class], instrumentedPackages = ["com.tencent.mmkv"])
class ComponentGameTest {

    @Test
    fun theGuideListsItsChapterAndOpensAStepPage() {
        val page = ComponentPage()
        val widget = page.add(StepFiveGuideView::class.java, """{"themeColor":"#3366CC","chessType":1}""")
        page.layout()
        val list = widget.findViewById<RecyclerView>(R.id.step_guide_recycler)
        assertEquals(5, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = page.startedActivity()
        assertEquals(StepFiveGuideActivity::class.java.name, started.component?.className)
        val guide = Robolectric.buildActivity(StepFiveGuideActivity::class.java, Intent(started)).setup().get()
        assertEquals(View.VISIBLE, guide.findViewById<View>(R.id.activity_step_five_guide_content).visibility)
        assertEquals(View.GONE, guide.findViewById<View>(R.id.activity_step_five_guide_webview).visibility)
        assertEquals(1, (started.getSerializableExtra("") as StepFiveGuideViewData).chessType)
    }

    @Test
    fun theGuideTheQuizAndTheTimerGivenNoColourTakeTheirDefault() {
        val page = ComponentPage()
        val guide = page.add(StepFiveGuideView::class.java, """{"themeColor":null,"chessType":1}""")
        val quiz = page.add(JourneyWestQueView::class.java)
        val timer = page.add(WinScoreKeepingTimerView::class.java)
        page.layout()
        val row = guide.findViewById<RecyclerView>(R.id.step_guide_recycler).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(Color.GRAY, row.findViewById<TextView>(R.id.step_five_guide_adapter_detail).currentTextColor)
        assertEquals(Color.GRAY, quiz.findViewById<TextView>(R.id.west_question).currentTextColor)
        assertEquals(Color.GRAY, timer.findViewById<TextView>(R.id.win_score_keeping_tab_timer).currentTextColor)
    }

    private fun WinScoreKeepingView.click(id: Int) = findViewById<View>(id).performClick()
    private fun WinScoreKeepingView.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun startMatch(page: ComponentPage, type: Int): WinScoreKeepingView {
        val widget = page.add(WinScoreKeepingView::class.java, """{"themeColor":"#3366CC","keepingType":$type}""")
        widget.findViewById<EditText>(R.id.win_score_keeping_group1).setText("Red")
        widget.findViewById<EditText>(R.id.win_score_keeping_group2).setText("Blue")
        widget.click(R.id.win_score_keeping_start)
        return widget
    }

    @Test
    fun theScoreKeeperCountsEachSideBetweenZeroAndNinetyNine() {
        val page = ComponentPage()
        val widget = startMatch(page, 1)
        repeat(12) { widget.click(R.id.win_score_keeping_group1_plus) }
        widget.click(R.id.win_score_keeping_group2_minus)
        assertEquals("1", widget.text(R.id.win_score_keeping_group1_ten_score_text))
        assertEquals("2", widget.text(R.id.win_score_keeping_group1_one_score_text))
        repeat(13) { widget.click(R.id.win_score_keeping_group1_minus) }
        assertEquals("0", widget.text(R.id.win_score_keeping_group1_ten_score_text))
        assertEquals("0", widget.text(R.id.win_score_keeping_group1_one_score_text))
        repeat(100) { widget.click(R.id.win_score_keeping_group2_plus) }
        assertEquals("9", widget.text(R.id.win_score_keeping_group2_ten_score_text))
        assertEquals("9", widget.text(R.id.win_score_keeping_group2_one_score_text))
    }

    @Test
    fun aTimedMatchStopsCountingAfterTwentyFourMinutesAndThenOffersToLeave() {
        val page = ComponentPage()
        val widget = startMatch(page, 2)
        widget.click(R.id.win_score_keeping_group1_plus)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(25))
        assertEquals(1, ShadowToast.shownToastCount())
        widget.click(R.id.win_score_keeping_group1_plus)
        assertEquals("1", widget.text(R.id.win_score_keeping_group1_one_score_text))
        widget.click(R.id.win_score_keeping_start)
        (ShadowDialog.getLatestDialog() as WinScoreKeepingExistDialog).binding.yesButton.performClick()
        assertTrue(page.activity.isFinishing)
    }

    @Test
    fun theQuizCountsRightAnswersAndShowsTheResultAtTheEnd() {
        MmkvTestShadow.put(
            "", """[{"question":"Q1","options":["a","b","c"],"answer":"b"},{"question":"Q2","options":["x","y"],"answer":"x"}]""")
        val page = ComponentPage()
        val widget = page.add(JourneyWestQueView::class.java, """{"themeColor":"#3366CC","docColor":"#FFFFFF"}""")
        page.layout()
        assertEquals("Q1", widget.findViewById<TextView>(R.id.west_question).text.toString())
        pick(page, widget, "b")
        assertEquals("Q2", widget.findViewById<TextView>(R.id.west_question).text.toString())
        pick(page, widget, "y")
        val result = ShadowDialog.getLatestDialog() as JourneyWestQueDialog
        assertEquals(1, result.trueNumber)
    }

    @Test
    @Config(shadows = [ComponentShadowNet::class], instrumentedPackages = ["com.relax.game.utils.net"])
    fun aQuizTheServerHasNoQuestionsForWaitsEmpty() {
        val page = ComponentPage()
        val widget = page.add(JourneyWestQueView::class.java, """{"themeColor":"#3366CC","docColor":"#FFFFFF"}""")
        ComponentShadowNet.settle(page)
        assertTrue(ComponentShadowNet.requests.get() > 0)
        assertEquals("", widget.findViewById<TextView>(R.id.west_question).text.toString())
    }

    private fun pick(page: ComponentPage, widget: JourneyWestQueView, option: String) {
        page.layout()
        val list = widget.findViewById<RecyclerView>(R.id.west_recycler)
        val row = (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == option }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
