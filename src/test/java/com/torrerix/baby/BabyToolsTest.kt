package com.torrerix.baby

import com.torrerix.baby.data.BabyUtilData
import com.torrerix.baby.data.BabyUtilManager
import com.torrerix.baby.fragment.BabyUtilFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torrerix.component.activity.ComponentTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.testing.MmkvTestShadow

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class])
class BabyToolsTest {

    @get:Rule
    val stores = BabyStores()

    @Test
    fun routeMakesTheToolsPageAndItsChoicesAreKept() {
        // the launcher makes the page of the route; it is not shown: the item list that the page reads
        // first is an asset under a hidden (empty) name
        val launcher = Robolectric.buildActivity(ComponentTabActivity::class.java,
            babyIntent("page://com.torrerix.baby.fragment.BabyUtilFragment")).create().get()
        assertTrue((launcher.binding.viewPager.adapter as FragmentStateAdapter).createFragment(0) is BabyUtilFragment)

        val chosen = listOf(BabyUtilData("bottle", true, 2, "pcs"), BabyUtilData("diapers", true, 1, "pack"))
        BabyUtilManager.saveBaseBookData(chosen)
        assertEquals(chosen, BabyUtilManager.saveData)
    }
}
