package com.torrerix.component.data

/** The JSON the widget hands, as it came, to its page_step fragment (PuzzleFragment): title and red-packet images. */
class PuzzleViewData(
    var titleUrl: String? = "",
    var redPacketUrl: String? = ""
) : BaseJsonViewData()
