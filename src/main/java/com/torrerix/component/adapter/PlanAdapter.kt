package com.torrerix.component.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.R
import com.torrerix.component.data.CalenderData
import com.torrerix.component.databinding.ComponentItemPlanBinding

/**
 * The plan list: each plan's picture, title, content, its week of clock-in states as dots and its
 * clocked days. The page hears of a click on a plan, and gets each bound row's edit button.
 */
class PlanAdapter(
    private val context: Context,
    private var plans: ArrayList<CalenderData.Plan>
) : RecyclerView.Adapter<PlanAdapter.ViewHolder>() {

    /** Hears which plan was clicked. */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var onBind: ((Int, View, View) -> Unit)? = null
    private var onItemClick: OnItemClickListener? = null

    class ViewHolder(val binding: ComponentItemPlanBinding) : RecyclerView.ViewHolder(binding.root)

    /** [listener] gets, for each bound row, its position, its edit button and the row. */
    fun setOnItemClickListener(listener: (Int, View, View) -> Unit) {
        onBind = listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClick = listener
    }

    fun updatePlans(list: ArrayList<CalenderData.Plan>) {
        plans = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentItemPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val size = (12 * parent.resources.displayMetrics.density).toInt()
        repeat(7) {
            binding.planWeek.addView(View(parent.context), LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 2 })
        }
        val holder = ViewHolder(binding)
        binding.root.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick?.onItemClick(position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val detail = plans[position].detail
        holder.binding.planImage.setImageResource(detail.image)
        holder.binding.planTitle.text = detail.title
        holder.binding.planContent.text = detail.content
        holder.binding.planDays.text = detail.successDay.toString()
        for (day in 0 until holder.binding.planWeek.childCount) {
            val state = detail.stateList.getOrNull(day)?.isClock ?: 0
            holder.binding.planWeek.getChildAt(day).setBackgroundColor(ContextCompat.getColor(context, stateColor(state)))
        }
        onBind?.invoke(position, holder.binding.planSee, holder.binding.root)
    }

    override fun getItemCount(): Int = plans.size

    private fun stateColor(state: Int): Int = when (state) {
        1 -> R.color.component_plan_clocked
        2 -> R.color.component_plan_today
        3 -> R.color.component_plan_missed
        else -> R.color.component_plan_none
    }
}
