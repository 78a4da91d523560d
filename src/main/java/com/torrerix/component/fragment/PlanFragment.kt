/*
 * Shows a list of user plans with a seven-day check-in strip, loads them from key-value storage as
 * JSON, brings each plan's week states and missed-day records up to today, and writes them back
 * through the view model. setup runs loadPlans, then initView, then initData; loading must come
 * first because initView hands the plans list to the adapter and shows the empty view when the
 * list is empty. One result launcher handles every screen this fragment opens, choosing by result
 * code: RESULT_OK appends a new plan, 100 replaces the whole list, 101 removes one plan and 102
 * edits one, and each of these persists the list once it has changed. Config from the view model
 * sets the background image or gradient, and that image and those colours are passed on to every
 * launched screen.
 */
package com.torrerix.component.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.R
import com.torrerix.component.activity.CalendarActivity
import com.torrerix.component.activity.PlanAddActivity
import com.torrerix.component.activity.SortActivity
import com.torrerix.component.adapter.PlanAdapter
import com.torrerix.component.data.CalenderData
import com.torrerix.component.databinding.ComponentFragmentPlanBinding
import com.torrerix.component.viewmodel.CommonViewmodel
import com.relax.game.utils.util.DateTimeUtil

import java.util.Calendar
import kotlin.jvm.internal.Ref

import unnamed.ImageLoader
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil

class PlanFragment : BaseFragment<ComponentFragmentPlanBinding>() {

    /**
     * Backing list for the adapter; loadPlans replaces it before the adapter exists, and result
     * code 100 replaces it again, so the new list is also handed to adapter.updatePlans.
     */
    var plans = ArrayList<CalenderData.Plan>()
    /**
     * Filled by createWeekStates; the add branch reads this field right after calling it, so that
     * call must come first.
     */
    private lateinit var stateList : ArrayList<CalenderData.State>
    /**
     * Reset to new empty lists by createWeekStates, so each new plan gets lists of its own rather
     * than sharing another plan's.
     */
    private lateinit var clockTrueDates : ArrayList<Long>
    private lateinit var clockFalseDates : ArrayList<Long>
    private lateinit var adapter: PlanAdapter
    private var viewModel = CommonViewmodel()
    /**
     * Set from the config observer; forwarded unchanged to the add, sort and edit screens.
     */
    var backgroundImg = ""
    var startColor = ""
    var endColor = ""
    private lateinit var today : Calendar
    lateinit var resultLauncher : ActivityResultLauncher<Intent>

    //记录未填写打卡的天数
    private fun recordMissedDays(plan: CalenderData.Plan) {
        // Today at midnight and the plan's saved date at midnight give the whole-day gap. The
        // saved day, if it is not today and has no entry in clockTrueList, counts as missed, and
        // so does every day after it up to yesterday. Each missed day is added to clockFalseList,
        // raises failDay by one and sets lastDay to 0.
        val today = Calendar.getInstance()
        today.set(today.get(Calendar.YEAR), today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH], 0, 0)
        today.set(Calendar.MILLISECOND, 0)
        val planDate = Calendar.getInstance()
        var savedDay = plan.currentDay
        var savedMonth = plan.currentMonth
        var savedYear = plan.currentYear
        // Indexed set with six values sets year, month, day, hour, minute and second; the plan
        // stores a 1-based month, Calendar wants 0-based.
        planDate[plan.currentYear, plan.currentMonth - 1, plan.currentDay, 0, 0] = 0
        planDate.set(Calendar.MILLISECOND, 0)
        //计算今天相距计划保存的天数
        val todayMillis = CalendarActivity.DateChange.toMillis(today[Calendar.YEAR], today[Calendar.MONTH] + 1, today[Calendar.DAY_OF_MONTH])
        val planMillis = CalendarActivity.DateChange.toMillis(planDate[Calendar.YEAR], planDate[Calendar.MONTH] + 1, planDate[Calendar.DAY_OF_MONTH])
        // Twelve hours are added before the integer division so a day that is an hour short or
        // long still rounds to a whole day. Example: saved 3 March and today 6 March give get = 3.
        val get = ((Math.abs(todayMillis - planMillis) + 1000 * 60 * 60 * 12) / (1000 * 60 * 60 * 24)).toInt()

        // Tracks the last day of the month being walked: setting DATE to 1 and rolling it back by
        // one wraps to the month's last day without changing the month, e.g. 29 for February 2024.
        val maxMonth = Calendar.getInstance()
        maxMonth[Calendar.YEAR] = savedYear
        maxMonth[Calendar.MONTH] = savedMonth - 1
        maxMonth[Calendar.DATE] = 1
        maxMonth.roll(Calendar.DATE, -1)
        maxMonth[Calendar.HOUR_OF_DAY] = 0
        maxMonth[Calendar.MINUTE] = 0
        maxMonth[Calendar.SECOND] = 0
        maxMonth[Calendar.MILLISECOND] = 0
        //计划保存的日期不是今天时，判断计划中是否有该天的填写记录。
        if (savedDay != today[Calendar.DAY_OF_MONTH] || savedMonth != today[Calendar.MONTH] + 1 || savedYear != today[Calendar.YEAR]) {
            //判断该天中是否有打卡记录填写
            if (plan.clockTrueList.isEmpty()) {
                plan.clockFalseList.add(CalendarActivity.DateChange.toMillis(savedYear, savedMonth, savedDay))
                plan.detail.failDay += 1
                plan.detail.lastDay = 0
            } else {
                //统计保存当天的打卡记录
                var flag = 0
                for (date in plan.clockTrueList) {
                    // A check-in counts when its split date matches the saved day's split date, so
                    // the time of day within that day does not matter.
                    if (DateTimeUtil.splitDate(date).contentEquals(DateTimeUtil.splitDate(CalendarActivity.DateChange.toMillis(savedYear, savedMonth, savedDay)))) {
                        flag++
                    }
                }
                //无匹配天数
                if (flag == 0) {
                    plan.clockFalseList.add(CalendarActivity.DateChange.toMillis(savedYear, savedMonth, savedDay))
                    plan.detail.failDay += 1
                    plan.detail.lastDay = 0
                }
            }
        }
        // Starts at 1 because the saved day was handled above and today is not yet missed. With
        // get = 3 the loop runs twice, marking the 4th and 5th when the saved day was the 3rd.
        var q = 1
        while (q < get) {
            //下一天
            savedDay += 1
            q++
            //天数超过月份
            if (savedDay > maxMonth[Calendar.DATE]) {
                //月份超过一年
                savedMonth += 1
                // Year rolls before the month is reset, so maxMonth is recomputed for January of
                // the new year.
                if (savedMonth > 12) {
                    savedYear += 1
                    maxMonth[Calendar.YEAR] = savedYear
                    savedMonth = 1
                }
                maxMonth[Calendar.MONTH] = savedMonth - 1
                maxMonth[Calendar.DATE] = 1
                maxMonth.roll(Calendar.DATE, -1)
                savedDay = 1
            }
            plan.clockFalseList.add(CalendarActivity.DateChange.toMillis(savedYear, savedMonth, savedDay))
            plan.detail.failDay += 1
            plan.detail.lastDay = 0
        }
    }

    /**
     * For each plan, the week strip is rebuilt when the week-of-month has changed; otherwise the
     * existing strip is updated from the saved weekday to today. Missed days are then recorded,
     * the plan is stamped with today's date and week, and the list is saved. Strip values: 2 marks
     * today, 3 marks earlier days, 0 is untouched, and 1 is left as it is.
     */
    private fun refreshPlanStates() {
        today = Calendar.getInstance()

        plans.forEach { plan ->
            val savedDate = Calendar.getInstance()

            savedDate[Calendar.YEAR] = plan.currentYear
            savedDate[Calendar.MONTH] = plan.currentMonth - 1
            savedDate[Calendar.DATE] = plan.currentDay

            if (today[Calendar.WEEK_OF_MONTH] != plan.currentWeek) {
                plan.detail.stateList.clear()
                plan.detail.stateList = createWeekStates()

                // Marks every index before today's; e.g. Wednesday (DAY_OF_WEEK 4) sets indices 0
                // to 2 to 3 and index 3 to 2.
                for (index in 0..today[Calendar.DAY_OF_WEEK] - 1 - 1) {
                    plan.detail.stateList[index] .isClock = 3
                }
                plan.detail.stateList[today[Calendar.DAY_OF_WEEK] - 1].isClock = 2
            } else {
                val tid = Calendar.getInstance()
                tid[Calendar.YEAR] = plan.currentYear
                tid[Calendar.MONTH] = plan.currentMonth - 1
                tid[Calendar.DATE] = plan.currentDay

                // The saved day was the marked 'today' on the last run, so a 2 left there becomes
                // 3 once that day has passed.
                if (plan.currentDay != today[Calendar.DAY_OF_MONTH]) {
                    val states = plan.detail.stateList[tid[Calendar.DAY_OF_WEEK] - 1]
                    if (states.isClock == 2) {
                        states.isClock = 3
                    }
                }

                //标记保存日期与今天之间的日期
                val savedWeekDay = savedDate[Calendar.DAY_OF_WEEK]
                // Reduces to today's DAY_OF_WEEK minus 1, so the loop covers the days strictly
                // between the saved day and today. Example: saved Monday (2) and today Thursday
                // (5) give indices 2 and 3, Tuesday and Wednesday.
                val todayIndex = savedWeekDay - 1 + (today[Calendar.DAY_OF_WEEK] - savedWeekDay)
                for (index in savedWeekDay until todayIndex) {
                    plan.detail.stateList[index] .isClock = 3
                }

                val state = plan.detail.stateList[today[Calendar.DAY_OF_WEEK] - 1]
                // A state already at 1 for today is kept; anything else becomes 2.
                if (state.isClock != 1) {
                    state.isClock = 2
                }
            }
            recordMissedDays(plan)

            // Stamping the plan with today's date makes the next refresh count missed days from
            // here, so this must come after recordMissedDays.
            val tid = Calendar.getInstance()
            plan.currentYear = tid[Calendar.YEAR]         //记录当前时间以判断是否为本周
            plan.currentDay = tid[Calendar.DAY_OF_MONTH]   //记录当前日期
            plan.currentMonth = tid[Calendar.MONTH] + 1   //记录当前月份
            plan.currentWeek = tid[Calendar.WEEK_OF_MONTH]

            viewModel.savePlans(plans, requireContext())
        }
    }

    /**
     * Builds seven states, Sunday at index 0, with today's weekday set to 2 and the others to 0.
     * It also stores the list in stateList and replaces clockTrueDates and clockFalseDates with
     * new empty lists for the caller to read.
     */
    private fun createWeekStates() : ArrayList<CalenderData.State> {
        //获取星期
        val today = Calendar.getInstance()
        val day = today[Calendar.DAY_OF_WEEK] - 1

        stateList = ArrayList<CalenderData.State>()
        var j = 0
        while (true) {
            if (day == j) {
                stateList.add(CalenderData.State(2))
            } else {
                stateList.add(CalenderData.State(0))
            }
            // Pre-increment stops after j = 6, giving exactly seven entries.
            if (++j > 6) {
                break
            }
        }

        clockFalseDates = ArrayList()
        clockTrueDates = ArrayList()

        return stateList
    }

    override fun setup() {
        loadPlans()

        initView()

        initData()
    }

    private fun loadPlans() {
        val mmkv = MmkvRegistry.getInstance(requireContext())
        // A missing or blank value leaves plans empty and skips the refresh.
        val plansJson = mmkv.getString(StringCipherUtil.encode(""), "") ?: ""
        if (plansJson.isNotBlank()) {
            val gson = Gson()
            plans = gson.fromJson(plansJson, object : TypeToken<ArrayList<CalenderData.Plan>>() {}.type)

            refreshPlanStates()
        }
    }

    private fun initData() {
        // Registered once; the add, sort and edit buttons all launch through it, so the result
        // code decides which branch runs.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val today = Calendar.getInstance()
            if (result.resultCode == Activity.RESULT_OK) {
                val title = result.data?.getStringExtra(StringCipherUtil.encode("")) ?: ""
                val content = result.data?.getStringExtra(StringCipherUtil.encode("")) ?: ""
                // With no result data the image falls back to a resource id, but the title is then
                // blank, so no plan is added.
                val image = result.data?.getIntExtra(StringCipherUtil.encode(""), -1) ?: R.mipmap.ic_emoji1
                if (title.isNotBlank() && content.isNotBlank() && image != -1) {
                    binding.emptyView.visibility = View.INVISIBLE

                    createWeekStates()

                    // Counters start at zero, and the plan is stamped with today's date and week
                    // so the next refresh measures from today.
                    plans.add(CalenderData.Plan(
                        CalenderData.Detail(
                            title,
                            content,
                            0, 0, 0, 0,
                            image,
                            stateList
                        ),
                        today[Calendar.DAY_OF_MONTH],
                        today[Calendar.WEEK_OF_MONTH],
                        today[Calendar.MONTH] + 1,
                        today[Calendar.YEAR],
                        clockTrueDates,
                        clockFalseDates
                    ))

                    // The plan was appended, so its index is the last one.
                    adapter.notifyItemInserted(plans.size - 1)
                    viewModel.savePlans(plans, requireContext())
                }
            }
            if (result.resultCode == 100) {
                val plansJson = result.data?.getStringExtra(StringCipherUtil.encode(""))
                val gson = Gson()
                val list = gson.fromJson<ArrayList<CalenderData.Plan>>(plansJson, object : TypeToken<ArrayList<CalenderData.Plan>>() {}.type)
                plans = list
                adapter.updatePlans(list)
                viewModel.savePlans(list, requireContext())

            }
            if (result.resultCode == 101) {
                val index = result.data?.getIntExtra(StringCipherUtil.encode(""), -1) ?: -1
                if (index != -1) {
                    plans.removeAt(index)
                    adapter.notifyItemRemoved(index)
                    // Rows after the removed one shift up by one, so they are rebound with their
                    // new positions; removing index 1 of 4 refreshes 2 rows starting at 1.
                    adapter.notifyItemRangeChanged(index, plans.size - index)
                    viewModel.savePlans(plans, requireContext())
                }
            }
            if (result.resultCode == 102) {
                val title = result.data?.getStringExtra(StringCipherUtil.encode("")) ?: ""
                val content = result.data?.getStringExtra(StringCipherUtil.encode("")) ?: ""
                val image = result.data?.getIntExtra(StringCipherUtil.encode(""), -1) ?: -1
                val postion = result.data?.getIntExtra(StringCipherUtil.encode(""),-1) ?: -1
                // Every field plus a valid position is required; otherwise the edit is ignored and
                // nothing is saved.
                if (title.isNotBlank() && content.isNotBlank() && postion != -1 && image != -1) {
                    plans[postion].detail.title = title
                    plans[postion].detail.content = content
                    plans[postion].detail.image = image

                    adapter.notifyItemChanged(postion)
                    viewModel.savePlans(plans, requireContext())
                }
            }
        }
        var plansJson = arguments?.getString(StringCipherUtil.encode("")) ?: ""
        viewModel = CommonViewmodel()
        // The config must carry at least two background colours; an image, when present, wins over
        // the colour gradient.
        viewModel.configLiveData.observe(this, Observer {
            it?.let {
                backgroundImg = it.backgroundImg
                startColor = it.backgroundColor[0]
                endColor = it.backgroundColor[1]
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        Color.parseColor(StringCipherUtil.encode("")),
                        Color.parseColor(StringCipherUtil.encode(""))
                    )
                )
                if (backgroundImg.isNotBlank()) {
                    ImageLoader.with(requireContext().applicationContext).load(backgroundImg).placeholder(gradientDrawable).into(binding.bgImage)
                } else {
                    if (startColor.isNotBlank() && endColor.isNotBlank()) {
                        // Color.parseColor throws on a string it cannot read, so both colours must
                        // be colour strings such as #RRGGBB.
                        val gradientDrawable = GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                                Color.parseColor(startColor),
                                Color.parseColor(endColor)
                            )
                        )
                        binding.root.background = gradientDrawable
                    }
                }
            }
        })
        viewModel.loadConfig(plansJson)
    }

    private fun initView() {
        // Only shown here; it is hidden again when a plan is added.
        if (plans.isEmpty()) {
           binding.emptyView.visibility = View.VISIBLE
        }

        // Shared by all three click handlers; each click builds a fresh intent before launching.
        var addIntent : Intent? = null

        binding.addButton.setOnClickListener {
            addIntent = Intent(requireContext(), PlanAddActivity::class.java).apply {
                putExtra(StringCipherUtil.encode(""), backgroundImg)
                putExtra(StringCipherUtil.encode(""), startColor)
                putExtra(StringCipherUtil.encode(""), endColor)
            }
            resultLauncher.launch(addIntent)
        }
        binding.sortButton.setOnClickListener {
            addIntent = Intent(requireContext(), SortActivity::class.java).apply {
                // The whole current list is sent as JSON so the sort screen can hand it back with
                // result code 100.
                val plansJson = Gson().toJson(plans)
                putExtra(StringCipherUtil.encode(""), plansJson)
                putExtra(StringCipherUtil.encode(""), backgroundImg)
                putExtra(StringCipherUtil.encode(""), startColor)
                putExtra(StringCipherUtil.encode(""), endColor)
            }
            resultLauncher.launch(addIntent)
        }
        adapter = PlanAdapter(requireContext(), plans)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { position, seeButton, _ ->
            seeButton.setOnClickListener {
                addIntent = Intent(requireContext(), PlanAddActivity::class.java).apply {
                    val plansJson = Gson().toJson(plans[position])
                    putExtra(StringCipherUtil.encode(""), plansJson)
                    putExtra(StringCipherUtil.encode(""), backgroundImg)
                    putExtra(StringCipherUtil.encode(""), startColor)
                    putExtra(StringCipherUtil.encode(""), endColor)
                    putExtra(StringCipherUtil.encode(""), position)
                }
                resultLauncher.launch(addIntent)
            }
        }
        adapter.setOnItemClickListener(PlanItemClickListener(Ref.ObjectRef(), this))
    }

    override fun createBinding(): ComponentFragmentPlanBinding {
        // Inflated without a parent container, so the root's layout params are not taken from one.
        return ComponentFragmentPlanBinding.inflate(LayoutInflater.from(requireContext()))
    }
}
