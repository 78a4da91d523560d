/*
 * Converts between epoch-millisecond timestamps, date and time strings, calendar fields and
 * durations for display and countdown use. Several methods share one calendar. formatTimeHms,
 * formatHourMinute, toYearMonthDay, daysInMonth, setCalendarTime and the two day-difference
 * helpers write an instant into it. currentHourMinute, currentMonthDay, currentYearMonthDay and
 * currentWeekdayName then report whatever instant was written last, so a writer must run before a
 * reader. Format and parse patterns and display names come from StringCipherUtil.encode. The
 * tables datePatterns, digitNames and weekdayNames are built once, when the object initializes.
 */
package unnamed

import android.annotation.SuppressLint
import com.torrerix.component.data.TimeInfo
import com.torrerix.component.data.TimeInfoDouble
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils2 {

    // 用共享 Calendar 按时、分、秒格式化时间戳
    @SuppressLint("DefaultLocale")
    fun formatTimeHms(timestamp: Long): String {

            // This overwrites the shared calendar, so later currentHourMinute or
            // currentYearMonthDay calls report this timestamp.
            calendar.timeInMillis = timestamp
            return String.format(
                StringCipherUtil.encode(""),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND)
            )

    }

    // 根据目标时间计算剩余时间，返回 [小时, 分钟, 秒]
    @Throws(ParseException::class)
    fun toCountdownParts(targetTimeStr: String): MutableList<Long> {

            // A failed parse throws ParseException, which the @Throws annotation declares to Java
            // callers.
            val formatter = SimpleDateFormat(StringCipherUtil.encode(""), Locale.getDefault())
            val targetTime = formatter.parse(targetTimeStr)!!
            val nowTime = Date()
            // The difference is in whole seconds, truncated toward zero. If the target time has
            // already passed, the diff is negative and all three parts come out zero or negative.
            // Example: a diff of 3725 s gives 1 hour, 2 minutes and 5 seconds.
            val diff = (targetTime.time - nowTime.time) / 1000
            val hours = diff / 3600
            val minutes = (diff % 3600) / 60
            val seconds = diff % 60
            return mutableListOf(hours, minutes, seconds)

    }

    // 按固定格式格式化时间戳
    fun formatTimestamp(timestamp: Long): String {

            val date = Date(timestamp)
            // The one-argument SimpleDateFormat constructor uses the default locale and time zone.
            val formatter = SimpleDateFormat(StringCipherUtil.encode(""))
            return formatter.format(date)

    }

    // 计算两个日期之间的天数差（输入为年月日）
    fun daysBetweenDates(startYear: Int, startMonth: Int, startDay: Int,
                         endYear: Int, endMonth: Int, endDay: Int): Int {

            // Calendar months are zero-based, so startMonth 0 means January. Milliseconds are not
            // cleared, but both set calls leave the same millisecond value in place, so the two
            // instants still differ by whole days.
            calendar.set(startYear, startMonth, startDay, 0, 0, 0)
            val startMillis = calendar.timeInMillis
            calendar.set(endYear, endMonth, endDay, 0, 0, 0)
            val endMillis = calendar.timeInMillis
            // Rounding instead of truncating absorbs the 23- or 25-hour days around
            // daylight-saving changes. An end date before the start date gives a negative count.
            return Math.round((endMillis - startMillis) / (24 * 60 * 60 * 1000.0)).toInt()

    }

    // 将毫秒表示为分钟和秒
    @SuppressLint("DefaultLocale")
    fun formatMinutesSeconds(missTime: Long): String {

            // The sub-second remainder is dropped and minutes are not capped: 3,700,000 ms gives
            // 61 minutes and 40 seconds.
            val totalSeconds = missTime / 1000
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            return String.format(StringCipherUtil.encode(""), minutes, seconds)

    }

    // 根据自定义 pattern 格式化时间戳
    fun formatWithPattern(timestamp: Long, pattern: String): String {

            val date = Date(timestamp)
            // SimpleDateFormat throws IllegalArgumentException when the pattern is invalid.
            val formatter = SimpleDateFormat(pattern)
            return formatter.format(date)

    }

    // 将秒数表示为分钟和秒
    @SuppressLint("DefaultLocale")
    fun formatSecondsAsMinutes(totalSeconds: Int): String {

            // Example: 125 gives 2 minutes and 5 seconds. Negative input gives negative parts
            // because integer division truncates toward zero.
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            return String.format(StringCipherUtil.encode(""), minutes, seconds)

    }

    // 按固定格式格式化时间戳
    fun formatDateOnly(timestamp: Long): String {

            val date = Date(timestamp)
            val formatter = SimpleDateFormat(StringCipherUtil.encode(""))
            return formatter.format(date)

    }

    // 将秒数表示为小时和分钟
    @SuppressLint("DefaultLocale")
    fun formatSecondsAsHoursMinutes(totalSeconds: Int): String {

            // Leftover seconds are discarded: 3725 gives 1 hour and 2 minutes.
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            return String.format(StringCipherUtil.encode(""), hours, minutes)

    }

    // 用共享 Calendar 按时、分格式化时间戳
    @SuppressLint("DefaultLocale")
    fun formatHourMinute(timestamp: Long): String {

            calendar.timeInMillis = timestamp
            return String.format(
                StringCipherUtil.encode(""),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)
            )

    }

    // 返回共享 Calendar 的小时和分钟
    fun currentHourMinute(): Pair<Int, Int> {

            // This reads whatever instant the shared calendar last received. If no writer has run
            // yet, that is the time at which the object was initialized.
            return Pair(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))

    }

    // 支持多种格式解析日期字符串为毫秒时间戳
    private val datePatterns = listOf(
        StringCipherUtil.encode(""),
        StringCipherUtil.encode(""),
        StringCipherUtil.encode(""),
        StringCipherUtil.encode(""),
        StringCipherUtil.encode(""),
        StringCipherUtil.encode(""),
        StringCipherUtil.encode(""),
        StringCipherUtil.encode("")
    )

    fun parseDateToMillis(ymd: String): Long {

            // Patterns are tried in list order and the first one that parses wins. Because
            // parse(String) may stop before the end of the text, an earlier pattern can match only
            // the leading part of a longer string.
            for (pattern in datePatterns) {
                try {
                    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
                    // Non-lenient parsing rejects out-of-range fields, such as month 13, instead
                    // of rolling them into the next period.
                    sdf.isLenient = false
                    val date: Date = sdf.parse(ymd)
                    return date.time
                } catch (ex: Exception) {
                    continue
                }
            }
            // 0L marks input that no pattern accepted, so callers cannot tell it apart from the
            // epoch itself.
            return 0L

    }

    // 返回共享 Calendar 的月和日
    fun currentMonthDay(): Pair<Int, Int> {

            // 1 is added because Calendar.MONTH is zero-based, so January reports 1.
            return Pair(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))

    }

    // 将时间字符串解析为 TimeInfo（时、分，可选的秒）
    fun parseTimeInfo(time: String): TimeInfo {

            // With fewer than two parts, parts[1] throws IndexOutOfBoundsException. A third part,
            // when present, becomes the seconds.
            val parts = time.split(StringCipherUtil.encode(""))
            val result = TimeInfo(0, 0, 0)
            // Leading zeros are stripped, and a part that trims to blank, such as 00, takes the
            // fallback string instead. Non-numeric text makes toInt throw NumberFormatException.
            val hourStr = parts[0].trimStart('0').ifBlank { StringCipherUtil.encode("")
             }
            val minuteStr = parts[1].trimStart('0').ifBlank { StringCipherUtil.encode("")
             }
            if (parts.size >= 3) {
                result.second = parts[2].trimStart('0').ifBlank { StringCipherUtil.encode("")
                 }.toInt()
            }
            result.hour = hourStr.toInt()
            result.minute = minuteStr.toInt()
            return result

    }

    // 数字 0-9 对应的名称
    private val digitNames = mapOf(
        0 to StringCipherUtil.encode(""),
        1 to StringCipherUtil.encode(""),
        2 to StringCipherUtil.encode(""),
        3 to StringCipherUtil.encode(""),
        4 to StringCipherUtil.encode(""),
        5 to StringCipherUtil.encode(""),
        6 to StringCipherUtil.encode(""),
        7 to StringCipherUtil.encode(""),
        8 to StringCipherUtil.encode(""),
        9 to StringCipherUtil.encode("")
    )

    // 将整数逐位换成对应名称并拼接
    fun digitsToNames(number: Int): String {

            // Each character of the decimal form is looked up in digitNames, so 305 gives the
            // names for 3, 0 and 5 joined together. For a negative number, the minus sign fails
            // toInt with NumberFormatException.
            return number.toString().map { digitNames[it.toString().toInt()] ?: "" }.joinToString("")

    }

    // 获取共享 Calendar 所在星期几的名称
    fun currentWeekdayName(): String? {

            // The result is nullable only because of the map lookup; every DAY_OF_WEEK constant is
            // a key in weekdayNames.
            return weekdayNames[calendar.get(Calendar.DAY_OF_WEEK)]

    }

    // 按固定格式格式化时间戳
    fun formatDateTimeAlt(timestamp: Long): String {

            val date = Date(timestamp)
            val formatter = SimpleDateFormat(StringCipherUtil.encode(""))
            return formatter.format(date)

    }

    // 返回共享 Calendar 的年月日
    fun currentYearMonthDay(): Triple<Int, Int, Int> {

            return Triple(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))

    }

    // 按固定格式格式化时间戳
    fun formatDateTimeSeconds(timestamp: Long): String {

            val date = Date(timestamp)
            val formatter = SimpleDateFormat(StringCipherUtil.encode(""))
            return formatter.format(date)

    }

    // 按默认 Locale 格式化时间戳
    fun formatLocalDateTime(times: Long): String {

            val date = Date(times)
            val dateFormat = SimpleDateFormat(StringCipherUtil.encode(""), Locale.getDefault())
            return dateFormat.format(date)

    }

    // 将秒数表示为时、分、秒
    @SuppressLint("DefaultLocale")
    fun formatSecondsAsHms(totalSeconds: Int): String {
        // Example: 3725 gives 1, 2 and 5. Hours are not capped at 24.
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format(StringCipherUtil.encode(""), hours, minutes, seconds)
    }

    // 将秒数换算为分钟数
    fun secondsToMinutes(totalSeconds: Int): Int {
        // Integer division truncates toward zero: 119 gives 1 and -61 gives -1.
        return totalSeconds / 60
    }

    // 将两个时间字符串相减得到分钟数，结束早于开始时回绕到次日
    fun minutesBetweenTimes(startTime: String, endTime: String): Int {
        // Any seconds that parseTimeInfo returns are ignored here.
        val start = parseTimeInfo(startTime)
        val end = parseTimeInfo(endTime)
        // Adding 1440 before the modulo keeps the result between 0 and 1439. Start 23:30 and end
        // 01:15 give -1320 - 15 + 1440 = 105, and equal times give 0.
        return ((end.hour - start.hour) * 60 + (end.minute - start.minute) + 24 * 60) % (24 * 60)
    }

    // 获取时间戳对应的年月日
    @SuppressLint("DefaultLocale")
    fun toYearMonthDay(timestamp: Long): Triple<Int, Int, Int> {
        // This overwrites the shared calendar, so later current* readers see this timestamp.
        calendar.timeInMillis = timestamp
        return Triple(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }

    // 返回时间差的小时、分钟、秒数
    fun durationBetween(startTime: Long, endTime: Long): TimeInfoDouble {
        // Each field holds the whole duration in its own unit, not a component of it: 90,000 ms
        // gives 90.0 seconds, 1.5 minutes and 0.025 hours.
        val duration = endTime - startTime
        val seconds = duration.toDouble() / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        return TimeInfoDouble(hours, minutes, seconds)
    }

    // 共享的 Calendar 实例
    val calendar: Calendar = Calendar.getInstance()

    // 返回两个时间戳间相差的天数
    fun daysBetweenStamps(startStamp: Long, endStamp: Long): Int {
        // Two fresh Calendars are used, so the shared calendar is left untouched.
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        startCalendar.timeInMillis = startStamp
        endCalendar.timeInMillis = endStamp
        // Truncating both instants to local midnight counts calendar-day boundaries: 23:00 on one
        // day to 01:00 on the next gives 1, not 0.
        startCalendar.set(Calendar.HOUR_OF_DAY, 0)
        startCalendar.set(Calendar.MINUTE, 0)
        startCalendar.set(Calendar.SECOND, 0)
        startCalendar.set(Calendar.MILLISECOND, 0)
        endCalendar.set(Calendar.HOUR_OF_DAY, 0)
        endCalendar.set(Calendar.MINUTE, 0)
        endCalendar.set(Calendar.SECOND, 0)
        endCalendar.set(Calendar.MILLISECOND, 0)
        val startMillis = startCalendar.timeInMillis
        val endMillis = endCalendar.timeInMillis
        // Rounding absorbs a one-hour daylight-saving shift between the two midnights.
        return Math.round((endMillis - startMillis) / (24 * 60 * 60 * 1000.0)).toInt()
    }

    // 返回某个月的天数
    fun daysInMonth(stampsTime: Long): Int {

            calendar.timeInMillis = stampsTime
            // Moving to day 1 first lets roll(-1) wrap within the same month to its last day
            // without changing the month; February 2024 gives 29. The shared calendar is left on
            // that last day.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.roll(Calendar.DAY_OF_MONTH, -1)
            return calendar.get(Calendar.DAY_OF_MONTH)

    }

    // 设置 Calendar 时间
    fun setCalendarTime(timeMillis: Long) {

            // This sets the instant that the current* readers report.
            calendar.timeInMillis = timeMillis

    }

    // 星期几对应的名称
    private val weekdayNames = mapOf(
        Calendar.MONDAY to StringCipherUtil.encode(""),
        Calendar.TUESDAY to StringCipherUtil.encode(""),
        Calendar.WEDNESDAY to StringCipherUtil.encode(""),
        Calendar.THURSDAY to StringCipherUtil.encode(""),
        Calendar.FRIDAY to StringCipherUtil.encode(""),
        Calendar.SATURDAY to StringCipherUtil.encode(""),
        Calendar.SUNDAY to StringCipherUtil.encode("")
    )

    // 根据时间戳返回对应的星期名称
    fun getWeekdayName(timestamp: Long): String {

            // A separate Calendar is used, so the shared calendar is not disturbed. The else
            // branch is never reached for Calendar's seven day constants.
            val cal: Calendar = Calendar.getInstance()
            cal.timeInMillis = timestamp
            return when (cal.get(Calendar.DAY_OF_WEEK)) {
                Calendar.SUNDAY -> StringCipherUtil.encode("")
                Calendar.MONDAY -> StringCipherUtil.encode("")
                Calendar.TUESDAY -> StringCipherUtil.encode("")
                Calendar.WEDNESDAY -> StringCipherUtil.encode("")
                Calendar.THURSDAY -> StringCipherUtil.encode("")
                Calendar.FRIDAY -> StringCipherUtil.encode("")
                Calendar.SATURDAY -> StringCipherUtil.encode("")
                else -> ""
            }

    }

    // 计算两个月日之间的天数差
    fun daysBetweenMonthDays(startMonth: Int, startDay: Int,
                             endMonth: Int, endDay: Int): Int {

            // The year comes from whatever instant the shared calendar holds, which is not
            // necessarily today. Months are zero-based. set keeps the time of day, so the two
            // instants differ by whole days before rounding.
            val currentYear = calendar.get(Calendar.YEAR)
            calendar.set(currentYear, startMonth, startDay)
            val startMillis = calendar.timeInMillis
            calendar.set(calendar.get(Calendar.YEAR), endMonth, endDay)
            val endMillis = calendar.timeInMillis
            return Math.round((endMillis - startMillis) / (24 * 60 * 60 * 1000.0)).toInt()

    }

    // 按固定格式格式化时间戳
    fun formatDateCompact(timestamp: Long): String {

            val date = Date(timestamp)
            val formatter = SimpleDateFormat(StringCipherUtil.encode(""))
            return formatter.format(date)

    }

    // 按固定格式格式化时间戳
    fun formatDate(timestamp: Long): String {

            val date = Date(timestamp)
            val formatter = SimpleDateFormat(StringCipherUtil.encode(""))
            return formatter.format(date)

    }
}
