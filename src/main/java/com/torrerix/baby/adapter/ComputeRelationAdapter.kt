/*
 * Shows a list of RelationData entries, one text line per row, by copying textTv into the row's
 * text view. The view holder binds the layout once, so each convert call only sets text.
 */
package com.torrerix.baby.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.baby.R
import com.torrerix.baby.data.RelationData
import com.torrerix.baby.databinding.BabyItemComputeRelationshipBinding

class ComputeRelationAdapter: BaseQuickAdapter<RelationData, ComputeRelationAdapter.RelationViewHolder>(R.layout.baby_item_compute_relationship) {

    override fun convert(holder: RelationViewHolder, item: RelationData) {
        with(holder.binding) {
            itemTextView.text = item.textTv
        }
    }

    class RelationViewHolder(view: View): BaseViewHolder(view) {
        val binding = BabyItemComputeRelationshipBinding.bind(view)
    }
}
