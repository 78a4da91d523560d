package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

/** One daily task row: its title, text, text colour and icon. */
class EveryWorkData(
    var title: String? = "",
    var content: String? = "",
    var contentColor: String? = "",
    var iv: String? = ""
) : BaseJsonViewData()
