package com.ju.lang.web.page.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.data.TorreRixPacketLuckItemData

/** The 3x3 luck-draw grid: eight prizes round the draw button; the prize at [highLightIndex] is lit while the ring turns. */
class TorreRixPacketLuckDrawAdapter(
    data: MutableList<TorreRixPacketLuckItemData>,
    private var highLightIndex: Int
) : BaseMultiItemQuickAdapter<TorreRixPacketLuckItemData, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.jl_item_lottery)
        addItemType(1, R.layout.jl_item_lottery_start)
    }

    /** Lights the cell at [index] (grid position). */
    fun highLightItem(index: Int) {
        highLightIndex = index
    }

    override fun convert(holder: BaseViewHolder, item: TorreRixPacketLuckItemData) {
        if (item.viewType == 0) {
            holder.setText(R.id.tv_amount, item.withdrawAmount ?: "")
            holder.itemView.isSelected = holder.layoutPosition == highLightIndex
        }
    }
}
