package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

/** The daily-tasks page's JSON: the video and sign-in task icons and the theme colour. */
class EveryWorkViewData(
    var videoUrl: String? = "",
    var signInUrl: String? = ""
) : BaseJsonViewData()
