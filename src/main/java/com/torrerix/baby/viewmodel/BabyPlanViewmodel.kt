/*
 * Holds the state behind a per-day plan screen and keeps the plans as one JSON list in key-value
 * storage from MmkvRegistry.getInstance2. Callers send BabyPlanIntent values to dispatchIntent. A
 * date selection rebuilds the fragments list and publishes a new BabyPlanState. A movement toggle
 * updates or appends the plan for selectedDate, saves the whole list and then publishes state.
 * Plans are matched to a day only by exact equality of their date with the requested timestamp.
 */
package com.torrerix.baby.viewmodel

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.baby.data.BabyPlanData
import com.torrerix.baby.data.BabyPlanInfo
import com.torrerix.baby.data.BabyPlanIntent
import com.torrerix.baby.data.BabyPlanState
import com.torrerix.baby.fragment.BabyPlanFragment
import com.torrerix.component.data.DateInfo
import com.torrerix.component.util.CalendarUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil
import java.util.Calendar

class BabyPlanViewmodel : ViewModel() {

    var pageMap = mutableMapOf<String, String>(
        StringCipherUtil.decode("") to "",
        StringCipherUtil.decode("") to "",
        StringCipherUtil.decode("") to "",
        StringCipherUtil.decode("") to "",
    )
    val labelMap = mutableMapOf<String, String>(
        StringCipherUtil.decode("") to StringCipherUtil.decode(""),
        StringCipherUtil.decode("") to StringCipherUtil.decode(""),
        StringCipherUtil.decode("") to StringCipherUtil.decode(""),
    )
    val titleMap = mutableMapOf<String, String>(
        StringCipherUtil.decode("") to StringCipherUtil.decode(""),
        StringCipherUtil.decode("") to StringCipherUtil.decode(""),
        StringCipherUtil.decode("") to StringCipherUtil.decode(""),
        StringCipherUtil.decode("") to StringCipherUtil.decode(""),
        StringCipherUtil.decode("") to StringCipherUtil.decode(""),
    )
    /**
     * Each key maps to a distinct position from 0 to 4.
     */
    val orderMap = mutableMapOf<String, Int>(
        StringCipherUtil.decode("") to 2,
        StringCipherUtil.decode("") to 1,
        StringCipherUtil.decode("") to 0,
        StringCipherUtil.decode("") to 4,
        StringCipherUtil.decode("") to 3,
    )
    var isMovement: Boolean = false

    fun setMovement2(isMovement: Boolean) {
        this.isMovement = isMovement
    }

    /**
     * Starts with one blank fragment; selectDate clears and rebuilds this list.
     */
    var fragments = mutableListOf<Fragment>(//孕管面板的碎片
        BabyPlanFragment(BabyPlanInfo(name = "", date = "", time = "", period = ""), 0L, this)
    )
    /**
     * Starts as the current time passed through CalendarUtil.normalizeDate. isMovement and PlanAdd
     * use it as the day key, and findPlanByDate compares it by exact equality.
     */
    var selectedDate: Long = CalendarUtil.normalizeDate(System.currentTimeMillis())

    var dateInfo = DateInfo(0, 0, 0)
    /**
     * The month comes from Calendar.MONTH, which is zero-based, so January is stored as 0.
     */
    fun setToday(){
        dateInfo = Calendar.getInstance().let { calendar ->
            DateInfo(
                year = calendar.get(Calendar.YEAR),
                month = calendar.get(Calendar.MONTH),
                day = calendar.get(Calendar.DAY_OF_MONTH)
            )
        }
    }

    //持久化部分
    fun getStoredDate(context: Context): Long {
        // Returns 0L when no date has been stored yet.
        return MmkvRegistry.getInstance2(context)
            .getLong(StringCipherUtil.decode(""), 0L)
    }

    fun storeDate(context: Context, date: Long) {
        MmkvRegistry.getInstance2(context)
            .putLong(StringCipherUtil.decode(""), date)
    }
    fun getStoredTimestamp(context: Context): Long {
        return MmkvRegistry.getInstance2(context)
            .getLong(StringCipherUtil.decode(""), 0L)
    }

    fun storeTimestamp(context: Context, timestamp: Long) {
        MmkvRegistry.getInstance2(context)
            .putLong(StringCipherUtil.decode(""), timestamp)
    }
    fun saveBabyPlans(context: Context, babyPlanList: MutableList<BabyPlanData>) {
        val json = Gson().toJson(babyPlanList)
        MmkvRegistry.getInstance2(context)
            .putString(StringCipherUtil.decode(""), json)
    }
    /**
     * A null or blank stored string gives a new empty list. Otherwise Gson rebuilds the list, and
     * the TypeToken is needed because the generic element type is erased at runtime.
     */
    fun  loadBabyPlans(context: Context):MutableList<BabyPlanData>{
        val json = MmkvRegistry.getInstance2(context)
            .getString(StringCipherUtil.decode(""), "")
        return if (json.isNullOrBlank()) {
            mutableListOf()
        } else {
            Gson().fromJson(json, object : TypeToken<MutableList<BabyPlanData>>() {}.type)
        }
    }

    /**
     * Reads storage again on each call. Returns the index and the plan of the first entry whose
     * date equals timestamp, or null when none matches.
     */
    fun findPlanByDate(timestamp: Long, context: Context): Pair<Int, BabyPlanData>? {
        val babyPlans = loadBabyPlans(context)
        if (babyPlans.isEmpty()) return null

        babyPlans.forEachIndexed{ index ,localDate ->
            if(timestamp == localDate.date){
                // forEachIndexed is inline, so this return leaves findPlanByDate itself, not just
                // the lambda.
                return Pair(index, localDate)
            }
        }
        return null
    }

    private val _state = MutableStateFlow(
        BabyPlanState(
            babyPlanData = BabyPlanData(ArrayList(), false, 0L), date = 0L, isMovement = false, timestamp = 0L
        )
    )
    val state = _state.asStateFlow()

    private val _refreshState = MutableStateFlow(false)
    val refreshState = _refreshState.asStateFlow()

    private fun refresh() {
        // Flipping always yields a value different from the current one, so the StateFlow emits on
        // every Refresh even though it drops equal values.
        _refreshState.value = !_refreshState.value
    }

    fun dispatchIntent(event: BabyPlanIntent) {
        when (event) {
            is BabyPlanIntent.Refresh -> {
                refresh()
            }

            is BabyPlanIntent.IsMovement -> {
                isMovement(event.isMovement, event.context)
            }

            is BabyPlanIntent.SelectDate -> {
                selectDate(event.date, event.context)
            }

            is BabyPlanIntent.SelectCalendarDate -> {
                selectDate(event.date, event.context)
            }

            is BabyPlanIntent.PlanAdd -> {
                // Re-selects the current selectedDate so that the fragments and state are rebuilt
                // from the stored plans.
                selectDate(selectedDate, event.context)
            }
        }
    }

    /**
     * The list and the match come from two separate loads of the same stored JSON, so plan.first
     * is a valid index into babyPlanList. Example: stored dates [A, B] with selectedDate B gives
     * index 1; the flag is set and babyPlanList[1] is replaced. With no match, a new entry with an
     * empty planList is appended.
     */
    private fun isMovement(isMovement: Boolean, context: Context) {
        val timestamp = getStoredTimestamp(context)
        val babyPlanList = loadBabyPlans(context)
        val plan = findPlanByDate(selectedDate, context)

        if (plan != null) {
            plan.second.isMovement = isMovement // 直接修改实体
            babyPlanList[plan.first] = plan.second
        } else {
            babyPlanList.add(BabyPlanData(ArrayList(), isMovement, selectedDate))
        }
        saveBabyPlans(context, babyPlanList)
        // When no plan existed before, the state carries blank data with date 0L, not the entry
        // that was just appended.
        _state.value =
            BabyPlanState(date = selectedDate, isMovement = isMovement, timestamp = timestamp, babyPlanData = if (plan == null) BabyPlanData(ArrayList(), false, 0L) else plan.second)
    }

    /**
     * Example: a stored plan with two entries produces three fragments, two bound to date and a
     * trailing blank one with 0L. A day with no plan produces only the blank fragment.
     */
    private fun selectDate(date: Long, context: Context) {
        val timestamp = getStoredTimestamp(context)
        val plan = findPlanByDate(date, context)
        if (plan == null) {
            fragments.clear()
            fragments.add(
                BabyPlanFragment(
                    BabyPlanInfo(name = "", date = "", time = "", period = ""), 0L, this
                )
            )
        } else {
            fragments.clear()
            plan.second.planList.forEach {
                fragments.add(
                    BabyPlanFragment(it, date, this)
                )
            }
            fragments.add(
                BabyPlanFragment(
                    BabyPlanInfo(name = "", date = "", time = "", period = ""), 0L, this
                )
            )
        }
        // A missing plan publishes isMovement false and blank plan data.
        _state.value =
            BabyPlanState(
                date,
                plan?.second?.isMovement ?: false,
                timestamp,
                plan?.second ?: BabyPlanData(ArrayList(), false, 0L)
            )
    }

}
