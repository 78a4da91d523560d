/*
 * Wraps one TorreRixPacketLuckData record for a watched video.
 */
package com.ju.lang.web.page.data

data class TorreRixPacketWatchVideoData(
    val userLeLuckDrawRecord: TorreRixPacketLuckData
)
