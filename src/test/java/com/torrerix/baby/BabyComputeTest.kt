package com.torrerix.baby

import android.content.Intent
import com.torrerix.baby.activity.ComputeCommonActivity
import com.torrerix.baby.activity.ComputeRelationShipActivity
import com.torrerix.baby.dialog.ComputeBloodResultDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.StringCipherUtil
import unnamed.testing.MmkvTestShadow

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class])
class BabyComputeTest {

    @get:Rule
    val stores = BabyStores()

    private fun tool(): ComputeCommonActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ComputeCommonActivity::class.java)
            .putExtra(StringCipherUtil.encode(""), "{\"babyUtilsType\":\"\",\"buttonColor\":\"#FF8800\"}")
        return Robolectric.buildActivity(ComputeCommonActivity::class.java, intent).setup().get()
    }

    @Test
    fun heightToolPredictsTheSonsAndTheDaughtersHeight() {
        val page = tool()
        page.binding.computeHeightMan.setText("175")
        page.binding.computeHeightMate.setText("160")
        page.binding.computeCompute.performClick()

        val result = ShadowDialog.getLatestDialog() as ComputeBloodResultDialog
        assertEquals("180.9", result.binding.dialogResult.text.toString())
        assertEquals("160.8", result.binding.dialogImpossible.text.toString())
    }

    @Test
    fun heightsTakeFourDigitsAndTwoDecimalsAndBothAreNeeded() {
        val page = tool()
        val man = page.binding.computeHeightMan
        man.setText("175.55")
        man.text.append("5")
        assertEquals("175.55", man.text.toString())
        man.setText("1755")
        man.text.append("5")
        assertEquals("1755", man.text.toString())

        page.binding.computeCompute.performClick()
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun kinshipCalculatorWithNoRelationGivesNoTitle() {
        val page = Robolectric.buildActivity(ComputeRelationShipActivity::class.java).setup().get()
        assertEquals(8, page.binding.computeRecycler1.adapter?.itemCount)
        assertEquals(4, page.binding.computeRecycler2.adapter?.itemCount)

        page.binding.computeEqual.performClick()
        assertTrue(page.binding.computeResult.text.isEmpty())
        assertTrue(ShadowToast.shownToastCount() > 0)
    }
}
