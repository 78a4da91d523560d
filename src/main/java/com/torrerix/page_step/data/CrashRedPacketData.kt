package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

/** The treasure-chest page's JSON: its background, chest and title images. */
class CrashRedPacketData(
    var bgUrl: String? = "",
    var chestUrl: String? = "",
    var conUrl: String? = ""
) : BaseJsonViewData()
