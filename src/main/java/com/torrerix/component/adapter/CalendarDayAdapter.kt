package com.torrerix.component.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.R
import com.torrerix.component.data.CalenderData
import com.torrerix.component.databinding.WalkHistoryItemBinding

/** A plan's month: each day's number, greyed outside the month, with a dot on the days clocked in. */
class CalendarDayAdapter : BaseQuickAdapter<CalenderData.Date, CalendarDayAdapter.ViewHolder>(R.layout.walk_history_item) {

    private var marked: Set<Long> = emptySet()

    fun setMarked(days: Collection<Long>) {
        marked = days.toSet()
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, item: CalenderData.Date) {
        holder.binding.walkHisDate.text = item.day.toString()
        holder.binding.walkHisDate.alpha = if (item.isGrey) 0.4f else 1f
        holder.binding.walkHisPoi.setBackgroundColor(ContextCompat.getColor(context, R.color.component_plan_clocked))
        holder.binding.walkHisPoi.visibility = if (item.date in marked) View.VISIBLE else View.INVISIBLE
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = WalkHistoryItemBinding.bind(view)
    }
}
