package com.valmefen.dong.data

/** Text of one "come back" notification. */
data class LingDongBackNotifiedData(
    val title: String,
    val desc: String
)
