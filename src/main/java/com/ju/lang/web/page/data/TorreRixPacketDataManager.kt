package com.ju.lang.web.page.data

import java.math.BigDecimal
import java.math.RoundingMode

/** Holds the red-packet page's data for the page, its dialogs and view models: what the server last answered. */
class TorreRixPacketDataManager private constructor() {

    /** Whether the start data has been asked for (set while a request is out or answered). */
    var requestIndex = false
    var initData: TorreRixPacketInitData? = null
    var weChatData: TorreRixPacketWeChatData? = null
    var cashListData: TorreRixPacketCashListData? = null
    var userTotalPoint = 0
    /** Points for one yuan. */
    var exchangeRate = 10000
    var currentVideoCount = 0
    var nextTargetVideoCount = 0
    var luckDrawCount = 0

    /** The money that [point] points are worth at the exchange rate, two decimals, rounded down. */
    fun pointFormatMoney(point: Int): String {
        if (exchangeRate <= 0) return BigDecimal.ZERO.setScale(2).toPlainString()
        return BigDecimal(point).divide(BigDecimal(exchangeRate), 2, RoundingMode.DOWN).toPlainString()
    }

    companion object {
        @get:JvmName("instance")
        val instance: TorreRixPacketDataManager by lazy { TorreRixPacketDataManager() }

        @JvmStatic
        fun getInstance(): TorreRixPacketDataManager = instance
    }
}
