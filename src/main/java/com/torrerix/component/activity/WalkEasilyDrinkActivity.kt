package com.torrerix.component.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.adapter.WalkEasilyHistoryAdapter
import com.torrerix.component.data.CalenderData
import com.torrerix.component.data.WalkEasilyDrinkViewData
import com.torrerix.component.databinding.ActivityWalkEasilyDrinkBinding
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.viewmodel.WalkEasilyDrinkViewModel
import java.util.Calendar
import unnamed.StringCipherUtil

/**
 * The drink-water history: a month of days, each marked when water was drunk on it; a day shows
 * how much. The arrows move a month back or on.
 */
class WalkEasilyDrinkActivity : BaseActivity<ActivityWalkEasilyDrinkBinding>() {

    private val viewModel = WalkEasilyDrinkViewModel()
    private lateinit var adapter: WalkEasilyHistoryAdapter
    private var records: Map<Long, Int> = emptyMap()

    override fun inflateBinding(): ActivityWalkEasilyDrinkBinding = ActivityWalkEasilyDrinkBinding.inflate(layoutInflater)

    override fun setupContent() {
        val viewData = intent.getSerializableExtra(StringCipherUtil.decrypt("")) as? WalkEasilyDrinkViewData
            ?: WalkEasilyDrinkViewData()
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        records = viewModel.loadDrinkRecords(this)
        adapter = WalkEasilyHistoryAdapter(viewData)
        adapter.setDateMarks(records)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectedPosition(position)
            showDay(adapter.data[position])
        }
        binding.recycler.layoutManager = GridLayoutManager(this, 7)
        binding.recycler.adapter = adapter
        binding.walkActBack.setOnClickListener { finish() }
        binding.back.setOnClickListener { viewModel.moveToPreviousDay() }
        binding.up.setOnClickListener { viewModel.moveToNextDay() }
        viewModel.selectedDate.observe(this) { showMonth(it) }
        showDay(CalenderData.Date(date = CalendarUtil.getDayStart(System.currentTimeMillis())))
    }

    private fun showMonth(millis: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        binding.date.text = "$year/$month"
        adapter.setSelectedPosition(-1)
        adapter.setList(CalendarUtil.getMonthDates(year, month))
    }

    /** The amount drunk on [day], in millilitres. */
    private fun showDay(day: CalenderData.Date) {
        binding.walkDrinkHave.text = (records[day.date] ?: 0).toString()
    }
}
