/*
 * Binds each ChildrenRecordData item into a record row showing the type name, a labelled formatted
 * time, an optional last-time line and an optional note, all over one shared background colour.
 * convert reads that colour on every bind, so setColor only has to store it and call
 * notifyDataSetChanged to repaint every row.
 */
package com.torrerix.baby.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.baby.R
import com.torrerix.baby.data.ChildrenRecordData
import com.torrerix.baby.databinding.BabyItemChildrenRecordBinding

import java.text.SimpleDateFormat
import java.util.Date

import unnamed.StringCipherUtil

class ChildrenRecordAdapter: BaseQuickAdapter<ChildrenRecordData, ChildrenRecordAdapter.RecordViewHolder>(R.layout.baby_item_children_record) {

    /**
     * Passed to Color.parseColor on every bind, so any value set here must be a colour string that
     * method accepts, or binding throws IllegalArgumentException.
     */
    private var color = StringCipherUtil.decrypt("")

    fun setColor(color:String) {
        this.color = color
        notifyDataSetChanged()
    }

    override fun convert(holder: RecordViewHolder, item: ChildrenRecordData) {
        with(holder.binding) {
            title.text = item.type.value
            date.text = StringCipherUtil.decrypt("") + formatTime(item.time)
            // -1 means there is no last-time value; GONE hides the line and also removes its space
            // from the layout.
            if (item.lastTime != -1){
                lastTime.text = "${StringCipherUtil.decrypt("")}${item.lastTime}${StringCipherUtil.decrypt("")}"
                lastTime.visibility = View.VISIBLE
            } else {
                lastTime.visibility = View.GONE
            }
            // Notes that are empty or whitespace-only count as blank, so their line is hidden.
            if (item.other.isNotBlank()) {
                other.text = StringCipherUtil.decrypt("") + item.other
                other.visibility = View.VISIBLE
            } else {
                other.visibility = View.GONE
            }
            background.setBackgroundColor(Color.parseColor(color))
        }
    }

    fun formatTime(timestamp: Long): String {
        val date = Date(timestamp)
        // A new SimpleDateFormat is built on each call with the default locale and time zone, and
        // the timestamp is read as epoch milliseconds, as java.util.Date expects.
        val sdf = SimpleDateFormat(StringCipherUtil.decrypt(""))
        return sdf.format(date)
    }

    class RecordViewHolder(view: View): BaseViewHolder(view) {
        val binding = BabyItemChildrenRecordBinding.bind(view)
    }
}
