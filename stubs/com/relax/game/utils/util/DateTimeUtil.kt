// Stand-in for the maker's date helper (com.relax.game.utils.util.DateTimeUtil), which no registry serves.
package com.relax.game.utils.util

import java.util.Calendar

/** Date helpers of the game utilities. */
object DateTimeUtil {

    /** The year, month (1 to 12) and day of month that [millis] falls on, in the device's time zone. */
    fun splitDate(millis: Long): IntArray {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        return intArrayOf(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }
}
