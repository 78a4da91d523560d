/*
 * Collects stateless date and time helpers that read the current day from Calendar or java.time,
 * format durations and dates through patterns returned by StringCipherUtil.encode, and compare
 * dates given as strings. The string comparisons pass the input through parseDateParts and read
 * the resulting integers by position as year, month and day. Methods marked RequiresApi O call
 * java.time, so callers on older Android versions must avoid them, while addDaysToDate suppresses
 * that check instead. No state is kept between calls apart from reading the clock.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import com.torrerix.component.data.DateInfoWalk
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar

object DateTimeUtils {
    /**
     * Calendar months start at 0, hence the plus one; numbers are not zero-padded, so 5 March
     * yields month 3 and day 5 as single digits.
     */
    fun getTodayCompact(): String {
        val todayStr = Calendar.getInstance().run {
            "${get(Calendar.YEAR)}" + "" +
                    "${get(Calendar.MONTH) + 1}" + "" +
                    "${get(Calendar.DAY_OF_MONTH)}" + ""
        }
        return todayStr
    }

    /**
     * Builds the same string as getTodayCompact.
     */
    fun getCurrentDateCompact(): String {
        val todayStr = Calendar.getInstance().run {
            "${get(Calendar.YEAR)}" + "" +
                    "${get(Calendar.MONTH) + 1}" + "" +
                    "${get(Calendar.DAY_OF_MONTH)}" + ""
        }
        return todayStr
    }

    /**
     * Also unpadded: 5 March 2024 gives 2024.3.5.
     */
    fun getCurrentDateDotted(): String {
        val today = Calendar.getInstance()
        val year = today.get(Calendar.YEAR)
        val month = today.get(Calendar.MONTH) + 1
        val day = today.get(Calendar.DAY_OF_MONTH)
        return "$year.$month.$day"
    }

    // 지정한 날짜 int월 의 일 수를 반환
    fun getDaysInMonth(month: Int): Int {
        val calendar = Calendar.getInstance()
        // 월 변경 시 날짜가 다음 달로 넘어가지 않도록 1일로 맞춤
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // month is 1-based here, so 2 selects February, and the count follows the current year,
        // giving 29 in a leap year.
        calendar.set(Calendar.MONTH, month - 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    // 초를 받아 시분초로 변환
    fun formatHoursMinutesSeconds(value: Int): String {
        // 3661 gives hour 1, min 1, sec 1, passed in that order to the decoded format pattern.
        val hour = value / 3600
        val min = (value % 3600) / 60
        val sec = value % 60
        return StringCipherUtil.encode("")
            .format(hour, min, sec)
    }

    // 밀리초를 분초로 변환
    fun formatMinutesSeconds(value: Long): String {
        // Milliseconds are cut to whole seconds before splitting, so 125999 gives totalSec 125,
        // min 2, sec 5.
        val totalSec = (value / 1000).toInt()
        val min = totalSec / 60
        val sec = totalSec % 60
        return StringCipherUtil.encode("")
            .format(min, sec)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun getWeekdayOfMonth(targetDateString: String): Int {
        // The first integer in the string is taken as a month of the current year, and the ISO
        // weekday of that month's 1st is returned; if no integer is found, the non-null assertion
        // throws.
        val today = LocalDate.now()
        val targetDay = parseFirstInteger(targetDateString)
        val firstWeekday = getFirstWeekdayOfMonth(today.year, targetDay!!)

        return if (firstWeekday == 7) {
            7
        } else {
            firstWeekday
        }
    }
    // Date 파싱
    fun parseDateParts(date: String?): List<Int> {
        // A null date gives an empty list, and any part that is not an integer makes toInt throw
        // NumberFormatException.
        val dateObj = date?.split(*charArrayOf())
        return dateObj?.map { it.toInt() } ?: return listOf()
    }

    fun parseFirstInteger(input: String): Int? {
        // Only capture group 1 of the decoded pattern is read, and null comes back when nothing
        // matches or that group took no part.
        val pattern = StringCipherUtil.encode("")
        val regex = pattern.toRegex()

        // 입력 문자열에서 매치를 찾습니다.
        val matchResult = regex.find(input)

        // 매치된 숫자가 있으면 추출하고, 없으면 null을 반환합니다.
        return matchResult?.groups?.get(1)?.value?.toInt()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun getDateAfterDays(daysToAdd: Int): String {
        // Negative daysToAdd moves back from today.
        val patternltlt = StringCipherUtil.encode("")
        val today = LocalDate.now()
        return today.plusDays(daysToAdd.toLong())
            .format(DateTimeFormatter.ofPattern(patternltlt))
    }

    @SuppressLint("NewApi")
    fun addDaysToDate(startDate: String, day: Int): String {
        return try {
            // Input is parsed with one decoded pattern and output printed with another, so the two
            // formats are independent.
            val formatterStart = DateTimeFormatter.ofPattern(StringCipherUtil.encode(""))
            val formatterEnd = DateTimeFormatter.ofPattern(StringCipherUtil.encode(""))

            LocalDate.parse(startDate, formatterStart)
                .plusDays(day.toLong())
                .format(formatterEnd)
        } catch (e: DateTimeParseException) {
            // A parse failure returns this decoded string rather than throwing.
            StringCipherUtil.encode("")
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun getFirstWeekdayOfMonth(year: Int, month: Int): Int {
        // DayOfWeek values run from 1 for Monday to 7 for Sunday.
        var dayOfWeek = LocalDate.of(year, month, 1).dayOfWeek.value
        dayOfWeek = if (dayOfWeek == 7) 7 else dayOfWeek
        return dayOfWeek
    }

    // 이전 다음 달
    @RequiresApi(Build.VERSION_CODES.O)
    fun getCalendarInfo(): DateInfoWalk {
        val today = LocalDate.now()
        val todayValue = today.dayOfMonth
        val lastDayOf = today.lengthOfMonth()
        // Month numbers of the four previous months and this one, oldest first: in February this
        // is 10, 11, 12, 1, 2.
        val monthList = (4 downTo 0).map { step ->
            today.minusMonths(step.toLong()).monthValue
        }
        val firstDayOfMonth = today.withDayOfMonth(1)
        val formattedDate = today.format(DateTimeFormatter.ofPattern(StringCipherUtil.encode("")))
        val dayOfWeek = firstDayOfMonth.dayOfWeek.value
        return DateInfoWalk(formattedDate, todayValue, lastDayOf, monthList, dayOfWeek)
    }

    // 두 날짜 사이 간격 추정치
    fun getApproxDaysUntil(date: String?): Int {
        if (date == null) return 0
        val today = Calendar.getInstance()

        val nowYear = today[Calendar.YEAR]
        val nowMonth = today[Calendar.MONTH] + 1
        val nowDate = today[Calendar.DATE]


        // Fewer than three parts makes the indexing below throw.
        val parts = parseDateParts(date)
        val year = parts[0]
        val month = parts[1]
        val day = parts[2]
        val yearDiff = year - nowYear
        val monthDiff = month - nowMonth
        val dayDiff = day - nowDate
        Log.d(StringCipherUtil.encode(""), StringCipherUtil.encode("") + "$yearDiff  $monthDiff  $dayDiff")
        // Months count as 30 days and years as 365, so from 2025-01-31 to 2025-03-01 this gives
        // 2*30 + (1 - 31) = 30, against a true gap of 29; past dates come out negative.
        return ((yearDiff * 365) + (monthDiff * 30) + dayDiff)
    }

    // 두 날짜 사이 간격
    fun getDaysBetween(start: String, end: String): Int {
        // Same weighting between two strings, with abs removing order: start 2024, 1, 10 and end
        // 2025, 2, 5 give |-365 - 30 + 5| = 390.
        val parts = parseDateParts(end)
        val year = parts[0]
        val month = parts[1]
        val day = parts[2]


        val start_parts = parseDateParts(start)
        val start_year = start_parts[0]
        val start_month = start_parts[1]
        val start_day = start_parts[2]

        val yearDiff = start_year - year
        val monthDiff = start_month - month
        val dayDiff = start_day - day
        Log.d(StringCipherUtil.encode(""), StringCipherUtil.encode("") + "$yearDiff  $monthDiff  $dayDiff")
        return Math.abs((yearDiff * 365) + (monthDiff * 30) + dayDiff)
    }
    fun printSampleDuration() {
        // 3661 seconds is 1 hour, 1 minute and 1 second.
        val totalSeconds = 3661
        val durationString = formatHoursMinutesSeconds(totalSeconds)
        println(durationString)
    }

    fun getYearsUntil(date: String?): Int {
        if (date == null) return 0
        val today = Calendar.getInstance()

        val nowYear = today[Calendar.YEAR]
        val nowMonth = today[Calendar.MONTH] + 1
        val nowDate = today[Calendar.DATE]
        val parts = parseDateParts(date)
        val year = parts[0]
        val month = parts[1]
        val day = parts[2]
        val yearDiff = year - nowYear
        val monthDiff = month - nowMonth
        val dayDiff = day - nowDate
        Log.d(StringCipherUtil.encode(""), StringCipherUtil.encode("") + "$yearDiff  $monthDiff  $dayDiff")
        // Only the year numbers are compared, and month and day feed just the log, so a date next
        // January counts as 1 even when it is only weeks away.
        return (yearDiff)
    }

    // 타임스탬프를 날짜 문자열로 변환
    fun formatTimestampDate(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        // The timestamp is read in the device's default time zone, with the 0-based month shifted
        // by one before formatting.
        return StringCipherUtil.encode("")
            .format(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE)
            )
    }

}
