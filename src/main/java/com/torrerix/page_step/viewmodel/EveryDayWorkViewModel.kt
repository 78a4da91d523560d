/*
 * Keeps per-day homework progress and work-saved flags in MMKV storage. Every call reads or writes
 * MMKV directly, with no in-memory cache. Day-scoped keys append the start-of-day timestamp from
 * CalendarUtil to an encoded prefix. Because of that, a new calendar day begins with a count of 0
 * and an unset done flag without any reset step. The saved flags are not day-scoped, so they
 * persist until a caller clears them; SignInViewmodel does this when a streak breaks or wraps.
 */
package com.torrerix.page_step.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torrerix.component.util.CalendarUtil
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil

class EveryDayWorkViewModel : ViewModel() {

    // 获取今日作业完成次数
    fun getDailyCount(context: Context): Int {
        // Normalising to the start of day makes every call within the same day build the same key.
        val today = CalendarUtil
            .getStartOfDay(System.currentTimeMillis())

        // Returns 0 when nothing has been stored for today.
        return MmkvRegistry.getInstance(context)
            .getInt(StringCipherUtil.encode("") + today, 0)
    }

    // 设置作业数据是否已保存，true 表示已保存
    fun setWorkSaved(context: Context, isSave: Boolean) {
        MmkvRegistry.getInstance(context)
            .putBoolean(StringCipherUtil.encode("") + StringCipherUtil.encode(""), isSave)
    }

    // 判断作业数据是否已保存
    fun isWorkSaved(context: Context): Boolean {
        // Returns false until a setter has stored a value.
        return MmkvRegistry.getInstance(context)
            .getBoolean(StringCipherUtil.encode("") + StringCipherUtil.encode(""), false)
    }

    // 标记今天已完成作业
    fun markTodayDone(context: Context) {
        val today = CalendarUtil
            .getStartOfDay(System.currentTimeMillis())

        MmkvRegistry.getInstance(context)
            .putBoolean(StringCipherUtil.encode("") + today, true)
    }

    // 读取作业保存标记
    fun isWorkSavedFlag(context: Context): Boolean {
        return MmkvRegistry.getInstance(context)
            .getBoolean(StringCipherUtil.encode("") + StringCipherUtil.encode(""), false)
    }

    // 判断今天是否已经完成作业
    fun isTodayDone(context: Context): Boolean {
        // Returns false on any day for which markTodayDone has not run, including every new day.
        val today = CalendarUtil
            .getStartOfDay(System.currentTimeMillis())

        return MmkvRegistry.getInstance(context)
            .getBoolean(StringCipherUtil.encode("") + today, false)
    }

    // 设置作业保存标记
    fun setWorkSavedFlag(context: Context, isSave: Boolean) {
        MmkvRegistry.getInstance(context)
            .putBoolean(StringCipherUtil.encode("") + StringCipherUtil.encode(""), isSave)
    }

    // 今日完成作业次数加一
    fun incrementDailyCount(context: Context) {
        // Builds on getDailyCount, so the first increment of a day stores 1 and the third stores
        // 3.
        val count = getDailyCount(context) + 1

        val today = CalendarUtil.getStartOfDay(System.currentTimeMillis())

        val mmkv = MmkvRegistry.getInstance(context)

        // 保存最新的完成次数
        mmkv.putInt(StringCipherUtil.encode("") + today, count)
    }
}
