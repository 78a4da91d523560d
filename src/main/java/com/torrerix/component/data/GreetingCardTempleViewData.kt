package com.torrerix.component.data

import java.io.Serializable

/** The greeting-card page's data: which card it is, its theme colour, and its background image or gradient. */
data class GreetingCardTempleViewData(
    var type: Int = 0,
    var themeColor: String = "",
    var bgImgUrl: String = "",
    var bgColorStart: String = "",
    var bgColorEnd: String = ""
) : Serializable
