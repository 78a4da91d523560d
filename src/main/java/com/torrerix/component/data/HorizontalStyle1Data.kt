package com.torrerix.component.data

/** The horizontal image list's title and the url its "more" link opens. */
data class HorizontalStyle1Data(
    var title: String? = "",
    var jumpUrl: String? = ""
)
