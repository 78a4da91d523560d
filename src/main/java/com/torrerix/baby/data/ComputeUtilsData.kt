package com.torrerix.baby.data

import com.torrerix.component.data.BaseJsonViewData

/** JSON data of a compute tool's card: which tool it opens, its card, the tool page's background and button colour. */
class ComputeUtilsData(
    var babyUtilsType: String? = null,
    var bgColorStart: String? = null,
    var bgColorEnd: String? = null,
    var cardUrl: String = "",
    var secondBgUrl: String = "",
    var buttonColor: String? = null
) : BaseJsonViewData()
