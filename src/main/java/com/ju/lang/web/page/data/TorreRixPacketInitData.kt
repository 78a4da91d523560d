package com.ju.lang.web.page.data

import com.relax.game.business.data.BusinessAdData

/** The red-packet page's start data: the bound WeChat account, the luck-draw record and the ad lists of the page. */
data class TorreRixPacketInitData(
    val weChat: TorreRixPacketWeChatData?,
    val userLeLuckDrawRecord: TorreRixPacketLuckData?,
    val fastEarnMoneyCompAdConfigList: List<BusinessAdData>?,
    val turntableCompAdConfigList: List<BusinessAdData>?
)
