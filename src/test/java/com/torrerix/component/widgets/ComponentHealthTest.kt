package com.torrerix.component.widgets

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.R
import com.torrerix.component.activity.WalkEasilyDrinkActivity
import com.torrerix.component.dialog.WalkEasilyDrinkChangePlanDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.WalkEasilyBMIView
import com.torrerix.component.view.WalkEasilyDrinkView
import com.torrerix.component.viewmodel.WalkEasilyDrinkViewModel
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import unnamed.testing.MmkvTestShadow

/** The drink-water tracker and the BMI calculator, as JSON pages make them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class, ComponentShadowColor::class], instrumentedPackages = ["com.tencent.mmkv"])
class ComponentHealthTest {

    private val data = """{"themeColor":"#3366CC"}"""

    private fun have(widget: View) = widget.findViewById<TextView>(R.id.drink_have).text.toString()

    @Test
    fun eachCupDrunkAddsItsVolumeAndTheHistoryShowsTheDaysKept() {
        val page = ComponentPage()
        val widget = page.add(WalkEasilyDrinkView::class.java, data)
        page.layout()
        val cups = widget.findViewById<RecyclerView>(R.id.drink_recycler)
        assertEquals(6, cups.adapter!!.itemCount)
        listOf(0, 1, 3).forEach {
            cups.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
            page.layout()
        }
        assertEquals("400/1200", have(widget))
        widget.findViewById<View>(R.id.drink_history).performClick()
        val history = page.startedActivity()
        assertEquals(WalkEasilyDrinkActivity::class.java.name, history.component?.className)
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        WalkEasilyDrinkViewModel().saveDrink(400, page.activity, today)
        val activity = Robolectric.buildActivity(WalkEasilyDrinkActivity::class.java, Intent(history)).setup().get()
        assertEquals("400", activity.findViewById<TextView>(R.id.walk_drink_have).text.toString())
        val month = activity.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount
        assertEquals(0, month % 7)
    }

    @Test
    fun theHistoryArrowsMoveOneCalendarMonth() {
        val model = WalkEasilyDrinkViewModel()
        fun on(month: Int, day: Int) = Calendar.getInstance().apply { clear(); set(2025, month, day) }.timeInMillis
        model.selectedDate.value = on(Calendar.JANUARY, 31)
        model.moveToNextDay()
        assertEquals(on(Calendar.FEBRUARY, 28), model.selectedDate.value)
        model.selectedDate.value = on(Calendar.MARCH, 15)
        model.moveToPreviousDay()
        assertEquals(on(Calendar.FEBRUARY, 15), model.selectedDate.value)
    }

    @Test
    fun theTrackersGivenNoDataTakeTheirDefaultColour() {
        val page = ComponentPage()
        val drink = page.add(WalkEasilyDrinkView::class.java)
        val bmi = page.add(WalkEasilyBMIView::class.java)
        assertEquals(Color.GRAY, drink.findViewById<TextView>(R.id.drink_history).currentTextColor)
        assertEquals(Color.GRAY, bmi.findViewById<TextView>(R.id.walk_bmi_weight).currentTextColor)
    }

    @Test
    fun aNewPlanSetsCupsAndVolumeWithinTheirLimitsAndStartsTheDayAgain() {
        val page = ComponentPage()
        val widget = page.add(WalkEasilyDrinkView::class.java, data)
        page.layout()
        widget.findViewById<RecyclerView>(R.id.drink_recycler).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        widget.findViewById<View>(R.id.drink_changePlan).performClick()
        val plan = ShadowDialog.getLatestDialog() as WalkEasilyDrinkChangePlanDialog
        repeat(6) { plan.binding.changePlanCupPlus.performClick() }
        repeat(4) { plan.binding.changePlanMlMin.performClick() }
        assertEquals("10", plan.binding.changePlanCupNumber.text.toString())
        assertEquals("50", plan.binding.changePlanMlNumber.text.toString())
        plan.binding.changePlanBt.performClick()
        assertEquals("0/500", have(widget))
        assertEquals(10, widget.findViewById<RecyclerView>(R.id.drink_recycler).adapter!!.itemCount)
    }

    private fun bmi(height: String, weight: String): Int {
        val page = ComponentPage()
        val widget = page.add(WalkEasilyBMIView::class.java, data)
        widget.findViewById<EditText>(R.id.walk_bmi_height).setText(height)
        widget.findViewById<EditText>(R.id.walk_bmi_weight).setText(weight)
        return ReflectionHelpers.getField(widget, "bmiLevel")
    }

    @Test
    fun theBmiIsTheWeightOverTheSquaredHeightInMetresAndSetsTheLevel() {
        assertEquals(1, bmi("170", "53"))
        assertEquals(2, bmi("170", "65"))
        assertEquals(3, bmi("170", "80"))
        assertEquals(4, bmi("170", "87"))
    }
}
