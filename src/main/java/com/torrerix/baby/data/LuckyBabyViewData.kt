package com.torrerix.baby.data

import com.torrerix.component.data.BaseJsonViewData

/** JSON data of the photo album widget: the album pages' background. */
class LuckyBabyViewData(
    var bgColorStart: String? = null,
    var bgColorEnd: String? = null
) : BaseJsonViewData()
