/*
 * Shows a baby-care dashboard: a list of care records, plus the child's name, age and latest
 * feeding, water and sleep times. On init it sets up the recycler and three click targets.
 * updateViews then loads the record list and the child data from the MMKV store through Gson,
 * fills the adapter and header text, and applies the theme from data. Dialogs hand new records or
 * edited child data back through callbacks. These update the shown text and write the changed list
 * or object back to the store. Because onRefresh and onPostBind are empty, data is read for
 * theming only when onInitView runs.
 */
package com.torrerix.baby.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.baby.adapter.ChildrenRecordAdapter
import com.torrerix.baby.data.ChildrenData
import com.torrerix.baby.data.ChildrenRecordData
import com.torrerix.baby.data.ChildrenRecordType
import com.torrerix.baby.databinding.BabyViewChildrenRecordBinding
import com.torrerix.baby.dialog.ChildrenNameDialog
import com.torrerix.baby.dialog.ChildrenRecordDialog
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil
import unnamed.ThemeStyleUtils

class ChildrenRecordView : JsonBaseView {

    /**
     * Inflated with no parent when the view is built; the secondary constructor attaches its root.
     */
    val binding: BabyViewChildrenRecordBinding = BabyViewChildrenRecordBinding.inflate(LayoutInflater.from(context))

    val adapter = ChildrenRecordAdapter()

    /**
     * Its themeColor goes to the adapter and both dialogs, and the whole object goes to
     * ThemeStyleUtils.applyTheme.
     */
    var data = BaseJsonViewData()

    /**
     * Replaced wholesale by getRecordList, appended to by onRecordClick, and written back in full
     * by saveRecords.
     */
    private var recordList = mutableListOf<ChildrenRecordData>()

    /**
     * A zero timestamp means the value is unset: updateBabyInfo shows a formatted date only for
     * nonzero fields.
     */
    private var babyData = ChildrenData("", 0L, 0L, 0L, 0L)

    constructor(context: Context) : this(context, null)

    /**
     * The one-argument constructor delegates here, so the binding root is added whichever
     * constructor is used.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addView(binding.root)
    }

    override fun onInitView() {
        // The layout manager and adapter are set here, before updateViews calls setList.
        initListeners()
        updateViews()
    }

    private fun initListeners() {
        binding.recycler.also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }

        binding.fastRecord.setOnClickListener { onRecordClick(it) }

        binding.name.setOnClickListener { onNameClick(it) }

        binding.age.setOnClickListener { onBirthClick(it) }
    }

    override fun onPostBind() {

    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the current data, which starts as a default BaseJsonViewData.
        if (!dataJson.isBlank()) {
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onRelease() {
    }

    override fun onRefresh() {
    }


    private fun updateViews() {

        adapter.setColor(data.themeColor)

        // getRecordList reassigns recordList, so it must run before setList hands that list
        // instance to the adapter.
        getRecordList()
        adapter.setList(recordList)

        if (recordList.isEmpty()) {
            binding.nullIcon.visibility = View.VISIBLE
        } else {
            binding.nullIcon.visibility = View.GONE
        }

        // Must run before updateBabyInfo, which reads every babyData field.
        getBabyData()

        updateBabyInfo()

        GlideUtils.loadImage(StringCipherUtil.encode(""), binding.layout)

        GlideUtils.loadImage(StringCipherUtil.encode(""), binding.nameIcon)
        GlideUtils.loadImage(StringCipherUtil.encode(""), binding.ageIcon)
        GlideUtils.loadImage(StringCipherUtil.encode(""), binding.milkIcon)
        GlideUtils.loadImage(StringCipherUtil.encode(""), binding.sleepIcon)
        GlideUtils.loadImage(StringCipherUtil.encode(""), binding.waterIcon)

        ThemeStyleUtils.applyTheme(data, binding.background)
    }

    private fun getBabyData() {
        val mmkv = MmkvRegistry.getInstance2(context)

        val string = mmkv.getString(StringCipherUtil.encode(""), "")

        // A missing or blank stored value falls back to an all-empty ChildrenData, so every header
        // field takes its fallback text.
        babyData = if (string?.isNotBlank() == true) {
            Gson().fromJson(string, ChildrenData::class.java)
        } else {
            ChildrenData("", 0L, 0L, 0L, 0L)
        }
    }

    private fun updateBabyInfo() {
        binding.name.text = StringCipherUtil.encode("") + if (babyData.name.isNotBlank()) {
            babyData.name
        } else {
            StringCipherUtil.encode("")
        }
        // Example: born in March 2022 (MONTH 2) and now January 2025 (MONTH 0) gives months = 3*12
        // + 0 - 2 = 34, so year is 2 and month is 10.
        val year = yearDiff(System.currentTimeMillis(), babyData.bornDate)
        val month = monthDiff(System.currentTimeMillis(), babyData.bornDate)
        binding.age.text = StringCipherUtil.encode("") + if (babyData.bornDate != 0L) {
            "$year$month"
        } else {
            StringCipherUtil.encode("")
        }

        // Same pattern for the three timestamps: the prefix is followed by the formatted time only
        // when the field is nonzero.
        binding.milk.text = StringCipherUtil.encode("") + if (babyData.milkDate != 0L) {
            formatDate(babyData.milkDate)
        } else {
            StringCipherUtil.encode("")
        }

        binding.water.text = StringCipherUtil.encode("") + if (babyData.waterDate != 0L) {
            formatDate(babyData.waterDate)
        } else {
            StringCipherUtil.encode("")
        }

        binding.sleep.text = StringCipherUtil.encode("") + if (babyData.sleepDate != 0L) {
            formatDate(babyData.sleepDate)
        } else {
            StringCipherUtil.encode("")
        }
    }

    /**
     * Because of abs, swapping the two times gives the same result; the day of month is never
     * compared.
     */
    private fun yearDiff(time1: Long, time2: Long): Int {
        val cal1 = Calendar.getInstance()
        cal1.timeInMillis = time1
        val cal2 = Calendar.getInstance()
        cal2.timeInMillis = time2
        // whole calendar months between the two dates, ignoring the day of month
        val months = (cal1[Calendar.YEAR] - cal2[Calendar.YEAR]) * 12 + cal1[Calendar.MONTH] - cal2[Calendar.MONTH]
        return abs(months) / 12
    }

    private fun monthDiff(time1: Long, time2: Long): Int {
        val cal1 = Calendar.getInstance()
        cal1.timeInMillis = time1
        val cal2 = Calendar.getInstance()
        cal2.timeInMillis = time2
        val months = (cal1[Calendar.YEAR] - cal2[Calendar.YEAR]) * 12 + cal1[Calendar.MONTH] - cal2[Calendar.MONTH]
        // The remainder after whole years, always 0 to 11.
        return abs(months) % 12
    }

    private fun getRecordList() {
        val mmkv = MmkvRegistry.getInstance2(context)

        val string = mmkv.getString(StringCipherUtil.encode(""), "")

        recordList = if (string?.isNotBlank() == true) {
            // TypeToken keeps the generic list type at runtime so that Gson can build
            // ChildrenRecordData elements.
            Gson().fromJson(string, object : TypeToken<MutableList<ChildrenRecordData>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    /**
     * The whole list is serialized again on every add.
     */
    private fun saveRecords() {
        MmkvRegistry.getInstance2(context).putString(
            StringCipherUtil.encode(""),
            Gson().toJson(recordList)
        )
    }

    private fun saveBabyData() {
        MmkvRegistry.getInstance2(context).putString(
            StringCipherUtil.encode(""),
            Gson().toJson(babyData)
        )
    }

    fun formatDate(time: Long): String {
        val date = Date(time)
        // A new formatter is built on each call and uses the default locale and time zone.
        val format = SimpleDateFormat(StringCipherUtil.encode(""))
        return format.format(date)
    }

    private fun showRecord(data: ChildrenRecordData) {
        // Only FEED, WATER and SLEEP update the header and babyData; other types change neither,
        // yet saveBabyData still runs.
        when (data.type) {
            ChildrenRecordType.FEED -> {
                binding.milk.text = StringCipherUtil.encode("") + formatDate(data.time)
                babyData.milkDate = data.time
            }
            ChildrenRecordType.WATER -> {
                binding.water.text = StringCipherUtil.encode("") + formatDate(data.time)
                babyData.waterDate = data.time
            }
            ChildrenRecordType.SLEEP -> {
                binding.sleep.text = StringCipherUtil.encode("") + formatDate(data.time)
                babyData.sleepDate = data.time
            }
            else -> {}
        }

        saveBabyData()
    }

    private fun onRecordClick(v: View) {
        ChildrenRecordDialog(context, data.themeColor) {
            // The list is saved before showRecord saves babyData; the adapter receives the same
            // list instance again.
            recordList.add(it)
            adapter.setList(recordList)
            // After an add the list cannot be empty, so the icon is hidden without a check.
            binding.nullIcon.visibility = View.GONE
            saveRecords()

            showRecord(it)

        }.show()

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private fun onNameClick(v: View) {
        // The dialog gets babyData itself, and the callback ignores both arguments and redraws
        // from babyData. The header therefore shows only changes the dialog writes into that
        // shared object.
        ChildrenNameDialog(context, data.themeColor, babyData) { _, _ ->
            updateBabyInfo()
            saveBabyData()
        }.show()

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private fun onBirthClick(v: View) {
        // Uses the same dialog and callback as onNameClick, so the birth date must also be changed
        // through the shared babyData.
        ChildrenNameDialog(context, data.themeColor, babyData) { _, _ ->
            updateBabyInfo()
            saveBabyData()
        }.show()

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
