package com.torrerix.page_step

import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.data.StepCountData
import com.torrerix.page_step.fragment.StepViewFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil
import unnamed.testing.MmkvTestShadow

/** The step card (StepViewFragment): today's steps from the device's step counter, in the page's colour. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class, PageStepShadowColor::class])
class PageStepStepCardTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var counter: Sensor

    @Before
    fun stepCounterAndPermission() {
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(counter)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringCipherUtil.encode(""))
    }

    private fun count(steps: Float) {
        shadowOf(app.getSystemService(SensorManager::class.java))
            .sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(steps)).build())
    }

    @Test
    fun showsTodaysStepsSinceTheFirstReadingInTheThemeColour() {
        val fragment = PageStepHost.open(StepViewFragment::class.java, """{"themeColor":"#FF5500"}""")
        count(1000f)
        count(1250f)
        assertEquals("250", fragment.binding.stepCount.text.toString())
        assertEquals(Color.parseColor("#FF5500"), fragment.binding.stepCount.currentTextColor)
    }

    @Test
    fun aNewDayCountsFromYesterdaysLastReading() {
        val yesterday = CalendarUtil.getDayStart(System.currentTimeMillis() - 24 * 3600 * 1000L)
        MmkvRegistry.getInstance2(app)
            .putString(StringCipherUtil.encode(""), Gson().toJson(StepCountData(yesterday, 200, 1500)))
        val fragment = PageStepHost.open(StepViewFragment::class.java, """{"themeColor":"#FF5500"}""")
        count(1700f)
        assertEquals("200", fragment.binding.stepCount.text.toString())
    }

    @Test
    fun aClosedCardNoLongerListensToTheCounter() {
        val fragment = PageStepHost.open(StepViewFragment::class.java, """{"themeColor":"#FF5500"}""")
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
        count(1000f)
        assertEquals(0, shadowOf(app.getSystemService(SensorManager::class.java)).listeners.size)
    }
}
