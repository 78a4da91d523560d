/*
 * Shows a checklist of BabyUtilData rows, each with a checked or unchecked icon, the item name,
 * its unit and its quantity. The small public methods forward to BaseQuickAdapter's own list
 * operations.
 */
package com.torrerix.baby.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.baby.R
import com.torrerix.baby.data.BabyUtilData
import com.torrerix.baby.databinding.BabyItemAdapterBabyUtilBinding

class BabyUtilAdapter :
    BaseQuickAdapter<BabyUtilData, BabyUtilAdapter.AccountViewHolder>(R.layout.baby_item_adapter_baby_util) {
    class AccountViewHolder(view: View) : BaseViewHolder(view) {
        val binding = BabyItemAdapterBabyUtilBinding.bind(view)
    }

    override fun convert(
        holder: AccountViewHolder,
        item: BabyUtilData
    ) {
        if (item.isChecked) {
            holder.binding.image.setBackgroundResource(R.mipmap.baby_ischecked_ic)
        } else {
            holder.binding.image.setBackgroundResource(R.mipmap.baby_util_not_checked)
        }
        holder.binding.name.text = item.item
        holder.binding.unit.text = item.unit
        holder.binding.count.text = item.quantity.toString()

    }

    /**
     * setList replaces the whole data set and refreshes the list.
     */
    fun setItems(items: MutableList<BabyUtilData>) = setList(items)

    /**
     * Rebinds only the row at position; call it after changing that item's fields, such as
     * isChecked.
     */
    fun refreshItem(position: Int) = notifyItemChanged(position)

    fun addItem(item: BabyUtilData) = addData(item)

    fun removeItem(item: BabyUtilData) = remove(item)

    /**
     * Returns the adapter's data list itself, so later edits to the adapter show through the
     * returned list.
     */
    fun getAllData(): List<BabyUtilData> = data

}
