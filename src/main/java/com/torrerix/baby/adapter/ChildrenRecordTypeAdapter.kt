/*
 * Lists ChildrenRecordType items and marks one of them as selected by showing selectView on the
 * row whose layout position equals selectedPosition. setSelectedPosition redraws all rows at once,
 * while setPositionWithoutNotify only stores the index, so the mark moves on the next bind or
 * refresh.
 */
package com.torrerix.baby.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.baby.R
import com.torrerix.baby.data.ChildrenRecordType
import com.torrerix.baby.databinding.BabyItemChildrenRecordTypeBinding

class ChildrenRecordTypeAdapter : BaseQuickAdapter<ChildrenRecordType, ChildrenRecordTypeAdapter.TypeViewHolder>(R.layout.baby_item_children_record_type) {

    /**
     * -1 matches no layout position, so no row is marked until a position is set.
     */
    private var selectedPosition = -1

    fun setSelectedPosition(position:Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Rows already on screen keep their old mark until the caller triggers a redraw.
     */
    fun setPositionWithoutNotify(position:Int) {
        this.selectedPosition = position
    }

    override fun convert(holder: TypeViewHolder, item: ChildrenRecordType) {
        with(holder.binding) {
            typeView.text = item.value
            if (selectedPosition == holder.layoutPosition) {
                selectView.visibility = View.VISIBLE
            } else {
                selectView.visibility = View.GONE
            }
        }
    }

    fun getSelectedPosition() :Int {
        return selectedPosition
    }

    class TypeViewHolder(view: View): BaseViewHolder(view) {
        val binding = BabyItemChildrenRecordTypeBinding.bind(view)
    }
}
