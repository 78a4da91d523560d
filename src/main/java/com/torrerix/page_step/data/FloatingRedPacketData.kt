package com.torrerix.page_step.data

/** The floating red packet's JSON: its images. */
class FloatingRedPacketData(
    var bgImgUrl: String = "",
    var redPacketUrl: String? = "",
    var titleUrl: String? = "",
    var conUrl: String? = ""
)
