package com.ju.lang.web.page.data

/** The user's luck-draw record: videos watched, the count for the next draw, and the draws left. */
data class TorreRixPacketLuckData(
    val currentTimes: Int,
    val nextTargetTimes: Int,
    val luckDrawTimes: Int
)
