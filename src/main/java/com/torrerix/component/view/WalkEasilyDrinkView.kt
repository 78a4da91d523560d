/*
 * Shows a daily water-intake tracker: a horizontal row of cups whose states live in list, and a
 * label reading amount drunk over the planned total (cupCount × cupVolume). The host calls
 * setDataJson for the theme and history data, then initView to attach the layout and build the
 * adapter, then readState. readState needs that order because it uses the adapter that initView
 * creates. Tapping a cup adds one cupVolume to drinkCount, and the plan dialog replaces the cup
 * count and volume and starts the day over. saveState writes the counters, the cup list, the
 * selected cup and today's date to MMKV, and readState restores them but drops them when the
 * stored date is not today.
 */
package com.torrerix.component.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.WalkEasilyDrinkActivity
import com.torrerix.component.adapter.WalkEasilyDrinkAdapter
import com.torrerix.component.data.WalkEasilyDrinkViewData
import com.torrerix.component.databinding.ComponentWalkEasilyDrinkViewBinding
import com.torrerix.component.dialog.WalkEasilyDrinkChangePlanDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.viewmodel.WalkEasilyDrinkViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import unnamed.DateTimeUtils
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil

class WalkEasilyDrinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private val binding =ComponentWalkEasilyDrinkViewBinding.inflate(LayoutInflater.from(context))
    private var cupCount = 6 // 杯数
    private var cupVolume = 200 // 每杯容量
    private var currentCup = 0 // 当前选中杯
    /**
     * Grows by cupVolume per tapped cup; with the defaults, three taps give 600 of 1200.
     */
    private var drinkCount = 0 // 已喝水量
    private lateinit var adapter: WalkEasilyDrinkAdapter
    /**
     * One entry per cup; the adapter's tap callback may hand back a list that replaces this
     * reference.
     */
    var list = mutableListOf<Int>()

    private val viewModel= WalkEasilyDrinkViewModel()
    private var viewData: WalkEasilyDrinkViewData? = null


    private fun applyThemeColor() {
        // Uses the default colour when viewData or its theme colour is null; parseColor throws on
        // a malformed colour string.
        val color = Color.parseColor(viewData?.themeColor ?: StringCipherUtil.decrypt(""))
        binding.history.setTextColor(color)
        binding.changePlan.setBackgroundColor(color)

    }

    /**
     * viewData is set only here, so this must run before initView for applyThemeColor to see the
     * theme colour.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, WalkEasilyDrinkViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun saveState() {
        MmkvRegistry.getInstance(context).putInt(StringCipherUtil.decrypt(""),drinkCount)
        MmkvRegistry.getInstance(context).putInt(StringCipherUtil.decrypt(""),cupVolume)
        MmkvRegistry.getInstance(context).putInt(StringCipherUtil.decrypt(""),cupCount)
        // 保存列表
        val cupStatesJson = Gson().toJson(list)
        MmkvRegistry.getInstance(context).putString(StringCipherUtil.decrypt(""),cupStatesJson)
        MmkvRegistry.getInstance(context).putInt(StringCipherUtil.decrypt(""),currentCup)

        val currentDate = DateTimeUtils.getCurrentDateDotted()
        MmkvRegistry.getInstance(context).putString(StringCipherUtil.decrypt(""), currentDate)

        // The view model gets the day formatted by CalendarUtil from the current millis, not the
        // dotted date stored above.
        viewModel.saveDrink(drinkCount,context,CalendarUtil.formatDate(System.currentTimeMillis()))


    }

    override fun readState() {
        with(MmkvRegistry.getInstance(context)) {
            drinkCount = getInt(StringCipherUtil.decrypt(""), 0)
            cupVolume = getInt(StringCipherUtil.decrypt(""), 200)
            cupCount = getInt(StringCipherUtil.decrypt(""), 6)

            // Set before the date check and written again below if the day has changed.
            binding.have.text = StringCipherUtil.decrypt("") + "$drinkCount" + "/" + cupCount.times(
                cupVolume
            ) + StringCipherUtil.decrypt("")
            // 读取列表
            val cupStatesJson = getString(StringCipherUtil.decrypt(""), "") ?: ""
            // With no stored list, one zero is appended per cup, so the list matches cupCount.
            if (cupStatesJson.isNotBlank()) {
                val type = object : TypeToken<MutableList<Int>>() {}.type
                list = Gson().fromJson(cupStatesJson, type)
            } else {
                repeat(cupCount) { list.add(0) }
            }


            val currentDate = DateTimeUtils.getCurrentDateDotted()
            val savedDate = MmkvRegistry.getInstance(context).getString(StringCipherUtil.decrypt(""), "")

            // 日期变化时重置当天数据
            if (currentDate != savedDate) {
                // A new day discards the restored values and goes back to 6 cups of 200, so the
                // label shows 0 of 1200.
                list.clear()
                drinkCount = 0
                currentCup = 0
                cupVolume = 200
                cupCount = 6
                repeat(cupCount) { list.add(0) }
                binding.have.text = StringCipherUtil.decrypt("") + "$drinkCount" + "/" + cupCount.times(
                    cupVolume
                ) + StringCipherUtil.decrypt("")
            }


            // The adapter is assigned in initView, so calling readState first would throw.
            adapter.updateData(list)

        }
    }

    override fun initView() {
        // Read before initRecyclerView because the adapter is built with the starting selected
        // cup.
        currentCup = MmkvRegistry.getInstance(context).getInt(StringCipherUtil.decrypt(""), 0)

        addView(binding.root)

        initRecyclerView()
        applyThemeColor()
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        // Runs on a cup tap. It adds one cup's volume, keeps the adapter's list and position, and
        // redraws the label and the selection.
        adapter = WalkEasilyDrinkAdapter(context, currentCup, list) { list, position ->
            // 更新drinkCount
            drinkCount += cupVolume
            // 更新列表
            this@WalkEasilyDrinkView.list = list
            currentCup = position
            // 刷新界面
            binding.have.text = StringCipherUtil.decrypt("") + "$drinkCount/${cupCount * cupVolume}" + StringCipherUtil.decrypt("")
            adapter.updateData(this@WalkEasilyDrinkView.list)
            adapter.setSelectedPosition(currentCup)
        }
        binding.recycler.apply {
            this.layoutManager = layoutManager
            adapter = this@WalkEasilyDrinkView.adapter
        }
        // The click handlers use the adapter, so they are set up after it is created.
        initClick()
    }

    override fun onRelease() {

    }

    private fun initClick() {
        binding.changePlan.setOnClickListener {
            // On confirm, the new plan clears the day: drinkCount goes to 0, the list is rebuilt
            // with one zero per new cup, and the selection returns to cup 0.
            WalkEasilyDrinkChangePlanDialog(
                context,
                cupCount,
                cupVolume
            ) { newCupCount, newCupVolume ->
                // 1. 更新参数
                cupCount = newCupCount
                cupVolume = newCupVolume
                // 2. 重置喝水量和当前杯位置
                drinkCount = 0
                binding.have.text = StringCipherUtil.decrypt("") + "$drinkCount/${cupCount * cupVolume}" + StringCipherUtil.decrypt("")
                // 3. 更新adapter数据
                list.clear()
                // A plan of 8 cups of 250 gives eight zeros and the label 0/2000.
                for (i in 0 until cupCount) {
                    list.add(0)
                }
                adapter.updateData(list)
                currentCup = 0
                adapter.setSelectedPosition(currentCup)
            }.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
        binding.history.setOnClickListener {

            val intent = Intent(context, WalkEasilyDrinkActivity::class.java)
            // Passes viewData, which stays null if setDataJson was never called.
            intent.putExtra(
                StringCipherUtil.decrypt(""), viewData
            )
            context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
    }
}
