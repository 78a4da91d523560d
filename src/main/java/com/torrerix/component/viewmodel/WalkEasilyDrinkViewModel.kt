/*
 * Holds the selected date for a drink-tracking screen and stores drink counts per date.
 * selectedDate and selectedMillis start at the start of today and step a month back or forward
 * through a Calendar. Records are kept as one JSON map from date millis to count in MMKV, and
 * saveDrink reads that map, changes one entry and writes the whole map back.
 */
package com.torrerix.component.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import java.util.Calendar
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil

class WalkEasilyDrinkViewModel : ViewModel() {

    //今天日历信息
    val todayDate = MutableLiveData(CalendarUtil.getDayStart(System.currentTimeMillis()))

    // 当前日期
    val selectedDate = MutableLiveData(CalendarUtil.getDayStart(System.currentTimeMillis()))
    var selectedMillis: Long = CalendarUtil.getDayStart(System.currentTimeMillis())

    /** 上一个月 */
    fun moveToPreviousDay() {
        val tmpCalendar = Calendar.getInstance()
        tmpCalendar.timeInMillis = selectedDate.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())

        // 日历减去一个月，跳转到同一天的前一个月（前一个月没有这一天时取该月最后一天）
        tmpCalendar.add(Calendar.MONTH, -1)
        // setValue updates at once, which lets the next line read the value back, and it must run
        // on the main thread. postValue then queues the same value again.
        selectedDate.value = tmpCalendar.timeInMillis
        selectedMillis = selectedDate.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        selectedDate.postValue(selectedMillis)
    }

    /** 下一个月 */
    fun moveToNextDay() {
        val tmpCalendar = Calendar.getInstance()
        tmpCalendar.timeInMillis = selectedDate.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())

        // 日历加上一个月，跳转到同一天的后一个月（后一个月没有这一天时取该月最后一天）
        tmpCalendar.add(Calendar.MONTH, 1)
        selectedDate.value = tmpCalendar.timeInMillis
        selectedMillis = selectedDate.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        selectedDate.postValue(selectedMillis)
    }

    /** 获取指定年月的天数的函数 */
    fun getDaysInMonth(year: Int, month: Int): Int {
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            // Uses the Gregorian leap rule: years 4 and 400 give 29, year 100 gives 28. Months
            // outside 1 to 12 give 0.
            2 -> if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
            else -> 0
        }
    }

    /** 加载喝水记录 */
    fun loadDrinkRecords(context: Context): MutableMap<Long, Int> {
        val mmkv = MmkvRegistry.getInstance(context)
        val json = mmkv.getString(StringCipherUtil.decode(""), "") ?: ""
        return if (json.isNotBlank()) {
            // TypeToken keeps the generic map type, so Gson turns the JSON keys into Long and the
            // values into Int.
            val type = object : TypeToken<MutableMap<Long, Int>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableMapOf()
        }
    }

    /** 保存喝水 */
    fun saveDrink(haveDrink: Int, context: Context, date:Long) {
        val map = loadDrinkRecords(context)
        // An existing count for the same date is replaced, not added to. The date is used as
        // given, so different millis within one day become separate entries.
        map[date] = haveDrink
        val json = Gson().toJson(map)
        val mmkv = MmkvRegistry.getInstance(context)
        mmkv.putString(StringCipherUtil.decode(""), json)
    }
}
