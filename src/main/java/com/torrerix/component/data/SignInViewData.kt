package com.torrerix.component.data

/** The JSON the widget hands, as it came, to its page_step fragment (SignInFragment): signed and unsigned red-packet images. */
class SignInViewData(
    var redPackUrl: String? = "",
    var unSignRedPackUrl: String? = ""
) : BaseJsonViewData()
