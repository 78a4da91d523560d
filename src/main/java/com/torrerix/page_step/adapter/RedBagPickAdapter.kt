/*
 * Drives a card-matching game in a RecyclerView. A tap flips a hidden card, and the pick is
 * handled only in the card's turn-back callback. An odd pick is stored as the first card; an even
 * pick compares its type with the first. A match marks both items with state 1 so they are hidden
 * on rebind, and mismatches are rebound so they reset. The fields locked, flipping and
 * firstSelected are shared with the click handler, which uses them to ignore taps.
 */
package com.torrerix.page_step.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.view.DoubleSidedCard
import com.torrerix.page_step.R
import com.torrerix.page_step.dialog.RedBagPickDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ImageLoader
import unnamed.StringCipherUtil

class RedBagPickAdapter(
    val items: List<RedBagPickDialog.PickItem>,
    val context:Context,
    val checkWin: () -> Unit
) :
    RecyclerView.Adapter<RedBagPickAdapter.ViewHolder>() {
    /**
     * Only goes up, so checkWin fires exactly once, when the sixth pair is found.
     */
    private var matchedPairs = 0
    var locked = false
    /**
     * True from the start of a flip until its turn-back callback runs; taps are ignored while it
     * is set.
     */
    private var flipping = false

    /**
     * -1 means no first pick is waiting.
     */
    private var firstSelected = -1
    /**
     * Odd values mean the next pick is a first pick; even values mean it is a second pick.
     * Example: the step-1 pick stores its position and sets step to 2, and the next pick compares
     * the two cards and sets step to 3.
     */
    private var step = 1


    // Every second pick compares the two selected cards
    private fun handlePick(position: Int) {
        if (step % 2 == 0) {
            locked = true
            // Cards match by item type, not by position.
            if (items[firstSelected].type == items[position].type) {
                items[firstSelected].state = 1
                items[position].state = 1
                notifyItemChanged(firstSelected)
                notifyItemChanged(position)
                matchedPairs++
                if(matchedPairs==6){
                    checkWin()
                }
            }else{
                // Rebinding the two mismatched cards runs the reset branch in onBindViewHolder,
                // because step is no longer 1.
                notifyItemChanged(firstSelected)
                notifyItemChanged(position)
            }
            step++
            firstSelected = -1
            locked = false
        } else {
            firstSelected = position
            step++
        }
    }
    private fun bindCard(holder:ViewHolder,position: Int) {
        holder.card.setEnableFlip(false)
        flipping = true
        // The position is captured when the card is tapped, and handlePick uses it after the flip.
        holder.card.setOnTurnBack {
            holder.card.setEnableFlip(true)
            flipping = false
            handlePick(position)
        }
        holder.card.flip()
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ImageLoader.with(context).load(StringCipherUtil.encode("")).into(holder.picOn)
        // Types outside 1 to 6 match no branch, so picOff gets no load call.
        when (items[position].type) {
            1 -> {
                ImageLoader.with(context).load(StringCipherUtil.encode("")).into(holder.picOff)
            }

            2 -> {
                ImageLoader.with(context).load(StringCipherUtil.encode("")).into(holder.picOff)
            }

            3 -> {
                ImageLoader.with(context).load(StringCipherUtil.encode("")).into(holder.picOff)
            }

            4 -> {
                ImageLoader.with(context).load(StringCipherUtil.encode("")).into(holder.picOff)
            }

            5 -> {
                ImageLoader.with(context).load(StringCipherUtil.encode("")).into(holder.picOff)
            }

            6 -> {
                ImageLoader.with(context).load(StringCipherUtil.encode("")).into(holder.picOff)
            }
        }
        // Matched cards are hidden. Unmatched cards are reset only after the first pick, so the
        // first binding leaves the cards as they are.
        if (items[position].state == 1) {
            holder.card.setVisibility(View.GONE)
        } else {
            holder.card.setVisibility(View.VISIBLE)
            if (step != 1) {
                holder.card.reset()
            }
        }
    }

    override fun getItemCount():Int{
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.red_bag_pick_item, parent, false)
        val holder = ViewHolder(view)
        // A tap is ignored while locked or flipping, on the waiting first card (so a card can't
        // match itself), or on a matched card. Every path reports the click through
        // trackViewOnClick.
        holder.card.setOnClickListener(object : View.OnClickListener {@SensorsDataInstrumented override fun onClick(v: View) {if (locked || flipping || holder.adapterPosition == firstSelected) {
        return SensorsDataAutoTrackHelper.trackViewOnClick(v)
    } else {
        if (items.get(holder.adapterPosition).state == 1) {
            return SensorsDataAutoTrackHelper.trackViewOnClick(v)
        } else {
            bindCard(holder,holder.adapterPosition)
            return SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
        })
        return holder
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val picOn: ImageView = view.findViewById(R.id.pic_on)
        val picOff: ImageView = view.findViewById(R.id.pic_off)
        val card = view.findViewById<DoubleSidedCard>(R.id.sided_card)
    }
}
