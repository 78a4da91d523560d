package com.torrerix.baby

import com.torrerix.baby.data.BabyPlanData
import com.torrerix.baby.data.BabyPlanInfo
import com.torrerix.baby.data.BabyPlanIntent
import com.torrerix.baby.viewmodel.BabyPlanViewmodel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BabyShadowMmkv::class])
class BabyPlanTest {

    /** Test shadows keep no registry between classes: each test starts with no cached MMKV. */
    @org.junit.Before
    fun clearMmkvRegistry() {
        org.robolectric.util.ReflectionHelpers.getField<MutableMap<*, *>>(unnamed.MmkvRegistry, "instances").clear()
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
