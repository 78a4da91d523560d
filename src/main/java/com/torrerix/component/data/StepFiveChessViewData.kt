package com.torrerix.component.data

/** The five-in-a-row entry's images: the two modes, and the identity check's background and results. */
class StepFiveChessViewData(
    var pveImgUrl: String? = "",
    var pvpImgUrl: String? = "",
    var authenticationBgImgUrl: String? = "",
    var authenticationSuccessImgUrl: String? = "",
    var authenticationIsNotAuditImgUrl: String? = "",
    var authenticationFailureImgUrl: String? = ""
) : BaseJsonViewData()
