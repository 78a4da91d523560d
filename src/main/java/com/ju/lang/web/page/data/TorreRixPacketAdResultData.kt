package com.ju.lang.web.page.data

/** What the ad played before a luck draw reported: its platform, type, whether it was a repeat source, and its price. */
data class TorreRixPacketAdResultData(
    val adPlaform: String?,
    val adType: Int?,
    val sameResource: Boolean?,
    val ecpm: Int?
)
