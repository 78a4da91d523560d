/*
 * Shows LuckyBBAlbumData albums as rows with a cover photo, title and date, finding the views by
 * id on each bind. The cover is the first URI in uriList, turned into a loadable address by
 * ImageUrlUtil.buildUrl and fetched by ImageLoader.
 */
package com.torrerix.baby.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.baby.R
import com.torrerix.baby.data.LuckyBBAlbumData

import unnamed.ImageLoader
import unnamed.ImageUrlUtil

class LuckyBBHomeAdapter: BaseQuickAdapter<LuckyBBAlbumData, BaseViewHolder>(R.layout.baby_item_luckybb_home) {

    override fun convert(holder: BaseViewHolder, item: LuckyBBAlbumData) {
        // An album whose uriList is empty throws IndexOutOfBoundsException here.
        ImageLoader.with(context)
            .load(ImageUrlUtil.buildUrl(context,item.uriList[0]))
            .into(holder.getView<ImageView>(R.id.photo))
        holder.getView<TextView>(R.id.title).text = item.title
        holder.getView<TextView>(R.id.date).text = item.date
    }
}
