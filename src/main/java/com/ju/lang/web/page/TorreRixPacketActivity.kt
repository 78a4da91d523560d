package com.ju.lang.web.page

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AppCompatActivity
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.dialog.TorreRixPacketLuckDrawDialog
import com.ju.lang.web.page.dialog.TorreRixPacketTxRuleDialog
import com.ju.lang.web.page.viewmodel.TorreRixPacketViewModel

/**
 * The red-packet page: the user's points and their money, the cash-out options, a video that earns points,
 * the luck draw and the cash-out rules. The page's view models come back to it after each ad.
 */
class TorreRixPacketActivity : AppCompatActivity(R.layout.jl_activity_packet) {

    private val viewModel by lazy { ViewModelProvider(this)[TorreRixPacketViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.btn_earn).setOnClickListener {
            if (viewModel.isClickAllowed()) {
                viewModel.playQuickCompAd(this, false) { adResult ->
                    adResult ?: return@playQuickCompAd
                    viewModel.addRewards(1, adResult.adPlaform, adResult.adType, adResult.ecpm) { showPoints() }
                }
            }
        }
        findViewById<TextView>(R.id.btn_luck_draw).setOnClickListener {
            TorreRixPacketLuckDrawDialog(this) {
                viewModel.handleLuckResult(this, it)
                showPoints()
            }.show()
        }
        findViewById<TextView>(R.id.btn_rule).setOnClickListener { TorreRixPacketTxRuleDialog(this).show() }
        showPoints()
        viewModel.loadInitData {
            showPoints()
            viewModel.loadCashList { showCashList() }
        }
    }

    private fun showPoints() {
        val data = TorreRixPacketDataManager.instance
        findViewById<TextView>(R.id.tv_money).text = data.pointFormatMoney(data.userTotalPoint)
        findViewById<TextView>(R.id.tv_point).text = data.userTotalPoint.toString()
        findViewById<TextView>(R.id.tv_luck_times).text = data.luckDrawCount.toString()
    }

    private fun showCashList() {
        val container = findViewById<LinearLayout>(R.id.ll_cash_list)
        container.removeAllViews()
        TorreRixPacketDataManager.instance.cashListData?.list?.forEach { item ->
            val view = TextView(this)
            view.text = item.withdrawAmount ?: ""
            view.setOnClickListener { viewModel.requestCashItem(this, item.id, item.rule ?: "") }
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
