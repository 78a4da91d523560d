package com.torrerix.component.data

/** The JSON the widget hands, as it came, to its page_step fragment (EveryDayWorkFragment): task texts and icons. */
class EveryWorkViewData(
    var title: String? = "",
    var content: String? = "",
    var contentColor: String? = "",
    var iv: String? = "",
    var videoUrl: String? = "",
    var signInUrl: String? = ""
) : BaseJsonViewData()
