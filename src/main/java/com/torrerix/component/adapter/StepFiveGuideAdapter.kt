/*
 * Shows StepFiveGuideAdapterData entries as title and content rows, and passes a row's title to
 * callback when the row is tapped. The guideData theme colour is applied to the detail text once,
 * when the holder is created, while titles and content are filled on every bind. The items list is
 * fixed at construction.
 */
package com.torrerix.component.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.component.R
import com.torrerix.component.data.StepFiveGuideAdapterData
import com.torrerix.component.data.StepFiveGuideViewData

import unnamed.StringCipherUtil

class StepFiveGuideAdapter(val items: List<StepFiveGuideAdapterData>,
                           val guideData: StepFiveGuideViewData?,
                           val callback: (String) -> Unit) : RecyclerView.Adapter<StepFiveGuideAdapter.ViewHolder>(){
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.step_five_guide_adapter_title)
        val contentView: TextView = view.findViewById(R.id.step_five_guide_adapter_content)
        val detailView: TextView = view.findViewById(R.id.step_five_guide_adapter_detail)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = items[position]
        holder.titleView.text = data.title
        holder.contentView.text = data.content
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.step_five_guide_item, parent, false)
        )
        // Runs once per holder, not once per bind. When guideData or its themeColor is null, the
        // string from StringCipherUtil is parsed instead.
        holder.detailView.setTextColor(Color.parseColor(guideData?.themeColor ?: StringCipherUtil.encode("")))

        holder.itemView.setOnClickListener {
            // The title is read when the tap happens, so a recycled row reports the title of
            // whichever item was last bound to it.
            callback.invoke(holder.titleView.text.toString())
        }

        return holder
    }


}
