package com.torrerix.baby.adapter

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.baby.R
import com.torrerix.baby.data.BabyWeightComputeData
import com.torrerix.baby.databinding.BabyItemBabyWeightBinding

import unnamed.ImageLoader

/**
 * The measurements of the fetal weight calculator, each with an input that writes into the item.
 * The first one (the weeks of pregnancy) is not typed: a click on its row picks it.
 */
class BabyWeightComputeAdapter :
    BaseQuickAdapter<BabyWeightComputeData, BabyWeightComputeAdapter.WeightViewHolder>(R.layout.baby_item_baby_weight) {

    var themeColor: String = ""

    class WeightViewHolder(view: View) : BaseViewHolder(view) {
        val binding = BabyItemBabyWeightBinding.bind(view)
        var watcher: TextWatcher? = null
    }

    override fun convert(holder: WeightViewHolder, item: BabyWeightComputeData) {
        val binding = holder.binding
        ImageLoader.with(context.applicationContext).load(item.iv).into(binding.itemImage)
        binding.itemTitle.text = item.title
        binding.itemUnit.text = item.unit
        binding.itemStatement.text = item.statement

        holder.watcher?.let { binding.itemData.removeTextChangedListener(it) }
        binding.itemData.setText(item.length)
        val typed = holder.layoutPosition != 0
        binding.itemData.isFocusable = typed
        binding.itemData.isFocusableInTouchMode = typed
        binding.itemData.isClickable = typed
        if (themeColor.isNotBlank()) {
            binding.itemData.setTextColor(Color.parseColor(themeColor))
        }
        holder.watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                item.length = s?.toString() ?: ""
            }
        }
        binding.itemData.addTextChangedListener(holder.watcher)
    }
}
