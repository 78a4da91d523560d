package com.torrerix.component.data

/** The look the baby record screens are given: theme colour and a background image or gradient. */
class BabyData(
    var bgColorStart: String? = null,
    var bgColorEnd: String? = null
) : BaseJsonViewData()
