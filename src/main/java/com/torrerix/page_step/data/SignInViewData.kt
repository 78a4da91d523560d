package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

/** The sign-in page's JSON: the signed and unsigned red-packet images. */
class SignInViewData(
    var redPackUrl: String? = "",
    var unSignRedPackUrl: String? = ""
) : BaseJsonViewData()
