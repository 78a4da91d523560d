package com.valmefen.dong.data

/** The server's answer to the module configuration request. */
class LingDongData {
    var data: LingDongConfigData? = null
}

class LingDongConfigData {
    var moduleStyleConfigList: List<LingDongStyleData>? = null
    var paramConfigMap: HashMap<String, LingDongParamConfigData>? = null
    var userNewDays: Int = 0
}
