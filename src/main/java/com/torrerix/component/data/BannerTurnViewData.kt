package com.torrerix.component.data

/** One page of the banner carousel (BannerTurnView): its two images and the url its middle image opens. */
data class BannerTurnViewData(
    var topImgUrl: String? = "",
    var middleUrl: String? = "",
    var jumpUrl: String? = ""
)
