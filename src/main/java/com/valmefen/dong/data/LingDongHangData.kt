package com.valmefen.dong.data

/** One style of the floating notification: its name, a remote image and a local image resource. */
data class LingDongHangData(
    val style: String,
    val imgUrl: String,
    val img: Int
)
