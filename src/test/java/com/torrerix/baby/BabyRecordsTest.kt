package com.torrerix.baby

import android.os.Looper
import android.view.View
import com.torrerix.baby.activity.BabyMilkActivity
import com.torrerix.baby.view.BabyRecordView
import com.torrerix.baby.viewmodel.BabyRecordViewmodel
import com.torrerix.component.data.BabyAdapterData
import com.torrerix.component.widgets.ComponentShadowColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.testing.MmkvTestShadow

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class, ComponentShadowColor::class])
class BabyRecordsTest {

    @get:Rule
    val stores = BabyStores()

    @Test
    fun feedingSavedOnTheMilkPageJoinsTheRecordsOfTheWidget() {
        BabyRecordViewmodel().saveAdapterList(
            mutableListOf(BabyAdapterData("", "", "7:00:00", "10:30:00", "")), RuntimeEnvironment.getApplication())
        val (page, view) = babyPage("com.torrerix.baby.view.BabyRecordView")
        val widget = view as BabyRecordView
        assertEquals(1, widget.binding.babyRecycler.adapter?.itemCount)
        assertEquals(View.GONE, widget.binding.babyNullGroup.visibility)

        widget.binding.babyMilk.performClick()
        assertEquals(BabyMilkActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        // opened without the widget's look: the hidden extra names give the look and the record one key
        val milk = Robolectric.buildActivity(BabyMilkActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        milk.binding.editNameText.text = "8:30:00"
        milk.binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(milk.isFinishing)
        assertEquals(2, widget.binding.babyRecycler.adapter?.itemCount)
        assertEquals("30ml", BabyRecordViewmodel().loadAdapterList(page)[1].endTime)
    }
}
