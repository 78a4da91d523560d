package com.torrerix.baby

import android.os.Looper
import com.torrerix.baby.adapter.BabyPlanViewPageAdapter
import com.torrerix.baby.data.BabyPlanData
import com.torrerix.baby.data.BabyPlanInfo
import com.torrerix.baby.data.BabyPlanIntent
import com.torrerix.baby.viewmodel.BabyPlanViewmodel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.torrerix.baby.fragment.BabyPlanFragment
import com.torrerix.baby.view.BabyPlanView
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.widgets.ComponentShadowColor
import java.util.Calendar
import unnamed.testing.MmkvTestShadow

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class, ComponentShadowColor::class])
class BabyPlanTest {

    @get:Rule
    val stores = BabyStores()

    @Test
    fun calendarWidgetShowsTheMonthAndPagesTodaysPlans() {
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        BabyPlanViewmodel().saveBabyPlans(app, mutableListOf(BabyPlanData(mutableListOf(
            BabyPlanInfo("", "scan", "hospital", ""), BabyPlanInfo("", "rest", "home", "")), false, today)))
        val widget = babyPage("com.torrerix.baby.view.BabyPlanView").second as BabyPlanView

        val now = Calendar.getInstance()
        val month = CalendarUtil.getMonthDates(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1)
        assertEquals(month.size, widget.binding.recycler.adapter?.itemCount)
        assertEquals(3, widget.binding.viewpager.adapter?.itemCount)
    }

    @Test
    fun planPagerShowsTheFragmentsItIsGivenInPlaceOfTheShownOnes() {
        val widget = babyPage("com.torrerix.baby.view.BabyPlanView").second as BabyPlanView
        val given = BabyPlanFragment(BabyPlanInfo("", "scan", "hospital", ""), day, widget.viewmodel)
        (widget.binding.viewpager.adapter as BabyPlanViewPageAdapter).setFragmentList(listOf(given))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(given.isAdded)
    }

    private val app = RuntimeEnvironment.getApplication()
    private val day = 1_700_000_000_000L

    @Test
    fun aDayWithPlansGetsOnePageAPlanAndTheAddPage() {
        val viewModel = BabyPlanViewmodel()
        viewModel.saveBabyPlans(app, mutableListOf(BabyPlanData(mutableListOf(
            BabyPlanInfo("check", "scan", "hospital", ""), BabyPlanInfo("wait", "rest", "home", "")), false, day)))

        viewModel.dispatchIntent(BabyPlanIntent.SelectDate(day, app))
        assertEquals(3, viewModel.fragments.size)
        assertEquals(2, viewModel.state.value.babyPlanData.planList.size)

        viewModel.dispatchIntent(BabyPlanIntent.SelectDate(day + 86_400_000L, app))
        assertEquals(1, viewModel.fragments.size)
    }

    @Test
    fun movementMarkIsKeptForTheSelectedDay() {
        val viewModel = BabyPlanViewmodel()
        viewModel.selectedDate = day
        viewModel.dispatchIntent(BabyPlanIntent.IsMovement(true, app))

        assertTrue(viewModel.state.value.isMovement)
        assertEquals(listOf(BabyPlanData(ArrayList(), true, day)), viewModel.loadBabyPlans(app))
        assertEquals(day, viewModel.findPlanByDate(day, app)?.second?.date)
    }
}
