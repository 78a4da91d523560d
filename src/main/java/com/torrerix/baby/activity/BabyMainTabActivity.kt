/*
 * Shows a tracking screen in one of two modes chosen by the intent's data: a countdown from
 * startTime to a due date when selected is true, or an age display counted from a birthday
 * otherwise. setupContent reads the intent, fills thirdDataList from MMKV (or seeds it when
 * nothing is stored), then calls initView, which fills the header card and progress bar, builds
 * the list adapter and tints the views. thirdDataList is one list shared by the adapter, the
 * dialog callback, the nearest-record search and the JSON save that onStop triggers. The mode,
 * dates and position must be set before initView runs, and daysAdapter exists only after initView.
 */
package com.torrerix.baby.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.torrerix.baby.adapter.BabyDevelopDaysAdapter
import com.torrerix.baby.data.BabyMainData
import com.torrerix.baby.data.BabyThirdData
import com.torrerix.baby.databinding.BabyMainTabLayoutBinding
import com.torrerix.baby.dialog.BabyDevelopDaysDialog
import com.torrerix.component.R
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.VerticalSpacingItemDecoration
import com.tencent.mmkv.MMKV

import kotlin.math.abs

import unnamed.DateTimeUtils
import unnamed.StringCipherUtil

class BabyMainTabActivity : BaseActivity<BabyMainTabLayoutBinding>() {

    /**
     * Age in whole years from getYearsUntil on the birthday; initView stores its absolute value,
     * so a past birthday still shows a positive count.
     */
    var birthDayValue = 0
    /**
     * The target date: the intent's outDay in selected mode, the birthday otherwise; header cards
     * and seeded records count from it.
     */
    var date = ""
    var blood = StringCipherUtil.decode("")
    var gender = StringCipherUtil.decode("")
    var startTime = ""
    /**
     * Mode switch read from the intent data; false when the data is absent.
     */
    var selected = false
    var imageUrl = ""
    /**
     * Int extra appended to the MMKV key, so each position keeps its own saved list.
     */
    var position = 0

    /**
     * Records backing the adapter; new entries are inserted at index 0.
     */
    val thirdDataList = mutableListOf<BabyThirdData>()

    lateinit var dateRange: Pair<String, String>
    lateinit var daysAdapter: BabyDevelopDaysAdapter

    override fun inflateBinding(): BabyMainTabLayoutBinding {
        return BabyMainTabLayoutBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Logs each record whose date is today or past and whose name differs from one decoded name,
     * then logs the whole list and persists it.
     */
    private fun logThirdData() {
        thirdDataList.forEach { data ->
            val days = DateTimeUtils.getApproxDaysUntil(data.time)
            if (days <= 0 && data.name != StringCipherUtil.decode("")) {
                Log.d(StringCipherUtil.decode(""), StringCipherUtil.decode("") + data)
            }
        }
        Log.d(StringCipherUtil.decode(""), StringCipherUtil.decode("") + thirdDataList)
        saveThirdData()
    }

    /**
     * Tints the progress bar, remaining-days text, add button and list text with a colour string
     * from the intent; nothing changes when that extra is missing or blank. The value must be a
     * string Color.parseColor accepts, such as #FF8800, or it throws.
     */
    private fun applyThemeColor() {
        val themeColor = intent.getStringExtra(StringCipherUtil.decode("")) ?: ""
        if (themeColor.isNotBlank()) {
            // The drawable is copied through its constant state and mutated so the colour filter
            // stays on this bar instead of on every view sharing that drawable state.
            val bg = (binding.itemFirst.progress.progressDrawable
                .constantState?.newDrawable())?.mutate()
            binding.itemFirst.progress.progressDrawable = bg
            when (val progressDrawable = binding.itemFirst.progress.progressDrawable) {
                is LayerDrawable -> {
                    // Layer index 2 is tinted, so a layered progress drawable here needs at least
                    // three layers.
                    val progressLayer = progressDrawable.getDrawable(2)
                    progressLayer.colorFilter = PorterDuffColorFilter(
                        Color.parseColor(themeColor),
                        PorterDuff.Mode.SRC_IN
                    )
                }

                else -> {
                    progressDrawable.colorFilter = PorterDuffColorFilter(
                        Color.parseColor(themeColor),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
            binding.itemFirst.progress.invalidate()
            binding.themeLastDays.setTextColor(Color.parseColor(themeColor))
            binding.addButton.setColorFilter(Color.parseColor(themeColor))
            // Needs daysAdapter, which is why initView calls this only after creating the adapter.
            daysAdapter.updateTextColor(themeColor)
        }
    }

    /**
     * Opens the add dialog; its callback puts the new record at the top of thirdDataList, then the
     * adapter refilters and redraws, and the header card is recomputed for the current mode.
     */
    private fun onDaysClick(it: View) {
        val dialog = BabyDevelopDaysDialog(this) { newData ->
            thirdDataList.add(
                0,
                BabyThirdData(newData[1], newData[0])
            )
            daysAdapter.applyFilter()
            daysAdapter.notifyDataSetChanged()

            // In the other mode updateNearestRecord runs first because updateProgress reads the
            // themeDays text it writes.
            if (selected) updateMomStats() else {
                updateNearestRecord()
                updateProgress()
            }
        }
        dialog.show()
    }

    /**
     * Starts BabyDevelopEndActivity, passing along the background image URL this screen received.
     */
    private fun openEndPage(it: View) {
        startActivity(
            Intent(
                this,
                BabyDevelopEndActivity::class.java
            ).apply {
                putExtra(StringCipherUtil.decode(""), imageUrl)
            }
        )
    }

    private fun onBackClick(it: View) {
        onBackPressed()
    }

    /**
     * Reads the JSON array saved under the decoded prefix plus position and parses it into a fresh
     * mutable list; each call reads storage again, so it reflects only what saveThirdData last
     * wrote.
     */
    fun loadThirdData(): List<BabyThirdData> {
        val mmkv = MMKV.defaultMMKV()
        val savedJson = mmkv.decodeString(StringCipherUtil.decode("") + position, StringCipherUtil.decode(""))
        Log.d(StringCipherUtil.decode(""), StringCipherUtil.decode("") + savedJson)
        val gson = Gson()
        val thirdDataList = gson.fromJson(savedJson, Array<BabyThirdData>::class.java).toMutableList()
        return thirdDataList
    }

    /**
     * Persisting on every stop keeps records added through the dialog when the activity is later
     * recreated.
     */
    override fun onStop() {
        // 保存数据到 MMKV
        saveThirdData()
        super.onStop()
    }

    /**
     * Fills the header card for the current mode, then wires the list and buttons; setupContent
     * has to set selected, date, startTime and the other fields first.
     */
    fun initView() {
        binding.run {
            if (selected) {
                image.setImageResource(R.mipmap.baby_developer_mom)
                itemFirst.run {
                    birthDay.text = ""
                    text.text = StringCipherUtil.decode("")
                    // Absolute value of the days until startTime, i.e. days elapsed since a past
                    // start.
                    val days = abs(DateTimeUtils.getApproxDaysUntil(startTime))
                    val t = DateTimeUtils.getApproxDaysUntil(date)
                    // Splits the remaining days into weeks and days: t = 23 gives week 3 and rest
                    // 2.
                    val week = t / 7
                    val rest = t % 7
                    if (t <= 0) {
                        daysTextView.text = StringCipherUtil.decode("")
                    } else {
                        daysTextView.text =
                            "$days${StringCipherUtil.decode("")}$t${StringCipherUtil.decode("")}$week${StringCipherUtil.decode("")}$rest"
                    }
                    val t2 = abs(DateTimeUtils.getApproxDaysUntil(startTime))
                    val t3 = DateTimeUtils.getDaysBetween(startTime, date)
                    // Progress is elapsed days over the whole startTime-to-date span, truncated:
                    // 100 of 280 days gives 35. A zero span shows 0 instead of dividing.
                    if (t3 == 0) progress.progress = 0 else progress.progress =
                        (t2.toFloat() * 100 / t3).toInt()
                    // Once the date is reached or past, the bar is forced full.
                    if (t <= 0) progress.progress = (100)
                }
                updateMomStats()
            } else {
                this.image.setImageResource(com.torrerix.baby.R.mipmap.image_son)
                // Runs before the progress calculation below because that reads themeDays, which
                // this sets to the nearest upcoming record's date or to date.
                updateNearestRecord()
                itemFirst.run {
                    birthDay.text = (date)
                    text.text = StringCipherUtil.decode("")
                    // Days since the birthday, made positive for a past date.
                    val days = abs(DateTimeUtils.getApproxDaysUntil(date))
                    birthDayValue = abs(birthDayValue)
                    daysTextView.text =
                        "${StringCipherUtil.decode("")}$days${StringCipherUtil.decode("")}$birthDayValue"
                    nameTextView.text = binding.itemFirst.nameTextView.text.toString() + gender + blood
                }
                val text = binding.themeDays.text

                val t2 = abs(DateTimeUtils.getApproxDaysUntil(startTime))
                // Span from startTime to the date shown in themeDays, taken absolute; the same
                // formula as updateProgress.
                val t3 = abs(DateTimeUtils.getDaysBetween(startTime, text.toString()))
                if (t3 == 0) binding.itemFirst.progress.progress = 0 else binding.itemFirst.progress.progress =
                    (t2.toFloat() * 100 / t3).toInt()
                updateNearestRecord()
            }
        }
        binding.run {
            recycler.layoutManager = LinearLayoutManager(this@BabyMainTabActivity)
            // The adapter is given thirdDataList itself, so later inserts appear after
            // notifyDataSetChanged.
            daysAdapter = BabyDevelopDaysAdapter(thirdDataList, this@BabyMainTabActivity)
            recycler.addItemDecoration(VerticalSpacingItemDecoration(10, false))
            recycler.adapter = daysAdapter
            addButton.setOnClickListener { onDaysClick(it) }
            backButton.setOnClickListener { onBackClick(it) }
            saveButton.setOnClickListener { openEndPage(it) }
            applyThemeColor()
        }
    }

    /**
     * Reads the image URL, parcelable data and position from the intent, sets the mode fields,
     * loads or seeds thirdDataList, and then builds the view.
     */
    override fun setupContent() {
        imageUrl = intent.getStringExtra(StringCipherUtil.decode("")) ?: ""
        if (imageUrl.isNotBlank()) {
            GlideUtils.loadBackground(imageUrl, binding.root)
        }
        val data = intent.getParcelableExtra<BabyMainData>(StringCipherUtil.decode(""))
        position = intent.getIntExtra(StringCipherUtil.decode(""), 0)
        Log.d(StringCipherUtil.decode(""), StringCipherUtil.decode("") + data)

        // Stored records are added first; the seeding below runs only when storage is empty.
        thirdDataList.addAll(loadThirdData())
        selected = data?.isSelected ?: false
        if (selected) {
            date = data?.outDay.toString()
        } else {
            blood = data?.blood.toString()
            gender = data?.gender.toString()
            birthDayValue = DateTimeUtils.getYearsUntil(data?.birthDay.toString())
            date = data?.birthDay.toString()
        }
        if (data != null) {
            startTime = data.startTime.toString()
        }
        // Storage is read again here rather than checking thirdDataList, so the seed decision
        // depends only on what was saved.
        if (loadThirdData().isEmpty() && selected) {
            Log.d(StringCipherUtil.decode(""), StringCipherUtil.decode(""))
            // Whole weeks until the due date; if the date is today or past this is 0 or less and
            // the loop adds nothing.
            val timeInterval = DateTimeUtils.getApproxDaysUntil(date) / 7
            // 按周生成记录，插入后第一周排在最前
            for (times in timeInterval downTo 1) {
                // With the date 20 days away, timeInterval is 2: week 2 (startTime + 14 days) goes
                // in, then week 1 (startTime + 7 days) goes in front of it.
                thirdDataList.add(
                    0,
                    BabyThirdData(DateTimeUtils.addDaysToDate(startTime, times * 7), times.toString())
                )
            }
        }

        if (loadThirdData().isEmpty() && !selected) {
            Log.d(StringCipherUtil.decode(""), StringCipherUtil.decode("") + data)
            // Milestones are inserted at index 0 from the largest offset down, so the list ends up
            // ascending: the birthday itself, then +10, +20, +30, +50, +100, +200, +300, +365,
            // +400, +2190 and +30000 days.
            thirdDataList.add(0, BabyThirdData(DateTimeUtils.addDaysToDate(date, 30000), StringCipherUtil.decode("")))
            thirdDataList.add(0, BabyThirdData(DateTimeUtils.addDaysToDate(date, 365 * 6), StringCipherUtil.decode("")))
            thirdDataList.add(0, BabyThirdData(DateTimeUtils.addDaysToDate(date, 400), StringCipherUtil.decode("")))
            thirdDataList.add(0, BabyThirdData(DateTimeUtils.addDaysToDate(date, 365), StringCipherUtil.decode("")))
            thirdDataList.add(0, BabyThirdData(DateTimeUtils.addDaysToDate(date, 300), StringCipherUtil.decode("")))
            thirdDataList.add(0, BabyThirdData(DateTimeUtils.addDaysToDate(date, 200), StringCipherUtil.decode("")))
            thirdDataList.add(0, BabyThirdData(DateTimeUtils.addDaysToDate(date, 100), StringCipherUtil.decode("")))
            thirdDataList.add(0, BabyThirdData(DateTimeUtils.addDaysToDate(date, 50), StringCipherUtil.decode("")))
            thirdDataList.add(0, BabyThirdData(DateTimeUtils.addDaysToDate(date, 30), StringCipherUtil.decode("")))
            thirdDataList.add(0, BabyThirdData(DateTimeUtils.addDaysToDate(date, 20), StringCipherUtil.decode("")))
            thirdDataList.add(0, BabyThirdData(DateTimeUtils.addDaysToDate(date, 10), StringCipherUtil.decode("")))
            thirdDataList.add(0, BabyThirdData("${data!!.birthDay}", StringCipherUtil.decode("")))
        }
        initView()
        // Runs after initView, so this replaces the name line initView assembled with gender and
        // blood.
        binding.itemFirst.nameTextView.text =
            "${StringCipherUtil.decode("")}${data?.name}   ${data?.blood ?: ""}"
    }

    /**
     * Recomputes the bar as days since startTime over the span from startTime to the date in
     * themeDays, both absolute: 30 days elapsed of a 120-day span gives 25. It reads themeDays, so
     * updateNearestRecord must run first.
     */
    fun updateProgress() {
        val firstDataItem = binding.itemFirst
        val text = binding.themeDays.text

        val t2 = abs(DateTimeUtils.getApproxDaysUntil(startTime))
        val t3 = abs(DateTimeUtils.getDaysBetween(startTime, text.toString()))
        if (t3 == 0) firstDataItem.progress.progress = 0 else firstDataItem.progress.progress =
            (t2.toFloat() * 100 / t3).toInt()
    }

    /**
     * Shows the record whose date is nearest today without being past, skipping records with one
     * decoded name; with no such record themeDays keeps date and themeLastDays gets a fixed text.
     */
    fun updateNearestRecord() {
        val binding = binding
        //初始化第一个卡片
        binding.themeText.text = StringCipherUtil.decode("")
        // Set first so themeDays falls back to date when no record qualifies.
        binding.themeDays.text = date

        // 最小的非负天数差，null 表示尚未找到
        var minDays: Int? = null
        var closestIndex = -1
        if (thirdDataList.size >= 1) {
            // 遍历列表以查找最小的非负天数差，并获取对应的 Cell
            thirdDataList.forEachIndexed { index, cell ->
                if (cell.name != StringCipherUtil.decode("")) {  // 排除指定名称的记录
                    val daysDifference = DateTimeUtils.getApproxDaysUntil(cell.time)
                    // 只考虑天数差大于或等于0的项，确保选择当天及未来
                    if (daysDifference >= 0) {
                        // Strict less-than keeps the earlier index on ties. With records 3 days
                        // ago, in 5 days and in 2 days, the one in 2 days wins.
                        if (minDays == null || daysDifference < minDays!!) {
                            minDays = daysDifference
                            closestIndex = index
                        }
                    }
                }
            }
            if (closestIndex == -1) {
                binding.themeLastDays.text = StringCipherUtil.decode("")
                return
            }
            // 更新 binding.themeDays 和 binding.themeLastDays 以反映最接近的记录
            binding.themeDays.text = thirdDataList[closestIndex].time
            // The day count shown is clamped to 0, so a record due today reads 0.
            binding.themeLastDays.text = StringCipherUtil.decode("") + (DateTimeUtils.getApproxDaysUntil(
                thirdDataList[closestIndex].time
            ).takeIf { it > 0 } ?: 0) + ""
        } else {
            binding.themeLastDays.text = StringCipherUtil.decode("")
        }
    }

    /**
     * Shows date and the days left until it, clamped to 0 once the date is today or past.
     */
    fun updateMomStats() {
        val binding = binding
        binding.themeText.text = StringCipherUtil.decode("")
        binding.themeDays.text = date
        val t = DateTimeUtils.getApproxDaysUntil(date)
        binding.themeLastDays.text = StringCipherUtil.decode("") + (if (t <= 0) 0 else t) + ""
    }

    /**
     * Writes the whole list as JSON under the same prefix-plus-position key that loadThirdData
     * reads, overwriting the previous list for this position.
     */
    fun saveThirdData() {
        val mmkv = MMKV.defaultMMKV()
        val gson = Gson()
        val json = gson.toJson(thirdDataList)
        mmkv.encode(StringCipherUtil.decode("") + position, json)
    }
}
