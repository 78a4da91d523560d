/*
 * Renders BabyMainData entries as themed cards in a RecyclerView, with two layouts chosen by each
 * item's isSelected flag. Selected items show a due-date countdown over the femaleUrl image. Other
 * items show birthday, name and xinzuo over the babyUrl image. updateTheme stores the text color,
 * background URL and theme data, then rebinds every row. During binding, image URLs from that
 * theme data replace the adapter's own. Tapping a card opens BabyMainTabActivity with the item,
 * its position and the current theme values.
 */
package com.torrerix.baby.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.baby.activity.BabyMainTabActivity
import com.torrerix.baby.data.BabyDevelopData
import com.torrerix.baby.data.BabyMainData
import com.torrerix.baby.databinding.BabyDevelopItemMainBinding
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.RoundConstraintLayout

import unnamed.DateTimeUtils
import unnamed.StringCipherUtil

class BabyDevelop2Adapter(datalist: MutableList<BabyMainData>,val context: Context) : RecyclerView.Adapter<BabyDevelop2Adapter.ViewHolder>() {

    /**
     * Field names differ from the view ids they hold; for example, titleText is the birthText view
     * and dayText is the timeText view.
     */
    class ViewHolder(binding: BabyDevelopItemMainBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val titleText : TextView = binding.birthText
        val dateText : TextView = binding.nameText
        val nameText : TextView = binding.xingzuoText
        val dayText : TextView = binding.timeText
        val itemLayout : RoundConstraintLayout = binding.bgLayout
        val extraLayout : LinearLayout = binding.line
        val binding = binding
    }
    /**
     * Theme data applied during each bind; null leaves the adapter's image URLs unchanged.
     */
    var babyData : BabyDevelopData? = null
    val dataList : MutableList<BabyMainData> = datalist
    var femaleUrl: String = StringCipherUtil.encode("")
    var babyUrl: String = StringCipherUtil.encode("")
    var bgUrl: String = StringCipherUtil.encode("")
    var textColor: String = ""
    override fun getItemCount() = dataList.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = BabyDevelopItemMainBinding.inflate(LayoutInflater.from(context))
        return ViewHolder(binding)
    }
    @SuppressLint("")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A blank color keeps the layout's text color; otherwise the string must be a format
        // Color.parseColor accepts.
        if (textColor.isNotBlank()) {
            holder.binding.timeText.setTextColor(Color.parseColor(textColor))
        }
        // The theme's own images replace the adapter's ones when present
        babyData?.apply {
            // The override is written into the adapter's field, so it persists for later rows even
            // if babyData is later replaced by one without URLs.
            if (!babyUrl.isNullOrBlank()) {
                this@BabyDevelop2Adapter.babyUrl = this.babyUrl ?: ""
            }
            if (femaleUrl != null && !femaleUrl.isNullOrBlank()) {
                this@BabyDevelop2Adapter.femaleUrl = this.femaleUrl ?: ""
            }
        }
        val item = dataList[position]
        val check = item.isSelected
        // The listener captures the position at bind time and reads the item again from dataList
        // when clicked.
        holder.binding.root.setOnClickListener {
            val intent = Intent(context, BabyMainTabActivity::class.java)
            intent.putExtra(StringCipherUtil.encode(""), dataList[position] as Parcelable)
            intent.putExtra(StringCipherUtil.encode(""), position)
            intent.putExtra(StringCipherUtil.encode(""), bgUrl)
            intent.putExtra(StringCipherUtil.encode(""), textColor)
            context.startActivity(intent)
        }
        if (check) {
            // extraLayout is the same line view that is hidden below when the countdown has run
            // out.
            holder.extraLayout.visibility = View.VISIBLE
            holder.titleText.text = StringCipherUtil.encode("")
            holder.dateText.text = StringCipherUtil.encode("") + dataList[position].outDay
            // The countdown is the approximate number of days until outDay, stored as text and
            // parsed back to decide the born state.
            holder.dayText.text = dataList[position].outDay?.let {
                DateTimeUtils.getApproxDaysUntil(
                    it
                )
            }.toString()
            // A countdown of 0 or less shows bornText and hides the line; a countdown of 5 leaves
            // the line visible.
            if (holder.dayText.text.toString().toInt() <= 0) {
                holder.binding.bornText.visibility = View.VISIBLE
                holder.binding.line.visibility = View.GONE
            }
            holder.nameText.text = ""
            GlideUtils.loadImage(context,holder.itemLayout,femaleUrl)
        }
        else {
            holder.extraLayout.visibility = View.GONE
            holder.titleText.text = StringCipherUtil.encode("") + dataList[position].birthDay
            holder.dateText.text = StringCipherUtil.encode("") + dataList[position].name
            holder.nameText.text = StringCipherUtil.encode("") + dataList[position].xinzuo
            GlideUtils.loadImage(context,holder.itemLayout,babyUrl)
        }
    }
    /**
     * notifyDataSetChanged rebinds all rows, so the new color, background and image URLs reach
     * every visible card.
     */
    fun updateTheme(color: String,bg : String,babyData: BabyDevelopData?) {
        textColor = color
        bgUrl = bg
        this.babyData = babyData
        notifyDataSetChanged()
    }
}
