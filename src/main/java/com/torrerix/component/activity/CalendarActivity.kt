package com.torrerix.component.activity

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.adapter.CalendarDayAdapter
import com.torrerix.component.data.CalenderData
import com.torrerix.component.databinding.ComponentActivityCalendarBinding
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.viewmodel.CommonViewmodel
import java.util.Calendar
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil

/**
 * One plan's calendar: its title and content, its clocked days marked on the month, and today's
 * clock-in. A clock-in is kept with the other plans and handed back to the plan list.
 */
class CalendarActivity : BaseActivity<ComponentActivityCalendarBinding>() {

    /** Dates as the plans keep them. */
    object DateChange {
        /** The millis of 00:00 of [day].[month].[year], the month counted from 1. */
        fun toMillis(year: Int, month: Int, day: Int): Long {
            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.set(year, month - 1, day)
            return calendar.timeInMillis
        }
    }

    private var plan: CalenderData.Plan? = null
    private var position = -1
    private val month = Calendar.getInstance()
    private val adapter = CalendarDayAdapter()

    override fun inflateBinding(): ComponentActivityCalendarBinding = ComponentActivityCalendarBinding.inflate(layoutInflater)

    override fun setupContent() {
        plan = try {
            Gson().fromJson(intent.getStringExtra(StringCipherUtil.encode("")), CalenderData.Plan::class.java)
        } catch (e: Exception) {
            null
        }
        position = intent.getIntExtra(StringCipherUtil.encode(""), -1)
        val current = plan ?: return finish()
        val backgroundImg = intent.getStringExtra(StringCipherUtil.encode("")).orEmpty()
        if (backgroundImg.isNotBlank()) GlideUtils.loadBackground(backgroundImg, binding.root)
        binding.calendarRecycler.layoutManager = GridLayoutManager(this, 7)
        binding.calendarRecycler.adapter = adapter
        binding.calendarTitle.text = current.detail.title
        binding.calendarContent.text = current.detail.content
        binding.calendarBack.setOnClickListener { finish() }
        binding.calendarPrev.setOnClickListener { moveMonth(-1) }
        binding.calendarNext.setOnClickListener { moveMonth(1) }
        binding.calendarClock.setOnClickListener { clockIn(current) }
        showPlan(current)
    }

    private fun moveMonth(months: Int) {
        month.add(Calendar.MONTH, months)
        plan?.let { showPlan(it) }
    }

    private fun showPlan(plan: CalenderData.Plan) {
        val year = month.get(Calendar.YEAR)
        val monthOfYear = month.get(Calendar.MONTH) + 1
        binding.calendarMonth.text = "$year/$monthOfYear"
        binding.calendarDays.text = "${plan.detail.successDay}/${plan.detail.failDay}/${plan.detail.lastDay}"
        adapter.setMarked(plan.clockTrueList)
        adapter.setList(CalendarUtil.getMonthDates(year, monthOfYear))
    }

    /** Marks today as done once: one more clocked day, and one more in the current run. */
    private fun clockIn(plan: CalenderData.Plan) {
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        if (plan.clockTrueList.contains(today)) return
        plan.clockTrueList.add(today)
        plan.detail.successDay += 1
        plan.detail.lastDay += 1
        plan.detail.maxDay = maxOf(plan.detail.maxDay, plan.detail.lastDay)
        plan.detail.stateList.getOrNull(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1)?.isClock = 1
        showPlan(plan)
        val plans = loadPlans()
        if (position in plans.indices) {
            plans[position] = plan
            CommonViewmodel().savePlans(plans, this)
            setResult(100, Intent().putExtra(StringCipherUtil.encode(""), Gson().toJson(plans)))
        }
    }

    private fun loadPlans(): ArrayList<CalenderData.Plan> {
        val json = MmkvRegistry.getInstance(this).getString(StringCipherUtil.encode(""), "").orEmpty()
        if (json.isBlank()) return ArrayList()
        return Gson().fromJson(json, object : TypeToken<ArrayList<CalenderData.Plan>>() {}.type)
    }
}
