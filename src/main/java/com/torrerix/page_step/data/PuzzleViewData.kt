package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

/** The jigsaw page's JSON: the reward dialog's title and red-packet images. */
class PuzzleViewData(
    var titleUrl: String? = "",
    var redPacketUrl: String? = ""
) : BaseJsonViewData()
