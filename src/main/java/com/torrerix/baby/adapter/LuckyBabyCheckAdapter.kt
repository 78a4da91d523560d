/*
 * Shows LuckyCheckData items as photo cells in the same layout the add list uses for its photos.
 * Each bind builds a URL from item.uri and loads it into itemPhoto.
 */
package com.torrerix.baby.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.baby.R
import com.torrerix.baby.data.LuckyCheckData

import unnamed.ImageLoader
import unnamed.ImageUrlUtil

class LuckyBabyCheckAdapter : BaseQuickAdapter<LuckyCheckData, BaseViewHolder>(R.layout.baby_item_luckybb) {


    override fun convert(holder: BaseViewHolder, item: LuckyCheckData) {
        ImageLoader.with(context).load(ImageUrlUtil.buildUrl(context, item.uri)).into(holder.getView<ImageView>(R.id.itemPhoto))
    }
}
