/*
 * Compares two dates by year, month and day of month in the default calendar and time zone,
 * ignoring the time of day.
 */
package unnamed

import java.util.Calendar
import java.util.Date

/**
 * 判断两个日期是否是同一天
 */
fun Date.isSameDay(other: Date): Boolean {
    val cal1 = Calendar.getInstance()
    val cal2 = Calendar.getInstance()

    cal1.time = this
    cal2.time = other

    return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
            cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)

}
