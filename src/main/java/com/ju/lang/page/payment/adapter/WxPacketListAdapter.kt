/*
 * Binds each TorreRixWxPacket to a jl_item_wx_packet row. convert() sets the nickname and packet
 * text on every row, then branches on item.receive. A received packet shows the opened icon, a
 * dimmed background and icon, and the receive label. Other packets show the closed icon at full
 * opacity and hide that label.
 */
package com.ju.lang.page.payment.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ju.lang.page.payment.data.TorreRixWxPacket
import com.ju.lang.payment.R
import unnamed.StringCipherUtil

/**
 * 微信红包列表适配器
 */
internal class WxPacketListAdapter : BaseQuickAdapter<TorreRixWxPacket, WxPacketListAdapter.PacketViewHolder>(R.layout.jl_item_wx_packet) {

    override fun convert(holder: PacketViewHolder, item: TorreRixWxPacket) {
        holder.nickView.text = StringCipherUtil.decrypt("")
        holder.packetText.text = StringCipherUtil.decrypt("")
        if (item.receive) {
            holder.packetIcon.setImageResource(R.mipmap.jl_ic_wx_packet_open)
            // Both branches set the alpha and visibility because holders are reused: without the
            // else branch, a row that once showed a received packet would keep the 0.6 alpha and
            // visible label.
            holder.bgView.alpha = 0.6f
            holder.packetIcon.alpha = 0.6f
            holder.receiveText.text = StringCipherUtil.decrypt("")
            holder.receiveLayout.visibility = View.VISIBLE
        } else {
            holder.packetIcon.setImageResource(R.mipmap.jl_ic_wx_packet)
            holder.bgView.alpha = 1.0f
            holder.packetIcon.alpha = 1.0f
            holder.receiveLayout.visibility = View.GONE
        }
    }

    /**
     * Finds each child view by id once, in the constructor, so convert() reads fields instead of
     * searching the row on every bind.
     */
    internal class PacketViewHolder(view: View) : BaseViewHolder(view) {
        val bgView: View = itemView.findViewById(R.id.bg)
        val nickView: AppCompatTextView = itemView.findViewById(R.id.tv_nick)
        val packetIcon: AppCompatImageView = itemView.findViewById(R.id.iv_packet)
        val packetText: AppCompatTextView = itemView.findViewById(R.id.tv_packet)
        val receiveLayout: LinearLayoutCompat = itemView.findViewById(R.id.ll_receive)
        val receiveText: AppCompatTextView = itemView.findViewById(R.id.tv_receive_packet)
    }
}
