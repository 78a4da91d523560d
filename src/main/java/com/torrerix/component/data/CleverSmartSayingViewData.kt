package com.torrerix.component.data

/** The wise-sayings card's look: the colour behind a saying, its decoration and title images. */
class CleverSmartSayingViewData(
    var docColor: String? = "",
    var docImgUrl: String? = "",
    var titleImgUrl: String? = ""
) : BaseJsonViewData()
