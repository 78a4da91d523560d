package com.torrerix.baby

import android.os.Looper
import com.torrerix.baby.adapter.BabyWeightComputeAdapter
import com.torrerix.baby.view.BabyWeightComputeView
import com.torrerix.component.dialog.DoubleLineDialog
import com.torrerix.component.widgets.ComponentShadowColor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.testing.MmkvTestShadow

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class, ComponentShadowColor::class])
class BabyWeightTest {

    @get:Rule
    val stores = BabyStores()

    @Test
    fun calculatorTakesTheWeeksFromItsPickerAndRefreshClearsTheMeasurements() {
        val widget = babyPage("com.torrerix.baby.view.BabyWeightComputeView").second as BabyWeightComputeView
        val adapter = widget.binding.recycler.adapter as BabyWeightComputeAdapter
        assertEquals(5, adapter.itemCount)

        widget.binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val picker = ShadowDialog.getLatestDialog() as DoubleLineDialog
        picker.binding.pickerFirst.value = 12
        picker.binding.pickerSecond.value = 3
        picker.binding.pickerConfirm.performClick()
        assertEquals("12周3天", adapter.data[0].length)

        widget.binding.recycler.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<android.widget.EditText>(com.torrerix.baby.R.id.item_data).setText("9.5")
        assertEquals("9.5", adapter.data[1].length)

        widget.binding.refresh.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("", "", "", "", ""), adapter.data.map { it.length })
    }
}
