/*
 * Lists BabyThirdData dates with a day count, keeping only items whose getApproxDaysUntil(time) is
 * zero or more, or whose name equals a fixed encoded string. filteredList is computed from
 * sourceList at construction and again in applyFilter, and binding and counting read only
 * filteredList. Rows without ten show time and name, while rows with ten show ten and time.
 * updateTextColor stores a colour string that is applied to the day text on the next bind.
 */
package com.torrerix.baby.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.baby.data.BabyThirdData
import com.torrerix.baby.databinding.BabyDevelopSecondItemBinding

import unnamed.DateTimeUtils
import unnamed.StringCipherUtil

class BabyDevelopDaysAdapter(
    val sourceList: List<BabyThirdData>,
    val context: Context
) : RecyclerView.Adapter<BabyDevelopDaysAdapter.ViewHolder>() {

    val headerText = StringCipherUtil.encode("")
    val subHeaderText = StringCipherUtil.encode("")

    class ViewHolder(
        val binding: BabyDevelopSecondItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val tenText: TextView = binding.birthText
        val nameText: TextView = binding.nameText
        val ageText: TextView = binding.xingzuoText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = BabyDevelopSecondItemBinding.inflate(LayoutInflater.from(context))
        return ViewHolder(binding)
    }

    @SuppressLint("")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // textColor must be in a form Color.parseColor accepts, such as "#FF0000"; any other
        // non-blank value throws IllegalArgumentException during binding.
        if (textColor.isNotBlank()) {
            holder.binding.xingzuoText.setTextColor(Color.parseColor(textColor))
        }

        // Positions index filteredList, matching getItemCount, never sourceList.
        val item = filteredList[position]

        if (item.ten == null) {
            // 没有 ten 字段，展示 time、name 和天数
            holder.tenText.text = item.time
            holder.nameText.text = item.name

            val approxDays = DateTimeUtils.getApproxDaysUntil(item.time)
            holder.ageText.text = formatDayLabel(approxDays.toString())

            // The filter normally lets a negative count through only for name-matched items; the
            // label then shows the absolute value, e.g. -3 becomes the prefix plus "3".
            if (approxDays < 0) {
                holder.ageText.text = StringCipherUtil.encode("") + Math.abs(approxDays) + ""
            }

        } else {
            // 有 ten 字段，使用日期推算
            holder.tenText.text = item.ten.toString() + ""
            holder.nameText.text = item.time

            val approxDays = DateTimeUtils.getApproxDaysUntil(item.time)
            // This branch has no sign handling, so a negative count appears as it is, e.g. "-3".
            holder.ageText.text = formatDayLabel(approxDays.toString())
        }
    }

    fun formatDayLabel(days: String): String {
        return StringCipherUtil.encode("") + days + ""
    }

    override fun getItemCount(): Int = filteredList.size

    /**
     * Runs once when the adapter is built, after sourceList is set, so the first layout pass
     * already sees filtered rows.
     */
    var filteredList: List<BabyThirdData> = sourceList.filter {
        DateTimeUtils.getApproxDaysUntil(it.time) >= 0 || it.name == StringCipherUtil.encode("")
    }




    /**
     * Recomputes the filter so that items whose dates have passed since construction drop out;
     * notifyDataSetChanged then rebinds every row.
     */
    fun applyFilter() {
        filteredList = sourceList.filter {
            DateTimeUtils.getApproxDaysUntil(it.time) >= 0 || it.name == StringCipherUtil.encode("")
        }
        notifyDataSetChanged()
    }

    var textColor: String = ""

    /**
     * notifyDataSetChanged makes the visible rows bind again, so they pick up the new colour.
     */
    fun updateTextColor(color: String) {
        this.textColor = color
        notifyDataSetChanged()
    }
}
