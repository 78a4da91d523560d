package com.torrerix.component.data

/** The Journey-to-the-West quiz's look: the question box colour, title, decoration and result images. */
class JourneyWestQueViewData(
    var docColor: String? = "",
    var titleImgUrl: String? = "",
    var docImgUrl: String? = "",
    var dialogImgUrl: String? = ""
) : BaseJsonViewData()
