/*
 * Lists JourneyWestQueView option items as text rows and reports each tap to the owner through
 * onItemClicked, with the row's position and option text. The owner passes a fresh list to
 * updateItems, which redraws every row. Unselected rows are transparent, and selected rows take
 * one of two colours depending on correctness.
 */
package com.torrerix.component.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.component.R
import com.torrerix.component.view.JourneyWestQueView

import unnamed.StringCipherUtil

class JourneyWestQueAdapter(private var items: List<JourneyWestQueView.OptionItem>, private val onItemClicked: (Int, String) -> Unit) :
    RecyclerView.Adapter<JourneyWestQueAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.west_item_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.journey_west_que_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.text.text = item.option
        if (!item.selected) {
            holder.text.setBackgroundColor(Color.TRANSPARENT)
        } else {
            // 设置背景颜色
            if (item.correct == true) {
                holder.text.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
            } else {
                holder.text.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
            }
        }
        // Position and option are captured at bind time. updateItems rebinds all rows, so the
        // captured values stay in step with the current list.
        holder.itemView.setOnClickListener {
            onItemClicked.invoke(position, item.option)
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(newItems: List<JourneyWestQueView.OptionItem>) {
        items = newItems
        notifyDataSetChanged()
    }

}
