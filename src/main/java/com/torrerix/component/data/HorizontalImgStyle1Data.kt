package com.torrerix.component.data

/** One image of the horizontal image list and the url it opens. */
data class HorizontalImgStyle1Data(
    var url: String? = "",
    var jumpUrl: String? = ""
)
