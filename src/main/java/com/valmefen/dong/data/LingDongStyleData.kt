package com.valmefen.dong.data

/** A module's style configuration as the server sends it. */
class LingDongStyleData {
    var moduleType: String? = null
    var prdSeries: String? = null
    var styleList: List<LingDongStyleItem>? = null
}

class LingDongStyleItem {
    var styleName: String? = null
    var largeSizeStyleIcon: String? = null
}
