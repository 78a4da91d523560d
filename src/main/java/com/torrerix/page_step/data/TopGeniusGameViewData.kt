package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

/** The game centre's JSON: the reward dialog's red-packet and title images and the theme colour. */
class TopGeniusGameViewData(
    var redPacketUrl: String? = "",
    var conUrl: String? = ""
) : BaseJsonViewData()
