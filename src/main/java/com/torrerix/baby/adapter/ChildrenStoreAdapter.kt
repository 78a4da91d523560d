/*
 * Renders ChildrenStoreData items with a logo and caption picked by which field the item carries,
 * over one shared background colour. The three image sources and the starting colour come from
 * StringCipherUtil.decrypt when the adapter is built; setColor replaces the colour and redraws
 * every row.
 */
package com.torrerix.baby.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.baby.R
import com.torrerix.baby.data.ChildrenStoreData
import com.torrerix.baby.databinding.BabyItemChildrenStoreBinding
import com.torrerix.component.util.GlideUtils

import unnamed.StringCipherUtil

class ChildrenStoreAdapter: BaseQuickAdapter<ChildrenStoreData, ChildrenStoreAdapter.StoreViewHolder>(R.layout.baby_item_children_store) {

    private val pinyinImage = StringCipherUtil.decrypt("")
    private val defaultImage = StringCipherUtil.decrypt("")
    private val ageImage = StringCipherUtil.decrypt("")
    private var backgroundColor = StringCipherUtil.decrypt("")

    override fun convert(holder: StoreViewHolder, item: ChildrenStoreData) {
        with(holder.binding) {
            // Logo and caption depend on which field the item carries
            if (!item.pinyin.isNullOrBlank()) {
                GlideUtils.loadImage(pinyinImage, imageView)
                textView.text = StringCipherUtil.decrypt("") + item.subTitle
            } else if (!item.ageAndRhythm.isNullOrBlank()) {
                GlideUtils.loadImage(defaultImage, imageView)
                textView.text = StringCipherUtil.decrypt("") + item.subTitle
            } else {
                GlideUtils.loadImage(ageImage, imageView)
                textView.text = StringCipherUtil.decrypt("") + item.title
            }
            // Color.parseColor throws on a string it cannot read, so setColor must be given a
            // valid colour string.
            bgView.setBackgroundColor(Color.parseColor(backgroundColor))
        }
    }

    fun setColor(color:String) {
        this.backgroundColor = color
        notifyDataSetChanged()
    }

    class StoreViewHolder(view:View): BaseViewHolder(view) {
        val binding = BabyItemChildrenStoreBinding.bind(view)
    }
}
