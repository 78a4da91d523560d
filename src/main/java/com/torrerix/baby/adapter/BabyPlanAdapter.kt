/*
 * Binds one calendar day cell per CalenderData.Date. Each cell gets a text colour, a background
 * chosen by whether the day is today and whether it is the selected cell, and an icon taken from
 * the day's BabyPlanData. The plan icon can be overridden by dates the view model stores.
 * selectedPosition and babyPlanList are shared by every bind, and both setters store the new value
 * and then rebind the whole list.
 */
package com.torrerix.baby.adapter

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.baby.R
import com.torrerix.baby.data.BabyPlanData
import com.torrerix.baby.databinding.BabyItemBabyPlanCalendarBinding
import com.torrerix.baby.viewmodel.BabyPlanViewmodel
import com.torrerix.component.data.CalenderData
import com.torrerix.component.util.CalendarUtil

import unnamed.ImageLoader
import unnamed.StringCipherUtil

class BabyPlanAdapter(private val viewModel: BabyPlanViewmodel) :
    BaseQuickAdapter<CalenderData.Date, BabyPlanAdapter.BabyPlanViewHolder>(R.layout.baby_item_baby_plan_calendar) {
    class BabyPlanViewHolder(view: View) : BaseViewHolder(view) {
        val binding = BabyItemBabyPlanCalendarBinding.bind(view)
    }

    /**
     * Layout position of the selected cell; NO_POSITION matches no holder, so only the today and
     * plain backgrounds are used until a selection is set.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private var babyPlanList:MutableList<BabyPlanData> = ArrayList()
    override fun convert(holder: BabyPlanViewHolder, item: CalenderData.Date) {
        val binding = holder.binding
        if(item.isGrey){
            binding.itemText.setTextColor(Color.parseColor(StringCipherUtil.encode("")))
        }else{
            binding.itemText.setTextColor(Color.parseColor(StringCipherUtil.encode("")))
        }
        // Start of the current day; the equality checks below need item.date to be a day-start
        // timestamp in the same form.
        val today = CalendarUtil.getDayStartTime(System.currentTimeMillis())
        if (item.date == today && selectedPosition == holder.layoutPosition) {
            binding.itemText.setBackgroundResource(R.drawable.round7_bafdff_1_4d92ff)
        } else if (item.date == today) {
            binding.itemText.setBackgroundResource(R.drawable.round7_bafdff)
        } else if (selectedPosition == holder.layoutPosition) {
            binding.itemText.setBackgroundResource(R.drawable.round7_1_4d92ff)
        } else{
            binding.itemText.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
        }

        var babyPlan:BabyPlanData?=null
        var findPlan = false
        // Scans the whole list without stopping, so if several plans share this date the last one
        // wins.
        babyPlanList.forEachIndexed { index, plan ->
            if(plan.date==item.date){
                babyPlan = plan
                findPlan=true
            }
        }
        var planImgUrl=""
        if(findPlan){
            planImgUrl= getPlanIconUrl(babyPlan,item)
        }
        val storedDate = viewModel.getStoredDate(context)
        val timestamp = viewModel.getStoredTimestamp(context)
        // 存储时间 + 280 天
        if(timestamp != 0L && item.date == timestamp + 280 * 24 * 60 * 60 * 1000L && storedDate == 0L) {
            val imageUrlTitle = viewModel.titleMap[StringCipherUtil.encode("")]!!
            planImgUrl=imageUrlTitle
        }
        if (planImgUrl.isNotBlank()) {
            ImageLoader.with(context.applicationContext)
                .load(planImgUrl)
                .into(binding.itemIcon)
        } else{
            // Without a plan icon, the day equal to the stored timestamp gets a fixed titleMap
            // icon instead.
            if (viewModel.getStoredTimestamp(context) == item.date) {
                ImageLoader.with(context.applicationContext)
                    .load(viewModel.titleMap[StringCipherUtil.encode("")])
                    .into(binding.itemIcon)
            } else {
                ImageLoader.with(context.applicationContext)
                    .load("")
                    .into(binding.itemIcon)
            }
        }
        binding.itemText.text = item.day.toString()
    }


    /**
     * Picks the icon with the lowest orderMap rank among the plan's entries, starting from rank 5,
     * or from 3 with a fixed icon when the plan is a movement day. Example: a movement day starts
     * at 3, an entry ranked 2 replaces it, and one ranked 4 is ignored. Because the comparison is
     * strict, equal ranks keep the earlier entry. Every entry title must be in orderMap, and each
     * chosen one in titleMap, or the !! throws.
     */
    private fun getPlanIconUrl(babyPlan: BabyPlanData?,item: CalenderData.Date):String{
        var innerLowestType = 5
        var planImgUrl=""
        babyPlan?.let {
            if(it.isMovement){
                innerLowestType=3
                planImgUrl=viewModel.titleMap[StringCipherUtil.encode("")]!!
            }
        }
        var storedDate = viewModel.getStoredDate(context)

        // A stored date equal to this day overrides every plan entry and returns a fixed icon at
        // once.
        if(storedDate != 0L && item.date == storedDate) {
            return viewModel.titleMap[StringCipherUtil.encode("")]!!
        }

        babyPlan?.planList?.forEach { info ->

            if (viewModel.orderMap[info.title]!! < innerLowestType) {
                // One fixed title is never chosen, but it still needs an orderMap entry for the
                // comparison above.
                if(info.title!=StringCipherUtil.encode("")){
                    innerLowestType = viewModel.orderMap[info.title]!!
                    planImgUrl = viewModel.titleMap[info.title]!!
                }
            }
        }
        return planImgUrl
    }

    // 定义一个更新选中位置的方法
    fun setSelectedPosition(position: Int) {
        // Rebinds every row because both the previously selected cell and the new one must redraw.
        selectedPosition = position
        notifyDataSetChanged() // 通知RecyclerView重绘以更新选中状态
    }

     fun setBabyPlanList(babyPlanList: MutableList<BabyPlanData>) {
       // Keeps the caller's list object itself, so later changes the caller makes to it show on
       // the next rebind.
       this.babyPlanList = babyPlanList
       notifyDataSetChanged()
     }

}
