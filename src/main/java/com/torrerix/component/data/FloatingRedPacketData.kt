package com.torrerix.component.data

/** The JSON the widget hands, as it came, to its page_step fragment (FloatingRedPacketFragment): title and red-packet images. */
class FloatingRedPacketData(
    var conUrl: String? = "",
    var titleUrl: String? = "",
    var redPacketUrl: String? = ""
) : BaseJsonViewData()
