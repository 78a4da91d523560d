/*
 * Maps item type 1 to the add layout and type 2 to the photo layout in init, and the item's type
 * decides which layout its row uses. Only photo rows need binding: each one loads the item's uri
 * into itemPhoto.
 */
package com.torrerix.baby.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.baby.R
import com.torrerix.baby.data.LuckyBBAddData

import unnamed.ImageLoader
import unnamed.ImageUrlUtil

class LuckyBabyAddAdapter : BaseMultiItemQuickAdapter<LuckyBBAddData, BaseViewHolder>() {
    init {
        addItemType(1, R.layout.baby_item_luckybb_add)
        addItemType(2, R.layout.baby_item_luckybb)
    }

    override fun convert(holder: BaseViewHolder, item: LuckyBBAddData) {
        // Type-1 rows carry no data, so they have no branch; a type-2 item whose uri is null skips
        // the load, so a recycled view can keep a previous photo.
        when(holder.itemViewType) {
            2 -> {
                item.uri?.let {
                    ImageLoader.with(context).load(ImageUrlUtil.buildUrl(context, it)).into(holder.getView<ImageView>(R.id.itemPhoto))
                }
            }
        }
    }
}
