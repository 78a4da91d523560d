package com.torrerix.component.data

/** The JSON the widget hands, as it came, to its page_step fragment (StepViewFragment): background and figure images. */
class StepViewStyleData(
    var bgUrl: String? = "",
    var manIv: String? = ""
) : BaseJsonViewData()
