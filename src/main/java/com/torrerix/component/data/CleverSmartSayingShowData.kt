package com.torrerix.component.data

/** One saying of the wise-sayings card, as the server's list gives it. */
data class CleverSmartSayingShowData(
    var idiom: String? = "",
    var origin: String? = "",
    var explanation: String? = "",
    var introduction: String? = ""
)
