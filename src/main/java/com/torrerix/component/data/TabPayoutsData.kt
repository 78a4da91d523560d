package com.torrerix.component.data

/** The JSON the widget hands, as it came, to its page_step fragment (TabPayoutsFragment): page and button images and colours. */
class TabPayoutsData(
    var redPackUrl: String? = "",
    var consumerUrl: String? = "",
    var bgUrl: String? = "",
    var bgColorStart: String? = "",
    var bgColorEnd: String? = ""
) : BaseJsonViewData()
