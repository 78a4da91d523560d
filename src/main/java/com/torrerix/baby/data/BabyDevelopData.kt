package com.torrerix.baby.data

import com.torrerix.component.data.BaseJsonViewData

/** JSON data of the development timeline widget: its add button and the cards' images. */
class BabyDevelopData(
    var buttonUrl: String? = null,
    var babyUrl: String? = null,
    var femaleUrl: String? = null
) : BaseJsonViewData()
