package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

/** The payouts tab's JSON: its images and the payouts page's background colours. */
class TabPayoutsData(
    var redPackUrl: String? = "",
    var consumerUrl: String? = "",
    var bgUrl: String? = "",
    var bgColorStart: String? = "",
    var bgColorEnd: String? = ""
) : BaseJsonViewData()
