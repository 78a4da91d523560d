/*
 * Shows HorizontalImgStyle1Data items as images. BaseQuickAdapter inflates the single item layout,
 * and the holder binds that layout once. convert then hands each item's url to ImageLoader for
 * that row's image view, passing the application context rather than the adapter's own context.
 */
package com.torrerix.component.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.R
import com.torrerix.component.data.HorizontalImgStyle1Data
import com.torrerix.component.databinding.ComponentItemHorizontalStyle1ImgBinding

import unnamed.ImageLoader

class HorizontalImgStyle1Adapter :
    BaseQuickAdapter<HorizontalImgStyle1Data, HorizontalImgStyle1Adapter.HorizontalImgViewHolder>(R.layout.component_item_horizontal_style1_img) {

    class HorizontalImgViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ComponentItemHorizontalStyle1ImgBinding.bind(view)
    }

    override fun convert(holder: HorizontalImgViewHolder, item: HorizontalImgStyle1Data) {
        ImageLoader.with(context.applicationContext).load(item.url).into(holder.binding.image)
    }
}

// The item's image under the name the adapter gives it
private val ComponentItemHorizontalStyle1ImgBinding.image get() = iv
