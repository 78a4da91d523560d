/*
 * Shows a row of string tabs and highlights the tab whose layout position equals selectedPosition,
 * giving it one background colour and every other tab another.
 */
package com.torrerix.baby.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.baby.R
import com.torrerix.baby.databinding.BabyItemChildrenStoreTabBinding

import unnamed.StringCipherUtil

class ChildrenItemTabAdapter :
    BaseQuickAdapter<String,ChildrenItemTabAdapter.TabViewHolder>(R.layout.baby_item_children_store_tab) {
    /**
     * -1 matches no layout position, so no tab is highlighted until one is selected.
     */
    private var selectedPosition = -1
    class TabViewHolder(view: View) : BaseViewHolder(view) {
        val binding = BabyItemChildrenStoreTabBinding.bind(view)
    }



    // 定义一个更新选中位置的方法
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged() // 通知RecyclerView重绘以更新选中状态
    }

    /**
     * Stores the selection without rebinding; the highlight changes only when rows are next bound,
     * for example after a later notify or setList.
     */
    fun setSelectedPositionWithoutNotify(i: Int) {
        selectedPosition = i

    }

    override fun convert(holder: TabViewHolder, item: String) {
        holder.binding.itemTextView.text = item
        // Compares against layoutPosition at bind time, so the highlight follows the position and
        // not the tab's text.
        if (holder.layoutPosition == selectedPosition) {
            // 选中状态的视觉反馈
            holder.binding.itemTextView.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
        } else {
            // 非选中状态
            holder.binding.itemTextView.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
        }
    }

    fun getSelectedPosition(): Int {
       return selectedPosition
    }
}
