package com.ju.lang.web.page.data

/** The luck-draw prizes, and whether a draw needs a video first. */
data class TorreRixPacketLuckListData(
    val needWatchVideo: Boolean,
    val list: List<TorreRixPacketLuckItemData>?
)
