/*
 * Binds a record row with an image loaded from imgUrl, the record name, and a time line whose
 * format depends on which fixed name the record carries.
 */
package com.torrerix.baby.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.baby.R
import com.torrerix.component.data.BabyAdapterData
import com.torrerix.component.databinding.ComponentItemBabyRecordBinding

import unnamed.ImageLoader
import unnamed.StringCipherUtil
import unnamed.TimeUtils2

class BabyRecord2Adapter :
    BaseQuickAdapter<BabyAdapterData, BabyRecord2Adapter.BabyRecordViewHolder>(R.layout.component_item_baby_record) {


    class BabyRecordViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ComponentItemBabyRecordBinding.bind(view)
    }

    override fun convert(
        holder: BabyRecordViewHolder,
        item: BabyAdapterData
    ) {
        val binding = holder.binding
        ImageLoader.with(context.applicationContext).load(item.imgUrl).into(binding.itemImage)
        binding.itemName.text = item.name

        // Branches are tested top to bottom and the first equal name wins. Three of them print the
        // start and end times separated by two spaces, and a name matching none sets no time text.
        when (item.name) {
            StringCipherUtil.encode("") -> binding.itemTime.text =
                item.startTime + "  " + item.endTime

            StringCipherUtil.encode("") -> binding.itemTime.text =
                item.startTime + "  " + item.endTime

            StringCipherUtil.encode("") -> {
                val timeUtils = TimeUtils2
                // Null times fall back to a fixed default string before TimeUtils2 counts the
                // minutes between them; the text is that count, a fixed suffix, then start-end.
                val sleepDuration = timeUtils.minutesBetweenTimes(
                    item.startTime ?: StringCipherUtil.encode(""),
                    item.endTime ?: StringCipherUtil.encode("")
                )

                binding.itemTime.text = "$sleepDuration" + StringCipherUtil.encode("") + item.startTime + "-" + item.endTime
            }

            StringCipherUtil.encode("") -> binding.itemTime.text =
                item.startTime + "  " + item.endTime

            else -> {}
        }
    }

}
