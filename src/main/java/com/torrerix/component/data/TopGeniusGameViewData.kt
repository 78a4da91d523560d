package com.torrerix.component.data

/** The JSON the widget hands, as it came, to its page_step fragment (TopGeniusGameFragment): title and red-packet images. */
class TopGeniusGameViewData(
    var conUrl: String? = "",
    var redPacketUrl: String? = ""
) : BaseJsonViewData()
