package com.torrerix.component.data

/** The JSON the widget hands, as it came, to its page_step fragment (StepFragment): its images, colours and the user's kind. */
class StepViewData(
    var chargeUrl: String? = "",
    var unChargeUrl: String? = "",
    var coinUrl: String? = "",
    var middleManUrl: String? = "",
    var redPacketUrl: String? = "",
    var floatingGoldUrl: String? = "",
    var crashUrl: String? = "",
    var crashStartColor: String? = "",
    var crashEndColor: String? = "",
    var bgColorStart: String? = "",
    var bgColorEnd: String? = "",
    var isMan: Int = 0,
    var isNewUser: Int = 0
) : BaseJsonViewData()
