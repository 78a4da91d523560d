// Stand-in for the maker's date helper (com.relax.game.utils.util.DateTimeUtil), which no registry serves.
package com.relax.game.utils.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Date helpers of the game utilities. */
object DateTimeUtil {

    /** The year, month (1 to 12) and day of month that [millis] falls on, in the device's time zone. */
    fun splitDate(millis: Long): IntArray {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        return intArrayOf(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }

    /** Whether [millis] falls on the current day, in the device's time zone. */
    fun isToday(millis: Long): Boolean = splitDate(millis).contentEquals(splitDate(System.currentTimeMillis()))

    /** [millis] written in the pattern of [type]. */
    fun formatTime(millis: Long, type: FormatTimeType): String =
        SimpleDateFormat(type.pattern, Locale.getDefault()).format(Date(millis))

    enum class FormatTimeType(val pattern: String) {
        yyyyMMdd_zh("yyyy年MM月dd日")
    }
}
