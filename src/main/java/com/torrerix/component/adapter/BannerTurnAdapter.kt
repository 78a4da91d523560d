/*
 * Feeds a carousel built on com.youth.banner's BannerAdapter, which receives the view list.
 * onCreateHolder inflates one page and its holder binds the layout once. onBindView then loads the
 * item's top and middle image URLs through ImageLoader, and makes a tap on the middle image open
 * the item's jumpUrl via UrlRouter.
 */
package com.torrerix.component.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.component.R
import com.torrerix.component.data.BannerTurnViewData
import com.torrerix.component.databinding.ComponentFragmentBannerTurnBinding
import com.youth.banner.adapter.BannerAdapter

import unnamed.ImageLoader
import unnamed.UrlRouter

class BannerTurnAdapter(viewList: List<BannerTurnViewData>, private val context: Context) : BannerAdapter<BannerTurnViewData, BannerTurnAdapter.BannerViewHolder>(viewList) {

    class BannerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once per inflated page, so every later onBindView reuses the same view references.
         */
        val binding = ComponentFragmentBannerTurnBinding.bind(itemView)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.component_fragment_banner_turn, parent, false))
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: BannerTurnViewData,
        position: Int,
        size: Int
    ) {
        ImageLoader.with(context.applicationContext).load(data.topImgUrl).into(holder.binding.topImage)
        ImageLoader.with(context.applicationContext).load(data.middleUrl).into(holder.binding.middleImage)
        // The listener is re-set on every bind so that a recycled page captures the current item's
        // data. A null or blank jumpUrl makes the tap do nothing.
        holder.binding.middleImage.setOnClickListener {
            data.jumpUrl?.let {
                if (it.isNotBlank()) {
                    UrlRouter.openUrl(context, it)
                }
            }
        }
    }
}

// The page's views under the names the adapter gives them
private val ComponentFragmentBannerTurnBinding.topImage get() = topIv
private val ComponentFragmentBannerTurnBinding.middleImage get() = middleIv
