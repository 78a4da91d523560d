/*
 * Shows a pregnancy plan screen: a predicted due date with a day count, the current pregnancy
 * week, a seven-column month calendar, a movement switch and a fragment pager. `setDataJson` fills
 * `data` with the theme color and image and page URLs. `onViewCreated` then runs `bindViews` and
 * `initData` in that order, so the JSON must arrive before creation. The chosen date is kept
 * through the view model's stored timestamp, and the due date is that date plus 280 days. Later
 * updates come from two view model flows collected in `lifecycleScope`, which redraw the switch,
 * pager, plan list and calendar.
 */
package com.torrerix.baby.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.baby.adapter.BabyPlanAdapter
import com.torrerix.baby.adapter.BabyPlanViewPageAdapter
import com.torrerix.baby.data.BabyPlanIntent
import com.torrerix.baby.data.BabyPlanViewData
import com.torrerix.baby.databinding.BabyViewBabyPlanBinding
import com.torrerix.baby.dialog.BabyPlanFirstDialog
import com.torrerix.baby.viewmodel.BabyPlanViewmodel
import com.torrerix.component.data.DateInfo
import com.torrerix.component.dialog.DatePickerYMBottomDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.drop
import unnamed.ImageLoader
import unnamed.StringCipherUtil
import unnamed.TimeUtils2

class BabyPlanView : JsonBaseView {
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context,
        attributeSet)

    constructor(context: Context) : this(context, null)

    /**
     * Inflated without a parent and attached in the `init` block, so the layout's root becomes
     * this view's only added child.
     */
    val binding = BabyViewBabyPlanBinding.inflate(LayoutInflater.from(context))
    val viewmodel = BabyPlanViewmodel()
    private lateinit var pageAdapter: BabyPlanViewPageAdapter

    init {
        addView(binding.root)
    }

    /**
     * Starts as an empty `BabyPlanViewData` and is replaced wholesale by `setDataJson`. Fields
     * read later, such as `themColor`, can therefore be null if no JSON was given.
     */
    var data: BabyPlanViewData = BabyPlanViewData()

    override fun onViewPause() {
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {
    }


    override fun setDataJson(dataJson: String) {
        data = Gson().fromJson(dataJson, BabyPlanViewData::class.java)
    }

    override fun onViewResume() {}

    override fun onViewDestroy() {}

    override fun onViewCreated() {
        bindViews()
        initData()
    }

    /**
     * Initialized after the `init` block in declaration order, but first used in `bindViews`, so
     * it is ready by then.
     */
    val adapter = BabyPlanAdapter(viewmodel)

    private fun bindViews() {
        binding.topAdd.setOnClickListener {
            // Callback of the first-time dialog. It rejects a date later than now with a toast.
            // Otherwise it shows the due date, persists the chosen day and disables this button,
            // so the guide can only be completed once.
            val dialog = BabyPlanFirstDialog(context) { info ->
                val select = TimeUtils2.parseDateToMillis(
                    "${info.year}${info.monthOfYear + 1}${info.dayOfMonth}"
                )
                if (select > System.currentTimeMillis()) {
                    Toast.makeText(context, StringCipherUtil.encode(""), Toast.LENGTH_SHORT)
                        .show()
                    return@BabyPlanFirstDialog
                }
                predictFromDate(info)
                viewmodel.storeTimestamp(context, select)
                binding.topAdd.isEnabled = false
                adapter.notifyDataSetChanged()

                // Reads the value back from storage instead of using `select`. Whole weeks come
                // from integer division, for example 45 days gives 6.
                val stored = viewmodel.getStoredTimestamp(context)
                if (stored != 0L) {
                    val days = TimeUtils2.daysBetweenStamps(
                        stored,
                        CalendarUtil.getDayStart(System.currentTimeMillis())
                    )
                    binding.babyWeekTv.text = "${days / 7}"
                }
            }
            dialog.show()
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }
        // The month label is year followed by a two-digit month, converting the 0-based
        // `monthOfYear`. For example, year 2024 with month index 0 gives 202401.
        viewmodel.setToday()
        binding.selectDate.text = "${viewmodel.dateInfo.year}${
            (viewmodel.dateInfo.monthOfYear + 1).toString().padStart(2, '0')
        }"

        binding.selectDate.setOnClickListener {
            DatePickerYMBottomDialog(
                context,
                false,
                viewmodel.dateInfo
            ) {
                updateSelectedDate(it)
            }.show()
        }

        binding.arrow.setOnClickListener {
            DatePickerYMBottomDialog(
                context,
                false,
                viewmodel.dateInfo
            ) {
                updateSelectedDate(it)
            }.show()
        }

        binding.refresh.setOnClickListener {
            // Refresh does nothing but toast until a date has been stored through the first-time
            // dialog.
            if (viewmodel.getStoredTimestamp(context) == 0L) {
                Toast.makeText(context, StringCipherUtil.encode(""), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            // 使用TimeUtils获取系统当前日期
            val milliseconds = System.currentTimeMillis()
            val yearMonthDay = TimeUtils2.toYearMonthDay(milliseconds)
            // `toYearMonthDay` yields a 1-based month, while `DateInfo` keeps months 0-based,
            // hence the minus one.
            val currentDate = DateInfo(yearMonthDay.first, yearMonthDay.second - 1, yearMonthDay.third)
            updateSelectedDate(currentDate)
            viewmodel.dispatchIntent(BabyPlanIntent.Refresh)
        }

        binding.recycler.adapter = adapter
        // Seven columns, so each row of the month grid holds one week.
        binding.recycler.layoutManager = GridLayoutManager(context, 7)
        refreshCalendar()

        adapter.setOnItemClickListener { _, _, position ->
            viewmodel.selectedDate = adapter.data[position].date
            adapter.setSelectedPosition(position)
            viewmodel.dispatchIntent(BabyPlanIntent.SelectCalendarDate(viewmodel.selectedDate, context))
        }

        binding.switchBaby.setOnClickListener {
            // 使用当前系统时间
            val currentTime = System.currentTimeMillis()
            // Refuses to toggle movement for a selected day that lies after the start of today.
            if (CalendarUtil.getDayStart(currentTime) < viewmodel.selectedDate) {
                Toast.makeText(context, StringCipherUtil.encode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            binding.switchBaby.setCheck(!binding.switchBaby.isCheck())
            viewmodel.setMovement2(binding.switchBaby.isCheck())
            viewmodel.dispatchIntent(BabyPlanIntent.IsMovement(binding.switchBaby.isCheck(), context))
        }

        lifecycleScope.launch {
            // Skips the first emission, so the handler runs only for updates after binding. It
            // pushes the switch's previous state to the view model before applying `isMovement`
            // from the new state.
            viewmodel.state.drop(1).collect {
                viewmodel.setMovement2(binding.switchBaby.isCheck())
                binding.switchBaby.setCheck(it.isMovement)

                // The pager adapter is rebuilt on each state so it picks up the current
                // `viewmodel.fragments` list.
                pageAdapter = BabyPlanViewPageAdapter(
                    getFragmentActivity(),
                    viewmodel.fragments
                )
                binding.viewpager.adapter = pageAdapter
                adapter.setBabyPlanList(viewmodel.loadBabyPlans(context))
                val stored = viewmodel.getStoredDate(context)
                val storedTimestamp = viewmodel.getStoredTimestamp(context)
                // A stored due date is shown as is. When only the chosen-day timestamp exists, the
                // due date is recomputed from it.
                if (stored == 0L && storedTimestamp != 0L) {
                    val yearMonthDay = TimeUtils2.toYearMonthDay(storedTimestamp)
                    predictFromDate(DateInfo(yearMonthDay.first, yearMonthDay.second - 1, yearMonthDay.third))
                } else if (stored != 0L) {
                    showPredict(stored)
                }
            }
        }

        lifecycleScope.launch {
            // Redraws the current month and shows a toast on each refresh signal after the first.
            viewmodel.refreshState.drop(1).collect { b: Boolean ->
                refreshCalendar()
                Toast.makeText(context, StringCipherUtil.encode(""), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun initData() {
        // 已保存日期时直接显示预产期
        val storedTs = viewmodel.getStoredTimestamp(context)
        // Restores the prediction on reopening. The first-time button stays disabled while a
        // timestamp is stored.
        if (storedTs != 0L) {
            val ymd = TimeUtils2.toYearMonthDay(storedTs)
            val date = DateInfo(ymd.first, ymd.second - 1, ymd.third)
            predictFromDate(date)
            binding.topAdd.isEnabled = false // 已有预产期，禁用首次引导按钮
        }

        // `parseColor` throws on a string it cannot read, so the theme color must be a valid color
        // string when present.
        if (!data.themColor.isNullOrBlank()) {
            binding.topAddTv.setBackgroundColor(Color.parseColor(data.themColor))
            binding.switchBaby.setTrackColor(Color.parseColor(data.themColor))
        }
        // A null URL is stored as an empty string, so `pageMap` values are never null.
        viewmodel.pageMap[StringCipherUtil.encode("")] = data.inFormationUrl ?: ""
        viewmodel.pageMap[StringCipherUtil.encode("")] = data.waitUrl ?: ""
        viewmodel.pageMap[StringCipherUtil.encode("")] = data.checkUrl ?: ""
        viewmodel.pageMap[StringCipherUtil.encode("")] = data.forgetUrl ?: ""

        ImageLoader.with(context.applicationContext).load(data.babyMovementUrl)
            .into(binding.babyDoIv)

        ImageLoader.with(context.applicationContext).load(data.weekUrl)
            .into(binding.babyWeekIv)

        ImageLoader.with(context.applicationContext).load(data.babyTopUrl)
            .into(binding.topBabyIv)

        // Keeps one page on each side of the current page alive in the pager.
        binding.viewpager.offscreenPageLimit = 1
        pageAdapter = BabyPlanViewPageAdapter(
            getFragmentActivity(),
            viewmodel.fragments
        )
        binding.viewpager.adapter = pageAdapter
        adapter.setBabyPlanList(viewmodel.loadBabyPlans(context))

        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        // The plan for today is only requested when one exists for today's day-start timestamp.
        val todayPlan = viewmodel.findPlanByDate(today, context)
        if (todayPlan != null) {
            viewmodel.dispatchIntent(BabyPlanIntent.SelectCalendarDate(today, context))
        }
        val storedTimestamp = viewmodel.getStoredTimestamp(context)
        if (storedTimestamp != 0L) {
            val getCurrent = CalendarUtil.getDayStart(System.currentTimeMillis())
            val days = TimeUtils2.daysBetweenStamps(storedTimestamp, getCurrent)
            binding.babyWeekTv.text = "${days / 7}"
        }
        binding.arrow.setColorFilter(Color.parseColor(StringCipherUtil.encode("")))
        binding.refresh.setColorFilter(Color.parseColor(StringCipherUtil.encode("")))
    }

    private fun refreshCalendar() {
        // `getMonthDates` takes a 1-based month, so the 0-based `monthOfYear` is incremented.
        val dateList =
            CalendarUtil.getMonthDates(viewmodel.dateInfo.year, viewmodel.dateInfo.monthOfYear + 1)
        // Remains -1 when today is not in the displayed month, and the adapter then receives no
        // selection.
        var selected = -1
        dateList.forEachIndexed { index, date ->
            if (date.date == CalendarUtil.getDayStart(System.currentTimeMillis())) {
                selected = index
            }
        }
        adapter.setList(dateList)
        adapter.setSelectedPosition(selected)
    }

    private fun updateSelectedDate(it: DateInfo) {
        binding.selectDate.text = "${it.year}${
            (it.monthOfYear + 1).toString().padStart(2, '0')
        }"
        val dateList = CalendarUtil.getMonthDates(it.year, it.monthOfYear + 1)
        // The highlight is cleared before the new month list is set, so no stale index points into
        // the new month.
        adapter.setSelectedPosition(-1)
        adapter.setList(dateList)
        // The selected day is reset to today even when another month is picked. `dateInfo` is
        // updated only afterwards, before the intent is dispatched.
        viewmodel.selectedDate = CalendarUtil.getDayStart(System.currentTimeMillis())
        viewmodel.dateInfo = it
        viewmodel.dispatchIntent(BabyPlanIntent.SelectDate(viewmodel.selectedDate, context))
    }

    private fun predictFromDate(info: DateInfo) {
        val ms = TimeUtils2.parseDateToMillis(
            "${info.year}${info.monthOfYear + 1}${info.dayOfMonth}"
        )
        // Adds 280 days in milliseconds: 280 × 86,400,000 = 24,192,000,000.
        val predict = ms + 280L * 24 * 60 * 60 * 1000
        showPredict(predict)
    }

    private fun showPredict(predict: Long) {
        binding.topBabyIv.visibility = View.VISIBLE
        binding.datePredict.visibility = View.VISIBLE
        binding.dateTv.visibility = View.VISIBLE
        // Showing the prediction swaps the add prompt for the due-date views.
        binding.topAddTv.visibility = View.GONE

        val dateStr = TimeUtils2.formatDateTimeSeconds(predict)
        binding.datePredict.text = StringCipherUtil.encode("") + dateStr
        // 使用当前系统时间来计算天数差异
        val currentTime = System.currentTimeMillis()
        // When `days` is 0 or more, the count shown is `days + 1`, so 0 shows as 1. The equality
        // branch matches only when `predict` equals today's day-start exactly.
        val days = TimeUtils2.daysBetweenStamps(currentTime, predict)
        val builder = SpannableStringBuilder()
        builder.append(StringCipherUtil.encode(""))
        val today = CalendarUtil.getDayStart(currentTime)
        val daysStr = when {
            predict == today -> StringCipherUtil.encode("")
            days >= 0 -> "${days + 1}"
            else -> StringCipherUtil.encode("")
        }
        val daysSpannable = SpannableString(daysStr)
        // Colors the number with the theme color, or with a fallback from `StringCipherUtil` when
        // the theme color is null.
        daysSpannable.setSpan(
            ForegroundColorSpan(Color.parseColor(data.themColor ?: StringCipherUtil.encode(""))),
            0,
            daysSpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Sets the number to 32 density-independent pixels, because the `true` flag marks the size
        // as dip.
        daysSpannable.setSpan(
            AbsoluteSizeSpan(32, true),
            0,
            daysSpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The styled number sits between two plain segments, forming one line of text.
        builder.append(daysSpannable)
        builder.append(StringCipherUtil.encode(""))
        binding.dateTv.text = builder
    }
}
