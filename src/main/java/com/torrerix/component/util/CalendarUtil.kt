package com.torrerix.component.util

import com.torrerix.component.data.CalenderData
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import unnamed.StringCipherUtil

/** Day arithmetic in the device's time zone: the start of a day, day numbers and the grid of a month. */
object CalendarUtil {

    val instance: CalendarUtil
        get() = this

    /** The millis of 00:00 of the day that [millis] falls in. */
    fun getDayStart(millis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    fun getDayStartTime(millis: Long): Long = getDayStart(millis)

    fun getStartOfDay(millis: Long): Long = getDayStart(millis)

    fun getDayStartMillis(millis: Long): Long = getDayStart(millis)

    fun normalizeDate(millis: Long): Long = getDayStart(millis)

    fun getDateMillis(millis: Long): Long = getDayStart(millis)

    /** The day that [millis] falls in, as the key its records are kept under (its start millis). */
    fun formatDate(millis: Long): Long = getDayStart(millis)

    /** The number of the day that [millis] falls in, counted from 1 January 1970 in the device's time zone. */
    fun dayOf(millis: Long): Long {
        val offset = TimeZone.getDefault().getOffset(millis)
        return TimeUnit.MILLISECONDS.toDays(millis + offset)
    }

    /** The date of [millis] in China time (UTC+8) as the number yyyyMMdd. */
    fun formatGmtPlus8Short(millis: Long): Long {
        val calendar = Calendar.getInstance(SimpleTimeZone(TimeUnit.HOURS.toMillis(8).toInt(), StringCipherUtil.encode("")))
        calendar.timeInMillis = millis
        return calendar.get(Calendar.YEAR) * 10000L +
            (calendar.get(Calendar.MONTH) + 1) * 100L +
            calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * The weeks (Sunday to Saturday) that [month] (1 to 12) of [year] spans: its days, and greyed,
     * the days of the months before and after that fill its first and last week.
     */
    fun getMonthDates(year: Int, month: Int): MutableList<CalenderData.Date> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = getDayStart(System.currentTimeMillis())
        calendar.set(year, month - 1, 1)
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val before = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        val cells = (before + daysInMonth + 6) / 7 * 7
        calendar.add(Calendar.DAY_OF_MONTH, -before)
        val dates = mutableListOf<CalenderData.Date>()
        repeat(cells) {
            val inMonth = calendar.get(Calendar.MONTH) == month - 1
            dates.add(CalenderData.Date(calendar.get(Calendar.DAY_OF_MONTH), calendar.timeInMillis, !inMonth))
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return dates
    }
}
