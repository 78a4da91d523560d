/*
 * Tracks a daily sign-in streak of up to seven days in MMKV using three values: the last sign-in
 * day's start timestamp, a per-day signed flag, and a stored day counter. getSignDay reports 0
 * when more than one day separates the last recorded sign-in from today. It reports 7 when the
 * counter has wrapped to 0 on the day signed in. advanceSignDay builds on getSignDay, so a broken
 * streak restarts at 1, and stepping past 7 stores 0. recordSignTime must run on sign-in for these
 * checks to see the new day.
 */
package com.torrerix.page_step.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torrerix.component.util.CalendarUtil
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil
import unnamed.TimeUtils2

class SignInViewmodel : ViewModel() {

    // 记录签到时间
    fun recordSignTime(context: Context){
        val today  =
            CalendarUtil.getStartOfDay(System.currentTimeMillis())
        // Stores the start of day rather than the current instant, so getSignDay can compare the
        // value directly with today's start.
        MmkvRegistry.getInstance(context).putLong(StringCipherUtil.encode(""),today)
    }

    // 判断今天是否已经签到
    fun isSignedToday(context: Context): Boolean {
        val today = CalendarUtil
            .getStartOfDay(System.currentTimeMillis())

        return MmkvRegistry.getInstance(context)
            .getBoolean(StringCipherUtil.encode("") + today, false)
    }

    /**
     * 标记今天已签到
     */
    fun markSignedToday(context: Context) {
        val today = CalendarUtil
            .getStartOfDay(System.currentTimeMillis())

        val mmkv = MmkvRegistry.getInstance(context)

        // 标记今天已签到
        mmkv.putBoolean(StringCipherUtil.encode("") + today, true)
    }


    fun incrementSignDays(context: Context){
        // This does not go through getSignDay, so neither the streak-break reset nor the wrap at 7
        // applies here.
        var signDays = getStoredSignDay(context)+1

        MmkvRegistry.getInstance(context)
            .putInt(StringCipherUtil.encode(""), signDays)
    }

    fun getStoredSignDay(context: Context): Int {
        return MmkvRegistry
            .getInstance(context)
            .getInt(StringCipherUtil.encode(""), 0)
    }

    fun setSignDay(context: Context, day: Int) {
        val mmkv = MmkvRegistry.getInstance(context)
        mmkv.putInt(StringCipherUtil.encode(""), day)
    }

    fun getSignDay(context: Context): Int {

        val todayDays = CalendarUtil.getStartOfDay(System.currentTimeMillis())

        val signDay = MmkvRegistry.getInstance(context)
            .getInt(StringCipherUtil.encode(""), 0)


        // 距上次签到超过一天则视为中断，重置作业保存标记并返回 0
        if (TimeUtils2.daysBetweenStamps(getLastSignTime(context), todayDays) > 1) {
            EveryDayWorkViewModel().run {
                setWorkSavedFlag(context, false)
                setWorkSaved(context, false)
            }
            return 0
        }
        // 今天已签到且计数已归零时视为满 7 天
        if (signDay == 0 && getLastSignTime(context) == CalendarUtil.getStartOfDay(System.currentTimeMillis())) {
            return 7
        }

        return signDay
    }

    // 获取最后一次签到时间
    fun getLastSignTime(context: Context): Long {
        return MmkvRegistry.getInstance(context)
            .getLong(StringCipherUtil.encode(""), 0L)
    }


    fun hasSignedToday(context: Context): Boolean {

        val today = CalendarUtil
            .getStartOfDay(System.currentTimeMillis())
        return MmkvRegistry
            .getInstance(context)
            .getBoolean(StringCipherUtil.encode("") + today, false)
    }

    fun markSignedDay(context: Context) {
        val today = CalendarUtil
            .getStartOfDay(System.currentTimeMillis())

        MmkvRegistry.getInstance(context)
            .putBoolean(StringCipherUtil.encode("") + today, true)
    }

    fun advanceSignDay(context: Context) {
        // Example: with 3 stored and the last sign-in yesterday, 4 is stored. After a gap of two
        // days, getSignDay returns 0, so 1 is stored.
        var signDay = getSignDay(context) + 1
        if(signDay> 7){
            // Clears both saved flags so the next seven-day cycle starts with work unsaved.
            EveryDayWorkViewModel().run {
                setWorkSavedFlag(context, false)
                setWorkSaved(context, false)
            }
            signDay = 0
        }

        setSignDay(context, signDay)
    }
}
