package com.torrerix.component.data

import unnamed.StringCipherUtil

/** The text each kind of greeting card starts with: a title and a greeting, by the card's type. */
object GreetingData {

    data class CardInfo(val title: String, val statement: String)

    val dataMap: Map<Int?, CardInfo> = mapOf(
        1 to CardInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        2 to CardInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        3 to CardInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        4 to CardInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
    )
}
