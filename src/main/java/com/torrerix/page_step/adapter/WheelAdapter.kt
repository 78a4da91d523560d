/*
 * Shows a list of image strings as wheel items. convert loads each string into the itemWheel view
 * through ImageLoader, using the application context.
 */
package com.torrerix.page_step.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.page_step.R
import com.torrerix.page_step.databinding.CommonSdkStepItemWheelBinding
import unnamed.ImageLoader

class WheelAdapter : BaseQuickAdapter<String, WheelAdapter.WheelViewHolder>(R.layout.common_sdk_step_item_wheel) {

    override fun convert(holder: WheelViewHolder, item: String) {
        ImageLoader.with(context.applicationContext)
            .load(item)
            .into(holder.binding.itemWheel)
    }

    class WheelViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The binding is created once per holder and reused each time convert rebinds it.
         */
        val binding = CommonSdkStepItemWheelBinding.bind(view)
    }

}
