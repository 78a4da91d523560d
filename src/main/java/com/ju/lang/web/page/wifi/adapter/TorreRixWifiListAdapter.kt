/*
 * Shows a list of TorreRixWifiInfo rows in the item_wifi layout. A row is drawn as connected when
 * its name matches the selected network after both names pass through trimText. Only the connect
 * button takes clicks. convert stores the row's item in that button's tag only for rows that are
 * not selected, so tapping the connected row never reaches the callback. setSelectedWifi does not
 * redraw anything; the change shows the next time convert runs.
 */
package com.ju.lang.web.page.wifi.adapter

import android.annotation.SuppressLint
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ju.lang.web.page.wifi.data.TorreRixWifiInfo
import com.ju.lang.wifi.R

class TorreRixWifiListAdapter(private val callback: (TorreRixWifiInfo) -> Unit) : BaseQuickAdapter<TorreRixWifiInfo, TorreRixWifiListAdapter.WifiInfoHolder>(R.layout.item_wifi) {

    private fun trimText(text: String): String {
        return text.trim(*charArrayOf())
    }

    /**
     * Null means no row is drawn as connected.
     */
    private var selectedWifi: TorreRixWifiInfo? = null

    fun setSelectedWifi(wifiInfo: TorreRixWifiInfo?) {
        this.selectedWifi = wifiInfo
    }

    inner class WifiInfoHolder(view: View) : BaseViewHolder(view), View.OnClickListener {
        /**
         * Each `!!` throws when the item_wifi layout lacks that id.
         */
        var nameView: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.tv_name)!!
        var wifiImage: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.iv_wifi)!!
        var connectImage: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.iv_connect)!!
        var stateView: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.tv_state)!!

        init {
            connectImage.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Rows that are selected have a null tag, so a click on them does nothing here.
            if (v.tag != null && v.tag is TorreRixWifiInfo) {
                callback.invoke(v.tag as TorreRixWifiInfo)
            }
        }
    }

    @SuppressLint("")
    override fun convert(holder: WifiInfoHolder, item: TorreRixWifiInfo) {
        holder.nameView.text = item.name
        // The local copy lets Kotlin smart-cast the mutable field to non-null.
        val curSelectedWifi = selectedWifi
        if (curSelectedWifi != null && trimText(curSelectedWifi.name) == trimText(item.name)) {
            holder.wifiImage.setImageResource(R.mipmap.ic_wifi_connect)
            holder.connectImage.setImageResource(R.mipmap.ic_wifi_btn_is_connect)
            holder.stateView.text = ""
            // Holders are recycled, so a tag left by an earlier unselected item must be cleared,
            // or this row would still fire the callback.
            holder.connectImage.tag = null
        } else {
            // 判断是否锁定
            val wifiImageId: Int = if (item.needPassword) {
                R.mipmap.ic_wifi_unconnect
            } else {
                R.mipmap.ic_wifi_connect
            }
            holder.wifiImage.setImageResource(wifiImageId)
            holder.connectImage.setImageResource(R.mipmap.ic_wifi_btn_connect)
            // For example, a rate of 75 is shown as "75%".
            holder.stateView.text = item.rate.toString() + "%"
            // The click handler reads this tag to get the item it passes to the callback.
            holder.connectImage.tag = item
        }
    }

}
