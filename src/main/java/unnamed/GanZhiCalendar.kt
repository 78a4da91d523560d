/*
 * Computes four pillars for a year, month, day and hour and prints them with println. Each pillar
 * pairs one tianGan entry with one diZhi entry. printAll is the only public entry, and the hour
 * pillar depends on the day pillar's stem. printPillar joins each pair for the pillarNotes lookup
 * and uses the branch alone for hiddenStems.
 */
package unnamed

import android.os.Build
import androidx.annotation.RequiresApi
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class GanZhiCalendar {

    /**
     * Ten entries; every stem index below is reduced modulo 10 before use.
     */
    private val tianGan = arrayOf(
        StringCipherUtil.encode(""), StringCipherUtil.encode(""), StringCipherUtil.encode(""),
        StringCipherUtil.encode(""), StringCipherUtil.encode(""), StringCipherUtil.encode(""),
        StringCipherUtil.encode(""), StringCipherUtil.encode(""), StringCipherUtil.encode(""),
        StringCipherUtil.encode("")
    )
    /**
     * Twelve entries; every branch index is reduced modulo 12.
     */
    private val diZhi = arrayOf(
        StringCipherUtil.encode(""), StringCipherUtil.encode(""), StringCipherUtil.encode(""),
        StringCipherUtil.encode(""), StringCipherUtil.encode(""), StringCipherUtil.encode(""),
        StringCipherUtil.encode(""), StringCipherUtil.encode(""), StringCipherUtil.encode(""),
        StringCipherUtil.encode(""), StringCipherUtil.encode(""), StringCipherUtil.encode("")
    )

    // 地支藏干表
    private val hiddenStems = mapOf(
        StringCipherUtil.encode("") to listOf(StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to listOf(StringCipherUtil.encode(""), StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to listOf(StringCipherUtil.encode(""), StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to listOf(StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to listOf(StringCipherUtil.encode(""), StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to listOf(StringCipherUtil.encode(""), StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to listOf(StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to listOf(StringCipherUtil.encode(""), StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to listOf(StringCipherUtil.encode(""), StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to listOf(StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to listOf(StringCipherUtil.encode(""), StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to listOf(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
    )

    // 干支夹注表
    private val pillarNotes = mapOf(
        StringCipherUtil.encode("") to StringCipherUtil.encode(""),
        StringCipherUtil.encode("") to StringCipherUtil.encode(""),
        StringCipherUtil.encode("") to StringCipherUtil.encode(""),
        StringCipherUtil.encode("") to StringCipherUtil.encode("")
    )

    /**
     * 获取年柱
     */
    private fun yearPillar(year: Int): Array<String> {
        // Year 4 maps to index 0 in both arrays; 2024 gives stem 0 and branch 4. Years below 4
        // give negative remainders, outside the array range.
        val tianGanIndex = (year - 4) % 10
        val diZhiIndex = (year - 4) % 12
        return arrayOf(tianGan[tianGanIndex], diZhi[diZhiIndex])
    }

    /**
     * 获取月柱
     */
    private fun monthPillar(year: Int, month: Int): Array<String> {
        val yearGanZhi = yearPillar(year)
        val yearTianGan = yearGanZhi[0]
        // indexOf returns the first equal entry, or -1 if none; -1 % 5 is -1 in Kotlin, which
        // reaches the throwing else branch.
        val yearTianGanIndex = tianGan.indexOf(yearTianGan)

        // 由年干推出正月的天干起点
        val tianGanStartIndex = when (yearTianGanIndex % 5) {
            // Stem indices five apart share a start, so stem 0 or 5 starts month 1 at index 2.
            0 -> 2
            1 -> 4
            2 -> 6
            3 -> 8
            4 -> 0
            else -> throw IllegalStateException()
        }

        // With start 2, month 1 gives stem 2 and branch 2, and month 12 gives stem 3 and branch 1.
        val monthTianGanIndex = (tianGanStartIndex + month - 1) % 10
        val monthDiZhiIndex = (month + 1) % 12

        return arrayOf(tianGan[monthTianGanIndex], diZhi[monthDiZhiIndex])
    }

    /**
     * 获取日柱
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun dayPillar(year: Int, month: Int, day: Int): Array<String> {
        // 以 2020-01-01 为基准日推算
        val baseDate = LocalDate.of(2020, 1, 1)
        val targetDate = LocalDate.of(year, month, day)

        // Dates before the base give negative counts, and the Long is narrowed to Int.
        val days = ChronoUnit.DAYS.between(baseDate, targetDate).toInt()
        // floorMod keeps negative counts within 0–59. The base date maps to 39, giving stem 9 and
        // branch 3; the next day gives 40, stem 0 and branch 4.
        val ganZhiIndex = Math.floorMod(39 + days, 60)

        // Sixty is the least common multiple of 10 and 12, so one cycle index yields both parts.
        val tianGanIndex = ganZhiIndex % 10
        val diZhiIndex = ganZhiIndex % 12

        return arrayOf(tianGan[tianGanIndex], diZhi[diZhiIndex])
    }

    /**
     * 获取时柱
     */
    private fun hourPillar(dayGan: String, hour: Int): Array<String> {
        // Hours pair up: 23 and 0 give 0, 1–2 give 1, and 13–14 give 7.
        val diZhiIndex = ((hour + 1) / 2) % 12
        val hourDiZhi = diZhi[diZhiIndex]

        // A stem not found gives -1 and throws, as in monthPillar.
        val dayTianGanIndex = tianGan.indexOf(dayGan)
        // 由日干推出子时的天干起点
        val tianGanIndex = when (dayTianGanIndex % 5) {
            0 -> 0
            1 -> 2
            2 -> 4
            3 -> 6
            4 -> 8
            else -> throw IllegalStateException()
        }

        // Day stem 0 starts at 0, so hour 13 (branch 7) gives stem 7.
        val hourTianGanIndex = (tianGanIndex + (diZhiIndex)) % 10
        return arrayOf(tianGan[hourTianGanIndex], hourDiZhi)
    }

    /**
     * 输出完整的干支信息
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun printAll(year: Int, month: Int, day: Int, hour: Int) {
        val yearZhu = yearPillar(year)
        val monthZhu = monthPillar(year, month)
        val dayZhu = dayPillar(year, month, day)
        // Must follow dayPillar, since the hour stem is derived from the day pillar's stem.
        val hourZhu = hourPillar(dayZhu[0], hour)

        // 输出四柱
        printPillar(StringCipherUtil.encode(""), yearZhu)
        printPillar(StringCipherUtil.encode(""), monthZhu)
        printPillar(StringCipherUtil.encode(""), dayZhu)
        printPillar(StringCipherUtil.encode(""), hourZhu)
    }

    /**
     * 输出单个干支信息
     */
    private fun printPillar(name: String, zhu: Array<String>) {
        // This joined text is the pillarNotes key.
        val pillar = "${zhu[0]}${zhu[1]}"
        println(name + StringCipherUtil.encode(""))
        println(StringCipherUtil.encode("") + pillar)
        println(StringCipherUtil.encode("") + hiddenStems[zhu[1]])
        // A pillar without a note prints the encoded fallback instead.
        println(StringCipherUtil.encode("") + (pillarNotes[pillar] ?: StringCipherUtil.encode("")))
    }
}
