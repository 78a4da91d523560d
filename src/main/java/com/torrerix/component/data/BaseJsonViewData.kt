package com.torrerix.component.data

import java.io.Serializable

/** The JSON data that every widget page gets: its theme colour and background image. */
open class BaseJsonViewData(
    var themeColor: String = "",
    var bgImgUrl: String? = ""
) : Serializable
