package com.torrerix.component.data

/** The three image tiles and the url each opens. */
data class ThreeImgEntryViewData(
    var img1Url: String = "",
    var img2Url: String = "",
    var img3Url: String = "",
    var jumpLink1: String = "",
    var jumpLink2: String = "",
    var jumpLink3: String = ""
)
