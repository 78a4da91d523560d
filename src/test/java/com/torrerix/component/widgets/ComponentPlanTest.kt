package com.torrerix.component.widgets

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.R
import com.torrerix.component.activity.CalendarActivity
import com.torrerix.component.data.CalenderData
import com.torrerix.component.fragment.PlanFragment
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.testing.MmkvTestShadow

/** The plan list and a plan's calendar. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class, ComponentShadowColor::class], instrumentedPackages = ["com.tencent.mmkv"])
class ComponentPlanTest {

    private fun plan(daysAgo: Int): CalenderData.Plan {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
        return CalenderData.Plan(
            CalenderData.Detail("Run", "5 km", 0, 0, 0, 0, R.mipmap.ic_emoji1, ArrayList(List(7) { CalenderData.State(0) })),
            day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.WEEK_OF_MONTH), day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR)
        )
    }

    private fun dayMillis(daysAgo: Int): Long {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
        return CalendarActivity.DateChange.toMillis(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))
    }

    @Test
    fun thePlanListCountsTheDaysMissedSinceItWasLastOpenedAndOpensAPlansCalendar() {
        MmkvTestShadow.put("", Gson().toJson(listOf(plan(3))))
        val page = ComponentPage()
        val fragment = PlanFragment()
        page.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val saved: List<CalenderData.Plan> =
            Gson().fromJson(MmkvTestShadow.get("", String::class.java), object : TypeToken<List<CalenderData.Plan>>() {}.type)
        assertEquals(3, saved[0].detail.failDay)
        assertEquals(listOf(dayMillis(3), dayMillis(2), dayMillis(1)), saved[0].clockFalseList)
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), saved[0].currentDay)
        page.layout()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(View.INVISIBLE, fragment.requireView().findViewById<View>(R.id.empty_view).visibility)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(CalendarActivity::class.java.name, page.startedActivity().component?.className)
    }

    @Test
    fun aPlanIsClockedInOnceADay() {
        val intent = Intent().putExtra("", Gson().toJson(plan(0)))
        val activity = Robolectric.buildActivity(CalendarActivity::class.java, intent).setup().get()
        repeat(2) { activity.findViewById<View>(R.id.calendar_clock).performClick() }
        assertEquals("1/0/1", activity.findViewById<TextView>(R.id.calendar_days).text.toString())
    }
}
