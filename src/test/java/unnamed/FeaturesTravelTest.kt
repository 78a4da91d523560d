package unnamed

import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.page.travel.activity.AddLuggageActivity
import com.page.travel.adapter.NumberAdapter
import com.page.travel.bean.ChildBean
import com.page.travel.bean.GroupBean
import com.page.travel.bean.JourneyItemBean
import com.page.travel.bean.LuggageItemBean
import com.page.travel.bean.LuggageItemGroupBean
import com.page.travel.bean.ProjectDayItemBean
import com.page.travel.bean.TravelProjectBean
import com.torrerix.page_travel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.testing.MmkvTestShadow

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class])
class FeaturesTravelTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun clearSignal() {
        // LiveData posts run at once (the rule InstantTaskExecutorRule follows): its cached main-thread
        // handler may belong to an earlier test's looper
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        LuggageRefreshSignal.refreshEvent.value = null
    }

    @After
    fun restoreExecutor() {
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    private fun signalled(): Boolean? = LuggageRefreshSignal.refreshEvent.value

    @Test
    fun projectsAndTheirDaysAreStoredPerProject() {
        TravelProjectStore.appendProjectBean(context, TravelProjectBean("a"))
        TravelProjectStore.appendProjectBean(context, TravelProjectBean("b"))
        TravelProjectStore.upsertProjectBean(context, TravelProjectBean("a"))
        assertEquals(listOf("a", "b"), TravelProjectStore.getProjectBeans(context).map { it.travelProjectId })

        TravelProjectStore.saveProjectDay(context, ProjectDayItemBean("a", 1, mutableListOf(JourneyItemBean("j1"), JourneyItemBean("j2"))))
        // a changed stop is taken out and put back at the end of its day
        TravelProjectStore.updateJourneyItem(context, ProjectDayItemBean("a", 1, mutableListOf(JourneyItemBean("j1"))), 0, false)
        TravelProjectStore.updateJourneyItem(context, ProjectDayItemBean("a", 1, mutableListOf(JourneyItemBean("j3"))), 0, true)
        fun stops() = TravelProjectStore.findProjectDay(context, "a", 1, 0)!!.journeyItemList!!.map { it.journeyProjectId }
        assertEquals(listOf("j2", "j1", "j3"), stops())
        TravelProjectStore.removeJourneyItem(context, "a", 1, JourneyItemBean("j2"))
        assertEquals(listOf("j1", "j3"), stops())
        assertTrue(TravelProjectStore.getProjectDays(context, "b").isEmpty())
    }

    @Test
    fun aChangedStopThatIsNotStoredYetIsAdded() {
        TravelProjectStore.saveProjectDay(context, ProjectDayItemBean("c", 1, mutableListOf(JourneyItemBean("j1"))))
        TravelProjectStore.updateJourneyItem(context, ProjectDayItemBean("c", 1, mutableListOf(JourneyItemBean("j9"))), 0, false)
        assertEquals(listOf("j1", "j9"), TravelProjectStore.findProjectDay(context, "c", 1, 0)!!.journeyItemList!!.map { it.journeyProjectId })
    }

    @Test
    fun addLuggageScreenStoresTheTypedItemAndCloses() {
        val intent = Intent(context, AddLuggageActivity::class.java).putExtra(AddLuggageActivity.EXTRA_PROJECT_ID, "trip1")
        val activity = Robolectric.buildActivity(AddLuggageActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.et_luggage_name)!!.setText("Passport")
        activity.findViewById<RadioGroup>(R.id.rg_luggage_type)!!.getChildAt(2).performClick()
        activity.findViewById<Button>(R.id.btn_save)!!.performClick()

        val stored = LuggageStore.loadLuggage(context, "trip1")
        assertEquals(listOf("Passport"), stored.map { it.luggageName })
        assertEquals(0, stored[0].organized)
        assertTrue(activity.isFinishing)
        assertEquals(true, signalled())
    }

    @Test
    fun onlyATapOnTheBoxMarksLuggagePacked() {
        val item = LuggageItemBean("trip1", "Charger", 0, "Tech")
        LuggageStore.saveLuggageItem(context, "trip1", item)
        val adapter = LuggageExpandableAdapter(listOf(LuggageItemGroupBean("Tech", 1, mutableListOf(item))))
        val parent = FrameLayout(context)
        val header = adapter.getGroupView(0, false, null, parent)
        assertEquals("Tech（1）", header.findViewById<TextView>(R.id.tv_type_name)!!.text.toString())

        val box = adapter.getChildView(0, 0, false, null, parent).findViewById<CheckBox>(R.id.cb_organized)!!
        box.isChecked = true
        assertEquals(0, LuggageStore.loadLuggage(context, "trip1")[0].organized)
        box.isChecked = false
        box.isPressed = true
        box.performClick()
        assertEquals(1, LuggageStore.loadLuggage(context, "trip1")[0].organized)
        assertEquals(true, signalled())
    }

    @Test
    fun deletingARecordRemovesItFromTheProject() {
        val taxi = ChildBean("trip1", "r1", "Taxi", "", "12.5", 0)
        val lunch = ChildBean("trip1", "r2", "Lunch", "with Ann", "7.5", 0)
        MmkvRegistry.getInstance2(context).putString("trip1_" + StringCipherUtil.encode(""), TravelProjectStore.toJson(listOf(taxi, lunch)))
        val adapter = TravelRecordsExpandableAdapter(listOf(GroupBean("2024.03.01", "20", mutableListOf(taxi, lunch))))
        val parent = FrameLayout(context)
        val header = adapter.getGroupView(0, true, null, parent)
        assertEquals("¥" + NumberUtil.formatDecimal(20.0, 2), header.findViewById<TextView>(R.id.money_view)!!.text.toString())
        assertEquals("with Ann", adapter.getChildView(0, 1, false, null, parent).findViewById<TextView>(R.id.title_view)!!.text.toString())

        val row = adapter.getChildView(0, 0, false, null, parent)
        assertEquals("Taxi", row.findViewById<TextView>(R.id.title_view)!!.text.toString())
        row.findViewById<android.view.View>(R.id.click_view)!!.performClick()
        val left = TravelProjectStore.parseList<ChildBean>(
            MmkvRegistry.getInstance2(context).getString("trip1_" + StringCipherUtil.encode(""), "")!!
        )!!
        assertEquals(listOf("r2"), left.map { it.recordId })
        assertEquals(true, signalled())
    }

    @Test
    fun keypadTypesAnAmountWithAtMostTwoDecimals() {
        assertEquals(listOf("1", "12", "12.", "12.5", "12.50", "12.50", "12.5"),
            typeOnKeypad("1", "2", ".", "5", "0", "7", keys.last()))
    }

    @Test
    fun keypadTakesOneDecimalPoint() {
        assertEquals(listOf("1", "1.", "1.5", "1.5", "1.52"), typeOnKeypad("1", ".", "5", ".", "2"))
    }

    /** Presses the given keys on a bound keypad and gives back what it reported after each press. */
    private fun typeOnKeypad(vararg pressed: String): List<String> {
        val keypad = RecyclerView(context)
        val typed = mutableListOf<String>()
        keypad.bindKeypad { typed += it }
        val adapter = keypad.adapter as NumberAdapter
        for (key in pressed) {
            adapter.getOnItemClickListener()!!.onItemClick(adapter, keypad, keys.indexOf(key))
        }
        return typed
    }
}
