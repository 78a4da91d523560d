/*
 * Shows each BabyMainData entry as a card in a RecyclerView and opens BabyMainTabActivity for the
 * tapped entry. onBindViewHolder picks one of two layouts from the entry's isSelected flag.
 * Selected cards show the highlight row, outDay and a day count from
 * DateTimeUtils.getApproxDaysUntil. Other cards show birthDay, name and xinzuo. Each branch loads
 * its own background URL into the card through GlideUtils, and a click sends the entry and its
 * position to the activity as intent extras before reporting the click to the tracking helper.
 */
package com.torrerix.baby.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.baby.activity.BabyMainTabActivity
import com.torrerix.baby.data.BabyMainData
import com.torrerix.baby.databinding.BabyDevelopItemMainBinding
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.RoundConstraintLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.DateTimeUtils
import unnamed.StringCipherUtil

class BabyDevelopAdapter(
    val datalist: List<BabyMainData>,
    val context: Context
) : RecyclerView.Adapter<BabyDevelopAdapter.ViewHolder>() {

    /**
     * Background image URL for cards whose entry is selected.
     */
    val selectedImageUrl = StringCipherUtil.encode("")

    /**
     * Background image URL for every card that is not selected.
     */
    val defaultImageUrl = StringCipherUtil.encode("")

    class ViewHolder(val binding: BabyDevelopItemMainBinding) : RecyclerView.ViewHolder(binding.root) {
        val birthDayText: TextView = binding.birthText
        val nameText: TextView = binding.nameText
        val constellationText: TextView = binding.xingzuoText
        val daysText: TextView = binding.timeText
        val roundLayout: RoundConstraintLayout = binding.bgLayout
        val selectedLayout: LinearLayout = binding.line
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = BabyDevelopItemMainBinding.inflate(LayoutInflater.from(context))
        return ViewHolder(binding)
    }

    @SuppressLint("")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are recycled, so both branches set selectedLayout's visibility and the
        // background image; otherwise a reused holder would keep the previous row's state.
        val isActive = datalist[position].isSelected
        // The listener captures the position at bind time, and onItemClick reads datalist at that
        // index, so the list must not change without a rebind.
        holder.binding.root.setOnClickListener {
            onItemClick(position,it)
        }
        if (isActive) {
            holder.selectedLayout.visibility = View.VISIBLE
            holder.birthDayText.text = StringCipherUtil.encode("")
            holder.nameText.text = StringCipherUtil.encode("") + datalist[position].outDay
            // A null outDay makes the let return null, and toString() then shows the text "null";
            // otherwise the count is printed, e.g. 12 gives "12".
            holder.daysText.text = datalist[position].outDay?.let {
                DateTimeUtils.getApproxDaysUntil(it) }.toString()
            holder.constellationText.text = ""
            GlideUtils.loadImage(context, holder.roundLayout, selectedImageUrl)
        } else {
            holder.selectedLayout.visibility = View.GONE
            holder.birthDayText.text = StringCipherUtil.encode("") + datalist[position].birthDay
            holder.nameText.text = StringCipherUtil.encode("") + datalist[position].name
            holder.constellationText.text = StringCipherUtil.encode("") + datalist[position].xinzuo
            GlideUtils.loadImage(context, holder.roundLayout, defaultImageUrl)
        }
    }

    override fun getItemCount(): Int = datalist.size



    @SensorsDataInstrumented
    private fun onItemClick(position: Int,view: View) {
        // putExtra only accepts the entry because BabyMainData is Serializable or Parcelable, so
        // the receiving activity gets the whole entry rather than just its index.
        val intent = Intent(context, BabyMainTabActivity::class.java).apply {
            putExtra(StringCipherUtil.encode(""), datalist[position])
            putExtra(StringCipherUtil.encode(""), position)
            putExtra(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
        }
        context.startActivity(intent)
        // Tracking runs after startActivity, so the click is recorded once the launch request has
        // been made.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
