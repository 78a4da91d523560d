package com.torrerix.baby

import com.torrerix.baby.data.BabyUtilData
import com.torrerix.baby.data.BabyUtilManager
import com.torrerix.baby.fragment.BabyUtilFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.UrlRouter
import unnamed.testing.MmkvTestShadow

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class])
class BabyToolsTest {

    @get:Rule
    val stores = BabyStores()

    @Test
    fun routeMakesTheToolsPageAndItsChoicesAreKept() {
        babyLauncher()
        assertTrue(UrlRouter.createFragment("page://com.torrerix.baby.fragment.BabyUtilFragment") is BabyUtilFragment)

        val chosen = listOf(BabyUtilData("bottle", true, 2, "pcs"), BabyUtilData("diapers", true, 1, "pack"))
        BabyUtilManager.saveBaseBookData(chosen)
        assertEquals(chosen, BabyUtilManager.saveData)
    }
}
