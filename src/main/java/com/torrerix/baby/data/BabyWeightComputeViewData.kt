package com.torrerix.baby.data

/** JSON data of the fetal weight calculator widget: its colours, background and the measurements' icons. */
class BabyWeightComputeViewData(
    var themeColor: String = "",
    var bgImgUrl: String = "",
    var bgColorStart: String = "",
    var bgColorEnd: String = "",
    var topBgUrl: String? = null,
    var yearUrl: String? = null,
    var waistlineUrl: String? = null,
    var boneLengthUrl: String? = null,
    var topNeckUrl: String? = null,
    var headUrl: String? = null
)
