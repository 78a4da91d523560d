package com.torrerix.component.data

/** The JSON the widget hands, as it came, to its page_step fragment (CrashRedPacketFragment): chest, title and background images. */
class CrashRedPacketData(
    var bgUrl: String? = "",
    var chestUrl: String? = "",
    var conUrl: String? = ""
) : BaseJsonViewData()
