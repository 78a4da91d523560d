package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

/** The step reward page's JSON: its images, colours, the page's kind (isMan) and whether it is for a new user. */
class StepViewData(
    var chargeUrl: String = "",
    var unChargeUrl: String = "",
    var coinUrl: String? = "",
    var middleManUrl: String? = "",
    var redPacketUrl: String? = "",
    var floatingGoldUrl: String? = "",
    var crashUrl: String? = "",
    var crashStartColor: String? = "",
    var crashEndColor: String? = "",
    var bgColorStart: String = "",
    var bgColorEnd: String = "",
    @get:JvmName("getIsMan")
    var isMan: Int = 0,
    var isNewUser: Int = 0
) : BaseJsonViewData() {

    fun isMan(): Int = isMan
}
