/*
 * Shows a list of items whose values are 0 or 1 and lets the user mark them one at a time, in
 * order. selectedPosition holds the index of the next item to mark. Tapping that item sets its
 * value to 1, moves selectedPosition forward, redraws both affected rows and passes the list and
 * the new position to clickListener. onBindViewHolder picks each row's image, and the current
 * position takes precedence over the stored value.
 */
package com.torrerix.component.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.component.R

import unnamed.ImageLoader
import unnamed.StringCipherUtil

class WalkEasilyDrinkAdapter(
    val context: Context,
    private var selectedPosition: Int,
    var dataList: MutableList<Int>,
    val clickListener: (MutableList<Int>, Int) -> Unit
) : RecyclerView.Adapter<WalkEasilyDrinkAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.walk_easily_item_img)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalkEasilyDrinkAdapter.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.walk_easily_drink_item, parent, false)
        val viewHolder = ViewHolder(itemView)

        // Only the item at the current position can be marked; marking it moves on to the next one.
        viewHolder.itemView.setOnClickListener {
            // adapterPosition is read at click time, so it gives the row's current index. Example:
            // with selectedPosition 2, a tap on row 2 sets dataList[2] to 1, makes
            // selectedPosition 3 and sends (list, 3) to the listener; taps on any other row do
            // nothing.
            if (viewHolder.adapterPosition == selectedPosition) {
                selectedPosition += 1
                dataList[viewHolder.adapterPosition] = 1
                notifyItemChanged(viewHolder.adapterPosition)
                // The new row is redrawn too, because it now takes the current-position image.
                notifyItemChanged(selectedPosition)
                clickListener(dataList, selectedPosition)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == selectedPosition) {
            ImageLoader.with(context).load(StringCipherUtil.encode("")).into(holder.imageView)
        } else {
            // A value other than 0 or 1 loads nothing, so the row keeps whatever image it already
            // had.
            if (dataList[position] == 0) {
                ImageLoader.with(context).load(StringCipherUtil.encode("")).into(holder.imageView)
            } else if (dataList[position] == 1) {
                ImageLoader.with(context).load(StringCipherUtil.encode("")).into(holder.imageView)
            }
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    /**
     * The list is held by reference, so later clicks write into newData itself.
     */
    fun updateData(newData: MutableList<Int>) {
        dataList = newData
        notifyDataSetChanged()
    }
    fun setSelectedPosition(number: Int) {
        selectedPosition = number
        notifyDataSetChanged()
    }
}
