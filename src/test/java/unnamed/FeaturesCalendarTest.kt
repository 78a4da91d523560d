package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate
import java.util.Calendar
import java.util.TimeZone

class FeaturesCalendarTest {

    private fun millis(year: Int, month: Int, day: Int, hour: Int = 12): Long =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, hour, 0) }.timeInMillis

    @Test
    fun calendarInfoDescribesThisMonth() {
        val info = DateTimeUtils.getCalendarInfo()
        val today = LocalDate.now()
        assertEquals(today.dayOfMonth, info.today)
        assertEquals(today.lengthOfMonth(), info.lastDayOfMonth)
        assertEquals((4 downTo 0).map { today.minusMonths(it.toLong()).monthValue }, info.monthList)
        assertEquals(today.withDayOfMonth(1).dayOfWeek.value, info.firstDayOfWeek)
        // 1 September 2024 was a Sunday, 1 July 2024 a Monday
        assertEquals(7, DateTimeUtils.getFirstWeekdayOfMonth(2024, 9))
        assertEquals(1, DateTimeUtils.getFirstWeekdayOfMonth(2024, 7))
    }

    @Test
    fun dayCountsGoByCalendarDaysNotHours() {
        assertEquals(1, TimeUtils2.daysBetweenStamps(millis(2024, 1, 31, 23), millis(2024, 2, 1, 1)))
        assertEquals(29, TimeUtils2.daysInMonth(millis(2024, 2, 10)))
        assertEquals(28, TimeUtils2.daysInMonth(millis(2023, 2, 10)))
        // trip length counts both end days, in either order
        assertEquals(3, TravelProjectStore.countDays("2024.03.03", "2024.03.01"))
        assertEquals(1, TravelProjectStore.countDays("2024.03.01", "2024.03.01"))
        val duration = TimeUtils2.durationBetween(0L, 90 * 60 * 1000L)
        assertEquals(1.5, duration.hours, 1e-9)
        assertEquals(90.0, duration.minutes, 1e-9)
    }

    @Test
    fun dayCountsHoldOverADayOfTwentyThreeHours() {
        val zone = TimeZone.getDefault()
        // clocks in Berlin went forward on 31 March 2024
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try {
            assertEquals(3, TravelProjectStore.countDays("2024.03.30", "2024.04.01"))
            assertEquals(2, TimeUtils2.daysBetweenStamps(millis(2024, 3, 30), millis(2024, 4, 1)))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
