/*
 * Draws calendar day cells from CalenderData.Date items, styling each cell by whether the day is
 * grey, whether it is the selected cell, and whether dateMarks holds a non-zero value for its
 * date. convert applies these in three passes, and each later pass overrides the earlier ones:
 * base colors from isGrey, then the selection highlight in viewData.themeColor, then the mark's
 * visibility. setDateMarks and setSelectedPosition replace that state and rebind every cell. The
 * extension properties at the end give the row's views the names convert uses.
 */
package com.torrerix.component.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.R
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.data.CalenderData
import com.torrerix.component.databinding.WalkHistoryItemBinding
import com.torrerix.component.viewmodel.WalkEasilyDrinkViewModel

import unnamed.StringCipherUtil

/**
 * viewData.themeColor is parsed with Color.parseColor on every bind, so it must be a color string
 * that method accepts.
 */
class WalkEasilyHistoryAdapter(
    val viewData: BaseJsonViewData,
) : BaseQuickAdapter<CalenderData.Date, WalkEasilyHistoryAdapter.ViewHolder>(R.layout.walk_history_item) {
    /**
     * Keyed by CalenderData.Date.date; a value of 0 counts the same as a missing key.
     */
    private var dateMarks: Map<Long, Int> = LinkedHashMap()
    /**
     * -1 matches no layout position, so no cell is highlighted until a position is set.
     */
    private var selectedPosition: Int = -1
    private val viewModel: WalkEasilyDrinkViewModel =
        WalkEasilyDrinkViewModel()

    /**
     * The whole map is replaced, and keys that match no item are simply never looked up.
     */
    fun setDateMarks(dateMarks: Map<Long, Int>) {
        this.dateMarks = dateMarks
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, item: CalenderData.Date) {
        val themeColor = viewData.themeColor
        holder.binding.dayText.text = item.day.toString()
        if (item.isGrey) {
            holder.binding.dayText.setTextColor(Color.parseColor(StringCipherUtil.encode("")))
            holder.binding.markView.visibility = View.INVISIBLE
            holder.binding.backgroundView.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
        } else {
            holder.binding.dayText.setTextColor(Color.parseColor(StringCipherUtil.encode("")))
            holder.binding.markView.visibility = View.INVISIBLE
            holder.binding.backgroundView.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
        }

        // The selected cell takes the theme color whether or not it is grey.
        if (holder.layoutPosition == selectedPosition) {
            holder.binding.backgroundView.setBackgroundColor(Color.parseColor(themeColor))
            holder.binding.dayText.setTextColor(Color.parseColor(StringCipherUtil.encode("")))
            // Only the mark's color is set here; whether it shows is decided in the last pass.
            holder.binding.markView.setBackgroundColor(Color.parseColor(themeColor))
        } else {
            if (!item.isGrey) {
                holder.binding.dayText.setTextColor(Color.parseColor(StringCipherUtil.encode("")))
                holder.binding.markView.visibility = View.INVISIBLE
                holder.binding.backgroundView.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
            } else {
                holder.binding.dayText.setTextColor(Color.parseColor(StringCipherUtil.encode("")))
                holder.binding.markView.visibility = View.INVISIBLE
                holder.binding.backgroundView.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
            }
        }

        // A date with a recorded non-zero value shows the mark in the theme color.
        if (dateMarks.containsKey(item.date) && dateMarks[item.date] != 0) {
            // This pass always runs last, so it decides the mark's visibility. Example: with
            // dateMarks {d: 2}, a cell for date d shows the mark; with {d: 0} or no entry for d,
            // the mark stays hidden.
            holder.binding.markView.setBackgroundColor(Color.parseColor(themeColor))
            holder.binding.markView.visibility = View.VISIBLE
        } else {
            holder.binding.markView.visibility = View.INVISIBLE
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The binding is made once per holder, so convert reuses it on every rebind.
         */
        val binding = WalkHistoryItemBinding.bind(view)
    }
}

// The row's views under the names the adapter gives them
private val WalkHistoryItemBinding.dayText get() = walkHisDate
private val WalkHistoryItemBinding.markView get() = walkHisPoi
private val WalkHistoryItemBinding.backgroundView get() = walkHisCir
