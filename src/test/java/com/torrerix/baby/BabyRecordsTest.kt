package com.torrerix.baby

import android.os.Looper
import android.view.View
import com.torrerix.baby.activity.BabyMilkActivity
import com.torrerix.baby.view.BabyRecordView
import com.torrerix.baby.viewmodel.BabyRecordViewmodel
import com.torrerix.component.data.BabyAdapterData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BabyDataHolder

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BabyShadowMmkv::class])
class BabyRecordsTest {

    /** Test shadows keep no registry between classes: each test starts with no cached MMKV. */
    @org.junit.Before
    fun clearMmkvRegistry() {
        org.robolectric.util.ReflectionHelpers.getField<MutableMap<*, *>>(unnamed.MmkvRegistry, "instances").clear()
    }

    @Test
    fun recordWidgetListsSavedAndNewRecordsAndOpensTheirPages() {
        val app = RuntimeEnvironment.getApplication()
        BabyRecordViewmodel().saveAdapterList(mutableListOf(BabyAdapterData("", "", "8:00:00", "60ml", "")), app)
        val page = babyLauncher()
        val widget = babyWidget(page, "com.torrerix.baby.view.BabyRecordView", "{\"themeColor\":\"#FF8800\"}") as BabyRecordView

        assertEquals(1, widget.binding.babyRecycler.adapter?.itemCount)
        assertEquals(View.GONE, widget.binding.babyNullGroup.visibility)

        val two = BabyRecordViewmodel().loadAdapterList(app).apply { add(BabyAdapterData("", "", "9:00:00", "10:30:00", "")) }
        BabyDataHolder.adapterDataList.postValue(two)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, widget.binding.babyRecycler.adapter?.itemCount)

        widget.binding.babyMilk.performClick()
        assertEquals(BabyMilkActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
    }
}
