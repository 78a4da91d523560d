package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

/** The step card's JSON: its background and figure images and the theme colour. */
class StepViewStyleData(
    var bgUrl: String? = "",
    var manIv: String? = ""
) : BaseJsonViewData()
